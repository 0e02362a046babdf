/*
 * Implements IUiListener with empty onCancel, onComplete and onError, so share outcomes are
 * discarded; only the given BaseActivity is stored.
 */
package talmero.baobaowd.activitybase;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

final class QqShareListener implements IUiListener {
    final BaseActivity activity;

    QqShareListener(BaseActivity activity) {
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
