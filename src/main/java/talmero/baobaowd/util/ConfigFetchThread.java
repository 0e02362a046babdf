/*
 * Fetches server configuration for a logged-in user on a background thread and stores it through
 * LightDBHelper. A reply with code "0" is parsed into SysConfig, its values are saved, and the
 * optional handler gets message 1. Any other reply, including null, sends message 2. A null user
 * means no request and no message, so a caller waiting on the handler hears nothing.
 */
package talmero.baobaowd.util;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import talmero.baobaowd.data.SysConfig;
import talmero.baobaowd.data.User;
import talmero.baobaowd.db.LightDBHelper;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.gson.GsonHelper;
import talmero.baobaowd.serverinterface.GetConfig;

 final class ConfigFetchThread extends Thread
{
    private final User user;
    private final Context context;
    private final Handler handler;

    ConfigFetchThread(User user, Context context, Handler handler)
    {
        super();
        this.user = user;
        this.context = context;
        this.handler = handler;
    }

    @Override
    public final void run()
    {
        if (user != null)
        {
            GetConfig getConfig = new GetConfig(user.getUid(), user.getToken());
            ResultDTO resultDTO = getConfig.getConnect();

            if (resultDTO != null && resultDTO.getCode().equals("0"))
            {
                SysConfig sysConfig = GsonHelper.gsonToObj(resultDTO.getResult(), SysConfig.class);

                LightDBHelper.setAskDetailPrefix(sysConfig.getAskDetailPrefix(), context);
                LightDBHelper.setTopicDetailPrefix(sysConfig.getTopicDetailPrefix(), context);

                LightDBHelper.setRewardLevel(context, sysConfig.getRewardLevel()); // 设置奖励等级
                // A missing KnowledgeTotalDays is stored as 0.
                LightDBHelper.setKnowledgeTotalDays(context,
                        sysConfig.KnowledgeTotalDays == null ? 0 : sysConfig.KnowledgeTotalDays);
                // Each URL below is written only when it is non-empty. A null or blank value keeps
                // the stored value rather than clearing it.
                if (!TextUtils.isEmpty(sysConfig.yoyoTaeMallUrl))// 商城地址
                {
                    LightDBHelper.setShopUrlPrefix(sysConfig.yoyoTaeMallUrl, context);
                }
                if (!TextUtils.isEmpty(sysConfig.GetTbYoyoItem))// 扫描二维码反查宝贝信息
                {
                    LightDBHelper.setScanCheckUrlPrefix(context, sysConfig.GetTbYoyoItem);
                }
                if (!TextUtils.isEmpty(sysConfig.GetTbUrl))
                {
                    LightDBHelper.setFetchCheckUrlPrefix(context, sysConfig.GetTbUrl);
                }
                if (!TextUtils.isEmpty(sysConfig.ExtYoyoContentUrl))// 关键词URL
                {
                    LightDBHelper.setPrimaryWithWordsUrlPrefix(context, sysConfig.ExtYoyoContentUrl);
                }
                // The message is sent after every value is written, so a handler that reacts to 1
                // reads the new settings.
                if (handler != null)
                {
                    handler.sendEmptyMessage(1);
                }
            }
            else
            {
                if (handler != null)
                {
                    handler.sendEmptyMessage(2);
                }
            }
        }
    }
}
