/*
 * Dialog callback for ChildrenMusicActivity: cancel does nothing, while confirm stops the music
 * adapter's downloads and then closes the activity.
 */
package talmero.baobaowd.activity;

import talmero.baobaowd.interfaces.DialogCallBack;

final class ChildrenMusicDialogCallback implements DialogCallBack
{

	final ChildrenMusicActivity activity;
	
	ChildrenMusicDialogCallback(ChildrenMusicActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void clickCancel(){}

	@Override
	public final void clickSure()
	{
		activity.mMusicAdapter.stopDownloadMusic();
		activity.finish();
	}

}
