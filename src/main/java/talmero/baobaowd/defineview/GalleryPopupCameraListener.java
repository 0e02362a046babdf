/*
 * Handles the popup's camera button: it tells the popup's click listener, if one is set, and then
 * closes the popup.
 */
package talmero.baobaowd.defineview;

import android.view.View;

final class GalleryPopupCameraListener implements android.view.View.OnClickListener
{
    final GalleryPopup popup;

    GalleryPopupCameraListener( GalleryPopup gallerypopup1 )
    {
        popup = gallerypopup1;
    }

    @Override
    public final void onClick( View view )
    {
        if( popup.mClickListener != null )
            popup.mClickListener.handleCameraOnClick();
        // The popup is dismissed even when no listener is set.
        popup.dismiss();
    }
}
