/*
 * Asks the version endpoint about the android device by holding an HttpAppInterface instead of
 * extending it. connect runs getConnect and parses the result into VersionData with GsonHelper
 * only when the code is "0". It returns null for a null result or for any other code.
 */
package talmero.baobaowd.serverinterface;

import android.content.Context;

import talmero.baobaowd.data.VersionData;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.gson.GsonHelper;

/**
 * 检查新版本。connect()返回的是版本信息而不是ResultDTO，所以不继承HttpAppInterface，而是用它发请求。
 */
public class CheckVersion
{
	private final HttpAppInterface request;

	public CheckVersion(Context context)
	{
		request = new HttpAppInterface(context);
		request.url = HttpAppInterface.CHECKVERSION_URL + "?device=android";
	}

	/**
	 * 返回服务器上的最新版本信息，失败时返回null。
	 */
	public VersionData connect()
	{
		ResultDTO result = request.getConnect();
		if (result != null && result.getCode().equals("0"))
		{
			return GsonHelper.gsonToObj(result.getResult(), VersionData.class);
		}
		return null;
	}
}
