/*
 * Click handler that closes the article screen by finishing the activity it was built with.
 */
package talmero.baobaowd.activity;

import android.view.View;

final class ArticleCloseListener implements View.OnClickListener {

	final ArticleActivity activity;
	ArticleCloseListener(ArticleActivity articleActivity)
	{
		activity=articleActivity;
	}
    public void onClick(View view) {
    	activity.finish();
    }
}
