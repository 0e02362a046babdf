/*
 * Posts a new question to question/create.json under PREFIX with a null context. It sends uid,
 * token and the whole question as a single JSON string in jsonContent.
 */
package talmero.baobaowd.serverinterface;

import org.apache.http.message.BasicNameValuePair;

/**
 * 发表问题：整个问题（内容、悬赏、附件……）作为一个JSON字符串放在一个POST字段里，与CreatePostTopic相同
 */
public class CreateQuestion extends HttpAppInterface {
    public CreateQuestion(long uid, String token, String jsonContent) {
        super(null);
        url = PREFIX + "question/create.json";
        lNameValuePairs.add(new BasicNameValuePair("uid", String.valueOf(uid)));
        lNameValuePairs.add(new BasicNameValuePair("token", token));
        lNameValuePairs.add(new BasicNameValuePair("jsonContent", jsonContent));
    }
}
