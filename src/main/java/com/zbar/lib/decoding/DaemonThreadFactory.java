/*
 * Creates daemon threads, so their pending work does not keep the process alive.
 */
package com.zbar.lib.decoding;

import java.util.concurrent.ThreadFactory;

final class DaemonThreadFactory implements ThreadFactory {

	@Override
	public final Thread newThread(Runnable r) {
		Thread thread = new Thread(r);
		thread.setDaemon(true);
		return thread;
	}

}
