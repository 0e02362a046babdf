/*
 * Tracks one push alias or topic through registering and unregistering. name and type are fixed at
 * construction. status and unStatus have setters so progress can be updated on the same object.
 */
package talmero.baobaowd.data;

/**
 * 小米推送的别名（type 1）或话题（type 2）。
 * status / unStatus: 0 未处理，1 处理中，2 已成功（注册 / 注销）。
 */
public class XiaoMiPushData {

	private String name;
	private int status;
	private int unStatus;
	private int type;

	public XiaoMiPushData(String name, int status, int unStatus, int type) {
		this.name = name;
		this.status = status;
		this.unStatus = unStatus;
		this.type = type;
	}

	public String getName() {
		return name;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getUnStatus() {
		return unStatus;
	}

	public void setUnStatus(int unStatus) {
		this.unStatus = unStatus;
	}

	public int getType() {
		return type;
	}
}
