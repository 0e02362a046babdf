/*
 * Switches the topic detail screen between showing all replies and showing only the lz's replies,
 * then reloads from page 1.
 */
package talmero.baobaowd.activity;

import android.view.View;
import android.widget.Toast;

import talmero.baobaowd.R;
import talmero.baobaowd.util.NetworkStatus;

final class LzToggleClickListener implements View.OnClickListener {
	
	final TopicDetailActivity activity;
	
	LzToggleClickListener(TopicDetailActivity activity) {
		this.activity = activity;
	}

    public final void onClick(View paramView) {
      int i = NetworkStatus.getNetWorkStatus(this.activity);
      if (i > 0) {
        // The button label names the mode the next click switches to, not the current mode.
        if (this.activity.getLzTopicReply) {
          this.activity.getLzTopicReply = false; 
          this.activity.mChangeLZBt.setText(this.activity.getString(R.string.just_see_lz));
        } else {
        	this.activity.getLzTopicReply = true;
        	this.activity.mChangeLZBt.setText(this.activity.getString(R.string.normal_display_topic));
        }
        // Either mode restarts from page 1.
        this.activity.changeLzOrNormal(1);
      } else {
        // Without a network, the mode flag and the label stay unchanged.
        Toast.makeText(this.activity, this.activity.getString(R.string.no_available_net), Toast.LENGTH_SHORT).show();
      }
    }
}
