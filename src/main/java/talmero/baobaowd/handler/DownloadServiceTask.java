/*
 * Downloads one URL to filePath on the service's pool and reports through the static
 * DownloadService.myHandler. It uses DownloadAppHelper's message codes: DOWNLOADING on each
 * whole-percent rise, then DOWNLOADSUCCESS with the File or DOWNLOADFAILED with a text message. It
 * reads and writes DownloadService's static download map, so downNewFile must have put notifyId
 * there first; otherwise the unboxing in the progress check throws.
 */
package talmero.baobaowd.handler;

import android.os.Bundle;
import android.os.Message;

import talmero.baobaowd.R;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

final class DownloadServiceTask implements Runnable {
	
	private final String url;
	private final String filePath;
	private final int notifyId;
	private final String appName;
	private final String appId;
	
	DownloadServiceTask(String url, String filePath, int notifyId, String appName, String appId) {
		this.url = url;
		this.filePath = filePath;
		this.notifyId = notifyId;
		this.appName = appName;
		this.appId = appId;
	}

	@Override
	public final void run() {
		File file= null;
		try {
			// 创建httpClient
			HttpClient client = new DefaultHttpClient();
			// 请求参数
			HttpGet get = new HttpGet(url);
			// 发送请求，得到相应结果
			HttpResponse httpResponse;
			httpResponse = client.execute(get);
			HttpEntity he = httpResponse.getEntity();
			long all = he.getContentLength();
			InputStream in = he.getContent();
			BufferedInputStream bin = null;
			FileOutputStream fout =null;
			BufferedOutputStream bout=null;
			if (in != null) {
				 file = new File(filePath);
				// An older file at the same path is deleted so the download starts from an empty
				// file.
				if (file.exists()) {
					file.delete();
				}
				file.createNewFile();// 创建文件
				bin = new BufferedInputStream(in);
				fout = new FileOutputStream(file);
				bout = new BufferedOutputStream(fout);
				long i = 0;
				byte[] buffer = new byte[1024];
				 
				int len = 0;
				// Checked after each read of up to 1024 bytes; once the static cancel flag is
				// true, the chunk just read is not written.
				while ((len = bin.read(buffer)) != -1&&!DownloadService.cancelUpdate) {
					bout.write(buffer, 0, len);// 写入到文件
					i += len;// 记录已读取的字节数
					// Example: 51,200 of 102,400 bytes gives 50.0, stored as 50. An unknown length
					// makes getContentLength negative, so progress stays below the stored value
					// and no progress message is posted.
					int progress= (int)((double)i / (double)all * 100);
					// Posting only on a rise of at least one point limits progress messages to
					// about 100. The map is updated before posting.
					if (progress-DownloadService.download.get(notifyId)>0) {// 每增长一定的数值，更新UI
						DownloadService.download.put(notifyId, progress);
						Message msg2 =DownloadService. myHandler.obtainMessage(DownloadAppHelper.DOWNLOADING,progress); 
						Bundle b2 = new Bundle();
						b2.putString("name", appName);
						msg2.setData(b2);
						msg2.arg1 = notifyId;
						DownloadService.myHandler.sendMessage(msg2);}
				}
				bout.flush();
				bout.close();
				fout.flush();
				fout.close();
				in.close();
				bin.close();
			}
			// If the entity had no stream, file is still null here, and DOWNLOADSUCCESS carries a
			// null obj.
			if (!DownloadService.cancelUpdate) {
				Message msg = DownloadService.myHandler.obtainMessage(
						DownloadAppHelper.DOWNLOADSUCCESS, file);
				msg.arg1 = notifyId;
				Bundle b = new Bundle();
				b.putString("name", appName);
				b.putString("appId", appId);
				msg.setData(b);
				DownloadService.myHandler.sendMessage(msg);// 下载完成
			}
			else
			{
				// When the copy was cancelled, the partial file is removed and nothing is posted,
				// so the id stays in DownloadService.download.
				file.delete();
			}
		} catch (ClientProtocolException e) {
			if (file != null && file.exists()) {
				file.delete();
			}
			Message msg = DownloadService.myHandler.obtainMessage(
					DownloadAppHelper.DOWNLOADFAILED, appName
							+ DownloadService.context.getString(R.string.app_download_failure));
			msg.arg1 = notifyId;
			Bundle b = new Bundle();
			b.putString("name", appName);
			b.putString("appId", appId);
			msg.setData(b);
			DownloadService.myHandler.sendMessage(msg);// 下载失败
		} catch (IOException e) {
			if (file != null && file.exists()) {
				file.delete();
			}
			Message msg = DownloadService.myHandler.obtainMessage(
					DownloadAppHelper.DOWNLOADFAILED, appName
							+ DownloadService.context.getString(R.string.app_download_failure));
			msg.arg1 = notifyId;
			Bundle b = new Bundle();
			b.putString("name", appName);
			b.putString("appId", appId);
			msg.setData(b);
			DownloadService.myHandler.sendMessage(msg);// 下载失败
		} catch (Exception e) {
			if (file != null && file.exists()) {
				file.delete();
			}
			Message msg = DownloadService.myHandler.obtainMessage(
					DownloadAppHelper.DOWNLOADFAILED, appName
							+ DownloadService.context.getString(R.string.app_download_failure));
			msg.arg1 = notifyId;
			Bundle b = new Bundle();
			b.putString("name", appName);
			b.putString("appId", appId);
			msg.setData(b);
			DownloadService.myHandler.sendMessage(msg);// 下载失败
		}
	}
}
