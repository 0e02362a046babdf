/*
 * Click handler that closes the shopping cart screen by finishing ShoppingCarActivity.
 */
package talmero.baobaowd.activity;

import android.view.View;

final class ShoppingCarCloseClickListener implements View.OnClickListener {


    final ShoppingCarActivity activity;

    ShoppingCarCloseClickListener(ShoppingCarActivity shoppingcaractivity) {
        activity = shoppingcaractivity;
    }

    public final void onClick(View view) {

        activity.finish();
    }

}
