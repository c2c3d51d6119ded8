/*
 * Stand-in for Baidu map's place search (com.baidu.mapapi.search), which cannot be had here:
 * finds places by keyword through Android's Geocoder and answers on the main thread.
 */
package com.baidu.mapapi.search.poi;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PoiSearch {
    public interface OnGetPoiSearchResultListener {
        void onGetPoiResult(List<PoiInfo> result);
    }

    // one geocoder for the app
    private static Geocoder geocoder;

    public static void searchInCity(Context context, String keyword, OnGetPoiSearchResultListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        if (geocoder == null) {
            geocoder = new Geocoder(context.getApplicationContext(), Locale.CHINA);
        }
        try {
            if (Build.VERSION.SDK_INT >= 33) {
                geocoder.getFromLocationName(keyword, 10, new Geocoder.GeocodeListener() {
                    @Override
                    public void onGeocode(List<Address> addresses) {
                        main.post(() -> listener.onGetPoiResult(toPoi(addresses, keyword)));
                    }

                    @Override
                    public void onError(String errorMessage) {
                        main.post(() -> listener.onGetPoiResult(new ArrayList<>()));
                    }
                });
            } else {
                List<PoiInfo> found = toPoi(geocoder.getFromLocationName(keyword, 10), keyword);
                main.post(() -> listener.onGetPoiResult(found));
            }
        } catch (Exception e) {
            // Any failure gives the listener an empty list, so callers cannot tell an error from
            // no match, whereas Baidu's listener gets a PoiResult that carries an error code.
            main.post(() -> listener.onGetPoiResult(new ArrayList<>()));
        }
    }

    private static List<PoiInfo> toPoi(List<Address> addresses, String keyword) {
        List<PoiInfo> result = new ArrayList<>();
        for (Address a : addresses) {
            PoiInfo poi = new PoiInfo();
            poi.name = a.getFeatureName() != null ? a.getFeatureName() : keyword;
            poi.address = a.getAddressLine(0);
            result.add(poi);
        }
        return result;
    }
}
