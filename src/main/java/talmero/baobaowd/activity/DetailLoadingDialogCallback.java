/*
 * Handles the detail loading dialog's buttons: confirming finishes the topic detail activity,
 * while cancelling does nothing.
 */
package talmero.baobaowd.activity;

import talmero.baobaowd.interfaces.DialogCallBack;

final class DetailLoadingDialogCallback implements DialogCallBack {
	
	final TopicDetailThread outer;
	
	DetailLoadingDialogCallback(TopicDetailThread outer) {
		this.outer = outer;
	}

	public final void clickCancel() {

	}

	public final void clickSure() {
		this.outer.activity.finish();	
	}
}
