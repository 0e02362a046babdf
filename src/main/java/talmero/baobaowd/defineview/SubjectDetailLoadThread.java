/*
 * Fetches a subject's details on a background thread with the view's user id and token, then posts
 * a runnable back to the creating thread; that runnable reads result, subject and subjectId from
 * this object.
 */
package talmero.baobaowd.defineview;

import android.os.Handler;

import talmero.baobaowd.activity.SubjectDetailActivity;
import talmero.baobaowd.data.Subject;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.serverinterface.GetSubjectDetail;

final class SubjectDetailLoadThread extends Thread
{
    ResultDTO result;
    Subject subject;
    /**
     * Read from the activity at construction, so the view's mContext must be a
     * SubjectDetailActivity.
     */
    String subjectId;
    final SubjectDetailPullDownRefreshView view;
    private Handler handler;

    public SubjectDetailLoadThread( SubjectDetailPullDownRefreshView subjectdetailpulldownrefreshview1 )
    {
        super();
        view = subjectdetailpulldownrefreshview1;
        // Binds to the constructing thread's looper, so the thread must be built on the UI thread
        // for the runnable to touch views.
        handler = new Handler();
        subjectId = ((SubjectDetailActivity)view.mContext).getSubjectId();
    }

    @Override
    public final void run()
    {
        // result is set before the post, so the runnable sees the response.
        result = new GetSubjectDetail( view.mUser.getUid(), view.mUser.getToken(), subjectId ).getConnect();
        handler.post( new SubjectDetailLoadRunnable( this ) );
    }
}
