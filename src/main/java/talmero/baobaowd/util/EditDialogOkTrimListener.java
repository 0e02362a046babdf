/*
 * OK handler that trims leading and trailing whitespace before calling clickOk. So "  ab " arrives
 * as "ab", and a field of only spaces arrives as an empty string.
 */
package talmero.baobaowd.util;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

final class EditDialogOkTrimListener implements View.OnClickListener
{
    private final Dialog dialog;
    private final DialogHelper.EditDialogCallBack callBack;
    private final EditText text;

    EditDialogOkTrimListener(Dialog dialog, DialogHelper.EditDialogCallBack callBack, EditText text)
    {
        this.dialog = dialog;
        this.callBack = callBack;
        this.text = text;
    }

    @Override
    public final void onClick(View v)
    {
        dialog.cancel();
        callBack.clickOk(text.getText().toString().trim());
    }
}
