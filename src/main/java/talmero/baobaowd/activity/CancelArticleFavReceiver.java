/*
 * Handles the "cancelfavarticle" broadcast, which carries "articleId" and a byte favorite flag
 * under "article". The same class serves two screens, chosen by which constructor was used. For
 * KnowledgeActivity, it updates the flag on the matching article. For ArticleFavsActivity, it
 * removes the article from the user's own list, or updates its flag when the list belongs to
 * another user. The matching adapter is notified in every case.
 */
package talmero.baobaowd.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import talmero.baobaowd.data.Article;

public class CancelArticleFavReceiver extends BroadcastReceiver{

    final ArticleFavsActivity activity;
    KnowledgeActivity knowledgeActivity;
    
    public CancelArticleFavReceiver(
            ArticleFavsActivity activity) {
        super();
        this.activity = activity;
    }

    // 知识列表也注册同一广播：只改收藏标记
    public CancelArticleFavReceiver(KnowledgeActivity activity) {
        // This delegates with null, so the final activity field is null in knowledge mode.
        // onReceive checks knowledgeActivity first and returns, so that null is never
        // dereferenced.
        this((ArticleFavsActivity) null);
        knowledgeActivity = activity;
    }


    @Override
    public void onReceive(final Context mContext, final Intent intent) {
        String aid = intent.getStringExtra("articleId");
        // A missing flag reads as 0.
        byte articleFav = intent.getByteExtra("article", (byte) 0);
        if(knowledgeActivity != null){
            for(Article fav : knowledgeActivity.mList){
                if(fav.getArticleId().equals(aid)){
                    fav.setIsFav(articleFav);
                    break;
                }
            }
            knowledgeActivity.mKnowledgeAdapter.notifyDataSetChanged();
            return;
        }
        
        // On the user's own favorites page, a cancelled favorite is removed outright rather than
        // just unflagged.
        if(activity.mOtherUser.getUid().equals(activity.mUser.getUid())){
            for(Article fav : activity.mList){
                if(fav.getArticleId().equals(aid)){
                    activity.mList.remove(fav);
                    // The loop breaks right after remove, so the for-each iterator is never
                    // advanced after the list has changed.
                    break;
                }
            }
        }
        else{
            for(Article fav : activity.mList){
                if(fav.getArticleId().equals(aid)){
                    fav.setIsFav(articleFav);
                    break;
                }
            }
        }
        activity.mArticleFavAdapter.notifyDataSetChanged();
    }

}
