/*
 * Maps a payload with a "type" string and two string lists under "path" and "url". Nothing ties
 * the two lists to the same length.
 */
package com.excel.spreadsheet.reader.apis.models.multiimg2word;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class Value3 {

    @SerializedName("path")
    private ArrayList<String> path;

    @SerializedName("type")
    private String type;

    @SerializedName("url")
    private ArrayList<String> url;

    /**
     * Returns the live list. An absent "path" key leaves null here, so check before iterating.
     */
    public final ArrayList<String> getPath() {
        return this.path;
    }

    public final String getType() {
        return this.type;
    }

    public final ArrayList<String> getUrl() {
        return this.url;
    }

    /**
     * Keeps the caller's list itself, so later edits to that list show through getPath. The same
     * holds for setUrl.
     */
    public final void setPath(ArrayList<String> arrayList) {
        this.path = arrayList;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public final void setUrl(ArrayList<String> arrayList) {
        this.url = arrayList;
    }
}
