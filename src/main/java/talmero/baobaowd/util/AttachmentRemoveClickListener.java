/*
 * Removes one string from a shared list on click, then rebuilds the given layout from that list
 * through AttachmentHelper.refreshAttachmentLayout.
 */
package talmero.baobaowd.util;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

final class AttachmentRemoveClickListener implements View.OnClickListener {
    private final List items;
    private final String item;
    private final Context context;
    private final LinearLayout layout;

    AttachmentRemoveClickListener(List items, String item, Context context, LinearLayout layout) {
        this.items = items;
        this.item = item;
        this.context = context;
        this.layout = layout;
    }

    public final void onClick(View view) {
        // List.remove(Object) drops only the first equal entry. No copy is made, so the caller's
        // own list changes, and the refresh below then reads the reduced list.
        this.items.remove(this.item);
        AttachmentHelper.refreshAttachmentLayout(this.context, this.layout, this.items);
    }
}
