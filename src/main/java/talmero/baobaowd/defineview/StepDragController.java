/*
 * Sets up drag-and-drop for the step list. A drag starts from each row's drag handle, the delete
 * icon removes a row on click, and the row that floats during a drag is a new view built by the
 * widget's adapter.
 */
package talmero.baobaowd.defineview;

import android.view.MotionEvent;
import android.view.View;

import talmero.baobaowd.R;
import talmero.baobaowd.defineview.dragview.DragSortController;
import talmero.baobaowd.defineview.dragview.DragSortListView;

final class StepDragController extends DragSortController
{
    DragSortListView dragList;
    final StepWidget widget;

    public StepDragController( StepWidget stepwidget1, DragSortListView dragsortlistview )
    {
        super( dragsortlistview );
        widget = stepwidget1;
        dragList = dragsortlistview;
        // Removal follows mDragEnable as it is when the controller is built; later changes to the
        // flag are not read here.
        setRemoveEnabled( widget.mDragEnable );
        setDragHandleId( R.id.single_step_drag_image );
        setClickRemoveId( R.id.single_step_delete_image );
        setRemoveMode( 0 );
    }

    @Override
    public final View onCreateFloatView( int i )
    {
        View view = widget.mAdapter.getView( i, null, dragList );
        // 10000 is the highest Drawable level, so a level-based background shows its last step
        // while the row floats.
        view.getBackground().setLevel( 10000 );
        return view;
    }

    @Override
    public final void onDestroyFloatView( View view )
    {
    }

    @Override
    public final int startDragPosition( MotionEvent motionevent )
    {
        // Gets the row under the drag handle that was touched, or a negative value when the touch
        // missed every handle.
        int i = super.dragHandleHitPosition( motionevent );
        int j = dragList.getWidth();
        int k = (int)motionevent.getX();
        int l = i;
        // j / 1 is just the width, so a touch at or past the list's right edge never starts a
        // drag; e.g. width 720 and x 720 give -1.
        if( k >= j / 1 )
        	l = -1;
        return l;
    }
}
