/*
 * Result callbacks for a single location request: success with coordinates and address, an error
 * code with a message, or an unexpected exception.
 */
package com.fenrerix.wf_wood.track.listener;

import com.baidu.location.BDLocation;

public interface AppLocationListener {
    void onLocationSuccess(BDLocation location, double latitude, double longitude, String address);

    void onLocationError(int errorCode, String errorMsg);

    void onLocationException();
}
