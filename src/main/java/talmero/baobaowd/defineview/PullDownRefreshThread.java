/*
 * Waits two seconds on a background thread and then posts a runnable that ends the pull-down
 * refresh on the thread that built this object.
 */
package talmero.baobaowd.defineview;

import android.os.Handler;

final class PullDownRefreshThread extends Thread
{
    Handler handler;
    /**
     * Direction the header scrolls back in; it starts at 1, and the runnable also handles 2.
     */
    int mode;
    final SubjectDetailPullDownRefreshView view;

    public PullDownRefreshThread( SubjectDetailPullDownRefreshView subjectdetailpulldownrefreshview1 )
    {
        super();
        view = subjectdetailpulldownrefreshview1;
        // A Handler built with no looper binds to the constructing thread's looper, so this object
        // must be created on a thread that has one, such as the UI thread.
        handler = new Handler();
        mode = 1;
    }

    @Override
    public final void run()
    {
        try
        {
            sleep( 2000L );
        }
        catch( InterruptedException interruptedexception )
        {
            // An interrupt only cuts the wait short; the runnable is still posted.
            interruptedexception.printStackTrace();
        }
        handler.post( new PullDownRefreshRunnable( this ) );
    }
}
