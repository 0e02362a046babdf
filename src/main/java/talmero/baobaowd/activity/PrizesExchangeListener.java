/*
 * Exchange button handler. With a network, it opens ExchangeActivity with the selected gifts under
 * the "giftlist" extra and closes the prize list. Otherwise it shows a short no-network toast.
 */
package talmero.baobaowd.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import talmero.baobaowd.R;
import talmero.baobaowd.util.NetworkStatus;

final class PrizesExchangeListener implements View.OnClickListener {

	final PrizesActivity activity;
	PrizesExchangeListener(PrizesActivity prizesActivity)
	{
		activity=prizesActivity;
	}
    public void onClick(View view) {
        if (NetworkStatus.getNetWorkStatus(activity) > 0) {
            Intent intent= new Intent(activity, ExchangeActivity.class);
            intent.putParcelableArrayListExtra("giftlist",activity. getSelectedGiftList());
            activity.startActivity(intent);
            // Because this activity finishes here, leaving the exchange screen does not return to
            // the prize list.
            activity.finish();
        } else {
            Toast.makeText(activity, activity.getString(R.string.msg_no_network), Toast.LENGTH_SHORT).show();
        }
    }
}
