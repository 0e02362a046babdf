/*
 * Cancels the dialog, then starts TaskActivity with an explicit Intent built from the context this
 * listener was created with.
 */
package talmero.baobaowd.util;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import talmero.baobaowd.activity.TaskActivity;

final class TaskActivityOpenListener implements View.OnClickListener
{
    private final Dialog dialog;
    private final Context context;

    TaskActivityOpenListener(Dialog dialog, Context context)
    {
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public final void onClick(View v)
    {
        dialog.cancel();
        Intent intent = new Intent();
        intent.setClass(context, TaskActivity.class);
        context.startActivity(intent);
    }
}
