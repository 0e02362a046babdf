// Stand-in for the ZBar scanner library's com.zbar.lib.decoding.DecodeState (state of CaptureActivityHandler).
package com.zbar.lib.decoding;

public enum DecodeState {
	PREVIEW, SUCCESS, DONE
}
