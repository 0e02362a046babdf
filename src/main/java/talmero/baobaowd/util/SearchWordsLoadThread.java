/*
 * Background thread that fetches the current user's search-word list. On code "0" it parses the
 * result as a List<String> and stores it through SearchWordsHelper using the application context.
 */
package talmero.baobaowd.util;

import talmero.baobaowd.application.BaoBaoWDApplication;
import talmero.baobaowd.data.User;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.gson.GsonHelper;
import talmero.baobaowd.serverinterface.GetSearchWords;

import java.util.List;

final class SearchWordsLoadThread extends Thread {
	@Override
	public final void run() {
		// Any exception, such as from a null user or an unparsable result, is caught and dropped,
		// so the thread ends quietly.
		try {
			User user_ = UserHelper.getUser();
			ResultDTO response_ = (new GetSearchWords(user_.getUid(),
					user_.getToken())).getConnect();
			if (response_ != null && response_.getCode().equals("0")) {
				List<String> wordslist_ = GsonHelper.gsonToObj(response_.getResult(),
				        new SearchWordsTypeToken(
						SearchWordsLoadThread.this));
				SearchWordsHelper.setSearchWordList(BaoBaoWDApplication.context, wordslist_);
			}
		} catch (Exception e) {
		}
	}
}
