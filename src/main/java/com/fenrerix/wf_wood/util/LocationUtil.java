/*
 * Gets one position without waiting for a new fix. The newer of the last GPS and network locations
 * is turned into an address and passed to an AppLocationListener. DaemonService also calls
 * getAddress for every point it reports.
 */
package com.fenrerix.wf_wood.util;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import com.baidu.location.BDLocation;
import com.fenrerix.wf_wood.track.listener.AppLocationListener;

import java.util.List;
import java.util.Locale;

/**
 * 单次定位：取系统最近的位置及其地址
 */
public class LocationUtil {
    public static void locationSimple(AppLocationListener listener) {
        try {
            LocationManager manager = (LocationManager) UiUtils.getContext().getSystemService(Context.LOCATION_SERVICE);
            Location location = null;
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                Location last = manager.getLastKnownLocation(provider);
                // Keeps the more recent fix; a provider with no cached fix is skipped.
                if (last != null && (location == null || last.getTime() > location.getTime())) {
                    location = last;
                }
            }
            if (location == null) {
                // Neither provider had a cached location.
                listener.onLocationError(62, "定位失败，请检查定位服务");
                return;
            }
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
            String address = getAddress(latitude, longitude);
            listener.onLocationSuccess(new BDLocation(latitude, longitude, address), latitude, longitude, address);
        } catch (Exception e) {
            listener.onLocationException();
        }
    }

    // 无法解析地址时为经纬度
    public static String getAddress(double latitude, double longitude) {
        try {
            // Asks the platform Geocoder for one result in the Chinese locale. It can throw when
            // no geocoder backend or network is available.
            List<Address> list = new Geocoder(UiUtils.getContext(), Locale.CHINA).getFromLocation(latitude, longitude, 1);
            if (list != null && !list.isEmpty() && list.get(0).getAddressLine(0) != null) {
                return list.get(0).getAddressLine(0);
            }
        } catch (Exception ignored) {
            // 使用经纬度
        }
        // For example, 31.23 and 121.47 become "31.230000,121.470000".
        return String.format(Locale.CHINA, "%.6f,%.6f", latitude, longitude);
    }
}
