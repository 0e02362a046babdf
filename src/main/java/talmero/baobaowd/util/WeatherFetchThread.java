/*
 * Fetches weather for the user's city on a background thread. When the reply parses with status
 * "success", the raw JSON is saved through LightDBHelper and a weather refresh is broadcast. An
 * empty city string or an empty reply ends the run quietly, and any exception is printed and
 * swallowed.
 */
package talmero.baobaowd.util;

import android.content.Context;
import android.text.TextUtils;

import talmero.baobaowd.data.BaiduWeather;
import talmero.baobaowd.data.User;
import talmero.baobaowd.db.LightDBHelper;
import talmero.baobaowd.gson.GsonHelper;
import talmero.baobaowd.serverinterface.GetWeather;

final class WeatherFetchThread extends Thread {
    private final User user;
    private final Context context;

    WeatherFetchThread(User user, Context context) {
        this.user = user;
        this.context = context;
    }

    public final void run() {
        try {
            String cityStr = UserHelper.getCityStr(this.user.getCity());
            if(!TextUtils.isEmpty(cityStr)) {
                GetWeather getWeather = new GetWeather(cityStr);
                String weatherJson = getWeather.getWeatherConnect();
                if(!TextUtils.isEmpty(weatherJson)) {
                    BaiduWeather weather = GsonHelper.gsonToObj(weatherJson, BaiduWeather.class);
                    if(weather != null && weather.getStatus().equals("success")) {
                        // The raw reply string is stored rather than the parsed object, so readers
                        // must parse it again.
                        LightDBHelper.setWeatherJson(this.context, weatherJson);
                        BroadCastHelper.sendRefreshWeatherBroadcast(this.context);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
