/*
 * Serializable so it can travel as an Intent extra; mBoardId is a boxed Long and may be null.
 */
package talmero.baobaowd.defineview.record;

import java.io.Serializable;

/**
 * 录制页交给发送短视频页的数据（放在 Intent 的 "data" 里）。
 */
public class UploadIntentData implements Serializable {
	private static final long serialVersionUID = 1L;

	public String mVideoPath;
	public String mTitle;
	public String mContentString;
	public String mBabyBirthday;
	public int mBBStatus;
	public String mCity;
	public Long mBoardId;
}
