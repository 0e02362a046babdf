/*
 * Closes QuestionSearchActivity when a "refresh" broadcast arrives with refresh type 10, and
 * ignores every other type.
 */
package talmero.baobaowd.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class QuestionSearchRefreshReceiver extends BroadcastReceiver {
    final QuestionSearchActivity activity;
    
    public QuestionSearchRefreshReceiver(QuestionSearchActivity avtivity) {
        super();
        this.activity = avtivity;
    }
    
    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra reads as 0 and so never finishes the screen.
        byte refreshType = intent.getByteExtra("refreshType", (byte) 0);
        // refresh type asking the search screen to close
        if (refreshType == 10) {
            this.activity.finish();
        }
        
    }
    
}
