/*
 * Holds a talent entry that links a sequence id and a user id to a tag string. All three are
 * boxed, set by the constructor as given, and may be null.
 */
package talmero.baobaowd.data;

public class Talent {
	private Long seqId;
	
	private Long uid;
	
	private String tag;

	public Talent(Long seqId, Long uid, String tag) {
		super();
		this.seqId = seqId;
		this.uid = uid;
		this.tag = tag;
	}

	public Long getSeqId() {
		return seqId;
	}

	public String getTag() {
		return tag;
	}

	public Long getUid() {
		return uid;
	}

	public void setSeqId(Long seqId) {
		this.seqId = seqId;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public void setUid(Long uid) {
		this.uid = uid;
	}
}
