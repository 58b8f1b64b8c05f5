/*
 * Maps a JSON object with a nested DeviceData under "data" and two long values under "exp" and
 * "iat", which Gson fills by key. The accessors read and write the fields directly, with no checks
 * or conversion.
 */
package com.excel.spreadsheet.reader.apis.models.authorize;

import com.google.gson.annotations.SerializedName;

public final class Device {

    /**
     * Stays null when the JSON has no "data" key, so code calling getData must check before
     * reading DeviceData fields.
     */
    @SerializedName("data")
    private DeviceData data;

    @SerializedName("exp")
    private long exp;

    @SerializedName("iat")
    private long iat;

    public final DeviceData getData() {
        return this.data;
    }

    public final long getExp() {
        return this.exp;
    }

    public final long getIat() {
        return this.iat;
    }

    public final void setData(DeviceData deviceData) {
        this.data = deviceData;
    }

    public final void setExp(long exp) {
        this.exp = exp;
    }

    public final void setIat(long iat) {
        this.iat = iat;
    }
}
