/*
 * Holds 245 public static final int constants on a final class with no methods, acting as a table
 * of named integer ids. Together the values cover 2131230720 to 2131230964, hex 0x7F080000 to
 * 0x7F0800F4, and every id in that span is used exactly once. No two names share a value, even
 * where the names look alike. Fields are in ASCII name order apart from the last one. As
 * compile-time constants they are inlined by javac into any class that reads them, so a changed
 * value reaches callers only when they are rebuilt too.
 */
package talmero.baobaowd;

public final class R$color
{
/**
 * aliceblue is offset 102 from the lowest id (2131230822 minus 2131230720). Values follow a
 * different sequence than the names, so a field's place in the list gives no clue to its value.
 */
public static final int aliceblue = 2131230822;
public static final int allbgcolor = 2131230742;
public static final int antiquewhite = 2131230812;
/**
 * aqua (2131230908) and cyan (2131230909) are separate ids, and likewise fuchsia and magenta at
 * 2131230806 and 2131230807.
 */
public static final int aqua = 2131230908;
public static final int aquamarine = 2131230877;
/**
 * articlecolor_1 to articlecolor_7 are consecutive in value as well as name, so articlecolor_n
 * equals 2131230755 + n. For n = 4 that gives 2131230759, matching the field a few lines below.
 */
public static final int articlecolor_1 = 2131230756;
public static final int articlecolor_2 = 2131230757;
public static final int articlecolor_3 = 2131230758;
public static final int articlecolor_4 = 2131230759;
public static final int articlecolor_5 = 2131230760;
public static final int articlecolor_6 = 2131230761;
public static final int articlecolor_7 = 2131230762;
/**
 * attention_color opens a block of 14 ids, 2131230949 to 2131230962, whose values rise in the same
 * order as their names, ending with timedialog_btcolor.
 */
public static final int attention_color = 2131230949;
public static final int azure = 2131230820;
public static final int beige = 2131230817;
public static final int bisque = 2131230791;
/**
 * black (2131230923) and navy (2131230922) sit just below transparent and transparent2. They close
 * the run of plain colour-word names that begins with white at 2131230778.
 */
public static final int black = 2131230923;
public static final int blanchedalmond = 2131230789;
public static final int blue = 2131230919;
public static final int blueviolet = 2131230869;
public static final int boarddotnormal = 2131230750;
public static final int boarddotselected = 2131230751;
public static final int brown = 2131230858;
public static final int btn_fg = 2131230950;
public static final int burlywood = 2131230830;
public static final int cadetblue = 2131230891;
public static final int chartreuse = 2131230878;
public static final int checkin_color = 2131230951;
public static final int checkindes_color = 2131230952;
public static final int chocolate = 2131230841;
/**
 * cityitemselected has the lower id of the pair (2131230769) even though cityitemnormal is listed
 * first, another place where name order and value order differ.
 */
public static final int cityitemnormal = 2131230770;
public static final int cityitemselected = 2131230769;
public static final int coral = 2131230801;
public static final int cornflowerblue = 2131230890;
public static final int cornsilk = 2131230785;
public static final int coursenormalcolor = 2131230721;
public static final int courseselectedcolor = 2131230722;
public static final int crimson = 2131230833;
public static final int cyan = 2131230909;
public static final int darkblue = 2131230921;
public static final int darkcyan = 2131230915;
public static final int darkgoldenrod = 2131230849;
/**
 * darkgray and darkgrey hold different ids, 2131230856 and 2131230857, so code comparing ids by
 * value treats the two spellings as different entries. The same holds for gray/grey,
 * lightgray/lightgrey, dimgray/dimgrey and the slategray pairs.
 */
public static final int darkgray = 2131230856;
public static final int darkgreen = 2131230918;
public static final int darkgrey = 2131230857;
public static final int darkkhaki = 2131230846;
public static final int darkmagenta = 2131230867;
public static final int darkolivegreen = 2131230892;
public static final int darkorange = 2131230800;
public static final int darkorchid = 2131230860;
public static final int darkred = 2131230868;
public static final int darksalmon = 2131230827;
public static final int darkseagreen = 2131230865;
public static final int darkslateblue = 2131230895;
public static final int darkslategray = 2131230901;
public static final int darkslategrey = 2131230902;
public static final int darkturquoise = 2131230913;
public static final int darkviolet = 2131230862;
public static final int deeppink = 2131230805;
public static final int deepskyblue = 2131230914;
/**
 * The nine default_* indicator ids form one unbroken run, 2131230940 to 2131230948, right after
 * the vpi__ holo ids that end at 2131230939.
 */
public static final int default_circle_indicator_fill_color = 2131230940;
public static final int default_circle_indicator_page_color = 2131230941;
public static final int default_circle_indicator_stroke_color = 2131230942;
public static final int default_line_indicator_selected_color = 2131230943;
public static final int default_line_indicator_unselected_color = 2131230944;
public static final int default_title_indicator_footer_color = 2131230945;
public static final int default_title_indicator_selected_color = 2131230946;
public static final int default_title_indicator_text_color = 2131230947;
public static final int default_underline_indicator_selected_color = 2131230948;
public static final int dialoglinecolor = 2131230727;
public static final int dialogtitlecolor = 2131230726;
public static final int dimgray = 2131230887;
public static final int dimgrey = 2131230888;
public static final int dodgerblue = 2131230906;
public static final int exchangegold_color = 2131230953;
public static final int firebrick = 2131230850;
public static final int floralwhite = 2131230783;
public static final int forestgreen = 2131230904;
public static final int fuchsia = 2131230806;
public static final int gainsboro = 2131230832;
public static final int ghostwhite = 2131230814;
public static final int gold = 2131230795;
public static final int goldenoughcolor = 2131230723;
public static final int goldenrod = 2131230835;
public static final int goldnotenoughcolor = 2131230724;
public static final int goodsdotnormal = 2131230752;
public static final int goodsdotselected = 2131230753;
public static final int goodsordertv_color = 2131230954;
public static final int goregister_color = 2131230955;
public static final int gray = 2131230872;
public static final int green = 2131230917;
public static final int greenyellow = 2131230854;
public static final int grey = 2131230873;
public static final int half_transparent_bg = 2131230771;
public static final int headerbgcolor = 2131230763;
public static final int headertvcolor = 2131230764;
public static final int honeydew = 2131230821;
public static final int hotpink = 2131230802;
public static final int hottagnormal = 2131230749;
public static final int indianred = 2131230843;
public static final int indigo = 2131230893;
public static final int ivory = 2131230779;
public static final int khaki = 2131230823;
public static final int kindtv_color = 2131230956;
public static final int lavender = 2131230828;
public static final int lavenderblush = 2131230787;
public static final int lawngreen = 2131230879;
public static final int lemonchiffon = 2131230784;
public static final int lightblue = 2131230855;
public static final int lightcoral = 2131230824;
public static final int lightcyan = 2131230829;
public static final int lightgoldenrodyellow = 2131230810;
public static final int lightgray = 2131230838;
public static final int lightgreen = 2131230864;
public static final int lightgrey = 2131230839;
public static final int lightpink = 2131230797;
public static final int lightsalmon = 2131230799;
public static final int lightseagreen = 2131230905;
public static final int lightskyblue = 2131230870;
public static final int lightslategray = 2131230881;
public static final int lightslategrey = 2131230882;
public static final int lightsteelblue = 2131230852;
public static final int lightyellow = 2131230780;
public static final int lime = 2131230911;
public static final int limegreen = 2131230900;
public static final int linecolor = 2131230744;
public static final int linen = 2131230811;
public static final int list_linecolor = 2131230745;
public static final int magenta = 2131230807;
public static final int main_list_item_pressed = 2131230776;
public static final int mainbodycolor1 = 2131230747;
public static final int mainbodycolor2 = 2131230748;
public static final int mainbottomtabselected = 2131230734;
public static final int malltabnormal = 2131230731;
public static final int malltabselected = 2131230730;
public static final int maroon = 2131230876;
public static final int mediumaquamarine = 2131230889;
public static final int mediumblue = 2131230920;
public static final int mediumorchid = 2131230848;
public static final int mediumpurple = 2131230863;
public static final int mediumseagreen = 2131230899;
public static final int mediumslateblue = 2131230880;
public static final int mediumspringgreen = 2131230912;
public static final int mediumturquoise = 2131230894;
public static final int mediumvioletred = 2131230844;
/**
 * The three menu_order ids are consecutive, 2131230765 to 2131230767, in the same order as listed.
 */
public static final int menu_order_color = 2131230765;
public static final int menu_order_normalbg = 2131230766;
public static final int menu_order_selectedbg = 2131230767;
public static final int menunormalcolor = 2131230725;
public static final int midnightblue = 2131230907;
public static final int mintcream = 2131230815;
public static final int mistyrose = 2131230790;
public static final int moccasin = 2131230792;
public static final int musicmark = 2131230754;
public static final int nametext = 2131230755;
public static final int navajowhite = 2131230793;
public static final int navy = 2131230922;
public static final int newestnormalcolor = 2131230738;
public static final int newtabtv_color = 2131230957;
public static final int oldlace = 2131230809;
public static final int olive = 2131230874;
public static final int olivedrab = 2131230885;
public static final int onbg_inner_color = 2131230733;
public static final int orange = 2131230798;
public static final int orangered = 2131230804;
public static final int orchid = 2131230836;
public static final int palegoldenrod = 2131230825;
public static final int palegreen = 2131230861;
public static final int paleturquoise = 2131230853;
public static final int palevioletred = 2131230834;
public static final int papayawhip = 2131230788;
/**
 * The three paystatus ids rise in the order audit, success, failed (2131230773 to 2131230775),
 * which differs from their listing here as audit, failed, success.
 */
public static final int paystatus_audit = 2131230773;
public static final int paystatus_failed = 2131230775;
public static final int paystatus_success = 2131230774;
public static final int peachpuff = 2131230794;
public static final int peru = 2131230842;
public static final int pink = 2131230796;
public static final int plum = 2131230831;
public static final int powderblue = 2131230851;
public static final int priceorderhintcolor = 2131230777;
public static final int province_line_border = 2131230772;
public static final int purple = 2131230875;
public static final int recorder_progress = 2131230929;
public static final int red = 2131230808;
public static final int rosybrown = 2131230847;
public static final int royalblue = 2131230897;
public static final int saddlebrown = 2131230866;
public static final int salmon = 2131230813;
public static final int sandybrown = 2131230819;
public static final int scrolllistview_color = 2131230958;
public static final int scrolllistviewtitle_color = 2131230959;
/**
 * seaShell sits before seagreen because ASCII puts the uppercase S (83) ahead of lowercase g
 * (103); a case-insensitive sort would swap them.
 */
public static final int seaShell = 2131230786;
public static final int seagreen = 2131230903;
public static final int selectedcolor = 2131230739;
public static final int share_item_color = 2131230737;
public static final int shop_back_fees_color = 2131230928;
public static final int sienna = 2131230859;
public static final int silver = 2131230845;
public static final int skyblue = 2131230871;
public static final int slateblue = 2131230886;
public static final int slategray = 2131230883;
public static final int slategrey = 2131230884;
public static final int snow = 2131230782;
public static final int springgreen = 2131230910;
public static final int statusfinish = 2131230736;
public static final int statusunfinish = 2131230735;
public static final int steelblue = 2131230896;
public static final int style_divider_color = 2131230927;
/**
 * style_red, style_divider_color, shop_back_fees_color, recorder_progress,
 * tae_sdk_login_qr_colors_highlight and top_title_color run from 2131230926 to 2131230931, between
 * transparent2 and the vpi__ holo ids.
 */
public static final int style_red = 2131230926;
public static final int subjectcolor = 2131230729;
public static final int tabtv_color = 2131230960;
public static final int tabviewnormal = 2131230741;
public static final int tabviewselected = 2131230740;
public static final int tae_sdk_login_qr_colors_highlight = 2131230930;
public static final int tan = 2131230840;
public static final int teal = 2131230916;
public static final int thistle = 2131230837;
public static final int tianmao_color = 2131230961;
public static final int timedialog_btcolor = 2131230962;
public static final int titlecolor = 2131230746;
public static final int tomato = 2131230803;
public static final int top_title_color = 2131230931;
public static final int topbgcolor = 2131230743;
public static final int toplinecolor = 2131230728;
/**
 * transparent, transparent2, transparentcolor and transparent_background carry four separate ids:
 * 2131230924, 2131230925, 2131230732 and 2131230720. Where ids are compared, none of them matches
 * another.
 */
public static final int transparent = 2131230924;
public static final int transparent2 = 2131230925;
/**
 * This is the lowest id in the class, 2131230720 or 0x7F080000.
 */
public static final int transparent_background = 2131230720;
public static final int transparentcolor = 2131230732;
public static final int turquoise = 2131230898;
public static final int violet = 2131230826;
/**
 * The vpi__ ids fall into two runs: the eight holo entries at 2131230932 to 2131230939, and the
 * two theme entries at 2131230963 and 2131230964, which are the highest ids here.
 */
public static final int vpi__background_holo_dark = 2131230932;
public static final int vpi__background_holo_light = 2131230933;
public static final int vpi__bright_foreground_disabled_holo_dark = 2131230936;
public static final int vpi__bright_foreground_disabled_holo_light = 2131230937;
public static final int vpi__bright_foreground_holo_dark = 2131230934;
public static final int vpi__bright_foreground_holo_light = 2131230935;
public static final int vpi__bright_foreground_inverse_holo_dark = 2131230938;
public static final int vpi__bright_foreground_inverse_holo_light = 2131230939;
public static final int vpi__dark_theme = 2131230963;
/**
 * This is the highest id in the class, 2131230964, offset 244 from the lowest. With 245 fields,
 * every offset from 0 to 244 is taken.
 */
public static final int vpi__light_theme = 2131230964;
public static final int wheat = 2131230818;
public static final int white = 2131230778;
public static final int whitesmoke = 2131230816;
public static final int yellow = 2131230781;
/**
 * This field is declared last, outside ASCII name order, while its value 2131230768 falls between
 * menu_order_selectedbg (2131230767) and cityitemselected (2131230769). Lookups must therefore go
 * by name or value, not by declaration position.
 */
public static final int ageselected = 2131230768;
}
