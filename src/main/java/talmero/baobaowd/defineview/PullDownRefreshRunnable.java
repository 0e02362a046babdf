/*
 * Runs on the handler's thread after the refresh thread's wait. If the view is still loading, it
 * scrolls the refresh header back to newY in the direction set by the thread's mode, and in every
 * case it clears the loading flag.
 */
package talmero.baobaowd.defineview;

import android.view.View;

final class PullDownRefreshRunnable implements Runnable
{
    final PullDownRefreshThread task;

    PullDownRefreshRunnable( PullDownRefreshThread pulldownrefreshthread1 )
    {
        task = pulldownrefreshthread1;
    }

    @Override
    public final void run()
    {
        if( task.view.isLoading )
        {
            // Mode 1 scrolls from newY minus the header height down to newY over 800 ms and hides
            // the progress bar, e.g. newY 0 and height 120 go from -120 to 0; mode 2 goes from 120
            // to 0; any other mode starts no scroll.
            if( task.mode == 1 )
            {
                task.view.mScroller.startScroll( 0, task.view.newY - task.view.mPdRefreshLayoutHeight, 0, task.view.mPdRefreshLayoutHeight, 800 );
                task.view.mPdProgressBar.setVisibility( View.GONE );
            }
            else
            if( task.mode == 2 )
                task.view.mScroller.startScroll( 0, task.view.newY + task.view.mPdRefreshLayoutHeight, 0, -task.view.mPdRefreshLayoutHeight, 800 );
            // Asks for a redraw so the scroller's motion is drawn.
            task.view.invalidate();
        }
        // The flag is cleared even when loading was already false.
        task.view.isLoading = false;
    }
}
