/*
 * Receives push payloads and command results from the push SDK's PushMessageReceiver. A payload is
 * Base64-decoded, decompressed, parsed from JSON into a MyMessage and routed on its message type
 * to ReceiveHelper. Command results update the stored alias and topic records through
 * RegisterPushHelper, setting status or unStatus to 2. After an unset the whole table is deleted
 * once getUnRegisterFailedPushDataList comes back null or empty.
 */
package talmero.baobaowd.xiaomipush;

import android.content.Context;
import android.util.Log;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;
import com.xiaomi.mipush.sdk.d;

import talmero.baobaowd.data.ReceiveLetter;
import talmero.baobaowd.data.XiaoMiPushData;
import talmero.baobaowd.db.ReceiveBackTopic;
import talmero.baobaowd.gson.GsonFactory;
import talmero.baobaowd.gson.GsonHelper;
import talmero.baobaowd.help.LogFile;
import talmero.baobaowd.service.MyMessage;
import talmero.baobaowd.service.ReceiveHelper;
import talmero.baobaowd.util.Base64;
import talmero.baobaowd.util.DateHelper;
import talmero.baobaowd.util.ZipUtil;

import java.util.Date;
import java.util.List;

/**
 * 接收小米推送的消息以及客户端命令的响应结果。
 */
public class DemoMessageReceiver extends PushMessageReceiver {
	public static final String TAG = "talmero.baobaowd";

	/**
	 * Receives the single argument of a register result; each receiver instance keeps its own
	 * copy.
	 */
	private String mRegId;
	/**
	 * Overwritten by each set-alias or unset-alias result and used as the record name to look up.
	 */
	private String mAlias;
	/**
	 * Overwritten by the topic-keyed command branches and used as the record name to look up.
	 */
	private String mTopic;
	private String mCommand;
	private String mReason;
	private String mMessage;
	/**
	 * Filled, together with mEndTime, only by an accept-time result that carries exactly two
	 * arguments.
	 */
	private String mStartTime;
	private String mEndTime;
	private long mResultCode = -1;

	// 接收服务器向客户端发送的消息
	@Override
	public void onReceiveMessage(Context context, MiPushMessage message) {
		Log.v(TAG, "onReceiveMessage is called. " + message.toString());
		String content = message.getContent();
		System.out.println("msg.toXML()==" + message.toString());
		try {
			// Base64 decoding has to come before decompression. A failure here, in decompression
			// or in JSON parsing jumps to the catch, so the message is dropped.
			String bodyXml = ZipUtil.uncompress(Base64.decode(content));
			LogFile.SaveLog(bodyXml);
			MyMessage myMessage = GsonHelper.gsonToObj(bodyXml, MyMessage.class);
			// Date(long) takes milliseconds, so the timestamp is read as epoch milliseconds and
			// formatted to the minute.
			String time = DateHelper.getTextByDate(new Date(myMessage.getTimestamp()), "yyyy-MM-dd HH:mm");
			System.out.println("bodyXml==" + bodyXml);
			LogFile.SaveLog("bodyXml==" + bodyXml);
			// Toast mode per type: 1→4, 2 and 4→2, 5→3, 103→1, 6→6. Types 101, 102, 104 and 105
			// use their own handlers, and any other type is ignored.
			if (myMessage.getMessageType() == 1) {
				ReceiveHelper.receiveNewestToastType(context, time, myMessage.getContentObject().toString(), 4);
			} else if (myMessage.getMessageType() == 2) {
				ReceiveHelper.receiveNewestToastType(context, time, myMessage.getContentObject().toString(), 2);
			} else if (myMessage.getMessageType() == 4) {
				ReceiveHelper.receiveNewestToastType(context, time, myMessage.getContentObject().toString(), 2);
			} else if (myMessage.getMessageType() == 5) {
				ReceiveHelper.receiveNewestToastType(context, time, myMessage.getContentObject().toString(), 3);
			} else if (myMessage.getMessageType() == 101) {
				ReceiveHelper.receiveWarmAdopt(context, myMessage.getContentObject().toString());
			} else if (myMessage.getMessageType() == 102) {
				ReceiveHelper.receiveKnowledge(context);
			} else if (myMessage.getMessageType() == 103) {
				ReceiveHelper.receiveNewestToastType(context, time, myMessage.getContentObject().toString(), 1);
			} else if (myMessage.getMessageType() == 104) {
				// Serializes the content object back to JSON so that it can be parsed as a
				// ReceiveLetter.
				String messageString = GsonFactory.getGsonInstance().toJson(myMessage.getContentObject());
				ReceiveLetter receiveLetter = GsonHelper.gsonToObj(messageString, ReceiveLetter.class);
				// Overwrites the letter's post time with the formatted push timestamp.
				receiveLetter.setPostTime(time);
				ReceiveHelper.receiveLetter(context, receiveLetter, 5);
			} else if (myMessage.getMessageType() == 6) {
				ReceiveHelper.receiveNewestToastType(context, time, myMessage.getContentObject().toString(), 6);
			} else if (myMessage.getMessageType() == 105) {
				// Same JSON round trip, this time into a ReceiveBackTopic whose topic id and msg
				// are passed on.
				String messageString = GsonFactory.getGsonInstance().toJson(myMessage.getContentObject());
				ReceiveBackTopic receiveBackTopic = GsonHelper.gsonToObj(messageString, ReceiveBackTopic.class);
				ReceiveHelper.receiveTopic(context, receiveBackTopic.getTopicId(), receiveBackTopic.getMsg());
			}
		} catch (Exception e) {
			// Logged and swallowed, so no exception reaches the SDK.
			LogFile.SaveExceptionLog(e);
		}
	}

	@Override
	// 接收客户端向服务器发送命令后的响应结果
	public void onCommandResult(Context context, MiPushCommandMessage message) {
		Log.v(TAG, "onCommandResult is called. " + message.toString());

		String command = message.getCommand();
		List<String> arguments = message.getCommandArguments();
		// A result without an argument list changes nothing.
		if (arguments != null) {
			// Taken only when there is exactly one argument; otherwise the later branches are
			// tested.
			if ("register".equals(command) && arguments.size() == 1) {
				mRegId = arguments.get(0);
			} else if ("set-alias".equals(command) && arguments.size() == 1) {
				mAlias = arguments.get(0);
				if (mAlias != null) {
					// Looks up the stored record whose name is the alias; status 2 marks its
					// registration as confirmed, and the record is then written back.
					XiaoMiPushData xiaoMiPushData = RegisterPushHelper.getPushDataByName(context, mAlias);
					if (xiaoMiPushData != null) {
						xiaoMiPushData.setStatus(2);
					}
					RegisterPushHelper.updateXiaoMiPushData(context, xiaoMiPushData);
					System.out.println("COMMAND_SET_ALIAS==true" + mAlias);
				}
			} else if ("unset-alias".equals(command)) {
				// Unlike set-alias, this branch does not check the argument count.
				mAlias = arguments.get(0);
				if (mAlias != null) {
					// Sets unStatus 2 on the matching record and writes it back. If
					// getUnRegisterFailedPushDataList then comes back null or empty, every row is
					// deleted.
					XiaoMiPushData xiaoMiPushData = RegisterPushHelper.getPushDataByName(context, mAlias);
					if (xiaoMiPushData != null) {
						xiaoMiPushData.setUnStatus(2);
					}
					RegisterPushHelper.updateXiaoMiPushData(context, xiaoMiPushData);
					List<XiaoMiPushData> dataList = RegisterPushHelper.getUnRegisterFailedPushDataList(context);
					if (dataList == null || dataList.size() == 0) {
						RegisterPushHelper.deleteAll(context);
					}
					System.out.println("COMMAND_UNSET_ALIAS==true" + mAlias);
				}
			} else if (d.a_3.equals(command) && arguments.size() == 1) {
				mTopic = arguments.get(0);
				if (mTopic != null) {
					XiaoMiPushData xiaoMiPushData = RegisterPushHelper.getPushDataByName(context, mTopic);
					if (xiaoMiPushData != null) {
						xiaoMiPushData.setStatus(2);
					}
					RegisterPushHelper.updateXiaoMiPushData(context, xiaoMiPushData);
					System.out.println("COMMAND_SUBSCRIBE_TOPIC==true" + mTopic);
				}
			} else if (d.b.equals(command)) {
				mTopic = arguments.get(0);
				if (mTopic != null) {
					XiaoMiPushData xiaoMiPushData = RegisterPushHelper.getPushDataByName(context, mTopic);
					if (xiaoMiPushData != null) {
						xiaoMiPushData.setUnStatus(2);
					}
					RegisterPushHelper.updateXiaoMiPushData(context, xiaoMiPushData);
					List<XiaoMiPushData> dataList = RegisterPushHelper.getUnRegisterFailedPushDataList(context);
					if (dataList == null || dataList.size() == 0) {
						RegisterPushHelper.deleteAll(context);
					}
					System.out.println("COMMAND_UNSUBSCRIBE_TOPIC==true" + mTopic);
				}
			} else if ("accept-time".equals(command) && arguments.size() == 2) {
				mStartTime = arguments.get(0);
				mEndTime = arguments.get(1);
			}
		}
	}

}
