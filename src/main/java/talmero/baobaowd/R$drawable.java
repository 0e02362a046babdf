/*
 * Maps each drawable name to a fixed int resource ID, so Java code can refer to every image or
 * drawable in the app's resources by field name instead of by number. The class has only static
 * final int fields, with no methods and no mutable state, so callers read a field directly and
 * pass it to Android lookups such as Resources.getDrawable or ImageView.setImageResource. All 862
 * values share the high part 0x7f02, and their low 16 bits run without gaps from 0x0000 to 0x035d
 * in the ASCII order of the field names. No call order matters, but the numbers only work while
 * they agree with the resource table that Android resolves them against at run time.
 */
package talmero.baobaowd;

/**
 * Declared final and holding only static constants, so it cannot be subclassed and an instance
 * would carry no state. Each field is a compile-time constant, and Java copies such values into
 * every class that reads them. Editing a number here therefore has no effect on a caller until
 * that caller is recompiled. If a caller's copied number stops matching the packaged resources, it
 * loads a different drawable or gets Resources.NotFoundException, with no warning when it is
 * built.
 */
public final class R$drawable {
    /**
     * First entry, with low part 0x0000. On Android a resource ID reads as 0xPPTTEEEE: package
     * byte 0x7f, type byte 0x02 (the same for every field in this class) and a 16-bit entry index.
     * Subtracting 0x7f020000 from any value here gives its index. For example, address_arrow is
     * 0x7f020003, which is index 3, and the last field, zklzbg at 0x7f02035d, is index 861.
     */
    public static final int activityback=0x7f020000;
    /**
     * Order follows raw character codes, not whole words. addgold_bg (index 1) comes before
     * address (index 2) because at the fourth character 'g' is lower than 'r'. Any code that
     * treats two names as ID neighbours has to be checked against this byte order, not against how
     * the names read.
     */
    public static final int addgold_bg=0x7f020001;
    public static final int address=0x7f020002;
    public static final int address_arrow=0x7f020003;
    public static final int addressdetailbg=0x7f020004;
    /**
     * The addsub_ trio starts a pattern that repeats across the class: a _bg entry next to _normal
     * and _press (or _pressed or _selected) entries with the same prefix. Because "_b" sorts
     * before "_n" and "_p", the _bg ID is the lowest of such a trio. Here the three are 0x05, 0x06
     * and 0x07. A new suffix that sorts between them would push the later two up by one.
     */
    public static final int addsub_bg=0x7f020005;
    public static final int addsub_normal=0x7f020006;
    public static final int addsub_press=0x7f020007;
    public static final int adviserbig=0x7f020008;
    public static final int adviserrankbg=0x7f020009;
    public static final int advisersmall=0x7f02000a;
    public static final int agelist_normal=0x7f02000b;
    public static final int agelist_press=0x7f02000c;
    public static final int agelistdrawable=0x7f02000d;
    public static final int agewindow_arrow=0x7f02000e;
    public static final int agewindowbg=0x7f02000f;
    public static final int allsort_bg=0x7f020010;
    public static final int allsort_normal=0x7f020011;
    public static final int allsort_selected=0x7f020012;
    public static final int appdefaultiv=0x7f020013;
    public static final int appreciation=0x7f020014;
    public static final int arrow=0x7f020015;
    public static final int arrow_window=0x7f020016;
    public static final int articleimgbg=0x7f020017;
    /**
     * ask2_bg (0x18) comes before ask_doctor (0x19) because the digit '2' (0x32) sorts below the
     * underscore '_' (0x5f). Digits inside a name therefore pull an entry ahead of
     * underscore-separated names with the same stem.
     */
    public static final int ask2_bg=0x7f020018;
    public static final int ask_doctor=0x7f020019;
    public static final int ask_left_line=0x7f02001a;
    public static final int ask_star=0x7f02001b;
    public static final int askbg=0x7f02001c;
    public static final int askcornerbg=0x7f02001d;
    public static final int asket_bg=0x7f02001e;
    public static final int asketbg=0x7f02001f;
    public static final int askiv_bg=0x7f020020;
    public static final int askiv_normal=0x7f020021;
    public static final int askiv_pressed=0x7f020022;
    public static final int asklayout_bg=0x7f020023;
    /**
     * A bare name comes before any longer name that starts with it. Also, '_' (0x5f) sorts below
     * every lowercase letter (0x61 and up). So attention (0x24) is followed by attention_bg
     * through attention_selected (0x25–0x28), and only then by attentionletterbg (0x29). The
     * attentionother_ group follows at 0x2a–0x2d.
     */
    public static final int attention=0x7f020024;
    public static final int attention_bg=0x7f020025;
    public static final int attention_normal=0x7f020026;
    public static final int attention_press=0x7f020027;
    public static final int attention_selected=0x7f020028;
    public static final int attentionletterbg=0x7f020029;
    public static final int attentionother_bg=0x7f02002a;
    public static final int attentionother_normal=0x7f02002b;
    public static final int attentionother_press=0x7f02002c;
    public static final int attentionother_selected=0x7f02002d;
    public static final int backfees_bg=0x7f02002e;
    public static final int base_indicator_dot_normal=0x7f02002f;
    public static final int base_indicator_dot_selected=0x7f020030;
    public static final int base_tabpager_indicator_selected=0x7f020031;
    public static final int bestanswer=0x7f020032;
    public static final int bestansweriv=0x7f020033;
    public static final int bg_btn_jump=0x7f020034;
    public static final int bg_transparent=0x7f020035;
    public static final int bgd_relatly_line=0x7f020036;
    public static final int bigsearch=0x7f020037;
    public static final int bindphone_bg=0x7f020038;
    public static final int bindphone_normal=0x7f020039;
    public static final int bindphone_press=0x7f02003a;
    public static final int board_question=0x7f02003b;
    public static final int boardivbg=0x7f02003c;
    public static final int boardlayout_bg=0x7f02003d;
    public static final int boardlayout_normal=0x7f02003e;
    public static final int boardlayout_selected=0x7f02003f;
    public static final int boardlogobg=0x7f020040;
    public static final int bt_add_pic=0x7f020041;
    public static final int bt_bgd=0x7f020042;
    public static final int bt_nobgd=0x7f020043;
    public static final int bt_queding=0x7f020044;
    public static final int bt_quxiao=0x7f020045;
    public static final int bt_shanchu=0x7f020046;
    public static final int btn_bg=0x7f020047;
    public static final int btn_bg_focused=0x7f020048;
    public static final int btn_bg_normal=0x7f020049;
    public static final int btn_bg_pressed=0x7f02004a;
    public static final int cancelattention=0x7f02004b;
    public static final int cancelinput=0x7f02004c;
    public static final int cancelsend=0x7f02004d;
    public static final int cancelsub_bg=0x7f02004e;
    public static final int cancelsub_normal=0x7f02004f;
    public static final int cancelsub_press=0x7f020050;
    public static final int capture=0x7f020051;
    public static final int changenameetbg=0x7f020052;
    public static final int checkbox_bg=0x7f020053;
    public static final int checkin_bg=0x7f020054;
    public static final int checkin_iv=0x7f020055;
    public static final int checkinfinish=0x7f020056;
    public static final int checkinnormal=0x7f020057;
    public static final int checkinpress=0x7f020058;
    public static final int choose_normal=0x7f020059;
    public static final int choose_selected=0x7f02005a;
    public static final int chooseage_arrow=0x7f02005b;
    public static final int chooseiv_bg=0x7f02005c;
    public static final int choosepriceetbg=0x7f02005d;
    public static final int choosestatus_huaiyun_selector=0x7f02005e;
    public static final int choosestatus_mother_selector=0x7f02005f;
    public static final int choosestatus_prepare_selector=0x7f020060;
    public static final int circle_selected=0x7f020061;
    public static final int circle_unselect=0x7f020062;
    public static final int clock_time=0x7f020063;
    public static final int closeimage=0x7f020064;
    public static final int closeserviceiv=0x7f020065;
    public static final int closetaskwiv=0x7f020066;
    /**
     * The three entries that start with com_ are ordinary IDs in the same 0x7f02 range, indices
     * 0x67–0x69. They sit between closetaskwiv and commodityiv only because of how their names
     * sort; nothing in the values sets them apart from the rest of the app's drawables.
     */
    public static final int com_taobao_tae_sdk_root_cer=0x7f020067;
    public static final int com_taobao_tae_sdk_simple_toast_bg=0x7f020068;
    public static final int com_taobao_tae_sdk_web_view_title_bar_back=0x7f020069;
    public static final int commodityiv=0x7f02006a;
    public static final int copytv_bg=0x7f02006b;
    public static final int copytv_normal=0x7f02006c;
    public static final int copytv_press=0x7f02006d;
    public static final int corner_round=0x7f02006e;
    public static final int cornerbg=0x7f02006f;
    public static final int countdowndaybg=0x7f020070;
    public static final int createtopic=0x7f020071;
    public static final int crown=0x7f020072;
    public static final int currentlevelbg=0x7f020073;
    public static final int cursor_img=0x7f020074;
    public static final int dayarticle_centerbg=0x7f020075;
    /**
     * dayarticle_graydo (0x76) comes right before dayarticle_graydot (0x77) because a name that is
     * a prefix of another sorts first. Both are separate IDs and point at separate resources, so a
     * caller that picks the wrong one still gets a valid drawable, just not the intended one.
     */
    public static final int dayarticle_graydo=0x7f020076;
    public static final int dayarticle_graydot=0x7f020077;
    public static final int dayarticle_mytaskbg=0x7f020078;
    public static final int dayarticle_othertaskbg=0x7f020079;
    public static final int dayarticle_reddot=0x7f02007a;
    public static final int dayarticle_resetbg=0x7f02007b;
    public static final int dayarticle_selecteddatebg=0x7f02007c;
    public static final int dayarticle_topbg=0x7f02007d;
    public static final int dayarticlearrow=0x7f02007e;
    public static final int default_ptr_flip=0x7f02007f;
    public static final int default_ptr_rotate=0x7f020080;
    public static final int defaultavatar=0x7f020081;
    public static final int defaultimg=0x7f020082;
    public static final int defaultsmallimg=0x7f020083;
    public static final int defaultsmallimgs=0x7f020084;
    public static final int defaultviewpic=0x7f020085;
    public static final int delete_icon_normal=0x7f020086;
    /**
     * The detailloading group holds 17 IDs from 0x7f020087 to 0x7f020097: the bare name, then 16
     * numbered entries. The numbers sort as text, so the order is _1, _10 to _16, then _2 to _9.
     * detailloading_1 is 0x88, but detailloading_2 is 0x90, eight entries later. Computing frame n
     * as detailloading_1 + (n - 1) gives 0x89 for n = 2, which is detailloading_10. Frames have to
     * be referenced by field, one at a time.
     */
    public static final int detailloading=0x7f020087;
    public static final int detailloading_1=0x7f020088;
    public static final int detailloading_10=0x7f020089;
    public static final int detailloading_11=0x7f02008a;
    public static final int detailloading_12=0x7f02008b;
    public static final int detailloading_13=0x7f02008c;
    public static final int detailloading_14=0x7f02008d;
    public static final int detailloading_15=0x7f02008e;
    public static final int detailloading_16=0x7f02008f;
    public static final int detailloading_2=0x7f020090;
    public static final int detailloading_3=0x7f020091;
    public static final int detailloading_4=0x7f020092;
    public static final int detailloading_5=0x7f020093;
    public static final int detailloading_6=0x7f020094;
    public static final int detailloading_7=0x7f020095;
    public static final int detailloading_8=0x7f020096;
    public static final int detailloading_9=0x7f020097;
    /**
     * The dialog_ and dialogbg entries show that a longer name with a separator sorts before a
     * shorter run-on name when '_' comes earlier. dialog_albums (0x98) and dialog_camera (0x99)
     * come before dialogbg (0x9a) and dialogcloseiv (0x9b), because '_' sorts below 'b'.
     */
    public static final int dialog_albums=0x7f020098;
    public static final int dialog_camera=0x7f020099;
    public static final int dialogbg=0x7f02009a;
    public static final int dialogcloseiv=0x7f02009b;
    public static final int doctorbg=0x7f02009c;
    public static final int dot3=0x7f02009d;
    public static final int dotbg=0x7f02009e;
    public static final int dotline=0x7f02009f;
    public static final int downiv=0x7f0200a0;
    public static final int download_bg=0x7f0200a1;
    public static final int download_nodata=0x7f0200a2;
    public static final int download_normal=0x7f0200a3;
    public static final int download_press=0x7f0200a4;
    public static final int downloading=0x7f0200a5;
    public static final int drawer_shadow=0x7f0200a6;
    /**
     * The e_ block is 65 consecutive IDs, from e_agree at 0x7f0200a7 to e_yes at 0x7f0200e7 (0xe7
     * - 0xa7 = 64, plus one). An index-based lookup that adds an offset to e_agree relies on all
     * 65 names staying contiguous and in this order. e_delete, for instance, is offset 14 (0xb5).
     * A new drawable whose name sorts inside the block would shift every later entry and silently
     * change what each offset returns.
     */
    public static final int e_agree=0x7f0200a7;
    public static final int e_angry=0x7f0200a8;
    public static final int e_apple=0x7f0200a9;
    public static final int e_bad=0x7f0200aa;
    public static final int e_biglaugh=0x7f0200ab;
    public static final int e_bubble=0x7f0200ac;
    public static final int e_cake=0x7f0200ad;
    public static final int e_candle=0x7f0200ae;
    public static final int e_cd=0x7f0200af;
    public static final int e_comeon=0x7f0200b0;
    public static final int e_confuse=0x7f0200b1;
    public static final int e_cool=0x7f0200b2;
    public static final int e_cry=0x7f0200b3;
    public static final int e_cup=0x7f0200b4;
    public static final int e_delete=0x7f0200b5;
    public static final int e_dignose=0x7f0200b6;
    public static final int e_dizzy=0x7f0200b7;
    public static final int e_embarrassed=0x7f0200b8;
    public static final int e_evilsmile=0x7f0200b9;
    public static final int e_fist=0x7f0200ba;
    public static final int e_gift=0x7f0200bb;
    public static final int e_good=0x7f0200bc;
    public static final int e_guitar=0x7f0200bd;
    public static final int e_hamburger=0x7f0200be;
    public static final int e_happy=0x7f0200bf;
    public static final int e_hunger=0x7f0200c0;
    public static final int e_laugh=0x7f0200c1;
    public static final int e_leaf=0x7f0200c2;
    public static final int e_leftdisdain=0x7f0200c3;
    public static final int e_lose=0x7f0200c4;
    public static final int e_lousy=0x7f0200c5;
    public static final int e_love=0x7f0200c6;
    public static final int e_lovebroke=0x7f0200c7;
    public static final int e_maple=0x7f0200c8;
    public static final int e_microphone=0x7f0200c9;
    public static final int e_money=0x7f0200ca;
    public static final int e_moon=0x7f0200cb;
    public static final int e_music=0x7f0200cc;
    public static final int e_noodle=0x7f0200cd;
    public static final int e_ok=0x7f0200ce;
    public static final int e_phone=0x7f0200cf;
    public static final int e_photo=0x7f0200d0;
    public static final int e_pig=0x7f0200d1;
    public static final int e_powerful=0x7f0200d2;
    public static final int e_quiet=0x7f0200d3;
    public static final int e_rabbit=0x7f0200d4;
    public static final int e_rain=0x7f0200d5;
    public static final int e_rightdisdian=0x7f0200d6;
    public static final int e_rose=0x7f0200d7;
    public static final int e_shake=0x7f0200d8;
    public static final int e_shy=0x7f0200d9;
    public static final int e_sleep=0x7f0200da;
    public static final int e_smile=0x7f0200db;
    public static final int e_snow=0x7f0200dc;
    public static final int e_sorry=0x7f0200dd;
    public static final int e_sun=0x7f0200de;
    public static final int e_sweet=0x7f0200df;
    public static final int e_think=0x7f0200e0;
    public static final int e_thunder=0x7f0200e1;
    public static final int e_tree=0x7f0200e2;
    public static final int e_umbrella=0x7f0200e3;
    public static final int e_unlucky=0x7f0200e4;
    public static final int e_what=0x7f0200e5;
    public static final int e_yell=0x7f0200e6;
    public static final int e_yes=0x7f0200e7;
    /**
     * edit_iv (0xe8) comes after the whole e_ block. At the second character '_' (0x5f) sorts
     * below 'd' (0x64), so every name starting with "e_" comes before every name starting with
     * "ed". The block stays contiguous only as long as no other name starts with "e_".
     */
    public static final int edit_iv=0x7f0200e8;
    public static final int editcycleiv=0x7f0200e9;
    public static final int editinfo=0x7f0200ea;
    public static final int editinfobg=0x7f0200eb;
    public static final int editperiodiv=0x7f0200ec;
    public static final int edittimeiv=0x7f0200ed;
    /**
     * exchangebt_normal and exchangebt_press (0xef, 0xf0) come before exchangebtn_bg (0xf1) even
     * though the _bg entry is usually the lowest of its set. Its prefix "exchangebtn" is longer,
     * and at the tenth character '_' sorts below 'n'. Code that assumes the _bg entry comes first
     * must check that the prefixes match exactly.
     */
    public static final int exchangebg=0x7f0200ee;
    public static final int exchangebt_normal=0x7f0200ef;
    public static final int exchangebt_press=0x7f0200f0;
    public static final int exchangebtn_bg=0x7f0200f1;
    public static final int exchangegold_bg=0x7f0200f2;
    public static final int exchangegold_normal=0x7f0200f3;
    public static final int exchangegold_press=0x7f0200f4;
    public static final int experienceline=0x7f0200f5;
    public static final int father=0x7f0200f6;
    public static final int favor_normal=0x7f0200f7;
    public static final int favor_selected=0x7f0200f8;
    public static final int foundsortlayout_bg=0x7f0200f9;
    public static final int foundsortlayout_normal=0x7f0200fa;
    public static final int foundsortlayout_selected=0x7f0200fb;
    public static final int freeask_normal=0x7f0200fc;
    public static final int freeask_selected=0x7f0200fd;
    public static final int freeask_selector=0x7f0200fe;
    public static final int getcode_bg=0x7f0200ff;
    public static final int getcode_normal=0x7f020100;
    public static final int getcode_press=0x7f020101;
    public static final int goboardiv=0x7f020102;
    public static final int goboardtvbg=0x7f020103;
    public static final int goldiv=0x7f020104;
    public static final int goldtaskbg=0x7f020105;
    public static final int goods_item_back_fees_bg=0x7f020106;
    public static final int goodsdotbg=0x7f020107;
    public static final int goodsfavbg=0x7f020108;
    public static final int goodslefttimebg=0x7f020109;
    public static final int gopage=0x7f02010a;
    public static final int goregisterbt_bg=0x7f02010b;
    public static final int goregisterbt_normal=0x7f02010c;
    public static final int goregisterbt_press=0x7f02010d;
    public static final int graylitterdot=0x7f02010e;
    /**
     * guide1 to guide4 (0x10f–0x112) have single-digit suffixes, so their text order matches their
     * numeric order. guide1 + (n - 1) gives guideN for n from 1 to 4; for n = 3 that is 0x10f + 2
     * = 0x111. A two-digit name such as guide10 would sort between guide1 and guide2 and shift
     * guide2 to guide4 up by one.
     */
    public static final int guide1=0x7f02010f;
    public static final int guide2=0x7f020110;
    public static final int guide3=0x7f020111;
    public static final int guide4=0x7f020112;
    /**
     * The ten header_ entries sit together at 0x113–0x11c, ordered by the word after the prefix.
     * hotiv follows at 0x11d, because 'e' in "header" sorts below 'o' in "hotiv".
     */
    public static final int header_adviser=0x7f020113;
    public static final int header_hospital=0x7f020114;
    public static final int header_hot=0x7f020115;
    public static final int header_knowledge=0x7f020116;
    public static final int header_music=0x7f020117;
    public static final int header_rank=0x7f020118;
    public static final int header_star=0x7f020119;
    public static final int header_store=0x7f02011a;
    public static final int header_task=0x7f02011b;
    public static final int header_tools=0x7f02011c;
    public static final int hotiv=0x7f02011d;
    public static final int huodongiv=0x7f02011e;
    public static final int ic_action_search=0x7f02011f;
    public static final int ic_delete=0x7f020120;
    public static final int ic_launcher=0x7f020121;
    public static final int icon_addpic_focused=0x7f020122;
    public static final int icon_addpic_unfocused=0x7f020123;
    public static final int icon_data_select=0x7f020124;
    public static final int icon_iat_demo=0x7f020125;
    public static final int icon_isr_demo=0x7f020126;
    public static final int icon_queding_focused=0x7f020127;
    public static final int icon_queding_unfocused=0x7f020128;
    public static final int icon_quxiao_focused=0x7f020129;
    public static final int icon_quxiao_unfocused=0x7f02012a;
    public static final int icon_shanchu_focused=0x7f02012b;
    public static final int icon_shanchu_unfocused=0x7f02012c;
    public static final int icon_tts_demo=0x7f02012d;
    public static final int img_selected=0x7f02012e;
    public static final int img_unselected=0x7f02012f;
    public static final int imgcornerbg=0x7f020130;
    public static final int indicator_arrow=0x7f020131;
    public static final int indicator_bg_bottom=0x7f020132;
    public static final int indicator_bg_top=0x7f020133;
    public static final int infobottomiv=0x7f020134;
    public static final int kakalib_scan_ray=0x7f020135;
    public static final int kindbg=0x7f020136;
    public static final int kindtv_bg=0x7f020137;
    public static final int kindtv_normal=0x7f020138;
    public static final int kindtv_press=0x7f020139;
    public static final int know_new=0x7f02013a;
    public static final int knowledge_fav=0x7f02013b;
    public static final int knowledge_favselected=0x7f02013c;
    public static final int knowledge_more=0x7f02013d;
    public static final int knowledge_share=0x7f02013e;
    public static final int labbg=0x7f02013f;
    public static final int letterbg=0x7f020140;
    public static final int letteriv=0x7f020141;
    public static final int lettermytwodot=0x7f020142;
    public static final int lettermyvaluebg=0x7f020143;
    public static final int letternodata=0x7f020144;
    public static final int lettertimebg=0x7f020145;
    public static final int lettervaluebg=0x7f020146;
    /**
     * The letterw_ entries form four trios of _bg, _normal and _press, in the order all, center,
     * left, right (0x147–0x152). That is alphabetical order, not left-to-right layout. For
     * example, letterw_leftbg is 0x14d, six entries after letterw_allbg at 0x147. Each position
     * has to be mapped to its own field.
     */
    public static final int letterw_allbg=0x7f020147;
    public static final int letterw_allnormal=0x7f020148;
    public static final int letterw_allpress=0x7f020149;
    public static final int letterw_centerbg=0x7f02014a;
    public static final int letterw_centernormal=0x7f02014b;
    public static final int letterw_centerpress=0x7f02014c;
    public static final int letterw_leftbg=0x7f02014d;
    public static final int letterw_leftnormal=0x7f02014e;
    public static final int letterw_leftpress=0x7f02014f;
    public static final int letterw_rightbg=0x7f020150;
    public static final int letterw_rightnormal=0x7f020151;
    public static final int letterw_rightpress=0x7f020152;
    /**
     * The level_ group holds 25 IDs from 0x153 to 0x16b, again in text order: level_1 is 0x153,
     * level_10 to level_19 are 0x154–0x15d, level_2 is 0x15e, level_20 to level_25 are
     * 0x15f–0x164, and level_3 to level_9 are 0x165–0x16b. Computing level n as level_1 + (n - 1)
     * is only correct for n = 1. For n = 2 it gives 0x154, which is level_10, and for n = 25 it
     * gives 0x16b, which is level_9.
     */
    public static final int level_1=0x7f020153;
    public static final int level_10=0x7f020154;
    public static final int level_11=0x7f020155;
    public static final int level_12=0x7f020156;
    public static final int level_13=0x7f020157;
    public static final int level_14=0x7f020158;
    public static final int level_15=0x7f020159;
    public static final int level_16=0x7f02015a;
    public static final int level_17=0x7f02015b;
    public static final int level_18=0x7f02015c;
    public static final int level_19=0x7f02015d;
    public static final int level_2=0x7f02015e;
    public static final int level_20=0x7f02015f;
    public static final int level_21=0x7f020160;
    public static final int level_22=0x7f020161;
    public static final int level_23=0x7f020162;
    public static final int level_24=0x7f020163;
    public static final int level_25=0x7f020164;
    public static final int level_3=0x7f020165;
    public static final int level_4=0x7f020166;
    public static final int level_5=0x7f020167;
    public static final int level_6=0x7f020168;
    public static final int level_7=0x7f020169;
    public static final int level_8=0x7f02016a;
    public static final int level_9=0x7f02016b;
    /**
     * levelbg (0x16c) comes after all 25 level_ entries because '_' sorts below 'b'. It marks the
     * upper end of that group: every level_ value is strictly below 0x16c.
     */
    public static final int levelbg=0x7f02016c;
    public static final int listdivider=0x7f02016d;
    public static final int littlereddot=0x7f02016e;
    public static final int login_mailiv=0x7f02016f;
    public static final int login_phone=0x7f020170;
    public static final int login_phone_selected=0x7f020171;
    public static final int login_phone_selector=0x7f020172;
    public static final int login_pwiv=0x7f020173;
    public static final int login_qq_selector=0x7f020174;
    public static final int login_qqiv=0x7f020175;
    public static final int login_qqiv_selected=0x7f020176;
    public static final int login_sina_selector=0x7f020177;
    public static final int login_weiboiv=0x7f020178;
    public static final int login_weiboiv_selected=0x7f020179;
    public static final int loginarrow=0x7f02017a;
    public static final int loginbg=0x7f02017b;
    public static final int loginbt_bg=0x7f02017c;
    public static final int loginbt_normal=0x7f02017d;
    public static final int loginbt_press=0x7f02017e;
    public static final int loginhint=0x7f02017f;
    public static final int logo=0x7f020180;
    public static final int look_detail_bg=0x7f020181;
    public static final int main_article=0x7f020182;
    public static final int main_foundmore=0x7f020183;
    public static final int main_fragment_header_search=0x7f020184;
    public static final int main_goods_adapter_item_selector=0x7f020185;
    public static final int main_music=0x7f020186;
    public static final int main_rank=0x7f020187;
    public static final int main_shop=0x7f020188;
    public static final int mainaskiv=0x7f020189;
    public static final int mainaskiv_bg=0x7f02018a;
    public static final int mainasknormal=0x7f02018b;
    public static final int mainaskpress=0x7f02018c;
    public static final int maindatebg=0x7f02018d;
    public static final int maingoldtaskbg=0x7f02018e;
    /**
     * The mainpager_ entries are five trios, each a _bg, a _normal and a _press entry (article,
     * ask, default, food, music), at 0x18f–0x19d. Each trio is three consecutive IDs with _bg
     * first, so article runs 0x18f–0x191 and music runs 0x19b–0x19d.
     */
    public static final int mainpager_articlebg=0x7f02018f;
    public static final int mainpager_articlenormal=0x7f020190;
    public static final int mainpager_articlepress=0x7f020191;
    public static final int mainpager_askbg=0x7f020192;
    public static final int mainpager_asknormal=0x7f020193;
    public static final int mainpager_askpress=0x7f020194;
    public static final int mainpager_defaultbg=0x7f020195;
    public static final int mainpager_defaultnormal=0x7f020196;
    public static final int mainpager_defaultpress=0x7f020197;
    public static final int mainpager_foodbg=0x7f020198;
    public static final int mainpager_foodnormal=0x7f020199;
    public static final int mainpager_foodpress=0x7f02019a;
    public static final int mainpager_musicbg=0x7f02019b;
    public static final int mainpager_musicnormal=0x7f02019c;
    public static final int mainpager_musicpress=0x7f02019d;
    public static final int mainpart_add=0x7f02019e;
    public static final int mainpart_advise=0x7f02019f;
    public static final int mainpart_commodity=0x7f0201a0;
    public static final int mainpart_defaultboard=0x7f0201a1;
    public static final int mainpart_defaultroundboard=0x7f0201a2;
    public static final int mainpart_emotionalsky=0x7f0201a3;
    public static final int mainpart_experience=0x7f0201a4;
    public static final int mainpart_fashionmother=0x7f0201a5;
    public static final int mainpart_food=0x7f0201a6;
    public static final int mainpart_music=0x7f0201a7;
    public static final int mainpart_photoshow=0x7f0201a8;
    public static final int mainpart_question=0x7f0201a9;
    public static final int mainpart_sameage=0x7f0201aa;
    public static final int mainpart_samecity=0x7f0201ab;
    public static final int mainpart_talk=0x7f0201ac;
    public static final int mainpart_taobao=0x7f0201ad;
    public static final int mainpdrefreshdown=0x7f0201ae;
    public static final int mainpulldown=0x7f0201af;
    public static final int mainreadcount=0x7f0201b0;
    public static final int mainreplycount=0x7f0201b1;
    public static final int mainrightarrow=0x7f0201b2;
    public static final int maintime=0x7f0201b3;
    public static final int mallfavnormal=0x7f0201b4;
    public static final int mallfavselected=0x7f0201b5;
    public static final int malltabbg=0x7f0201b6;
    public static final int malltimeiv=0x7f0201b7;
    public static final int malltodetailiv=0x7f0201b8;
    public static final int marrowiv=0x7f0201b9;
    public static final int mdefine_progress=0x7f0201ba;
    public static final int medal_bdefault=0x7f0201bb;
    public static final int medal_sdefault=0x7f0201bc;
    public static final int medaldetailbg=0x7f0201bd;
    public static final int menu_arrow=0x7f0201be;
    public static final int menuatt2_bg=0x7f0201bf;
    public static final int menuatt2_normal=0x7f0201c0;
    public static final int menuatt2_press=0x7f0201c1;
    public static final int menuatt_bg=0x7f0201c2;
    public static final int menuatt_normal=0x7f0201c3;
    public static final int menuatt_press=0x7f0201c4;
    public static final int menuswitch=0x7f0201c5;
    /**
     * The mood_ entries come in pairs, each plain name followed by its selected variant, because
     * "selected" is appended to the same stem. So mood_laugh is 0x1c6 and mood_laughselected is
     * 0x1c7, and the same holds for sad, smile and worried up to 0x1cd. The moodlaugh_bg to
     * moodworried_bg entries (0x1d0–0x1d3) come later, after mooddot and moodedbg, since '_' after
     * "mood" sorts below the letters that follow.
     */
    public static final int mood_laugh=0x7f0201c6;
    public static final int mood_laughselected=0x7f0201c7;
    public static final int mood_sad=0x7f0201c8;
    public static final int mood_sadselected=0x7f0201c9;
    public static final int mood_smile=0x7f0201ca;
    public static final int mood_smileselected=0x7f0201cb;
    public static final int mood_worried=0x7f0201cc;
    public static final int mood_worriedselected=0x7f0201cd;
    public static final int mooddot=0x7f0201ce;
    public static final int moodedbg=0x7f0201cf;
    public static final int moodlaugh_bg=0x7f0201d0;
    public static final int moodsad_bg=0x7f0201d1;
    public static final int moodsmile_bg=0x7f0201d2;
    public static final int moodworried_bg=0x7f0201d3;
    public static final int more_logo=0x7f0201d4;
    public static final int morearticle_bg=0x7f0201d5;
    public static final int morearticle_normal=0x7f0201d6;
    public static final int morearticle_selected=0x7f0201d7;
    public static final int mother=0x7f0201d8;
    public static final int msgcenter_adoptiv=0x7f0201d9;
    public static final int msgcenter_appreciationiv=0x7f0201da;
    public static final int msgcenter_dynamic=0x7f0201db;
    public static final int msgcenter_letteriv=0x7f0201dc;
    public static final int msgcenter_replyiv=0x7f0201dd;
    public static final int msgcenter_sysiv=0x7f0201de;
    public static final int msgcenter_topicreplyiv=0x7f0201df;
    public static final int msgwarm=0x7f0201e0;
    /**
     * The music_ group (0x1e1–0x1ec) mixes plain and press variants by stem. music_download is
     * 0x1e3 and music_downloadpress is 0x1e4, but music_play (0x1e9) has no press entry next to
     * it, and music_stop is 0x1ec. The later musiccycle_bg, musicnext_bg and musicpre_bg entries
     * sort after every music_ entry because '_' sorts below 'c'.
     */
    public static final int music_cycle=0x7f0201e1;
    public static final int music_cycle_disable=0x7f0201e2;
    public static final int music_download=0x7f0201e3;
    public static final int music_downloadpress=0x7f0201e4;
    public static final int music_listeniv=0x7f0201e5;
    public static final int music_mydownload=0x7f0201e6;
    public static final int music_next=0x7f0201e7;
    public static final int music_nextpress=0x7f0201e8;
    public static final int music_play=0x7f0201e9;
    public static final int music_pre=0x7f0201ea;
    public static final int music_prepress=0x7f0201eb;
    public static final int music_stop=0x7f0201ec;
    public static final int musiccornerbg=0x7f0201ed;
    public static final int musiccycle_bg=0x7f0201ee;
    public static final int musicdefaultiv=0x7f0201ef;
    public static final int musicdetailbg=0x7f0201f0;
    public static final int musicdownload_bg=0x7f0201f1;
    public static final int musicdownloadbgiv=0x7f0201f2;
    public static final int musiclisteniv=0x7f0201f3;
    public static final int musicnext_bg=0x7f0201f4;
    public static final int musicpre_bg=0x7f0201f5;
    public static final int musictopbg=0x7f0201f6;
    public static final int musictopic_listeniv=0x7f0201f7;
    public static final int musictopiccornerbg=0x7f0201f8;
    public static final int my_appreciation=0x7f0201f9;
    public static final int my_oper_iv=0x7f0201fa;
    public static final int newdot=0x7f0201fb;
    public static final int newdot2=0x7f0201fc;
    public static final int newqcountbg=0x7f0201fd;
    public static final int news_adviseriv=0x7f0201fe;
    public static final int news_arrow=0x7f0201ff;
    public static final int news_defaultavatar=0x7f020200;
    public static final int news_goldiv=0x7f020201;
    public static final int news_newstariv=0x7f020202;
    public static final int news_recommendiv=0x7f020203;
    public static final int news_stariv=0x7f020204;
    public static final int newsdot=0x7f020205;
    public static final int newsloginbt_bg=0x7f020206;
    public static final int newsloginbt_normal=0x7f020207;
    public static final int newsloginbt_press=0x7f020208;
    public static final int newsloginbt_selected=0x7f020209;
    public static final int newstopbg=0x7f02020a;
    public static final int nextlevelbg=0x7f02020b;
    public static final int noattentionnews=0x7f02020c;
    public static final int nodata=0x7f02020d;
    /**
     * nodata_loading1 to nodata_loading8 (0x20e–0x215) use single digits, so nodata_loading1 + (n
     * - 1) gives frame n for n from 1 to 8. For n = 8 that is 0x20e + 7 = 0x215. nodataloading
     * follows at 0x216 because '_' sorts below 'l'. A ninth frame named nodata_loading9 would take
     * 0x216 and move nodataloading and every later field up by one.
     */
    public static final int nodata_loading1=0x7f02020e;
    public static final int nodata_loading2=0x7f02020f;
    public static final int nodata_loading3=0x7f020210;
    public static final int nodata_loading4=0x7f020211;
    public static final int nodata_loading5=0x7f020212;
    public static final int nodata_loading6=0x7f020213;
    public static final int nodata_loading7=0x7f020214;
    public static final int nodata_loading8=0x7f020215;
    public static final int nodataloading=0x7f020216;
    public static final int noticeiv=0x7f020217;
    public static final int numone=0x7f020218;
    public static final int onemusicdefaultiv=0x7f020219;
    public static final int oper_iv=0x7f02021a;
    public static final int order_arrow=0x7f02021b;
    public static final int orderdefaultiv=0x7f02021c;
    public static final int orderstatustv_bg=0x7f02021d;
    public static final int otheransweriv=0x7f02021e;
    public static final int page_focused=0x7f02021f;
    public static final int page_unfocused=0x7f020220;
    public static final int partiv_bg=0x7f020221;
    public static final int partiv_normal=0x7f020222;
    public static final int partiv_press=0x7f020223;
    public static final int pcattention_bg=0x7f020224;
    public static final int pcattention_normal=0x7f020225;
    public static final int pcattention_press=0x7f020226;
    public static final int pcattention_selected=0x7f020227;
    public static final int pctv_bg=0x7f020228;
    public static final int pdrefreshdown=0x7f020229;
    public static final int pdrefreshdown2=0x7f02022a;
    public static final int percenterlayout_bg=0x7f02022b;
    public static final int person_address=0x7f02022c;
    public static final int personalcenterbg=0x7f02022d;
    public static final int personalcenterbottombg=0x7f02022e;
    public static final int personalinfolayoutbg=0x7f02022f;
    public static final int phoneet_bg=0x7f020230;
    public static final int phonefinishbt_bg=0x7f020231;
    public static final int phonefinishbt_normal=0x7f020232;
    public static final int phonefinishbt_press=0x7f020233;
    public static final int phoneloginbt_bg=0x7f020234;
    public static final int phoneloginbt_normal=0x7f020235;
    public static final int phoneloginbt_press=0x7f020236;
    public static final int phoneresendbt_bg=0x7f020237;
    public static final int pic_ask=0x7f020238;
    public static final int pic_date=0x7f020239;
    public static final int pic_default=0x7f02023a;
    public static final int pic_food=0x7f02023b;
    public static final int pic_music=0x7f02023c;
    public static final int pmbg=0x7f02023d;
    public static final int price_order_selectediv=0x7f02023e;
    public static final int priceorder_downnormal=0x7f02023f;
    public static final int priceorder_downselected=0x7f020240;
    public static final int prize_normal=0x7f020241;
    public static final int prize_selected=0x7f020242;
    public static final int prizedefault=0x7f020243;
    public static final int progress_bg=0x7f020244;
    public static final int province_downarrow=0x7f020245;
    public static final int qhadimg=0x7f020246;
    public static final int qqloginbt_bg=0x7f020247;
    public static final int qqloginbt_normal=0x7f020248;
    public static final int qqloginbt_press=0x7f020249;
    public static final int qqloginiv=0x7f02024a;
    public static final int qqzone_normal=0x7f02024b;
    public static final int qqzone_selected=0x7f02024c;
    public static final int question_controll=0x7f02024d;
    public static final int question_detail_divider=0x7f02024e;
    public static final int question_reply=0x7f02024f;
    public static final int questiondetailarraw=0x7f020250;
    public static final int questiondetailline=0x7f020251;
    public static final int questiondetailnodata=0x7f020252;
    public static final int questionitembg=0x7f020253;
    public static final int questionitembg2=0x7f020254;
    /**
     * questiontype1_ and questiontype2_ each have normal, selected and selector entries
     * (0x255–0x25a), while questiontype3_ has only a selector (0x25b). An offset scheme that
     * assumes three IDs per type would fail for the third type.
     */
    public static final int questiontype1_normal=0x7f020255;
    public static final int questiontype1_selected=0x7f020256;
    public static final int questiontype1_selector=0x7f020257;
    public static final int questiontype2_normal=0x7f020258;
    public static final int questiontype2_selected=0x7f020259;
    public static final int questiontype2_selector=0x7f02025a;
    public static final int questiontype3_selector=0x7f02025b;
    public static final int racenodata=0x7f02025c;
    /**
     * The rank_ entries (0x25d–0x269) are ordered by the word after the prefix, not by rank.
     * rank_first is 0x260, but rank_second and rank_third are 0x267 and 0x268. Among the numbered
     * ones, rank_numone is 0x262, rank_numthree is 0x263 and rank_numtwo is 0x264, because "three"
     * sorts before "two". Picking the second-place drawable as rank_numone + 1 would return
     * rank_numthree.
     */
    public static final int rank_adopt=0x7f02025d;
    public static final int rank_advisor=0x7f02025e;
    public static final int rank_essence=0x7f02025f;
    public static final int rank_first=0x7f020260;
    public static final int rank_gold=0x7f020261;
    public static final int rank_numone=0x7f020262;
    public static final int rank_numthree=0x7f020263;
    public static final int rank_numtwo=0x7f020264;
    public static final int rank_question=0x7f020265;
    public static final int rank_replytopic=0x7f020266;
    public static final int rank_second=0x7f020267;
    public static final int rank_third=0x7f020268;
    public static final int rank_yoyostar=0x7f020269;
    public static final int rebate_record=0x7f02026a;
    public static final int rebateprogress=0x7f02026b;
    public static final int rebateprogressbg=0x7f02026c;
    public static final int rebatestatusbg=0x7f02026d;
    public static final int recommend_arrow=0x7f02026e;
    public static final int recommend_iv=0x7f02026f;
    public static final int recommend_mood=0x7f020270;
    public static final int recommend_music=0x7f020271;
    public static final int recommend_weather=0x7f020272;
    public static final int recorder_short_video_tip_icon=0x7f020273;
    public static final int rectbg=0x7f020274;
    public static final int redarrow=0x7f020275;
    public static final int refer_reply=0x7f020276;
    public static final int registerarrow=0x7f020277;
    public static final int registerback=0x7f020278;
    public static final int reply_bound=0x7f020279;
    public static final int reply_pen=0x7f02027a;
    public static final int replyedittextbg=0x7f02027b;
    public static final int replyiv=0x7f02027c;
    public static final int replyreplyiv=0x7f02027d;
    public static final int reportbg=0x7f02027e;
    public static final int reportshieldwindowbg=0x7f02027f;
    public static final int reporttriangle=0x7f020280;
    public static final int rewardchoose_bg=0x7f020281;
    public static final int rewardiv=0x7f020282;
    public static final int rewardnormal=0x7f020283;
    public static final int rewardselected=0x7f020284;
    public static final int rewardtvbg=0x7f020285;
    /**
     * s_loading1 to s_loading8 (0x286–0x28d) repeat the nodata_loading layout in a second set.
     * s_loading1 + (n - 1) gives frame n for n from 1 to 8, and s_nodataloading follows at 0x28e.
     * The two sets are 120 entries apart (0x286 - 0x20e = 0x78), which comes only from sort order,
     * not from any fixed rule.
     */
    public static final int s_loading1=0x7f020286;
    public static final int s_loading2=0x7f020287;
    public static final int s_loading3=0x7f020288;
    public static final int s_loading4=0x7f020289;
    public static final int s_loading5=0x7f02028a;
    public static final int s_loading6=0x7f02028b;
    public static final int s_loading7=0x7f02028c;
    public static final int s_loading8=0x7f02028d;
    public static final int s_nodataloading=0x7f02028e;
    public static final int savestatusbt_bg=0x7f02028f;
    public static final int savestatusbt_normal=0x7f020290;
    public static final int savestatusbt_press=0x7f020291;
    public static final int scan_bottom_bg=0x7f020292;
    public static final int scan_line=0x7f020293;
    public static final int scan_mask=0x7f020294;
    public static final int scan_searchet_bg=0x7f020295;
    public static final int scan_top_bg=0x7f020296;
    public static final int score_list_hot=0x7f020297;
    public static final int score_list_new=0x7f020298;
    public static final int score_top_image=0x7f020299;
    public static final int scrolllistitem_bg=0x7f02029a;
    public static final int search_askbg=0x7f02029b;
    public static final int searchet_bg=0x7f02029c;
    public static final int searchword_bg=0x7f02029d;
    public static final int searchword_normal=0x7f02029e;
    public static final int searchword_selected=0x7f02029f;
    public static final int selector_tabtext=0x7f0202a0;
    public static final int send=0x7f0202a1;
    public static final int sendpost_normal=0x7f0202a2;
    public static final int sendpost_selected=0x7f0202a3;
    public static final int sendpost_selector=0x7f0202a4;
    public static final int sendreply_album=0x7f0202a5;
    public static final int sendreply_camera=0x7f0202a6;
    public static final int sendreply_face=0x7f0202a7;
    public static final int sendreply_send=0x7f0202a8;
    public static final int sendreply_voice=0x7f0202a9;
    public static final int seq_bg=0x7f0202aa;
    public static final int settingbt=0x7f0202ab;
    public static final int settingiv=0x7f0202ac;
    public static final int settingmore=0x7f0202ad;
    public static final int setuserstatusbg=0x7f0202ae;
    public static final int shadow=0x7f0202af;
    public static final int shadowline=0x7f0202b0;
    /**
     * The share_ entries (0x2b1–0x2ba) mix selectors and images: share_favor_selector,
     * share_qqfriend, share_qqspace, share_qqzone_selector, share_switchpage_selector and so on. A
     * selector is not always next to the images it refers to, so each share option has to be
     * linked by name rather than by position.
     */
    public static final int share_favor_selector=0x7f0202b1;
    public static final int share_qqfriend=0x7f0202b2;
    public static final int share_qqspace=0x7f0202b3;
    public static final int share_qqzone_selector=0x7f0202b4;
    public static final int share_switchpage_selector=0x7f0202b5;
    public static final int share_weibo=0x7f0202b6;
    public static final int share_weixin_friends_selector=0x7f0202b7;
    public static final int share_weixin_selector=0x7f0202b8;
    public static final int share_weixinfriend=0x7f0202b9;
    public static final int share_weixinspace=0x7f0202ba;
    public static final int sharecb_normal=0x7f0202bb;
    public static final int sharecb_selected=0x7f0202bc;
    public static final int shareiv=0x7f0202bd;
    public static final int shareok_bg=0x7f0202be;
    public static final int shop_car_normal=0x7f0202bf;
    public static final int shop_car_press=0x7f0202c0;
    public static final int shop_car_selector=0x7f0202c1;
    public static final int shop_close=0x7f0202c2;
    public static final int shop_fragment_bottom_menu_order_icon=0x7f0202c3;
    public static final int shop_fragment_bottom_menu_search_icon=0x7f0202c4;
    public static final int shop_handle=0x7f0202c5;
    public static final int shop_main_search_scan_bg=0x7f0202c6;
    public static final int shop_main_top_title_bg=0x7f0202c7;
    public static final int shop_my_order=0x7f0202c8;
    public static final int shop_order=0x7f0202c9;
    public static final int shop_query=0x7f0202ca;
    public static final int shop_scan=0x7f0202cb;
    public static final int shop_scan_dialog_button_selector=0x7f0202cc;
    public static final int shop_scan_dialog_normal=0x7f0202cd;
    public static final int shop_scan_dialog_pressed=0x7f0202ce;
    public static final int shop_scan_help_desc_bg=0x7f0202cf;
    public static final int shop_scan_icon=0x7f0202d0;
    public static final int shop_scan_pop__bg=0x7f0202d1;
    public static final int shop_scan_pop_button_bg=0x7f0202d2;
    public static final int shop_scan_pop_deelte=0x7f0202d3;
    public static final int shop_scan_pop_scan_bg=0x7f0202d4;
    public static final int shop_scan_pop_wave=0x7f0202d5;
    public static final int shop_scan_product_button_bg=0x7f0202d6;
    public static final int shop_scan_result_scan_bg=0x7f0202d7;
    public static final int shop_scan_support=0x7f0202d8;
    public static final int shop_tabbar_normal=0x7f0202d9;
    public static final int shop_tabbar_pressed=0x7f0202da;
    public static final int shop_tip_arrow=0x7f0202db;
    public static final int show_scan_tips=0x7f0202dc;
    public static final int showimgindexbg=0x7f0202dd;
    public static final int sinaweibologinbg=0x7f0202de;
    public static final int sinaweibologiniv=0x7f0202df;
    public static final int smallsearch=0x7f0202e0;
    public static final int sort_bg=0x7f0202e1;
    public static final int sort_normal=0x7f0202e2;
    public static final int sort_selected=0x7f0202e3;
    public static final int special_img_bg=0x7f0202e4;
    /**
     * The two spinner_76 entries (0x2e5, 0x2e6) are adjacent with inner before outer, as 'i' sorts
     * below 'o'. They are separate IDs, and swapping them in a caller would still load a valid
     * drawable.
     */
    public static final int spinner_76_inner_holo=0x7f0202e5;
    public static final int spinner_76_outer_holo=0x7f0202e6;
    public static final int status_haschild=0x7f0202e7;
    public static final int status_huaiyun=0x7f0202e8;
    public static final int status_huanyun_selected=0x7f0202e9;
    public static final int status_mother=0x7f0202ea;
    public static final int status_mother_selected=0x7f0202eb;
    public static final int status_pregnancy=0x7f0202ec;
    public static final int status_prepare=0x7f0202ed;
    public static final int status_prepare_selected=0x7f0202ee;
    public static final int step_button_bg=0x7f0202ef;
    public static final int step_delete_icon=0x7f0202f0;
    public static final int step_drag_icon=0x7f0202f1;
    public static final int step_input_icon=0x7f0202f2;
    public static final int step_no_add_image=0x7f0202f3;
    public static final int subjectdefaultiv=0x7f0202f4;
    /**
     * The switch_ entries at 0x2f5–0x2fe include switch_page at 0x2f9, which falls between
     * switch_inner_holo_dark and the switch_thumb_ entries because 'p' sorts between 'i' and 't'.
     * So the holo_dark drawables are not one contiguous range, and a range check from 0x2f5 to
     * 0x2fe would also match switch_page.
     */
    public static final int switch_bg_disabled_holo_dark=0x7f0202f5;
    public static final int switch_bg_focused_holo_dark=0x7f0202f6;
    public static final int switch_bg_holo_dark=0x7f0202f7;
    public static final int switch_inner_holo_dark=0x7f0202f8;
    public static final int switch_page=0x7f0202f9;
    public static final int switch_thumb_activated_holo_dark=0x7f0202fa;
    public static final int switch_thumb_disabled_holo_dark=0x7f0202fb;
    public static final int switch_thumb_holo_dark=0x7f0202fc;
    public static final int switch_thumb_pressed_holo_dark=0x7f0202fd;
    public static final int switch_track_holo_dark=0x7f0202fe;
    public static final int systemmsgbg=0x7f0202ff;
    public static final int systemmsgdot=0x7f020300;
    /**
     * tab_indicator (0x301) comes before every tabcenter_, tableft_ and tabright_ entry because
     * '_' sorts below 'c'. Within each tab position the order is _normal, _selected, then the bare
     * bg name. For example, tabcenter_normal is 0x302, tabcenter_selected is 0x303 and tabcenterbg
     * is 0x304, because the '_' entries come first.
     */
    public static final int tab_indicator=0x7f020301;
    public static final int tabcenter_normal=0x7f020302;
    public static final int tabcenter_selected=0x7f020303;
    public static final int tabcenterbg=0x7f020304;
    public static final int tabcommunitynormal=0x7f020305;
    public static final int tabcommunitypress=0x7f020306;
    public static final int tableft_normal=0x7f020307;
    public static final int tableft_selected=0x7f020308;
    public static final int tableftbg=0x7f020309;
    public static final int tabmainnormal=0x7f02030a;
    public static final int tabmainpress=0x7f02030b;
    public static final int tabmsgnormal=0x7f02030c;
    public static final int tabmsgpress=0x7f02030d;
    public static final int tabpersonalcenternormal=0x7f02030e;
    public static final int tabpersonalcenterpress=0x7f02030f;
    public static final int tabright_normal=0x7f020310;
    public static final int tabright_selected=0x7f020311;
    public static final int tabrightbg=0x7f020312;
    public static final int tabwelfarenormal=0x7f020313;
    public static final int tabwelfarepress=0x7f020314;
    public static final int tae_sdk_login_qr_title_corner=0x7f020315;
    public static final int task_new=0x7f020316;
    public static final int taskseqbg=0x7f020317;
    public static final int taskwindowbg=0x7f020318;
    public static final int text_while=0x7f020319;
    public static final int tianmaobt_bg=0x7f02031a;
    public static final int tianmaoiv=0x7f02031b;
    public static final int timecenter=0x7f02031c;
    public static final int timedownarrow=0x7f02031d;
    public static final int timeiv=0x7f02031e;
    public static final int timeuparrow=0x7f02031f;
    public static final int titlebar_bg=0x7f020320;
    public static final int toastgoldiv=0x7f020321;
    public static final int toastwindowbg=0x7f020322;
    public static final int topic_list_default_img=0x7f020323;
    public static final int topic_list_transparent_bg=0x7f020324;
    public static final int topic_reply=0x7f020325;
    public static final int topic_video_icon=0x7f020326;
    public static final int topic_zhiding=0x7f020327;
    public static final int topiccreate_bg=0x7f020328;
    public static final int topiccreate_help=0x7f020329;
    public static final int topiccreate_normal=0x7f02032a;
    public static final int topiccreate_press=0x7f02032b;
    public static final int topiccreate_sendnote=0x7f02032c;
    public static final int topiccreate_video=0x7f02032d;
    public static final int topicdetailnodata=0x7f02032e;
    public static final int topicorderarrow=0x7f02032f;
    public static final int totop=0x7f020330;
    public static final int triangle=0x7f020331;
    public static final int twodotiv=0x7f020332;
    public static final int upiv=0x7f020333;
    public static final int vertical_listdivider=0x7f020334;
    public static final int video_circle=0x7f020335;
    public static final int video_focus=0x7f020336;
    /**
     * The vpi__ entries use a double underscore and form seven consecutive IDs, 0x337–0x33d. They
     * come after video_focus because 'p' sorts above 'i'. Within the group the selected variants
     * (0x338–0x33a) come before the unselected ones (0x33b–0x33d).
     */
    public static final int vpi__tab_indicator=0x7f020337;
    public static final int vpi__tab_selected_focused_holo=0x7f020338;
    public static final int vpi__tab_selected_holo=0x7f020339;
    public static final int vpi__tab_selected_pressed_holo=0x7f02033a;
    public static final int vpi__tab_unselected_focused_holo=0x7f02033b;
    public static final int vpi__tab_unselected_holo=0x7f02033c;
    public static final int vpi__tab_unselected_pressed_holo=0x7f02033d;
    public static final int wave=0x7f02033e;
    /**
     * The four weather_ entries are consecutive at 0x33f–0x342, in the alphabetical order of their
     * suffixes. Code that maps a condition code to one of them by offset from weather_qing depends
     * on this order and on no new weather_ name sorting among them.
     */
    public static final int weather_qing=0x7f02033f;
    public static final int weather_xue=0x7f020340;
    public static final int weather_yin=0x7f020341;
    public static final int weather_yu=0x7f020342;
    public static final int weibologinbt_bg=0x7f020343;
    public static final int weibologinbt_normal=0x7f020344;
    public static final int weibologinbt_press=0x7f020345;
    public static final int weixin_friends_normal=0x7f020346;
    public static final int weixin_normal=0x7f020347;
    public static final int weixin_selected=0x7f020348;
    public static final int welcome_godirectly_selector=0x7f020349;
    public static final int welcome_guide_logo=0x7f02034a;
    public static final int welcome_loginregesiter_selector=0x7f02034b;
    public static final int welcome_loginregester=0x7f02034c;
    public static final int welcome_loginregester_selected=0x7f02034d;
    public static final int welcome_look=0x7f02034e;
    public static final int welcome_look_selected=0x7f02034f;
    public static final int welfareitembg=0x7f020350;
    public static final int wheel_bg=0x7f020351;
    public static final int wheel_val=0x7f020352;
    public static final int white_arrow=0x7f020353;
    public static final int whitecoin=0x7f020354;
    public static final int window_adoptiv=0x7f020355;
    public static final int window_bg=0x7f020356;
    public static final int wixin_friends_selected=0x7f020357;
    public static final int yoyo_text=0x7f020358;
    public static final int yoyohospital=0x7f020359;
    /**
     * yw_1222 is an ordinary entry at 0x35a. The digits in its name only affect where it sorts:
     * '_' comes before 'y', so it precedes yyzs_normal at 0x35b.
     */
    public static final int yw_1222=0x7f02035a;
    public static final int yyzs_normal=0x7f02035b;
    public static final int yyzs_selected=0x7f02035c;
    /**
     * Last and highest ID, 0x7f02035d, index 861, which gives 862 drawable fields in total. Any
     * new drawable whose name sorts before "zklzbg" raises this value by one. Callers that were
     * compiled with the old number keep using it until they are rebuilt. The index is far below
     * the 16-bit limit of 0xffff, so the type byte cannot overflow into the next one.
     */
    public static final int zklzbg=0x7f02035d;
}
