package talmero.baobaowd;

public final class R {
}
