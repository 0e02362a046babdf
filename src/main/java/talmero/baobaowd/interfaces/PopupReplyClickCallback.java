/*
 * Callback with three hooks: voice click, image click and popup dismissal.
 */
package talmero.baobaowd.interfaces;

/**
 * 
 * @TODO 内容显示监听器回调
 */ 
public interface PopupReplyClickCallback {

    public void handleOnVoiceOnClick();

    public void handleOnImageOnClick();

    public void handleOnDismiss();
}
