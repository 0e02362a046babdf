/*
 * Text watcher that calls ExchangeMoneyActivity.activateBt after every edit so the activity can
 * update its confirm button. The other two callbacks do nothing, and editText is only stored.
 */
package talmero.baobaowd.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

final class ExchangeMoneyTextWatcher implements TextWatcher {
	ExchangeMoneyActivity activity;
	EditText editText;

	public ExchangeMoneyTextWatcher(ExchangeMoneyActivity activity, EditText editText) {
		super();
		this.activity = activity;
		this.editText = editText;
	}

	@Override
	public void afterTextChanged(Editable s) {
		activity.activateBt();
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
