/*
 * Bundles a list of Topic objects with a tipsMinId value. tipsMinId starts at 0 but can be set to
 * null through setTipsMinId.
 */
package talmero.baobaowd.data;

import java.util.List;

public class TipsKeyDTO {
	private List<Topic> topicDTOList;
	private Long tipsMinId = 0l;

	public Long getTipsMinId() {
		return tipsMinId;
	}

	public List<Topic> getTopicDTOList() {
		return topicDTOList;
	}

	public void setTipsMinId(Long tipsMinId) {
		this.tipsMinId = tipsMinId;
	}

	public void setTopicDTOList(List<Topic> topicDTOList) {
		this.topicDTOList = topicDTOList;
	}
}
