/*
 * Names 36 int constants for animation entries in a final class that has only public static final
 * fields, no methods and no mutable state. Their values start at 0x7f040000 and rise by one per
 * line to 0x7f040023, so alphabetical field order and numeric order match here.
 */
package talmero.baobaowd;

public final class R$anim {
    /**
     * Each field is a constant variable, so javac copies its value into every class that reads it.
     * After changing a value, recompile those readers or they keep the old number.
     */
    public static final int alphaanima=0x7f040000;
    public static final int circle_annimation=0x7f040001;
    public static final int cycle_7=0x7f040002;
    public static final int fade_ins=0x7f040003;
    public static final int guide_right_in=0x7f040004;
    public static final int hold=0x7f040005;
    public static final int in_lefttoright=0x7f040006;
    public static final int logininanim=0x7f040007;
    public static final int loginoutanim=0x7f040008;
    public static final int out_righttoleft=0x7f040009;
    public static final int push_bottom_in=0x7f04000a;
    public static final int push_bottom_in_2=0x7f04000b;
    public static final int push_bottom_out=0x7f04000c;
    public static final int push_left_in=0x7f04000d;
    public static final int push_left_out=0x7f04000e;
    public static final int push_right_in=0x7f04000f;
    public static final int push_right_out=0x7f040010;
    public static final int push_up_out=0x7f040011;
    public static final int record_focus=0x7f040012;
    public static final int registerinanim=0x7f040013;
    public static final int registeroutanim=0x7f040014;
    public static final int replywindowanim=0x7f040015;
    public static final int right_in_layout=0x7f040016;
    public static final int right_in_layout1=0x7f040017;
    public static final int right_in_layout2=0x7f040018;
    public static final int right_in_layout3=0x7f040019;
    public static final int right_strech=0x7f04001a;
    public static final int right_unstrech=0x7f04001b;
    public static final int rotateanima=0x7f04001c;
    public static final int shake=0x7f04001d;
    public static final int sharewindowanim=0x7f04001e;
    public static final int slide_in_from_bottom=0x7f04001f;
    public static final int slide_in_from_top=0x7f040020;
    public static final int slide_out_to_bottom=0x7f040021;
    public static final int slide_out_to_top=0x7f040022;
    /**
     * This is the highest value, 35 above the first: 2130968576 + 35 = 2130968611 in decimal.
     */
    public static final int topiccreateanim=0x7f040023;
}
