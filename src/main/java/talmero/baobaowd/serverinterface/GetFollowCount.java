/*
 * Follow count request for queryUid, sent with uid and token as query parameters.
 */
package talmero.baobaowd.serverinterface;

/**
 * 获取关注数量
 */
public class GetFollowCount extends HttpAppInterface {
    public GetFollowCount(long uid, String token, long queryUid) {
        super(null);
        url = GETFOLLOWCOUNT_URL + "?uid=" + uid + "&token=" + token + "&queryUid=" + queryUid;
    }
}
