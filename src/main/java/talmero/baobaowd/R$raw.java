/*
 * Maps each raw resource name to an integer ID, consecutive from zero.
 */
package talmero.baobaowd;

public final class R$raw {
    public static final int beep=0x7f050000;
    public static final int libarm=0x7f050001;
}
