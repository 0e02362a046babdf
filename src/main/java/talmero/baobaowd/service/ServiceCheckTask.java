package talmero.baobaowd.service;

import talmero.baobaowd.help.LogFile;
import talmero.baobaowd.util.MedalHelper;
import talmero.baobaowd.util.UserHelper;

import java.util.TimerTask;

/**
 *
 * 服务检查线程
 */
final class ServiceCheckTask extends TimerTask {
	final BaoBaoWDService service;

	ServiceCheckTask(BaoBaoWDService bbService) {
        super();
        service = bbService;
    }

	@Override
	public void run() {
		try {
			service.mUser = UserHelper.getUser();
			service.checkGuestUser();
			service.handlePushData();
			service.getConfig();
			service.getAllNewReply();

			// 定时通知新获得的奖牌
			MedalHelper.cycleGetMedalListByNet(service.getApplicationContext(),
					service.mUser);

			service.checkIsBindTaoBao(service, service.mUser);
		} catch (Exception e) {
			LogFile.SaveExceptionLog(e);
		}
	}

}
