/*
 * Closes the gallery popup on click without telling its click listener, so neither the camera
 * handling nor the gallery handling runs.
 */
package talmero.baobaowd.defineview;

import android.view.View;

final class GalleryPopupDismissListener implements android.view.View.OnClickListener
{
    final GalleryPopup popup;

    GalleryPopupDismissListener( GalleryPopup gallerypopup1 )
    {
        popup = gallerypopup1;
    }

    @Override
    public final void onClick( View view )
    {
        popup.dismiss();
    }
}
