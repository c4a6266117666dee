// Stand-in for the AMap location SDK (com.amap.api.location; served as com.amap.api:location, but a
// device-location service that needs AMap servers and a device, so it cannot run here): receives
// each location result.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
