package com.excel.spreadsheet.reader.apis.models.text2text;

import g5.b_2;

/**
 * Outer wrapper; data is null until set.
 */
public final class ResultRoot {

    @b_2("data")
    private ResultData data;

    public final ResultData getData() {
        return this.data;
    }

    public final void setData(ResultData resultData) {
        this.data = resultData;
    }
}
