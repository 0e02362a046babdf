/*
 * Opens the detail screen for a tapped favourites entry by passing the chosen Article to
 * KnowledgeDetailActivity as the "article" extra.
 */
package talmero.baobaowd.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import talmero.baobaowd.data.Article;

final class ArticleFavsItemClickListener implements AdapterView.OnItemClickListener {
    final ArticleFavsActivity activity;

    ArticleFavsItemClickListener(ArticleFavsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Positions are one ahead of mList indexes, so row 1 reads mList.get(0), and a tap on row
        // 0 opens nothing.
        if(i > 0){
            Article tempArticle = activity.mList.get(i-1);
            Intent titleIntent = new Intent(activity, KnowledgeDetailActivity.class);
            titleIntent.putExtra("article", tempArticle);
            activity.startActivity(titleIntent);
        }
    }
}
