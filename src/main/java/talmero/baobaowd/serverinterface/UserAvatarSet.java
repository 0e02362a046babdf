/*
 * Uploads an avatar image as a multipart POST, with uid and token carried on the URL; the server
 * result is read like any other ResultDTO.
 */
package talmero.baobaowd.serverinterface;

import java.io.File;

import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;

/**
 * 上传头像，结果是头像地址
 */
public class UserAvatarSet extends HttpAppInterface
{
	/**
	 * uid和token在url上，图片文件作为multipart的"file"部分POST。
	 */
	public UserAvatarSet(long uid, String token, String filePath)
	{
		super(null);
		url = USERAVATARSET_URL + "?uid=" + uid + "&token=" + token;
		// Setting reqEntity makes connect() choose POST, and postConnect() sends this multipart
		// entity instead of the empty pair list.
		reqEntity = new MultipartEntity();
		// The file is only named here and read later, when the request is written. If it is
		// missing or unreadable, the failure surfaces during sending and is logged, and null is
		// returned.
		reqEntity.addPart("file", new FileBody(new File(filePath)));
	}
}
