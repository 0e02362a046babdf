/*
 * Opens the image viewer on click by passing the context, the image list and the tapped attachment
 * to AttachmentHelper.goShowImageActivity. All three are fixed when the listener is built.
 */
package talmero.baobaowd.util;

import android.content.Context;
import android.view.View;

import talmero.baobaowd.data.Attachment;

import java.util.ArrayList;

final class ShowImageClickListener implements View.OnClickListener {
    private final Context context;
    private final ArrayList images;
    private final Attachment attachment;
    
    ShowImageClickListener(Context context, ArrayList images, Attachment attachment) {
        this.context = context;
        this.images = images;
        this.attachment = attachment;
    }
    
    @Override
    public final void onClick(View v) {
        AttachmentHelper.goShowImageActivity(context, images, attachment);
    }
}
