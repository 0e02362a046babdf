package talmero.baobaowd.service;

import android.content.Context;

import com.taobao.tae.sdk.model.Session;

import talmero.baobaowd.data.User;
import talmero.baobaowd.help.ShopHttpHelper;

/**
 * 绑定数据
 * 
 *
 */
final class TaoBaoBindThread extends Thread {
	final BaoBaoWDService service;
	private final Context context;
	private final User user;
	private final Session session;
	private final com.taobao.tae.sdk.model.User taoBaoUser;

	TaoBaoBindThread(BaoBaoWDService bbService, Context con, User u, Session s,
			com.taobao.tae.sdk.model.User tbU) {
		super();
		service = bbService;
		context = con;
		user = u;
		session = s;
		taoBaoUser = tbU;
	}

	public void run() {
		ShopHttpHelper.bindTaoBaoAndYoYo_Only(context, user.getUid() + "",
				user.getToken(), session.getUserId(), taoBaoUser.avatarUrl,
				taoBaoUser.nick);
		super.run();
	}
}
