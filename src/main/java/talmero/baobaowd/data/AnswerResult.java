/*
 * Carries a seqId, a coin count and a notice message; the constructor starts seqId at 0, coins
 * defaults to 0 and noticeMsg to null.
 */
package talmero.baobaowd.data;

public class AnswerResult {

	private Long seqId;
	
	private int coins;
	
	private String noticeMsg;

	public int getCoins() {
		return coins;
	}

	public String getNoticeMsg() {
		return noticeMsg;
	}

	public Long getSeqId() {
		return seqId;
	}

	public void setCoins(int coins) {
		this.coins = coins;
	}

	public void setNoticeMsg(String noticeMsg) {
		this.noticeMsg = noticeMsg;
	}
	
	public void setSeqId(Long seqId) {
		this.seqId = seqId;
	}
	
	public AnswerResult() {
		this.seqId = 0l;
	}
}
