/*
 * Maps the single menu resource name to a fixed integer ID.
 */
package talmero.baobaowd;

public final class R$menu {
    public static final int activity_main=0x7f0e0000;
}
