/*
 * Stand-in for the AMap location SDK (a device, not rebuilt): the client's options. The stand-in
 * device gives one fix a start in every mode, so nothing here changes what it does.
 */
package com.amap.api.location;

public class AMapLocationClientOption {

    public enum AMapLocationMode {
        Hight_Accuracy
    }

    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        return this;
    }

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        return this;
    }
}
