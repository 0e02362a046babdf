package talmero.baobaowd.defineview;

/**
 * Camera and gallery click hooks. The popup code shown never calls them.
 */
public abstract interface TipBackFeesPopup$PopupClickCallback
{
	public abstract void handleCameraOnClick();

	public abstract void handleGalleryOnClick();
}
