/*
 * Question-screen variant of ReplyPopup. It inherits the editor, validation, image upload and the
 * sent and failed handling, and replaces only send. The new send builds an Answer quoting mAnswer
 * and posts it with SendAnswer. setAnswer must be called before sending.
 */
package talmero.baobaowd.activity;

import android.os.Handler;
import android.widget.ListView;

import talmero.baobaowd.R;
import talmero.baobaowd.data.Answer;
import talmero.baobaowd.data.Attachment;
import talmero.baobaowd.data.User;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.gson.GsonFactory;
import talmero.baobaowd.serverinterface.SendAnswer;
import talmero.baobaowd.util.BroadCastHelper;
import talmero.baobaowd.util.DateHelper;
import talmero.baobaowd.util.UserHelper;

import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * 问题详情里回复某个回答的输入框：与 ReplyPopup 相同，发出的是引用该回答的回答，
 * 成功后发 refresh/22 广播。
 */
public class ReplyQuestionPopup extends ReplyPopup {
	/**
	 * The answer being replied to; send reads it without a null check.
	 */
	private Answer mAnswer;

	public ReplyQuestionPopup(QuestionDetailActivity activity, ListView anchor) {
		super(activity, anchor, R.layout.reply_question_editor);
	}

	public void setAnswer(Answer answer) {
		mAnswer = answer;
	}

	@Override
	void send(List<Attachment> attachmentList) {
		final User user = UserHelper.getUser();
		// Unlike in ReplyPopup, the time is stamped before the request, and the author id and
		// question content are copied into the new answer.
		final Answer answer = new Answer(UUID.randomUUID().toString(), mAnswer.getQuestionId(),
				DateHelper.getTextByDate(new Date(), DateHelper.YYYY_MM_DD_HH_MM_SS),
				mEditText.getText().toString().trim(), user.getUid(), mAnswer.getQuestionContent(), user);
		answer.setReferAnswerId(mAnswer.getAnswerId());
		answer.setReferAnswerContent(mAnswer.getContent());
		answer.setAttachmentList(attachmentList);
		final Handler handler = new Handler();
		new Thread() {
			@Override
			public void run() {
				final ResultDTO result = new SendAnswer(user.getUid(), user.getToken(),
						GsonFactory.getGsonInstance().toJson(answer)).postConnect();
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (result != null && result.getCode().equals("0")) {
							// QuestionDetailReplyReceiver appends this answer and raises the
							// comment count.
							BroadCastHelper.sendReplyReplyBroadcast(mActivity, answer);
							sent();
						} else {
							failed();
						}
					}
				});
			}
		}.start();
	}
}
