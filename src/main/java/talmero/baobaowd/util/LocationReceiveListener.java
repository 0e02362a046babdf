/*
 * Receives fixes from the Baidu location client. Once a fix has a city, it builds a
 * "province-city-district" string and starts a UserCityUpdateThread when that differs from the
 * user's stored city. Then it stops the client.
 */
package talmero.baobaowd.util;

import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

/**
 * @Description: 定位结果回调
 */
final class LocationReceiveListener implements BDLocationListener
{

    final /* synthetic */LocationHelper helper;

    private LocationReceiveListener(LocationHelper helper)
    {
        this.helper = helper;

    }

    LocationReceiveListener(LocationHelper helper, byte marker)
    {
        this(helper);
    }

    @Override
    public final void onReceiveLocation(BDLocation location)
    {
        String city;
        System.out.println("location.getDistrict()==========" + location.getDistrict());
        // A fix with an empty city is ignored and the client keeps running, so a later fix can
        // still provide one.
        if (!TextUtils.isEmpty(location.getCity()))
        {
            city = location.getProvince() + "-" + location.getCity() + "-" + location.getDistrict();
            System.out.println("address==========" + city);
            // 城市没变时不再提交：提交成功的刷新广播（类型1）会再次启动定位
            if (!city.equals(helper.mUser.getCity()))
                new UserCityUpdateThread(helper, city).start();
            helper.mLocationClient.stop();
        }
    }
}
