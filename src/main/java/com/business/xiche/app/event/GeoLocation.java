/*
 * Event carrying an address and coordinates; App's EventBus subscriber stores the latest one it
 * receives.
 */
package com.business.xiche.app.event;

public class GeoLocation {
    private String address;
    private double latitude = 0.0;
    private double longitude = 0.0;

    public GeoLocation(String address, double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
    }
}
