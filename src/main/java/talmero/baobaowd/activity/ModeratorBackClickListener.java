/*
 * Click listener that closes the moderator screen by finishing its activity; the clicked view is
 * ignored.
 */
package talmero.baobaowd.activity;

import android.view.View;

final class ModeratorBackClickListener implements View.OnClickListener
{
    final ModeratorActivity activity;
    
    ModeratorBackClickListener (ModeratorActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
