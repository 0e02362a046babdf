/*
 * Follows request for queryUid, paged by pagesize and seqId, all concatenated into the
 * GETFOLLOWS_URL query string.
 */
package talmero.baobaowd.serverinterface;

/**
 * 获取关注
 */
public class GetAttentions extends HttpAppInterface {
    public GetAttentions(long uid, String token, long queryUid, int pagesize, long seqId) {
        super(null);
        url = GETFOLLOWS_URL + "?uid=" + uid + "&token=" + token + "&queryUid=" + queryUid + "&pagesize=" + pagesize
                + "&seqId=" + seqId;
    }
}
