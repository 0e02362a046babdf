/*
 * Subclass of DragSortListView with only the two-argument constructor used for XML inflation,
 * adding no behavior of its own.
 */
package talmero.baobaowd.defineview;

import android.content.Context;
import android.util.AttributeSet;

import talmero.baobaowd.defineview.dragview.DragSortListView;

public class MDefineDragSortListView extends DragSortListView {

	public MDefineDragSortListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

}
