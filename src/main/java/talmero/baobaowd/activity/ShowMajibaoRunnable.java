/*
 * Applies the digs response loaded by DigsLoadThread to the task screen's majibao entry. A "0"
 * response is parsed into Dig objects. Each dig with the key "majibao" shows the entry and its
 * divider line and wires the click to that dig.
 */
package talmero.baobaowd.activity;

import android.view.View;

import talmero.baobaowd.data.Dig;
import talmero.baobaowd.gson.GsonHelper;

import java.util.List;

final class ShowMajibaoRunnable implements Runnable {
	
	final DigsLoadThread outer;
	
	ShowMajibaoRunnable(DigsLoadThread outer) {
		this.outer = outer;
	}

	public final void run() {
		if (this.outer.response != null) {
			if (this.outer.response.getCode().equals("0")) {
				List<Dig> digs = GsonHelper.gsonToObj(this.outer.response.getResult(), new DigListTypeToken(this));
				if (digs != null && digs.size() > 0) {
					// If several digs have the majibao key, the listener of the last one wins.
					for (Dig dig : digs) {
						if (dig.digKey.equals("majibao")) {
							outer.taskActivity.install_application_getmoney.setVisibility(View.VISIBLE);
							outer.taskActivity.install_application_getmoney_line.setVisibility(View.VISIBLE);
							outer.taskActivity.install_application_getmoney.setOnClickListener(new MajibaoClickListener(this, dig));
						}
					}
				} else {
					outer.taskActivity.install_application_getmoney.setVisibility(View.GONE);
					outer.taskActivity.install_application_getmoney_line.setVisibility(View.GONE);
				}
			}
		}
	}
}
