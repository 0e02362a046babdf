/*
 * Polls NotifyHandler about once a second and passes a state code to FileHelper.sendMsg. The codes
 * are -1 on failure, 0 while no bytes have arrived, 1 while downloading, and 2 once the downloaded
 * count reaches the total. It stops after sending -1 or 2, so it pairs with a DownloadThread
 * writing to the same handler.
 */
package talmero.baobaowd.handler;

import android.content.Context;

import talmero.baobaowd.help.FileHelper;

public class NotifyThread extends Thread {
	private NotifyHandler mNotifyHandler;
	private Context mContext;
	private boolean flag=true;
	public NotifyThread(Context context,NotifyHandler handler) 
	{
		mContext = context;
		mNotifyHandler=handler;
	}

	@Override
	public void run() 
	{
		while (flag) 
		{
			try {
				if (mNotifyHandler.getDownloadFileLength() == -1) 
				{
					FileHelper.sendMsg(-1, mNotifyHandler);
					flag=false;
					return;
				} 
				else if (mNotifyHandler.getDownloadFileLength() == 0) 
					FileHelper.sendMsg(0, mNotifyHandler);
				else if (mNotifyHandler.getDownloadFileLength() >= mNotifyHandler.getFilelength()) 
				{
					FileHelper.sendMsg(2, mNotifyHandler);
					flag=false;
					return;
				}
				else
				{
					FileHelper.sendMsg(1, mNotifyHandler);
				}
				// An exception in a pass is printed and the loop continues with the next pass.
				Thread.sleep(1000);
			} catch (Exception ex) 
			{
				ex.printStackTrace();
			}
		}
	}
}
