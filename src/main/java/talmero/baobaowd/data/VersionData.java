/*
 * Read-only version-check result holding the two version numbers, a download path and a note; any
 * comparison with the installed version happens in the caller.
 */
package talmero.baobaowd.data;

/**
 * 版本检查结果：privateVer 为最新版本号，lastPrivateVer 为仍可用的最低版本号，filepath 为下载地址。
 */
public class VersionData {

	private int privateVer;
	private int lastPrivateVer;
	private String filepath;
	private String note;

	public int getPrivateVer() {
		return privateVer;
	}

	public int getLastPrivateVer() {
		return lastPrivateVer;
	}

	public String getFilepath() {
		return filepath;
	}

	public String getNote() {
		return note;
	}
}
