package talmero.baobaowd;

public final class BuildConfig {
	public final static boolean DEBUG = false;
}
