/*
 * On click, calls AttachmentHelper.goShowImageActivity with the stored context, the attachment
 * list and the one attachment this listener was built with, so the image screen starts at that
 * attachment within the list.
 */
package talmero.baobaowd.util;

import android.content.Context;
import android.view.View;

import talmero.baobaowd.data.Attachment;

import java.util.ArrayList;

final class AttachmentGalleryClickListener implements View.OnClickListener {
    private final ArrayList attachments;
    private final Context context;
    private final Attachment attachment;

    AttachmentGalleryClickListener(ArrayList attachments, Context context, Attachment attachment) {
        this.attachments = attachments;
        this.context = context;
        this.attachment = attachment;
    }

    public final void onClick(View view) {
        // A null list turns the click into a no-op, and the attachment is never shown on its own.
        if(this.attachments != null) {
            AttachmentHelper.goShowImageActivity(this.context, this.attachments, this.attachment);
        }
    }
}
