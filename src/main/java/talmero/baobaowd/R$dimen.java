/*
 * Maps each dimension name to a fixed int identifier, held in public static final fields, so
 * callers write R$dimen.chat_dot_wh instead of a bare hex literal. The class has no methods and no
 * mutable state. The value of each field is an ID to hand to a resource lookup, not a size in
 * pixels or dp. Every value here begins with 0x7f09 and only the low 16 bits differ. Fields are
 * sorted by name, so their order says nothing about which ID each one holds.
 */
package talmero.baobaowd;

/**
 * Final, with only static constants, so it cannot be extended and an instance would hold nothing.
 * Each initializer is a constant expression, so Java copies these ints into every class that reads
 * them, and a changed value only takes effect once those classes are rebuilt.
 */
public final class R$dimen {
    /**
     * The two activity margins are neighbours at 0x7f09006a and 0x7f09006b. The btn_demo entries
     * just below start at 0x7f090000, so going down the list does not walk the IDs in order.
     */
    public static final int activity_horizontal_margin=0x7f09006a;
    public static final int activity_vertical_margin=0x7f09006b;
    /**
     * btn_demo_margin_r (0x7f090002) comes before btn_demo_padding (0x7f090001) in the list yet
     * has the larger ID, so no code should work out an ID from a field's position.
     */
    public static final int btn_demo_margin_h=0x7f090000;
    public static final int btn_demo_margin_r=0x7f090002;
    public static final int btn_demo_padding=0x7f090001;
    public static final int chat_dot_margin_lr=0x7f0900b2;
    public static final int chat_dot_wh=0x7f0900b1;
    public static final int chat_edittext_margin_top=0x7f0900ac;
    public static final int chat_edittext_size=0x7f0900b4;
    /**
     * chat_expression_columns and chat_expression_rows hold the IDs 0x7f0900b8 and 0x7f0900b9, not
     * column and row counts. Code that lays out the expression grid must resolve each ID to get
     * the real numbers.
     */
    public static final int chat_expression_columns=0x7f0900b8;
    public static final int chat_expression_rows=0x7f0900b9;
    public static final int chat_expression_wh=0x7f0900b3;
    public static final int chat_gv_padding_bt=0x7f0900b6;
    public static final int chat_gv_padding_lr=0x7f0900b5;
    public static final int chat_gv_spacing=0x7f0900b7;
    public static final int chat_img_btn_maring_tb=0x7f0900ab;
    public static final int chat_img_btn_wh=0x7f0900aa;
    public static final int chat_ll_expression_height=0x7f0900af;
    public static final int chat_msg_listview_item_face_wh=0x7f0900be;
    public static final int chat_msg_listview_item_main_margin=0x7f0900bd;
    /**
     * msg_textsize and msg_textsize_true are separate entries, 0x7f0900bf and 0x7f0900c0. Choosing
     * one instead of the other resolves to a different stored size.
     */
    public static final int chat_msg_listview_item_msg_textsize=0x7f0900bf;
    public static final int chat_msg_listview_item_msg_textsize_true=0x7f0900c0;
    public static final int chat_msg_listview_item_send_time_h=0x7f0900bb;
    public static final int chat_msg_listview_item_send_time_textsize=0x7f0900bc;
    public static final int chat_send_btn_textxize=0x7f0900ae;
    public static final int chat_send_btn_width=0x7f0900ad;
    public static final int chat_vp_id_height=0x7f0900b0;
    public static final int common_view_margin=0x7f090003;
    /**
     * The press circle has two IDs, height at 0x7f0900c3 and width at 0x7f0900c4, so sizing it
     * takes two lookups. Nothing here forces the two resolved values to be equal.
     */
    public static final int create_short_video_press_circle_height=0x7f0900c3;
    public static final int create_short_video_press_circle_width=0x7f0900c4;
    public static final int create_short_video_progress_height=0x7f0900c2;
    public static final int create_short_video_surfaceview_height=0x7f0900c1;
    public static final int create_short_video_tip_icon_margin_right=0x7f0900c6;
    public static final int create_short_video_tip_margin_bottom=0x7f0900c5;
    /**
     * These indicator defaults cover sizes only, with IDs from 0x7f0900c7 to 0x7f0900d3. The
     * matching non-size defaults, such as orientation and fade timing, sit in R$integer under the
     * 0x7f0d prefix.
     */
    public static final int default_circle_indicator_radius=0x7f0900c7;
    public static final int default_circle_indicator_stroke_width=0x7f0900c8;
    public static final int default_line_indicator_gap_width=0x7f0900ca;
    public static final int default_line_indicator_line_width=0x7f0900c9;
    public static final int default_line_indicator_stroke_width=0x7f0900cb;
    public static final int default_title_indicator_clip_padding=0x7f0900cc;
    public static final int default_title_indicator_footer_indicator_height=0x7f0900ce;
    public static final int default_title_indicator_footer_indicator_underline_padding=0x7f0900cf;
    public static final int default_title_indicator_footer_line_height=0x7f0900cd;
    public static final int default_title_indicator_footer_padding=0x7f0900d0;
    public static final int default_title_indicator_text_size=0x7f0900d1;
    public static final int default_title_indicator_title_padding=0x7f0900d2;
    public static final int default_title_indicator_top_padding=0x7f0900d3;
    /**
     * divider_width (0x7f090005) is listed after the two heights but holds the lowest ID of the
     * three.
     */
    public static final int divider_height=0x7f090006;
    public static final int divider_height_small=0x7f090007;
    public static final int divider_width=0x7f090005;
    public static final int expression_list_item_iv_wh=0x7f0900ba;
    /**
     * gold_item_title_lay_height (0x7f090024) and goods_item_title_lay_height (0x7f090023) differ
     * by a few letters and by one in the ID. Using one in place of the other still compiles but
     * reads the neighbouring entry.
     */
    public static final int gold_item_title_lay_height=0x7f090024;
    public static final int goods_detail_margin_bottom=0x7f090025;
    public static final int goods_item_backfee_padding=0x7f09008b;
    public static final int goods_item_backprice_height=0x7f090030;
    public static final int goods_item_backprice_margin_bottom=0x7f090022;
    public static final int goods_item_backprice_margin_left=0x7f090021;
    public static final int goods_item_backprice_margin_right=0x7f090020;
    public static final int goods_item_backprice_width=0x7f09002f;
    public static final int goods_item_height=0x7f090011;
    public static final int goods_item_image_margin_right=0x7f09001c;
    /**
     * goods_item_image_margin_right and goods_item_image_margin_right2 are distinct entries with
     * consecutive IDs, 0x7f09001c and 0x7f09001d.
     */
    public static final int goods_item_image_margin_right2=0x7f09001d;
    public static final int goods_item_price_margin_right=0x7f09001e;
    public static final int goods_item_price_margin_top=0x7f09001f;
    public static final int goods_item_title_lay_height=0x7f090023;
    public static final int goods_item_title_margin_bottom=0x7f090015;
    public static final int goods_item_title_margin_bottom_new=0x7f090017;
    public static final int goods_item_title_margin_right=0x7f090016;
    public static final int goods_item_title_margin_top=0x7f090019;
    public static final int goods_item_width=0x7f090010;
    public static final int goods_list_image_margin_bottom=0x7f09001b;
    public static final int goods_list_item_price_margin_bottom=0x7f090018;
    public static final int goods_list_item_title_margin_top=0x7f09001a;
    public static final int goods_parent_item_height=0x7f090012;
    public static final int header_footer_left_right_padding=0x7f09006f;
    public static final int header_footer_top_bottom_padding=0x7f090070;
    /**
     * The horizontal image group is split into a left part and a right part, each with its own
     * width and height ID. A separate right-bottom height sits at 0x7f09002c.
     */
    public static final int horizontal_image_group_height=0x7f090027;
    public static final int horizontal_left_image_group_height=0x7f090029;
    public static final int horizontal_left_image_group_width=0x7f090028;
    public static final int horizontal_right__bottom_image_group_height=0x7f09002c;
    public static final int horizontal_right_image_group_height=0x7f09002b;
    public static final int horizontal_right_image_group_width=0x7f09002a;
    /**
     * The three indicator entries hold consecutive IDs from 0x7f09006c to 0x7f09006e, but in name
     * order right_padding, which is listed last, has the smallest.
     */
    public static final int indicator_corner_radius=0x7f09006d;
    public static final int indicator_internal_padding=0x7f09006e;
    public static final int indicator_right_padding=0x7f09006c;
    public static final int load_more_height=0x7f090026;
    public static final int login_top_bottom=0x7f090047;
    /**
     * The main_fragment_header entries share a name prefix only. Their IDs span 0x7f090048 to
     * 0x7f09005c in no name order: for example, top_height is 0x7f090048 while top_desc_height is
     * 0x7f090049.
     */
    public static final int main_fragment_header_bottom_height=0x7f09005b;
    public static final int main_fragment_header_bottom_image_marginleft=0x7f09005c;
    public static final int main_fragment_header_float_search_image_margin_horizontal=0x7f090052;
    public static final int main_fragment_header_middle_height=0x7f090053;
    public static final int main_fragment_header_middle_module_image_height=0x7f090055;
    public static final int main_fragment_header_middle_module_image_marginbottom=0x7f090057;
    public static final int main_fragment_header_middle_module_image_width=0x7f090054;
    public static final int main_fragment_header_middle_module_margin_bottom=0x7f090056;
    public static final int main_fragment_header_middle_module_textdesc_margin_top=0x7f090058;
    public static final int main_fragment_header_middle_notify_height=0x7f090059;
    public static final int main_fragment_header_middle_notify_image_margin_horizontal=0x7f09005a;
    public static final int main_fragment_header_scan_image_height=0x7f09004f;
    public static final int main_fragment_header_scan_image_width=0x7f09004e;
    public static final int main_fragment_header_search_image_margin_horizontal=0x7f090051;
    public static final int main_fragment_header_search_margin_horizontal=0x7f090050;
    public static final int main_fragment_header_top_desc_height=0x7f090049;
    public static final int main_fragment_header_top_desc_margin_bottom=0x7f09004c;
    public static final int main_fragment_header_top_desc_margin_top=0x7f09004b;
    public static final int main_fragment_header_top_desc_width=0x7f09004a;
    public static final int main_fragment_header_top_height=0x7f090048;
    public static final int main_fragment_header_top_margin_horizontal=0x7f09004d;
    /**
     * The float width and height IDs are 0x7f09005e and 0x7f09005f, so the width has the lower ID
     * even though height is listed first.
     */
    public static final int main_fragment_listview_float_height=0x7f09005f;
    public static final int main_fragment_listview_float_width=0x7f09005e;
    public static final int main_fragment_listview_singleitem_line_width=0x7f09005d;
    public static final int main_fragment_select_bg_height=0x7f090061;
    public static final int main_fragment_select_bg_image_height=0x7f090064;
    public static final int main_fragment_select_bg_image_width=0x7f090063;
    public static final int main_fragment_select_bg_margin=0x7f090067;
    public static final int main_fragment_select_bg_name_margin=0x7f090068;
    public static final int main_fragment_select_bg_parent_height=0x7f090066;
    public static final int main_fragment_select_bg_parent_width=0x7f090065;
    public static final int main_fragment_select_bg_title_margin_vertical=0x7f090062;
    public static final int main_fragment_select_bg_width=0x7f090060;
    /**
     * These are listed large, medium, small, but their IDs rise the other way: small 0x7f090044,
     * medium 0x7f090045, large 0x7f090046.
     */
    public static final int padding_large=0x7f090046;
    public static final int padding_medium=0x7f090045;
    public static final int padding_small=0x7f090044;
    /**
     * The progress dialog size is two lookups, width at 0x7f090081 and height at 0x7f090082.
     */
    public static final int progress_dialog_height=0x7f090082;
    public static final int progress_dialog_width=0x7f090081;
    /**
     * scan_area_width and scan_area_height are separate lookups. A scan frame built from them
     * takes its size from whatever each resolves to, not from these ID values.
     */
    public static final int scan_area_height=0x7f09007c;
    public static final int scan_area_width=0x7f09007b;
    public static final int scan_bottom_height=0x7f09007e;
    public static final int scan_bottom_tip_text_width=0x7f09007f;
    public static final int scan_search_bt_height=0x7f090078;
    public static final int scan_search_bt_width=0x7f090077;
    public static final int scan_search_edt_width=0x7f090073;
    public static final int scan_search_height=0x7f090072;
    public static final int scan_search_margin_horizontal=0x7f09007a;
    public static final int scan_search_margin_vertical=0x7f090079;
    public static final int scan_search_padding_left=0x7f090074;
    public static final int scan_search_padding_right=0x7f090075;
    public static final int scan_search_padding_top_bottom=0x7f090076;
    public static final int scan_tip_margin_top=0x7f09007d;
    public static final int scan_title_margin_right=0x7f090083;
    public static final int scan_top_height=0x7f090080;
    /**
     * The shop_* entries are spread across the ID range instead of forming one block.
     * shop_main_padding is 0x7f09002d, while shop_bottom_menu_height is 0x7f090096.
     */
    public static final int shop_bottom_menu_height=0x7f090096;
    public static final int shop_bottom_menu_inner_menu_margin_right=0x7f090098;
    public static final int shop_bottom_menu_margin_top=0x7f090097;
    public static final int shop_goods_backfee_height=0x7f09008a;
    public static final int shop_main_margin_right=0x7f09002e;
    public static final int shop_main_padding=0x7f09002d;
    public static final int shop_main_scan_width=0x7f090094;
    public static final int shop_main_top_title_height=0x7f090089;
    public static final int shop_main_top_title_width=0x7f090088;
    public static final int shop_product_height=0x7f090042;
    public static final int shop_product_width=0x7f090041;
    public static final int shop_query_height=0x7f090032;
    public static final int shop_query_width=0x7f090031;
    public static final int shop_scan_help_button_height=0x7f090090;
    public static final int shop_scan_help_button_width=0x7f090091;
    public static final int shop_scan_input_button_height=0x7f09008e;
    public static final int shop_scan_input_button_magrin=0x7f090092;
    public static final int shop_scan_input_button_magrin_top=0x7f090093;
    public static final int shop_scan_input_button_width=0x7f09008f;
    public static final int shop_scan_input_desc_margin_top=0x7f090095;
    public static final int shop_scan_input_parent_height=0x7f09008d;
    public static final int shop_scan_input_parent_width=0x7f09008c;
    public static final int shop_scan_margin_horizontal=0x7f090069;
    /**
     * The shop_scan_pop entries cover the pop panel's button, editor, handle, scan button, wave
     * and slider. Their IDs fall between 0x7f090033 and 0x7f090043.
     */
    public static final int shop_scan_pop_button_height=0x7f090037;
    public static final int shop_scan_pop_button_width=0x7f090038;
    public static final int shop_scan_pop_editor_height=0x7f090035;
    public static final int shop_scan_pop_editor_width=0x7f090034;
    public static final int shop_scan_pop_handle_height=0x7f09003d;
    public static final int shop_scan_pop_handle_width=0x7f09003e;
    public static final int shop_scan_pop_margin=0x7f090033;
    public static final int shop_scan_pop_padding=0x7f090043;
    public static final int shop_scan_pop_scan_button_height=0x7f09003c;
    public static final int shop_scan_pop_scan_button_margin_bottom=0x7f09003a;
    public static final int shop_scan_pop_scan_button_width=0x7f09003b;
    public static final int shop_scan_pop_scan_wave_height=0x7f090040;
    public static final int shop_scan_pop_scan_wave_width=0x7f09003f;
    public static final int shop_scan_pop_slidedrawer_height=0x7f090036;
    public static final int shop_scan_pop_slider_margin_bottom=0x7f090039;
    public static final int shop_scan_result_bottom_margin_top=0x7f090099;
    public static final int shop_scan_result_btn_height=0x7f090087;
    public static final int shop_scan_result_btn_lay_heigth=0x7f090084;
    public static final int shop_scan_result_btn_margin_horizontal=0x7f090085;
    public static final int shop_scan_result_btn_width=0x7f090086;
    public static final int special_item_bottom_padding_horizontal=0x7f090013;
    public static final int special_item_clock_padding=0x7f090014;
    /**
     * The speical_* entries fill 0x7f090008 to 0x7f09000f. These are the IDs right after the
     * btn_demo, common_view_margin, text_introduction_size and divider entries, which hold
     * 0x7f090000 to 0x7f090007.
     */
    public static final int speical_lasttime_height=0x7f09000e;
    public static final int speical_lasttime_width=0x7f09000d;
    public static final int speical_loadmore_height=0x7f09000f;
    public static final int speical_logo_height=0x7f09000b;
    public static final int speical_logo_margin=0x7f09000c;
    public static final int speical_logo_width=0x7f09000a;
    public static final int speical_padding=0x7f090008;
    public static final int speical_pic_height=0x7f090009;
    /**
     * The step_* entries form one block from 0x7f09009a to 0x7f0900a9, with step_widget_margin at
     * the bottom of that range even though it is listed last.
     */
    public static final int step_add_content_margin=0x7f09009f;
    public static final int step_add_desc_margin_vertical=0x7f0900a0;
    public static final int step_bottom_button_height=0x7f0900a8;
    public static final int step_bottom_button_margin_left=0x7f0900a5;
    public static final int step_bottom_button_margin_right=0x7f0900a7;
    public static final int step_bottom_button_width=0x7f0900a9;
    public static final int step_bottom_image_margin_rigth=0x7f0900a6;
    public static final int step_bottom_margin_bottom=0x7f0900a3;
    public static final int step_bottom_margin_left=0x7f0900a4;
    public static final int step_bottom_margin_top=0x7f0900a2;
    public static final int step_desc_drawable_padding=0x7f0900a1;
    public static final int step_desc_height=0x7f09009d;
    public static final int step_image_height=0x7f09009c;
    public static final int step_image_width=0x7f09009b;
    public static final int step_title_height=0x7f09009e;
    public static final int step_widget_margin=0x7f09009a;
    /**
     * tab_height holds 0x7f090071 and falls between the header_footer paddings (0x7f090070) and
     * the scan_search entries that start at 0x7f090072.
     */
    public static final int tab_height=0x7f090071;
    /**
     * The last field by name, text_introduction_size, holds one of the lowest IDs, 0x7f090004.
     * Like every field here it is a lookup key, not the text size itself.
     */
    public static final int text_introduction_size=0x7f090004;
}
