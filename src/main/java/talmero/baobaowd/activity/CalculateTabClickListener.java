/*
 * Tab handler on the pregnancy screen that shows the calculate section, hides the direct-input
 * section and highlights the calculate tab; the save handler later checks this visibility to
 * choose its path.
 */
package talmero.baobaowd.activity;

import android.view.View;

final class CalculateTabClickListener implements View.OnClickListener {
    final StatusPregnancyActivity activity;

    CalculateTabClickListener(StatusPregnancyActivity statusPregnancyActivity) {
        activity = statusPregnancyActivity;
    }

    public final void onClick(View v) {
        activity.mCalculatePart.setVisibility(View.VISIBLE);
        activity.mInputLayoutPart.setVisibility(View.GONE);
        activity.changeSelectedColor(activity.mCalculateTv);
    }
}
