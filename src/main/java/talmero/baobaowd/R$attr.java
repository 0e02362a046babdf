/*
 * Holds 114 public static final int constants on a final class with no methods, so the class
 * serves only as a named table of integer ids. The values run without gaps or repeats from
 * 2130771968 to 2130772081, hex 0x7F010000 to 0x7F010071. Each name therefore has its own id, and
 * only the low 16 bits differ between them. Because each field is a compile-time constant, javac
 * copies the literal into every class that reads it. A changed value here reaches that code only
 * after it is recompiled too.
 */
package talmero.baobaowd;

public final class R$attr
{
/**
 * Fields are listed in ASCII order of their names, not by value, so a field's position says
 * nothing about its id. For example, activeColor is 2130771984, which is offset 16 from the lowest
 * id, 2130771968.
 */
public static final int activeColor = 2130771984;
public static final int activeRadius = 2130771992;
public static final int activeType = 2130771990;
public static final int adjustViewBounds = 2130771995;
public static final int allowSingleTap = 2130772051;
public static final int animateOnClick = 2130772052;
public static final int auto_play = 2130771972;
public static final int border_color = 2130771994;
public static final int border_width = 2130771993;
public static final int bottomOffset = 2130772049;
public static final int centered = 2130771987;
public static final int circleSeparation = 2130771991;
public static final int click_remove_id = 2130772025;
public static final int clipPadding = 2130772068;
public static final int collapsed_height = 2130772009;
public static final int content = 2130772048;
public static final int direction = 2130772046;
public static final int drag_enabled = 2130772019;
public static final int drag_handle_id = 2130772023;
public static final int drag_scroll_start = 2130772010;
public static final int drag_start_mode = 2130772022;
public static final int drop_animation_duration = 2130772018;
public static final int emptyDrawable = 2130771996;
public static final int fadeDelay = 2130772080;
/**
 * This is the highest id in the class: 2130772081 is 0x7F010071, offset 113. With 114 fields
 * covering offsets 0 to 113, no offset is left unused.
 */
public static final int fadeLength = 2130772081;
/**
 * ASCII order puts the capital O of fadeOut before the lowercase s of fades, which is why fadeOut
 * precedes fades here.
 */
public static final int fadeOut = 2130771988;
public static final int fades = 2130772079;
public static final int fillColor = 2130772062;
public static final int fillDirection = 2130771997;
public static final int fling_handle_id = 2130772024;
public static final int float_alpha = 2130772015;
public static final int float_background_color = 2130772012;
public static final int footerColor = 2130772069;
public static final int footerIndicatorHeight = 2130772072;
public static final int footerIndicatorStyle = 2130772071;
public static final int footerIndicatorUnderlinePadding = 2130772073;
public static final int footerLineHeight = 2130772070;
public static final int footerPadding = 2130772074;
public static final int gapWidth = 2130772067;
public static final int gif = 2130771969;
public static final int gifMoviewViewStyle = 2130771971;
public static final int handle = 2130772047;
public static final int header = 2130771998;
public static final int headerHeight = 2130771999;
public static final int headerVisibleHeight = 2130772000;
public static final int hostOffset = 2130771982;
public static final int inactiveColor = 2130771985;
public static final int inactiveType = 2130771989;
public static final int linePosition = 2130772075;
public static final int lineWidth = 2130772066;
public static final int max = 2130772006;
public static final int max_drag_scroll_speed = 2130772011;
public static final int pageColor = 2130772063;
public static final int paused = 2130771970;
/**
 * The 19 ptr-prefixed ids fill offsets 59 to 77, that is 2130772027 to 2130772045, with no other
 * name between them by value. Name order scatters them inside that block:
 * ptrAdapterViewBackground, first by name, has offset 75, while ptrDrawableBottom at 77 is the top
 * of the group.
 */
public static final int ptrAdapterViewBackground = 2130772043;
public static final int ptrAnimationStyle = 2130772039;
public static final int ptrDrawable = 2130772033;
public static final int ptrDrawableBottom = 2130772045;
public static final int ptrDrawableEnd = 2130772035;
public static final int ptrDrawableStart = 2130772034;
public static final int ptrDrawableTop = 2130772044;
public static final int ptrHeaderBackground = 2130772028;
public static final int ptrHeaderSubTextColor = 2130772030;
public static final int ptrHeaderTextAppearance = 2130772037;
public static final int ptrHeaderTextColor = 2130772029;
public static final int ptrListViewExtrasEnabled = 2130772041;
public static final int ptrMode = 2130772031;
public static final int ptrOverScroll = 2130772036;
public static final int ptrRefreshableViewBackground = 2130772027;
public static final int ptrRotateDrawableWhilePulling = 2130772042;
public static final int ptrScrollingWhileRefreshingEnabled = 2130772040;
public static final int ptrShowIndicator = 2130772032;
public static final int ptrSubHeaderTextAppearance = 2130772038;
public static final int radius = 2130771986;
public static final int remove_animation_duration = 2130772017;
public static final int remove_enabled = 2130772021;
public static final int remove_mode = 2130772013;
public static final int roundColor = 2130772001;
public static final int roundProgressColor = 2130772002;
public static final int roundWidth = 2130772003;
public static final int selectedBold = 2130772076;
public static final int selectedColor = 2130772059;
public static final int sidebuffer = 2130771983;
public static final int slide_shuffle_speed = 2130772016;
public static final int snap = 2130772064;
public static final int sort_enabled = 2130772020;
/**
 * This is the lowest id in the class, 2130771968 or 0x7F010000, and the offsets of all other
 * fields are measured from it.
 */
public static final int src = 2130771968;
public static final int strokeColor = 2130772065;
public static final int strokeWidth = 2130772060;
public static final int style = 2130772008;
public static final int switchMinWidth = 2130771980;
public static final int switchPadding = 2130771981;
public static final int switchStyle = 2130771973;
public static final int switchTextAppearance = 2130771979;
/**
 * Uppercase letters sort before lowercase in ASCII, so textColor and textIsDisplayable come ahead
 * of textOff, and textOff (f) comes ahead of textOn (n).
 */
public static final int textColor = 2130772004;
public static final int textIsDisplayable = 2130772007;
public static final int textOff = 2130771977;
public static final int textOn = 2130771976;
public static final int textSize = 2130772005;
public static final int thumb = 2130771974;
public static final int thumbTextPadding = 2130771978;
public static final int titlePadding = 2130772077;
public static final int topOffset = 2130772050;
public static final int topPadding = 2130772078;
public static final int track = 2130771975;
public static final int track_drag_sort = 2130772014;
public static final int unselectedColor = 2130772061;
public static final int use_default_controller = 2130772026;
/**
 * The six vpi style ids take offsets 85 to 90, 2130772053 to 2130772058. Tab (2130772057) is
 * listed before Title (2130772056) because names, not values, set the order.
 */
public static final int vpiCirclePageIndicatorStyle = 2130772053;
public static final int vpiIconPageIndicatorStyle = 2130772054;
public static final int vpiLinePageIndicatorStyle = 2130772055;
public static final int vpiTabPageIndicatorStyle = 2130772057;
public static final int vpiTitlePageIndicatorStyle = 2130772056;
public static final int vpiUnderlinePageIndicatorStyle = 2130772058;
}
