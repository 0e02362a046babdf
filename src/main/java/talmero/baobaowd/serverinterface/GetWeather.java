/*
 * Builds a GET request for a city's weather, URL-encoding the city and asking for output=json.
 */
package talmero.baobaowd.serverinterface;

import org.apache.http.client.methods.HttpGet;

/**
 * 获取城市天气（百度天气接口的格式）
 */
public class GetWeather extends HttpAppInterface
{
	public GetWeather(String city)
	{
		super(null);
		url = GETWEATHER_URL + "?location=" + encode(city) + "&output=json";
	}

	/**
	 * 返回天气JSON（data.BaiduWeather），失败时返回null。
	 */
	public String getWeatherConnect()
	{
		// Uses request() directly instead of getConnect(), so the body comes back as text and is
		// never turned into a ResultDTO.
		return request(new HttpGet(url));
	}
}
