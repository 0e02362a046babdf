/*
 * Feed request for followed users' activity, paged with pagesize and seqId in the query string.
 */
package talmero.baobaowd.serverinterface;

/**
 * 获取关注的人的动态
 */
public class GetFeeds extends HttpAppInterface {
    public GetFeeds(long uid, String token, int pagesize, long seqId) {
        super(null);
        url = GETFEEDS_URL + "?uid=" + uid + "&token=" + token + "&pagesize=" + pagesize
                + "&seqId=" + seqId;
    }
}
