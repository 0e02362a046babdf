/*
 * Prepares a single upload request whose reply is the background image address; the inherited url
 * and reqEntity fields carry the whole request, and the superclass gets null.
 */
package talmero.baobaowd.serverinterface;

import java.io.File;

import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;

/**
 * 上传个人中心背景图，结果是背景图地址
 */
public class UserBgSet extends HttpAppInterface
{
	/**
	 * uid和token在url上，图片文件作为multipart的"file"部分POST。
	 */
	public UserBgSet(long uid, String token, String filePath)
	{
		super(null);
		url = USERBGSET_URL + "?uid=" + uid + "&token=" + token;
		reqEntity = new MultipartEntity();
		// The file is only wrapped here and is read when the entity is sent, so the path must
		// still exist at that time.
		reqEntity.addPart("file", new FileBody(new File(filePath)));
	}
}
