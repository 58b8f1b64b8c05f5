package com.excel.spreadsheet.reader.apis.models.pdf2word;

import g5.b_2;

/**
 * Outer wrapper for DataResultQueueGeneral.
 */
public final class RootQueueGeneral {

    /**
     * Null until set. Check it before reading nested fields.
     */
    @b_2("data")
    private DataResultQueueGeneral data;

    public final DataResultQueueGeneral getData() {
        return this.data;
    }

    public final void setData(DataResultQueueGeneral dataResultQueueGeneral) {
        this.data = dataResultQueueGeneral;
    }
}
