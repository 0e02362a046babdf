/*
 * Initializes the Vitamio media library off the main thread using the app's resource array, and
 * stores whether it succeeded in BaoBaoWDApplication.mMediaPlayerSuccess.
 */
package talmero.baobaowd.application;

import talmero.baobaowd.R;
import io.vov.vitamio.Vitamio;

final class VitamioInitThread extends Thread {
	final BaoBaoWDApplication application;

	VitamioInitThread(BaoBaoWDApplication application) {
		super();
		this.application = application;
	}

	@Override
	public final void run() {
		BaoBaoWDApplication.mMediaPlayerSuccess = Vitamio.initialize(application, R.array.vitamio);
		super.run();
	}
}
