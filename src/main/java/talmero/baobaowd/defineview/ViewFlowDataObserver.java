/*
 * When the adapter's data changes, finds the adapter position whose item equals the current
 * buffered child, stores it as the current adapter index, and then resets the focus.
 */
package talmero.baobaowd.defineview;

import android.database.DataSetObserver;
import android.view.View;

final class ViewFlowDataObserver extends DataSetObserver
{
    final ViewFlow flow;

    ViewFlowDataObserver( ViewFlow viewflow1 )
    {
        super();
        flow = viewflow1;
    }

    @Override
    public final void onChanged()
    {
        View view = flow.getChildAt( flow.mCurrentBufferIndex );
        if( view != null )
        {
            for( int i = 0; i < flow.mAdapter.getCount(); i++ )
            {
                // Items are compared with the child view using equals, so a match needs the
                // adapter's items to be views; with no match the index stays the same.
                if( !view.equals( flow.mAdapter.getItem( i ) ) )
                    continue;
                flow.mCurrentAdapterIndex = i;
                break;
            }

        }
        // Runs even when no child exists at the buffer index.
        flow.resetFocus();
    }

    @Override
    public final void onInvalidated()
    {
    }
}
