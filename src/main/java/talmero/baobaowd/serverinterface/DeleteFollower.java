/*
 * Request for uid to stop following toUid; uid, token and toUid go as post pairs to
 * DELETEFOLLOW_URL, mirroring CreateFollower's pairs.
 */
package talmero.baobaowd.serverinterface;

import org.apache.http.message.BasicNameValuePair;

/**
 * 取消关注
 */
public class DeleteFollower extends HttpAppInterface {
    public DeleteFollower(long uid, String token, long toUid) {
        super(null);
        url = DELETEFOLLOW_URL;
        lNameValuePairs.add(new BasicNameValuePair("uid", String.valueOf(uid)));
        lNameValuePairs.add(new BasicNameValuePair("token", token));
        lNameValuePairs.add(new BasicNameValuePair("toUid", String.valueOf(toUid)));
    }
}
