package com.selsator.caremetelemedicine.models;

import java.io.Serializable;

/**
 * The device a user's app runs on, registered with the server on each start of the main screen;
 * the server answers with the stored record and its id.
 */
public class SaveDeviceModel implements Serializable {
    /**
     * 0 in a model built on the device; the server's answer carries the stored id.
     */
    public int id;
    public String userAppID, deviceModel, deviceManufacturer, deviceBrand;
    public int deviceAPI;

    public int getId() {
        return id;
    }

    public String getUserAppID() {
        return userAppID;
    }

    public void setUserAppID(String userAppID) {
        this.userAppID = userAppID;
    }

    /**
     * Any setter left uncalled sends its default (0 or null).
     */
    public void setDeviceAPI(int deviceAPI) {
        this.deviceAPI = deviceAPI;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setDeviceManufacturer(String deviceManufacturer) {
        this.deviceManufacturer = deviceManufacturer;
    }

    public void setDeviceBrand(String deviceBrand) {
        this.deviceBrand = deviceBrand;
    }
}
