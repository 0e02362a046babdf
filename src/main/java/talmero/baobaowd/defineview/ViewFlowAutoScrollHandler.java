/*
 * Drives auto-scrolling: each message snaps the flow to the next child, wrapping to the first, and
 * schedules the next message after timeSpan, so the loop repeats until the messages are removed.
 */
package talmero.baobaowd.defineview;

import android.os.Handler;
import android.os.Message;

final class ViewFlowAutoScrollHandler extends Handler
{
    final ViewFlow flow;

    ViewFlowAutoScrollHandler( ViewFlow viewflow1 )
    {
        super();
        flow = viewflow1;
    }

    @Override
    public final void handleMessage( Message msg )
    {
        // Example: with 3 children, screen 2 goes to (2 + 1) % 3 = 0; a flow with no children
        // throws ArithmeticException here.
        flow.snapToScreen( ( flow.mCurrentScreen + 1 ) % flow.getChildCount() );
        // The message comes from flow.handler but is sent through this handler.
        sendMessageDelayed( flow.handler.obtainMessage( 0 ), flow.timeSpan );
    }
}
