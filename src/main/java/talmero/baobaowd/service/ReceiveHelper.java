package talmero.baobaowd.service;

import android.content.Context;
import android.content.Intent;

import talmero.baobaowd.activity.MyQuestionsActivity;
import talmero.baobaowd.activity.NewestToastActivity;
import talmero.baobaowd.activity.TopicDetailActivity;
import talmero.baobaowd.data.NewestCountResult;
import talmero.baobaowd.data.ReceiveLetter;
import talmero.baobaowd.data.User;
import talmero.baobaowd.db.LightDBHelper;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.gson.GsonHelper;
import talmero.baobaowd.serverinterface.GetNewestCount;
import talmero.baobaowd.util.AcceptedAnswerHelper;
import talmero.baobaowd.util.AnswerHelper;
import talmero.baobaowd.util.AppreciationHelper;
import talmero.baobaowd.util.BroadCastHelper;
import talmero.baobaowd.util.NotificationHelper;
import talmero.baobaowd.util.SystemMsgHelper;

public class ReceiveHelper {

    /**
     * 系統获取未读消息个数
     */
    public static void getAllNewReply(Context context, User user) {
        long maxQuestionId = LightDBHelper.getQuestionMaxSeqId(context);
        long maxAnswerId = AnswerHelper.getReplyMeMaxSeqId(context);
        long maxappreciationId = AppreciationHelper.getReceiveAppreciationMaxSeqId(context);
        long maxacceptedanswerId = AcceptedAnswerHelper.getReceiveAcceptedAnswerMaxSeqId(context);
        long maxsystemmsgId = SystemMsgHelper.getSystemmsgMaxSeqId(context);
        long maxpostId = LightDBHelper.getPostMaxSeqId(context);
        long maxmailId = LightDBHelper.getMailMaxSeqId(context);
        long maxfollowId = LightDBHelper.getFeedMaxSeqId(context);

        GetNewestCount task = new GetNewestCount(user.getUid(), user.getToken(), maxAnswerId, maxQuestionId, maxappreciationId,
                maxsystemmsgId, maxacceptedanswerId, maxpostId, maxmailId, maxfollowId);
        ResultDTO resultDTO = task.getConnect();
        if (resultDTO != null) {
            //在这里重新解析
            NewestCountResult result = GsonHelper.gsonToObj(resultDTO.getResult(), NewestCountResult.class);
            if (result != null) {
                LightDBHelper.setNewQuestionCount( context, result.getQuestionCount());
                LightDBHelper.setNewReplyCount( context, result.getAnswerCount());
                LightDBHelper.setNewAppreciationCount( context, result.getAppreciationCount());
                LightDBHelper.setBestAnswerCount( context, result.getAccAnswerCount());
                LightDBHelper.setSystemMsgCount( context, result.getMessageCount());
                LightDBHelper.setNewPostCount( context, result.getPostCount());
                LightDBHelper.setNewMailCount( context, result.getMailCount());
                LightDBHelper.setNewFeedCount( context, result.getFeedCount());
                BroadCastHelper.sendRefreshMainBroadcast(context, (byte) 8);
            }
        }
    }


    //自动获取知识性文章
    public static void receiveKnowledge(Context context) {
        if (LightDBHelper.getPushShare(context)) {
            new TodayArticleThread(context).start();//接收推送
        }
    }

    //知识问题社区 有新消息
    public static void receiveLetter(Context context, ReceiveLetter receiveLetter, int type) {
// 提醒系統通知有新消息
        Intent intent = new Intent();
        intent.setClass(context, NewestToastActivity.class);
        intent.putExtra("from", "notify");
        intent.putExtra("ReceiveLetter", receiveLetter);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);

// 发广播给MainActivity，刷新界面
        BroadCastHelper.sendRefreshMainBroadcast(context, (byte) 8);
        BroadCastHelper.sendReceiveLetterBroadcast(context, receiveLetter);

        if (LightDBHelper.getPushShare(context))
            NotificationHelper.showNotifyById(context, receiveLetter.getMsg(), intent, 10000);
    }

    public static void receiveNewestToastType(Context context,
                                       String who,
                                       String str,
                                       int type) {

// 提醒系統通知有新消息
        Intent intent = new Intent();
        intent.setClass(context, NewestToastActivity.class);
        intent.putExtra("from", "notify");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
// 发广播给MainActivity，刷新界面
        BroadCastHelper.sendRefreshMainBroadcast(context, (byte) 8);

        if (LightDBHelper.getPushShare(context))
            if (type == 6)
                NotificationHelper.showNotifyById(context, str, intent, 1000000);
            else
                NotificationHelper.showNotifyById(context, str, intent, 1000);
    }

    public static void receiveTopic(Context context, String topicId, String message) {
        if (topicId != null) {
            Intent intent = new Intent();
            intent.setClass(context, TopicDetailActivity.class);
            intent.putExtra("topicId", topicId);
            intent.putExtra("from", "notify");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);

            if (LightDBHelper.getPushShare(context))
                NotificationHelper.showNotifyById(context, message, intent, NotificationHelper.KNOWLEDGETOPICID++);
        }
    }

    public static void receiveWarmAdopt(Context context, String message) {
        if (message != null) {
            Intent intent = new Intent();
            intent.setClass(context, MyQuestionsActivity.class);
            intent.putExtra("MyQuestionType", 2);
            intent.putExtra("from", "notify");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);


            if (LightDBHelper.getPushShare(context))
                NotificationHelper.showNotifyById(context, message, intent, 1000000);
        }
    }
}
