/*
 * Closes the shared popup in ToastHelper.mPopupWindow, clears that field and then calls fav on the
 * callback. The popup must still be non-null when the button is clicked.
 */
package talmero.baobaowd.util;

import android.view.View;

import talmero.baobaowd.interfaces.ShareFavWindowCallBack;

final class FavClickListener implements View.OnClickListener {
    private final ShareFavWindowCallBack callback;
    
    FavClickListener(ShareFavWindowCallBack callback) {
        this.callback = callback;
    }
    
    @Override
    public final void onClick(View v) {
        ToastHelper.mPopupWindow.dismiss();
        ToastHelper.mPopupWindow = null;
        callback.fav();
    }
}
