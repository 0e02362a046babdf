/*
 * Click handler for the favourites article screen that closes it by finishing the given activity.
 */
package talmero.baobaowd.activity;

import android.view.View;

final class ArticleFavsBackListener implements View.OnClickListener {
    final ArticleFavsActivity activity;

    ArticleFavsBackListener(ArticleFavsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
