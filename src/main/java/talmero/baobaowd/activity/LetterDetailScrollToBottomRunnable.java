/*
 * Scrolls the letter list to its last entry, so with 5 mails index 4 is selected. With an empty
 * list it does nothing, which avoids setSelection(-1).
 */
package talmero.baobaowd.activity;

final class LetterDetailScrollToBottomRunnable implements Runnable {
	final LetterDetailResizeListener owner;

	LetterDetailScrollToBottomRunnable(LetterDetailResizeListener letterdetailresizelistener) {
		super();
		owner = letterdetailresizelistener;
	}

	public final void run() {
		if (owner.activity.mList.size() > 0)
			owner.activity.mListView.setSelection(owner.activity.mList.size() - 1);
	}
}
