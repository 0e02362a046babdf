/*
 * Counts down 60 seconds before the phone code button can be used again. Each second it decrements
 * countdown and posts a BindPhoneCountdownTick to redraw the button.
 */
package talmero.baobaowd.activity;

import android.os.Handler;

final class BindPhoneCountdownThread extends Thread
{

	int countdown = 60;
	/**
	 * Bound to the looper of the thread that constructs this object, so each tick runs on that
	 * thread.
	 */
	private Handler handler = new Handler();
	final BindPhoneActivity activity;
	
	public BindPhoneCountdownThread(BindPhoneActivity activity)
	{
		super();
		this.activity = activity;
		
		activity.mGetCodeBt.setEnabled(false);
		activity.mGetCodeBt.setSelected(true);
	}

	@Override
	public final void run()
	{
		while (countdown > 0)
		{
			try
			{
            	Thread.sleep(1000);
            	countdown--;
            }
			catch (InterruptedException e)
			{
                // An interrupted sleep skips the decrement, so that second is simply run again.
                e.printStackTrace();
            }
			
			this.handler.post(new BindPhoneCountdownTick(this));
		}
	}

}
