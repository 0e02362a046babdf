/*
 * Builds local .mp3 paths from FileHelper folders and starts downloads on new threads. A Music
 * item goes to a MusicDownloadThread with its callback; a plain URL goes to a FileDownloadThread
 * with a DownloadProgress listener. Both threads receive this helper, which holds the stopDown
 * flag set through setStopDown.
 */
package talmero.baobaowd.handler;

import android.text.TextUtils;

import talmero.baobaowd.data.Music;
import talmero.baobaowd.help.FileHelper;
import talmero.baobaowd.interfaces.DownloadCallback;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class MusicDownloadHelper {

	boolean stopDown;
	public static final String MP3=".mp3";
	public static String getMusicLocalPath(String mucicId)
	{
		return FileHelper.getMusicPath()+mucicId+MP3;
	}
	
	public static String getTempMusicLocalPath(String url)
	{
		return FileHelper.getTempMusicPath()+url+MP3;
	}
	
	public void download(Music music,DownloadCallback callback)
	{
		// Nothing starts, and the callback is not called, for a null music, an empty file URL, or
		// a track already marked downloadSuccess.
		if(music !=null  && !TextUtils.isEmpty( music.getFileUrl()) && music.getDownloadStatus() != Music.downloadSuccess)
		{
			try {
				// An UnsupportedEncodingException here reports onFailed and returns before any
				// thread is started.
				URLEncoder.encode(music.getFileUrl(),"utf-8").replaceAll("\\+", "%20").replaceAll("%3A", ":").replaceAll("%2F", "/");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
					if(callback !=null )
					{
						callback.onFailed(music,e.getMessage());
					}
				    return;
				}
			MusicDownloadThread musicThread=new MusicDownloadThread(this,callback,music);
			musicThread.start();
		}
	}
	
	
	public void download(String url,String localPath,DownloadProgress progress)
	{
		FileDownloadThread fileThread=new FileDownloadThread(this,url,localPath,progress);
		fileThread.start();
	}
	
	public void setStopDown(boolean stopDown)
	{
		this.stopDown=stopDown;
	}
	
	public static interface DownloadProgress
	{
		public void setProgress(int progress ,boolean isFinished);
	}
}
