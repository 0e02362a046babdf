/*
 * Closes the tip popup and opens the login and register screen from the popup's context; the
 * popup's click listener is not told.
 */
package talmero.baobaowd.defineview;

import android.content.Intent;
import android.view.View;

import talmero.baobaowd.activity.LoginRegisterActivity;

final class TipBackFeesLoginListener implements android.view.View.OnClickListener
{
    final TipBackFeesPopup popup;

    TipBackFeesLoginListener( TipBackFeesPopup tipbackfeespopup1 )
    {
        popup = tipbackfeespopup1;
    }

    @Override
    public final void onClick( View view )
    {
        // The dismiss comes first, so the popup is gone before the new screen starts.
        popup.dismiss();
        Intent intent = new Intent( popup.mContext, LoginRegisterActivity.class );
        popup.mContext.startActivity( intent );
    }
}
