/*
 * Callback for choosing an image source: the camera or the gallery.
 */
package talmero.baobaowd.interfaces;

/**
 * 
 * @TODO 选择图片的接口
 */ 
public interface ChooseImgCallBack {
	public void clickCamera();
	
	public void clickGallery();
}
