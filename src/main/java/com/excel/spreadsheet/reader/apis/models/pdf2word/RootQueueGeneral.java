/*
 * Wraps one DataResultQueueGeneral under the "data" key as the Gson entry point. getData is null
 * if the JSON has no such key.
 */
package com.excel.spreadsheet.reader.apis.models.pdf2word;

import com.google.gson.annotations.SerializedName;

public final class RootQueueGeneral {

    @SerializedName("data")
    private DataResultQueueGeneral data;

    public final DataResultQueueGeneral getData() {
        return this.data;
    }

    public final void setData(DataResultQueueGeneral dataResultQueueGeneral) {
        this.data = dataResultQueueGeneral;
    }
}
