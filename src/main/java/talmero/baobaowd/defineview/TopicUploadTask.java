/*
 * Posts a new topic to the server in the background and, on success, completes it on the device.
 * The constructor copies the inputs from an UploadData. doInBackground builds a Topic with a new
 * random id and sends it as JSON, and onPostExecute then uses that same Topic: it sets the server
 * sequence id, author, newest flags and times, stores the topic, broadcasts it and reports
 * success. Any other result reports failure.
 */
package talmero.baobaowd.defineview;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import talmero.baobaowd.data.Attachment;
import talmero.baobaowd.data.Topic;
import talmero.baobaowd.data.User;
import talmero.baobaowd.defineview.record.UploadData;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.gson.GsonFactory;
import talmero.baobaowd.serverinterface.CreatePostTopic;
import talmero.baobaowd.util.BroadCastHelper;
import talmero.baobaowd.util.DateHelper;
import talmero.baobaowd.util.TopicHelper;

import java.util.Date;
import java.util.List;
import java.util.UUID;

final class TopicUploadTask extends AsyncTask
{
    private List<Attachment> attachments;
    private UploadTopic.IUploadResult callback;
    private String city;
    private Context context;
    private int bbStatus;
    private String babyBirthday;
    private String content;
    private long boardId;
    private String title;
    /**
     * Built in doInBackground and read in onPostExecute, so the two steps must run in that order
     * on the same task.
     */
    private Topic topic;

    private User user;

    final UploadTopic uploadTopic;

    public TopicUploadTask( UploadTopic uploadtopic, Context context1, UploadData data, UploadTopic.IUploadResult iuploadresult )
    {
        super();
        uploadTopic = uploadtopic;
        // With null data only uploadTopic is set; the callback stays null, so no result is ever
        // reported.
        callback = null;
        if( data == null )
            return;
        else
        {
            callback = iuploadresult;
            context = context1;
            attachments = data.mAttachementList;
            title = data.mTitle;
            boardId = data.mBoardId;
            city = data.mCity;
            bbStatus = data.mBBStatus;
            babyBirthday = data.mBabyBirthday;
            content = data.mContentString;
            user = data.mUser;
            return;
        }
    }

    @Override
    protected final Object doInBackground( Object aobj[] )
    {
        Log.i( "topicid", UUID.randomUUID().toString() );
        // The topic id is a new random UUID string, and the fifth argument is passed as null.
        topic = new Topic( UUID.randomUUID().toString(), title, content, Long.valueOf( boardId ), null, city, Integer.valueOf( bbStatus ), babyBirthday );
        topic.setAttachmentList( attachments );
        // A blocking network call; its ResultDTO becomes the argument to onPostExecute.
        return new CreatePostTopic( user.getUid(), user.getToken(), GsonFactory.getGsonInstance().toJson( topic ) ).postConnect();

    }

    @Override
    protected final void onPostExecute( Object obj )
    {
        ResultDTO resultdto = (ResultDTO)obj;
        // Code "0" means success; the result then holds the new sequence id as a decimal string,
        // e.g. "1234" becomes 1234L, and text that is not a number throws NumberFormatException.
        if( resultdto != null && resultdto.getCode().equals( "0" ) )
        {
            topic.setSeqId( Long.parseLong( resultdto.getResult() ) );
            topic.setUser( user );
            // Both newest flags are set to 1 so the stored topic counts as the newest topic and
            // the newest reply.
            topic.setIsNewestReply( (byte)1 );
            topic.setIsNewestTopic( (byte)1 );
            Date date = new Date();
            // The post time, as text in the form yyyy-MM-dd HH:mm:ss, and the last reply time, as
            // epoch milliseconds, come from the same Date, so they agree.
            String s = DateHelper.getTextByDate( date, "yyyy-MM-dd HH:mm:ss" );
            topic.setPostTime( s );
            topic.setLastReplyTime( date.getTime() );
            // The topic is stored before the broadcast is sent.
            TopicHelper.addTopic( context, topic );
            BroadCastHelper.sendCreateTopicBroadcast( context, topic );
            if( callback != null )
                callback.onSuccess( "", "" );
        }
        else if( resultdto != null && resultdto.getCode().equals( "-403" ) )
        {
            // A -403 code reports failure like any other result that is not a success.
            if( callback != null )
                callback.onFailed( "", "" );
        }
        else if( callback != null )
            callback.onFailed( "", "" );
        super.onPostExecute( obj );
    }

    @Override
    protected final void onPreExecute()
    {
        super.onPreExecute();
    }
}
