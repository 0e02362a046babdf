/*
 * Holds a preview resolution Point as given, not copied, so later changes to that Point show
 * through the getter.
 */
package talmero.baobaowd.camera;

import android.graphics.Point;

/**
 * 相机预览分辨率
 */
public class CameraConfig {

	private Point cameraResolution;

	public CameraConfig(Point cameraResolution) {
		this.cameraResolution = cameraResolution;
	}

	public Point getCameraResolution() {
		return cameraResolution;
	}
}
