// Stand-in for the Baidu Location SDK's LocationClientOption (not served here): keeps the options it is given.
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode { Hight_Accuracy }

    private LocationMode locationMode;
    private String coorType;
    /**
     * This stub's LocationClient ignores the scan span and posts one fix per start(), where the
     * Baidu client keeps reporting at that interval.
     */
    private int scanSpan;
    private boolean openGps;
    private boolean locationNotify;
    private boolean ignoreKillProcess;
    private boolean ignoreCacheException;
    private int wifiCacheTimeOut;
    private boolean enableSimulateGps;
    boolean needAddress;
    /**
     * These flags add no description or POI list to a fix in this stub.
     */
    private boolean needLocationDescribe;
    private boolean needDeviceDirect;
    private boolean needLocationPoiList;

    public void setLocationMode(LocationMode mode) {
        locationMode = mode;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public String getCoorType() {
        return coorType;
    }

    /** The interval between fixes in ms; 0 asks for a single fix per start. */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public int getScanSpan() {
        return scanSpan;
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setLocationNotify(boolean notify) {
        locationNotify = notify;
    }

    public void setIgnoreKillProcess(boolean ignore) {
        ignoreKillProcess = ignore;
    }

    public void SetIgnoreCacheException(boolean ignore) {
        ignoreCacheException = ignore;
    }

    public void setWifiCacheTimeOut(int timeOut) {
        wifiCacheTimeOut = timeOut;
    }

    public void setEnableSimulateGps(boolean enable) {
        enableSimulateGps = enable;
    }

    public void setIsNeedAddress(boolean need) {
        needAddress = need;
    }

    public void setIsNeedLocationDescribe(boolean need) {
        needLocationDescribe = need;
    }

    public void setNeedDeviceDirect(boolean need) {
        needDeviceDirect = need;
    }

    public void setIsNeedLocationPoiList(boolean need) {
        needLocationPoiList = need;
    }
}
