/*
 * Completes a subject reload on the creating thread. On a success code it parses the subject,
 * calls changeSubjectTopicsNO and stores the subject, and hands it to the activity. Whatever the
 * result, it then scrolls the refresh header back, hides the progress bar and clears the loading
 * flag.
 */
package talmero.baobaowd.defineview;

import android.view.View;

import talmero.baobaowd.activity.SubjectDetailActivity;
import talmero.baobaowd.data.Subject;
import talmero.baobaowd.gson.GsonHelper;
import talmero.baobaowd.util.SubjectHelper;
import talmero.baobaowd.util.TopicHelper;

final class SubjectDetailLoadRunnable implements Runnable
{
    final SubjectDetailLoadThread task;

    SubjectDetailLoadRunnable( SubjectDetailLoadThread subjectdetailloadthread1 )
    {
        task = subjectdetailloadthread1;
    }

    @Override
    public final void run()
    {
        // On a null result or a nonzero code, the subject is not refreshed, but the header is still reset.
        if( task.result != null )
        {
            // Code "0" means success.
            if( "0".equals( task.result.getCode() ) )
            {
                // If parsing gives null, nothing is stored, but refreshSubject is still called
                // with null.
                task.subject = GsonHelper.gsonToObj( task.result.getResult(), Subject.class );
                if( task.subject != null )
                {
                    // changeSubjectTopicsNO uses the subject id read when the thread was built,
                    // and it runs before addSubject.
                    TopicHelper.changeSubjectTopicsNO( task.view.mContext, task.subjectId );
                    SubjectHelper.addSubject( task.view.mContext, task.subject );
                }
                ((SubjectDetailActivity)task.view.mContext).refreshSubject( task.subject );
            }
        }
        // Same scroll as refresh mode 1: from newY minus the header height to newY over 800 ms,
        // e.g. -120 to 0 for height 120 and newY 0.
        task.view.mScroller.startScroll( 0, task.view.newY - task.view.mPdRefreshLayoutHeight, 0, task.view.mPdRefreshLayoutHeight, 800 );
        task.view.mPdProgressBar.setVisibility( View.GONE );
        task.view.invalidate();
        // The flag is cleared last, after the scroll has been started.
        task.view.isLoading = false;
    }
}
