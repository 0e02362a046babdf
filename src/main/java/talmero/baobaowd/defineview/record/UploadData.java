/*
 * Plain holder with public fields and no logic; nothing sets defaults, so every reference field
 * stays null until the builder fills it.
 */
package talmero.baobaowd.defineview.record;

import talmero.baobaowd.data.Attachment;
import talmero.baobaowd.data.User;
import talmero.baobaowd.entity.StepItem;

import java.util.List;

/**
 * 发表短视频话题时上传的内容：标题、正文、步骤（视频）、上传后的附件和宝宝状态等。
 */
public class UploadData {
	public String mTitle;
	public String mContentString;
	public List<StepItem> mStepItemList;
	public List<Attachment> mAttachementList;
	public long mBoardId;
	public String mCity;
	public int mBBStatus;
	public String mBabyBirthday;
	public User mUser;
}
