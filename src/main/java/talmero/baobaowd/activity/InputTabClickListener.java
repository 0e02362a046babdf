/*
 * Tab handler that hides the calculate section, shows the direct-input section and highlights the
 * input tab; with this section visible, saving keeps the directly chosen due date.
 */
package talmero.baobaowd.activity;

import android.view.View;

final class InputTabClickListener implements View.OnClickListener {
    final StatusPregnancyActivity activity;

    InputTabClickListener(StatusPregnancyActivity statusPregnancyActivity) {
        activity = statusPregnancyActivity;
    }

    public final void onClick(View v) {
        activity.mCalculatePart.setVisibility(View.GONE);
        activity.mInputLayoutPart.setVisibility(View.VISIBLE);
        activity.changeSelectedColor(activity.mInputTv);
    }
}
