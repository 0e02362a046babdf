/*
 * Fetches music topics off the UI thread, sending the user's city, baby birthday and the helper's
 * day range along with fixed paging values. It then posts to MusicTopicsResultRunnable through a
 * Handler. The constructor shows a loading dialog only for type 1 while the list is still empty,
 * and the runnable closes that dialog.
 */
package talmero.baobaowd.adapter;

import android.os.Handler;
import android.text.TextUtils;

import talmero.baobaowd.R;
import talmero.baobaowd.data.Topic;
import talmero.baobaowd.data.User;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.serverinterface.GetTopicsByReply;
import talmero.baobaowd.util.DialogHelper;
import talmero.baobaowd.util.UserHelper;

import java.util.List;

final class MusicTopicsLoadThread extends Thread {
    private Handler handler = new Handler(); // 定义一个Handler对象，用于Post操作
    List<Topic> topics;
    ResultDTO result;
    private long pageSize = 11;
    private int limit = 100;
    private long minSeqId = 0;
    private byte sortType = 0;

    final MusicsPagerViewHelper helper;

    public MusicTopicsLoadThread(MusicsPagerViewHelper helper) {
        this.helper = helper;
        if (helper.mType == 1 && helper.mList.size() == 0) {
            helper.mProgressDialog = DialogHelper.showProgressDialog(this.helper.mContext,
                    helper.mContext.getString(R.string.tip_loading));
        }
    }

    @Override
        public final void run() {
        User user = UserHelper.getUser();

        // babyState is 1 when a birthday is set and 0 when the birthday is null or empty, since
        // TextUtils.isEmpty treats both cases alike.
        int babyState = 1;
        if (TextUtils.isEmpty(user.getBabyBirthday())) {
            babyState = 0;
        }
        result = new GetTopicsByReply(user.getUid(), user.getToken(), pageSize, limit, minSeqId, sortType, user.getCity(), babyState, user.getBabyBirthday(), helper.getDayStart(), helper.getDayEnd()).getConnect();
        handler.post(new MusicTopicsResultRunnable(this));
    }
}
