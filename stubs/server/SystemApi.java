// Stands in for the app's own backend (not in the tree): the new version's APK that the update
// downloads, and the crash reports the app sends at its next start.
package server;

final class SystemApi
{
	/**
	 * The APK served here is a fixed short text rather than a real package, so an update
	 * downloaded from this stub is not an installable file.
	 */
	static void register(StubServer server)
	{
		// the APK named in version/check.json's filepath
		server.onRaw("download/baobaowd.apk", req -> "PK baobaowd new version");

		// SendCrashReport: one report (a stack trace) a request
		server.on("crash/report.json", req -> {
			server.store.crashReports.add(req.need("report"));
			return "";
		});
	}
}
