/*
 * Holds a tip's numeric id and the topic id it points at. setTopicId trims surrounding whitespace
 * and keeps null as null.
 */
package talmero.baobaowd.data;

public class Tips {
    private Long tipsId;

    private String topicId;

    public Long getTipsId() {
        return tipsId;
    }

    public void setTipsId(Long tipsId) {
        this.tipsId = tipsId;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId == null ? null : topicId.trim();
    }
}
