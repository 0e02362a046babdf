/*
 * After a layout pass, removes the flow's orientation listener and reselects the current adapter
 * index so the flow shows the same item again.
 */
package talmero.baobaowd.defineview;

import android.view.ViewTreeObserver;

final class ViewFlowLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
    final ViewFlow flow;

    ViewFlowLayoutListener( ViewFlow viewflow1 )
    {
        flow = viewflow1;
    }

    @Override
    public final void onGlobalLayout()
    {
        // Removes flow.orientationChangeListener, which stops further calls only if that field
        // refers to this listener.
        flow.getViewTreeObserver().removeGlobalOnLayoutListener( flow.orientationChangeListener );
        flow.setSelection( flow.mCurrentAdapterIndex );
    }
}
