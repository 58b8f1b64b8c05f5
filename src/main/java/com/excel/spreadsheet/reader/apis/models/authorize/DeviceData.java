/*
 * Maps one device object from JSON: three string keys and two integer keys, each with a plain
 * getter and setter. The no-argument constructor seeds the three strings, and Gson builds the
 * object through that constructor before filling fields. Strings missing from the JSON therefore
 * read as empty instead of null.
 */
package com.excel.spreadsheet.reader.apis.models.authorize;

import com.google.gson.annotations.SerializedName;

public final class DeviceData {

    @SerializedName("client_id")
    private String client_id;

    @SerializedName("device_id")
    private int device_id;

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("type")
    private String type;

    /**
     * The integer fields get no seed and stay 0 when their keys are absent. Keys present in the
     * JSON overwrite these seeds, and a setter called with null stores null, undoing the seed.
     */
    public DeviceData() {
        String str = "";
        this.type = str;
        this.name = str;
        this.client_id = str;
    }

    public final String getClient_id() {
        return this.client_id;
    }

    public final int getDevice_id() {
        return this.device_id;
    }

    public final int getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final String getType() {
        return this.type;
    }

    public final void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public final void setDevice_id(int device_id) {
        this.device_id = device_id;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setType(String type) {
        this.type = type;
    }
}
