package talmero.baobaowd.camera;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

/**
 * Forwards auto-focus results to a handler.
 * 
 */
final class AutoFocusHandler implements Camera.AutoFocusCallback {

	private static final String TAG = AutoFocusHandler.class.getSimpleName();

	// autofocus callback will be dispatched with this message
	private Handler handler;
	private int messageWhat;

	/**
	 * Both values are kept until one auto-focus callback consumes them, so this must be called
	 * again before each new focus request.
	 */
	final void setHandler(Handler handler, int messageWhat) {
		this.handler = handler;
		this.messageWhat = messageWhat;
	}

	@Override
	public final void onAutoFocus(boolean success, Camera camera) {

		if (handler != null) {
			Message message = handler
					.obtainMessage(messageWhat, Boolean.valueOf(success));
			// The result is delivered after a fixed 1500 ms delay rather than at once; message.arg
			// fields are unused and the success flag travels as obj.
			handler.sendMessageDelayed(message, 1500L);

			// We're done with autofocusing, reset handler and allow for new
			// autofocus to take place
			handler = null;
		} else {
			Log.d(TAG, "Got auto-focus callback, but no handler for it");
		}
	}
}
