/*
 * OK button of an edit dialog: it closes the dialog, then reads the EditText and passes the text
 * unchanged to clickOk. Spaces are kept, and an empty field arrives as an empty string.
 */
package talmero.baobaowd.util;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

final class EditDialogOkListener implements View.OnClickListener
{
    private final Dialog dialog;
    private final EditText text;
    private final DialogHelper.EditDialogCallBack callBack;

    EditDialogOkListener(Dialog dialog, EditText text, DialogHelper.EditDialogCallBack callBack) {
        this.dialog = dialog;
        this.text = text;
        this.callBack = callBack;
    }

    @Override
    public final void onClick(View v) {

        dialog.cancel();
        String content = text.getText().toString();
        callBack.clickOk(content);
    }

}
