/*
 * Five public int constants on a final class, with consecutive values 2131492864 to 2131492868
 * (hex 0x7F0C0000 to 0x7F0C0004), each distinct.
 */
package talmero.baobaowd;

public final class R$bool
{
public static final int default_circle_indicator_centered = 2131492864;
public static final int default_circle_indicator_snap = 2131492865;
public static final int default_line_indicator_centered = 2131492866;
public static final int default_title_indicator_selected_bold = 2131492867;
public static final int default_underline_indicator_fades = 2131492868;
}
