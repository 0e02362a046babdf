/*
 * Reports false to the popup's click listener, if one is set, and then closes the popup.
 */
package talmero.baobaowd.defineview;

import android.view.View;

final class TipBackFeesCancelListener implements android.view.View.OnClickListener
{
    final TipBackFeesPopup popup;

    TipBackFeesCancelListener( TipBackFeesPopup tipbackfeespopup1 )
    {
        popup = tipbackfeespopup1;
    }

    @Override
    public final void onClick( View view )
    {
        if( popup.mClickListener != null )
            popup.mClickListener.onCancle( false );
        // The popup is dismissed even when no listener is set.
        popup.dismiss();
    }
}
