/*
 * Request creating a new topic from the caller-built jsonContent string; uid, token and
 * jsonContent go as post pairs to CREATEPOSTTOPIC_URL.
 */
package talmero.baobaowd.serverinterface;

import org.apache.http.message.BasicNameValuePair;

public class CreatePostTopic extends HttpAppInterface {
    public CreatePostTopic(long uid, String token, String jsonContent) {
        super(null);
        url = CREATEPOSTTOPIC_URL;
        lNameValuePairs.add(new BasicNameValuePair("uid", String.valueOf(uid)));
        lNameValuePairs.add(new BasicNameValuePair("token", token));
        lNameValuePairs.add(new BasicNameValuePair("jsonContent", jsonContent));
    }
}
