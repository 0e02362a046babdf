/*
 * Click handler for a hot tag: a tag with a nonzero key id opens TipsTopicsActivity with that id
 * and the tag name as extras, while id 0 opens AllSortActivity instead.
 */
package talmero.baobaowd.adapter;

import android.content.Intent;
import android.view.View;

import talmero.baobaowd.activity.AllSortActivity;
import talmero.baobaowd.activity.TipsTopicsActivity;
import talmero.baobaowd.data.ArticleKey;

final class HotTagClickListener implements View.OnClickListener {
  final HotTagAdapter adapter;

  HotTagClickListener(HotTagAdapter adapter, ArticleKey key) {
    this.adapter = adapter;
    this.key = key;
  }

  public final void onClick(View view) {
    // Id 0 leads to AllSortActivity with no extras; any other id, such as 12, is passed on as the
    // keyId extra.
    if (this.key.getKeyId().intValue() != 0) {
      Intent intent = new Intent(adapter.mContext, TipsTopicsActivity.class);
      intent.putExtra("keyId", this.key.getKeyId());
      intent.putExtra("title", this.key.getName());
      adapter.mContext.startActivity(intent);
    }else{
    	Intent intent = new Intent(adapter.mContext, AllSortActivity.class);
    	adapter.mContext.startActivity(intent);
    }
    
  }

private final ArticleKey key;
}
