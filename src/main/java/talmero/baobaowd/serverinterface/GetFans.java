/*
 * Fans request for queryUid, with the same parameters as GetAttentions but sent to GETFANS_URL.
 */
package talmero.baobaowd.serverinterface;

/**
 * 获取粉丝
 */
public class GetFans extends HttpAppInterface {
    public GetFans(long uid, String token, long queryUid, int pagesize, long seqId) {
        super(null);
        url = GETFANS_URL + "?uid=" + uid + "&token=" + token + "&queryUid=" + queryUid + "&pagesize=" + pagesize
                + "&seqId=" + seqId;
    }
}
