/*
 * Accepts a file only when its name ends in ".cr", matched case-sensitively; the directory is
 * ignored.
 */
package talmero.baobaowd.crash;

import java.io.File;
import java.io.FilenameFilter;

final class CrashFileFilter implements FilenameFilter {
	final CrashHandler crashHandler;

	CrashFileFilter(CrashHandler handler) {
		this.crashHandler = handler;
	}

	@Override
	public boolean accept(File dir, String name) {
		return name.endsWith(".cr");
	}
}
