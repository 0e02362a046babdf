/*
 * On click, opens ChildrenMusicActivity from the music screen, passing the boolean extra "data"
 * set to true; the clicked view is not used.
 */
package talmero.baobaowd.activity;

import android.content.Intent;
import android.view.View;

final class MusicChildrenClickListener implements View.OnClickListener
{

    final MusicActivity activity;
    
    MusicChildrenClickListener (MusicActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ChildrenMusicActivity.class);
        intent.putExtra("data", true);
        activity.startActivity(intent);
    }
}
