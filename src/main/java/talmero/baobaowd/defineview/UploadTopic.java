/*
 * Starts a topic upload by running TopicUploadTask with the context, upload data and a listener;
 * outcomes come back through IUploadResult with a code and a message.
 */
package talmero.baobaowd.defineview;

import android.content.Context;

import talmero.baobaowd.defineview.record.UploadData;

/**
 * 提交话题
 */
public class UploadTopic {
    
    public void sendTopicWithContent(Context context, UploadData uploadData,
	    IUploadResult uploadResult) {
	new TopicUploadTask(this, context, uploadData, uploadResult).execute();
    }

    public interface IUploadResult {
	void onFailed(String code, String msg);

	void onSuccess(String code, String msg);
    }

}
