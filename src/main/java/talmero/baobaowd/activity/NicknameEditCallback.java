/*
 * Stores whatever text the edit dialog returns as the nickname and shows it on the status screen
 * with no checks; an empty entry is kept and only rejected when saving.
 */
package talmero.baobaowd.activity;

import talmero.baobaowd.util.DialogHelper;

final class NicknameEditCallback implements DialogHelper.EditDialogCallBack {
    final NicknameEditClickListener clickListener;

    NicknameEditCallback(NicknameEditClickListener nicknameEditClickListener) {
        clickListener = nicknameEditClickListener;
    }

    public final void clickCancel() {
    }

    public final void clickOk(String result) {
        clickListener.activity.mNickName = result;
        clickListener.activity.mNameDesTv.setText(result);
    }
}
