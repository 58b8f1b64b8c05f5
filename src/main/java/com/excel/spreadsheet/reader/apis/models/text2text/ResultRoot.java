/*
 * Acts as Gson's entry point for a text result and holds the ResultData under "data". getData
 * returns null when that key is missing.
 */
package com.excel.spreadsheet.reader.apis.models.text2text;

import com.google.gson.annotations.SerializedName;

public final class ResultRoot {

    @SerializedName("data")
    private ResultData data;

    public final ResultData getData() {
        return this.data;
    }

    public final void setData(ResultData resultData) {
        this.data = resultData;
    }
}
