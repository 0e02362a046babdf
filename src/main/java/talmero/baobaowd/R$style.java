/*
 * Maps style resource names to int IDs that share the 0x7f0a high half and differ only in the low
 * 16 bits. The 72 constants take each low value from 0x0000 through 0x0047 exactly once, so no two
 * names share an ID, and the fields are listed by name rather than by ID.
 */
package talmero.baobaowd;

public final class R$style {
    /**
     * Every field is a static final int with a constant initializer, so Java copies these values
     * into calling classes at compile time; changing a number here without recompiling those
     * callers leaves them holding the old ID.
     */
    public static final int AppBaseTheme=0x7f0a0000;
    public static final int AppTheme=0x7f0a0001;
    /**
     * Jumps to low value 0x002e right after 0x0001, so neighbouring names do not have neighbouring
     * IDs; read each ID from its own field rather than deriving it from another.
     */
    public static final int CategoryTextView=0x7f0a002e;
    public static final int CustomTabPageIndicator=0x7f0a0045;
    public static final int CustomTabPageIndicator_Text=0x7f0a0046;
    public static final int IntroductionTextView=0x7f0a002f;
    public static final int Main_Theme=0x7f0a0021;
    public static final int Main_nav=0x7f0a0022;
    public static final int PlaceHolderView=0x7f0a002d;
    public static final int ProgressBarStyleLarge=0x7f0a0003;
    public static final int SpeechApiButton=0x7f0a0029;
    public static final int SpeechApiLauncherTheme=0x7f0a003e;
    public static final int SpeechApiPreferenceCategory=0x7f0a002c;
    public static final int SpeechApiPreferenceTheme=0x7f0a003f;
    public static final int SpeechApiTheme=0x7f0a003d;
    public static final int SpeechApiWindowTitle=0x7f0a002b;
    public static final int SpeechApiWindowTitleBackground=0x7f0a002a;
    /**
     * Holds the highest low value in the class, 0x0047; with 72 constants starting at 0x0000,
     * every value in that range is used, with no gaps.
     */
    public static final int StyledIndicators=0x7f0a0047;
    public static final int Switch=0x7f0a0020;
    public static final int Theme=0x7f0a001f;
    public static final int TextAppearance_TabPageIndicator=0x7f0a0043;
    public static final int Theme_PageIndicatorDefaults=0x7f0a0040;
    public static final int Transparent=0x7f0a0028;
    public static final int Widget=0x7f0a0041;
    public static final int Widget_GifMoviewView=0x7f0a0002;
    public static final int Widget_IconPageIndicator=0x7f0a0044;
    public static final int Widget_TabPageIndicator=0x7f0a0042;
    public static final int allbgcolor=0x7f0a0026;
    public static final int contenttext=0x7f0a0007;
    public static final int dialognotitle=0x7f0a0024;
    public static final int talmeroProgressDialogStyle=0x7f0a0025;
    public static final int goods_back_fees_style=0x7f0a0010;
    public static final int goods_current_price_style=0x7f0a000c;
    public static final int goods_current_price_style_small=0x7f0a000d;
    public static final int goods_price_style=0x7f0a000f;
    public static final int littlecontenttext=0x7f0a0006;
    public static final int nametext=0x7f0a001e;
    public static final int pagetitletext=0x7f0a0004;
    /**
     * Because its value is known at compile time, this constant, like the others here, can serve
     * as a case label in a switch statement.
     */
    public static final int popwin_anim_style=0x7f0a0030;
    public static final int record_button_text_style=0x7f0a0037;
    public static final int record_tip_describle_text_style=0x7f0a003b;
    public static final int record_tip_double_click_text_style=0x7f0a0039;
    public static final int record_tip_text_style=0x7f0a0038;
    public static final int record_tip_touch_exit_text_style=0x7f0a003a;
    public static final int replynametext=0x7f0a0008;
    public static final int scan_bottom_text_style=0x7f0a0011;
    public static final int shadowText=0x7f0a0027;
    public static final int shop_bottom_menu_text_style=0x7f0a001a;
    public static final int shop_click_try_style=0x7f0a000e;
    public static final int shop_lasttime_text_style=0x7f0a000b;
    public static final int shop_loadmore_text_style=0x7f0a0013;
    public static final int shop_main_title_text_style=0x7f0a000a;
    public static final int shop_scan_pop_tip_text_style=0x7f0a001b;
    public static final int shop_scan_result_bottom_text_style=0x7f0a0018;
    public static final int shop_scan_result_search_text_style=0x7f0a0019;
    public static final int shop_scan_result_tip_text_style=0x7f0a0015;
    public static final int shop_scan_search_close_search_text_style=0x7f0a0016;
    public static final int shop_scan_search_close_text_style=0x7f0a0017;
    public static final int shop_scan_search_text_style=0x7f0a0014;
    public static final int shop_scan_support_text_style=0x7f0a001c;
    public static final int shop_text_style=0x7f0a0009;
    public static final int step_add_image_title_tip_style=0x7f0a0031;
    public static final int step_button_text_style=0x7f0a0036;
    public static final int step_index_num_style=0x7f0a0035;
    public static final int step_input_content_style=0x7f0a0033;
    public static final int step_input_title_style=0x7f0a0032;
    public static final int step_tip_drag_text_style=0x7f0a0034;
    public static final int tae_sdk_login_qr_activity_style=0x7f0a003c;
    public static final int timetext=0x7f0a001d;
    public static final int tip_login_style=0x7f0a0012;
    public static final int titletext=0x7f0a0005;
    /**
     * The last field holds the mid-range low value 0x0023; the class is final and declares no
     * methods, so it only holds these constants.
     */
    public static final int transDialog=0x7f0a0023;
}
