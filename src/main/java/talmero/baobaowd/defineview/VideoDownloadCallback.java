package talmero.baobaowd.defineview;

import android.util.Log;
import android.view.View;

import com.lidroid.xutils.exception.HttpException;

import java.io.File;
import java.io.IOException;

/**
 * Download callback for the topic video. It reports progress and plays the local file when done.
 */
final class VideoDownloadCallback extends com.lidroid.xutils.http.a.d<File>
{
    final TopicMediaView2 topicMediaView;

    VideoDownloadCallback( TopicMediaView2 topicmediaview1 )
    {
        super();
        topicMediaView = topicmediaview1;
    }

    @Override
    public final void b()
    {
        // The player is released once the view leaves its window; then there is nothing to play.
        if( topicMediaView.mMediaPlayer == null )
        {
            topicMediaView.mIsDownLoading = false;
            return;
        }
        topicMediaView.mSurfaceView.setVisibility( View.VISIBLE );
        // The player is stopped if playing and then reset to idle, so it can take a new data source.
        if( topicMediaView.mMediaPlayer.isPlaying() )
            topicMediaView.mMediaPlayer.stop();
        topicMediaView.mMediaPlayer.reset();
        try
        {
            topicMediaView.mMediaPlayer.setDataSource( topicMediaView.mLocalUrl );
            topicMediaView.mMediaPlayer.prepareAsync( );

        }
        catch( IOException ioexception )
        {
            ioexception.printStackTrace();
        }
        topicMediaView.mIsDownLoading = false;
    }

    @Override
    public final void a( long total, long current, boolean isUploading )
    {
        // Percent done. Example: 50 of 200 gives 25. If total is 0, the result is Infinity cast to
        // int, which hides the icon.
        int percent = (int)( 100.0F * current / total );
        if( percent >= 100 )
            topicMediaView.mVideoIconImgView.setVisibility( View.GONE );
        else
            topicMediaView.mVideoIconImgView.setVisibility( View.VISIBLE );
        topicMediaView.mVideoIconImgView.setProgress( percent );
        super.a( total, current, isUploading );
    }

    @Override
    public final void a( HttpException httpexception )
    {
        // 416: the requested range lies beyond the file, so the local copy is already complete
        if( httpexception.getExceptionCode() == 416 && topicMediaView.mMediaPlayer != null )
        {
            topicMediaView.mSurfaceView.setVisibility( View.VISIBLE );
            if( topicMediaView.mMediaPlayer.isPlaying() )
                topicMediaView.mMediaPlayer.stop();
            topicMediaView.mMediaPlayer.reset();
            try
            {
                topicMediaView.mMediaPlayer.setDataSource( topicMediaView.mLocalUrl );
                topicMediaView.mMediaPlayer.prepareAsync( );
            }
            catch( IOException ioexception )
            {
                ioexception.printStackTrace();
            }
        }
        // The file is only marked for deletion at VM exit, not deleted now.
        new File( topicMediaView.mLocalUrl ).deleteOnExit();
        topicMediaView.mIsDownLoading = false;
        Log.d( "failed", "failed" );
    }

}
