/*
 * Stores a latitude and longitude with an optional address text, each mutable through a setter;
 * the class is Serializable, so an instance can be written out whole.
 */
package com.yt.travel.bean;

import java.io.Serializable;

/**
 * 经纬度
 * 
 */
public class GeoPointBean implements Serializable {
    /**
     * Fixed at 1, so the serialized form keeps one declared version id.
     */
    private static final long serialVersionUID = 1L;
    private double latitude;
    private double longitude;
    private String strAdress;

    /**
     * Leaves strAdress null, so getStrAdress returns null until setStrAdress is called.
     */
    public GeoPointBean(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public GeoPointBean(double latitude, double longitude, String address) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.strAdress = address;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getStrAdress() {
        return strAdress;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setStrAdress(String strAdress) {
        this.strAdress = strAdress;
    }
}
