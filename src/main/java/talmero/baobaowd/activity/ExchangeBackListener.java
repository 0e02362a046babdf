/*
 * Back button handler for the gift exchange screen; a click finishes the activity without
 * submitting anything.
 */
package talmero.baobaowd.activity;

import android.view.View;

final class ExchangeBackListener implements View.OnClickListener {
    final ExchangeActivity activity;

    ExchangeBackListener(ExchangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
