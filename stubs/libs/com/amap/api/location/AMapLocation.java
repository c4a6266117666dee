// Stand-in for the AMap location SDK (com.amap.api.location; served as com.amap.api:location, but a
// device-location service that needs AMap servers and a device, so it cannot run here): one
// location result; error code 0 means a fix, anything else says why there is none.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    /** No location permission granted. */
    public static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;
    /** No positioning source (GPS, Wi-Fi, cell) gave a location. */
    public static final int ERROR_CODE_FAILURE_NOENOUGHSATELLITES = 13;

    private int errorCode;
    private String errorInfo = "success";
    private int locationType;
    private String city = "";
    private String poiName = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public int getLocationType() {
        return locationType;
    }

    public String getCity() {
        return city;
    }

    public String getPoiName() {
        return poiName;
    }

    void setError(int code, String info) {
        errorCode = code;
        errorInfo = info;
    }
}
