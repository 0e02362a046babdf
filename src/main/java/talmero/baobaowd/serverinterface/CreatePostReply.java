/*
 * Request posting a reply whose whole body is the jsonContent string, sent with uid and token as
 * post pairs to CREATEPOSTREPLY_URL.
 */
package talmero.baobaowd.serverinterface;

import org.apache.http.message.BasicNameValuePair;

public class CreatePostReply extends HttpAppInterface {
    public CreatePostReply(long uid, String token, String jsonContent) {
        super(null);
        url = CREATEPOSTREPLY_URL;
        lNameValuePairs.add(new BasicNameValuePair("uid", String.valueOf(uid)));
        lNameValuePairs.add(new BasicNameValuePair("token", token));
        lNameValuePairs.add(new BasicNameValuePair("jsonContent", jsonContent));
    }
}
