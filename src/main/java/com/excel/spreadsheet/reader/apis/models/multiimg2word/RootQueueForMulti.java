/*
 * Serves as the top-level target for Gson. Its single "data" key holds a DataResultQueueForMulti,
 * and getData returns null when the JSON lacks that key.
 */
package com.excel.spreadsheet.reader.apis.models.multiimg2word;

import com.google.gson.annotations.SerializedName;

public final class RootQueueForMulti {

    @SerializedName("data")
    private DataResultQueueForMulti data;

    public final DataResultQueueForMulti getData() {
        return this.data;
    }

    public final void setData(DataResultQueueForMulti dataResultQueueForMulti) {
        this.data = dataResultQueueForMulti;
    }
}
