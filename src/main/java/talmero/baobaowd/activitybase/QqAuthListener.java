/*
 * IUiListener whose cancel, completion and error callbacks all have empty bodies, so every result
 * is dropped; it holds only the BaseActivity passed in.
 */
package talmero.baobaowd.activitybase;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

final class QqAuthListener implements IUiListener {
    final BaseActivity activity;

    QqAuthListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onComplete(Object response) {
    }

    @Override
    public final void onError(UiError error) {
    }
}
