package com.excel.spreadsheet.reader.apis.models.multiimg2word;

import g5.b_2;

/**
 * Outer wrapper whose only field, data, holds the multi-image queue result.
 */
public final class RootQueueForMulti {

    /**
     * Null until set. getData().getX() throws unless this is checked first.
     */
    @b_2("data")
    private DataResultQueueForMulti data;

    public final DataResultQueueForMulti getData() {
        return this.data;
    }

    public final void setData(DataResultQueueForMulti dataResultQueueForMulti) {
        this.data = dataResultQueueForMulti;
    }
}
