/*
 * Click listener that closes the music screen by finishing its activity; the clicked view is not
 * used.
 */
package talmero.baobaowd.activity;

import android.view.View;

final class MusicBackClickListener implements View.OnClickListener
{

    final MusicActivity activity;
    
    MusicBackClickListener (MusicActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
