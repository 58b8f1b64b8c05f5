package com.excel.spreadsheet.reader.apis.models.pdf2word;

import com.google.gson.annotations.SerializedName;

/**
 * The value of a finished conversion job: the URL of the produced file.
 */
public final class Value2 {
    /**
     * Gson fills this field from the JSON key "url", so renaming the field does not change the
     * key.
     */
    @SerializedName("url")
    private String url;

    public final String getUrl() {
        return this.url;
    }
}
