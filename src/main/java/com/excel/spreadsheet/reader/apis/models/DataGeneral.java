/*
 * Holds a JSON object's integer "id" and "status" keys, which Gson fills through @SerializedName;
 * a key missing from the JSON leaves its field at 0.
 */
package com.excel.spreadsheet.reader.apis.models;

import com.google.gson.annotations.SerializedName;

public final class DataGeneral {

    @SerializedName("id")
    private int id;

    @SerializedName("status")
    private int status;

    public final int getId() {
        return this.id;
    }

    public final int getStatus() {
        return this.status;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setStatus(int status) {
        this.status = status;
    }
}
