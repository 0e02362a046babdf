/*
 * Handles a pick in the age popup: sets or clears the fragment's birthday filter, updates the
 * label, closes the popup, marks the chosen year-month in the adapter and reloads the topics.
 */
package talmero.baobaowd.fragment;

import android.view.View;
import android.widget.AdapterView;

import talmero.baobaowd.data.AgeData;

final class TopicsAgeItemClickListener implements AdapterView.OnItemClickListener {
    final TopicsFragment fragment;

    TopicsAgeItemClickListener(TopicsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        AgeData data = this.fragment.mAgeDataList.get(position);
        // An entry of type 1 clears the birthday filter to null; any other entry uses its time
        // string.
        if (data.getType() == 1) {
            this.fragment.mBBBirthday = null;
        }
        else {
            this.fragment.mBBBirthday = data.getTimeStr();
        }

        this.fragment.changeAgeTv(this.fragment.mBBBirthday);
        this.fragment.mPopupWindow.dismiss();
        // The reference is cleared after dismiss, so no stale window is kept.
        this.fragment.mPopupWindow = null;
        this.fragment.mAgeDataAdapter.setSelectedYearMonth(data.getYearMonth());
        this.fragment.mAgeDataAdapter.notifyDataSetChanged();
        this.fragment.refreshNew();
    }
}
