/*
 * Thread that downloads one URL into FileHelper's app folder and publishes its state as fields on
 * a NotifyHandler, which NotifyThread polls. It sets the total length once, then raises the
 * downloaded byte count after every chunk and sets the local path at end of stream. On any failure
 * it logs the exception and sets the downloaded length to -1.
 */
package talmero.baobaowd.handler;

import android.content.Context;
import android.webkit.URLUtil;

import talmero.baobaowd.help.FileHelper;
import talmero.baobaowd.help.LogFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class DownloadThread extends Thread {

	private Context mContext;
	private NotifyHandler mNotifyHandler;
	private InputStream inputStream;
	private OutputStream outputStream;
	private URLConnection connection;
	private int downloadFileLength;
	private int fileLength;
	private String url;

	public DownloadThread(Context context, NotifyHandler handler, String url) {
		mContext = context;
		mNotifyHandler = handler;
		this.url = url;
	}

	private void DownFile(String strPath) {

		try {
			connection = new URL(strPath).openConnection();
			connection.setConnectTimeout(30000);
			if (connection.getReadTimeout() == 15) {

				mNotifyHandler.setDownloadFileLength(-1);
				return;
			}
			inputStream = connection.getInputStream();
			// The file name is guessed from the URL alone, since no Content-Disposition header or
			// MIME type is passed.
			String name = URLUtil.guessFileName(strPath, null, null);

			FileHelper.deleteSDCardFolder(new File(FileHelper.getMyAppPath()));
			String strFilePath = FileHelper.getMyAppPath() + name;
			File localFile = new File(strFilePath);
			if (!(localFile.exists()))
				localFile.createNewFile();
			outputStream = new FileOutputStream(localFile);
			byte byteArr[] = new byte[1024];
			// getContentLength gives -1 when the server sends no length. NotifyThread then sees
			// any positive count as at or above the total and reports completion early.
			fileLength = connection.getContentLength();
			mNotifyHandler.setFilelength(fileLength);
			while (true) {

				int length = inputStream.read(byteArr);
				if (length == -1) {

					mNotifyHandler.setLocalFilePath(strFilePath);
					break;
				}
				outputStream.write(byteArr, 0, length);
				// The count is an int, so it holds files up to about 2 GB.
				downloadFileLength = downloadFileLength + length;
				mNotifyHandler.setDownloadFileLength(downloadFileLength);
			}
			outputStream.flush();
		} catch (Exception ex) {
			LogFile.SaveExceptionLog(ex);
			// -1 is the failure signal that NotifyThread checks before anything else.
			mNotifyHandler.setDownloadFileLength(-1);
		}
	}

	@Override
	public void run() {

		DownFile(url);
	}
}
