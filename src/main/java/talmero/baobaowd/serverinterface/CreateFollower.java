/*
 * Request for uid to follow toUid at CREATEFOLLOW_URL, sending uid, token and toUid as post pairs;
 * DeleteFollower sends the same pairs to undo it.
 */
package talmero.baobaowd.serverinterface;

import org.apache.http.message.BasicNameValuePair;

/**
 * 关注
 */
public class CreateFollower extends HttpAppInterface {
    public CreateFollower(long uid, String token, long toUid) {
        super(null);
        url = CREATEFOLLOW_URL;
        lNameValuePairs.add(new BasicNameValuePair("uid", String.valueOf(uid)));
        lNameValuePairs.add(new BasicNameValuePair("token", token));
        lNameValuePairs.add(new BasicNameValuePair("toUid", String.valueOf(toUid)));
    }
}
