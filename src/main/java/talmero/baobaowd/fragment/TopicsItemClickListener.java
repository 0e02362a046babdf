/*
 * Opens the post detail page for the tapped topic, passing its id and its type narrowed to a byte.
 */
package talmero.baobaowd.fragment;

import android.view.View;
import android.widget.AdapterView;

import talmero.baobaowd.data.Topic;
import talmero.baobaowd.util.PostHelper;

final class TopicsItemClickListener implements AdapterView.OnItemClickListener {
    final TopicsFragment fragment;

    TopicsItemClickListener(TopicsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // the list has two header rows before the first topic
        if (position > 1) {
            // Position 2 maps to mList index 0 and position 5 to index 3; taps on the two header
            // rows do nothing.
            Topic topic = this.fragment.mList.get(position-2);
            PostHelper.goPostDetailActivity(this.fragment.getActivity(), topic.getTopicId(), topic.getTopicType().byteValue());
        }
    }
}
