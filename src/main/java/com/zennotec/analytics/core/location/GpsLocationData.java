/*
 * Mutable holder with plain getters and setters. Fields start at 0 and null, so an unset position
 * reads as 0, 0.
 */
package com.zennotec.analytics.core.location;

/**
 * GPS position in fixed-point degrees (times one million) and its coordinate system name.
 */
public class GpsLocationData {
    /**
     * Example: 31.230416 degrees is held as 31230416.
     */
    private long latitude;
    private long longitude;
    private String coordinate;

    public long getLatitude() {
        return latitude;
    }

    public void setLatitude(long latitude) {
        this.latitude = latitude;
    }

    public long getLongitude() {
        return longitude;
    }

    public void setLongitude(long longitude) {
        this.longitude = longitude;
    }

    public String getCoordinate() {
        return coordinate;
    }

    public void setCoordinate(String coordinate) {
        this.coordinate = coordinate;
    }
}
