// Stands in for the app's own backend (not in the tree): the handlers the app's start needs
// (guest user, config, profile, medals, version, search words) and the outside weather service.
package server;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class UserApi
{
	private UserApi()
	{
	}

	static void register(StubServer server)
	{
		final Store store = server.store;

		// GetGuestUserInfo: the guest account of the device
		server.on("user/guest.json", req -> store.guest(req.need("deviceId")));

		// GetConfig: data.SysConfig; the shop and scan addresses point back at this server
		server.on("config/get.json", req -> {
			Map<String, Object> config = new LinkedHashMap<String, Object>();
			config.put("askDetailPrefix", req.base() + "html/ask/");
			config.put("topicDetailPrefix", req.base() + "html/topic/");
			config.put("rewardLevel", 3);
			config.put("yoyoTaeMallUrl", req.base() + "shop/");
			config.put("GetTbYoyoItem", req.base() + "shop/scanCheck.json");
			config.put("GetTbUrl", req.base() + "shop/fetchCheck.json");
			config.put("ExtYoyoContentUrl", req.base() + "shop/primaryWords.json");
			config.put("KnowledgeTotalDays", 280);
			config.put("JiFenQiangSwitch", "off");
			return config;
		});

		// UserSet: the profile; city is sent only by some callers
		server.on("user/set.json", req -> {
			Account account = req.user();
			account.gender = (byte) req.getInt("gender", account.gender);
			account.babyGender = (byte) req.getInt("babyGender", account.babyGender);
			account.babyBirthday = req.get("babyBirthday");
			if (req.get("nickname") != null)
			{
				account.nickname = req.get("nickname");
			}
			if (req.get("city") != null)
			{
				account.city = req.get("city");
			}
			return "";
		});

		// GetUserInfo: data.User of queryUid; another user's token is left out
		server.on("user/info.json", req -> {
			Account self = req.user();
			Account account = req.account(req.getLong("queryUid", 0));
			JsonObject user = server.gson.toJsonTree(account).getAsJsonObject();
			if (account != self)
			{
				user.remove("token");
			}
			return PeopleApi.decorate(store, self, account, user);
		});

		// GetMedals: every medal, uid set to queryUid on those the user has
		server.on("medal/list.json", req -> {
			req.user();
			Account owner = req.account(req.getLong("queryUid", 0));
			MeApi.award(store, owner);
			List<Store.Medal> medals = new ArrayList<Store.Medal>();
			for (Store.Medal medal : store.medals)
			{
				Store.Medal copy = new Store.Medal(medal.medalId, medal.title, medal.medalDesc,
						req.base() + medal.androidPic_0, req.base() + medal.androidPic_1);
				copy.uid = owner.medalIdList.contains(medal.medalId) ? owner.uid : 0L;
				medals.add(copy);
			}
			return medals;
		});

		// CheckVersion: data.VersionData
		server.on("version/check.json", req -> {
			Map<String, Object> version = new LinkedHashMap<String, Object>();
			version.put("privateVer", store.privateVer);
			version.put("lastPrivateVer", store.lastPrivateVer);
			version.put("filepath", req.base() + "download/baobaowd.apk");
			version.put("note", store.versionNote);
			return version;
		});

		// GetSearchWords: a list of words
		server.on("search/words.json", req -> store.searchWords);

		// GetWeather: the outside weather service, answered in its own (Baidu) shape
		server.onRaw("weather", req -> weather(store, req));
	}

	private static Map<String, Object> weather(Store store, Req req)
	{
		Map<String, Object> answer = new LinkedHashMap<String, Object>();
		Calendar day = Calendar.getInstance();
		answer.put("date", new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()));
		String city = req.get("location");
		String[][] days = city == null ? null : store.weather.get(city.endsWith("市") ? city.substring(0, city.length() - 1) : city);
		if (days == null)
		{
			answer.put("error", -3);
			answer.put("status", "No result available");
			return answer;
		}
		List<Map<String, Object>> weatherData = new ArrayList<Map<String, Object>>();
		SimpleDateFormat week = new SimpleDateFormat("EEE", Locale.CHINA);
		for (int i = 0; i < days.length; i++)
		{
			Map<String, Object> data = new LinkedHashMap<String, Object>();
			String date = week.format(day.getTime());
			if (i == 0)
			{
				date += new SimpleDateFormat(" MM月dd日").format(day.getTime());
			}
			data.put("date", date);
			data.put("dayPictureUrl", req.base() + "weather/day/" + days[i][2] + ".png");
			data.put("nightPictureUrl", req.base() + "weather/night/" + days[i][2] + ".png");
			data.put("weather", days[i][0]);
			// The wind text is the same for every day and city in this stub, while a real weather
			// service reports wind for each forecast day.
			data.put("wind", "微风");
			data.put("temperature", days[i][1]);
			weatherData.add(data);
			day.add(Calendar.DAY_OF_MONTH, 1);
		}
		Map<String, Object> hint = new LinkedHashMap<String, Object>();
		hint.put("title", "穿衣");
		hint.put("zs", days[0][3]);
		hint.put("tipt", "穿衣指数");
		hint.put("des", days[0][4]);
		List<Map<String, Object>> index = new ArrayList<Map<String, Object>>();
		index.add(hint);
		Map<String, Object> results = new LinkedHashMap<String, Object>();
		results.put("currentCity", city);
		// The pm25 figure is fixed at 50 for every city in this stub, while a real weather service
		// reports a measured value.
		results.put("pm25", "50");
		results.put("index", index);
		results.put("weather_data", weatherData);
		List<Map<String, Object>> resultList = new ArrayList<Map<String, Object>>();
		resultList.add(results);
		answer.put("error", 0);
		answer.put("status", "success");
		answer.put("results", resultList);
		return answer;
	}
}
