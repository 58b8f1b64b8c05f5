/*
 * Maps a JSON object with a single "text_response" string.
 */
package com.excel.spreadsheet.reader.apis.models.text2text;

import com.google.gson.annotations.SerializedName;

public final class Value {

    @SerializedName("text_response")
    private String text_response;

    /**
     * Gson uses this constructor, so an absent key reads as an empty string.
     * setText_response(null) still stores null.
     */
    public Value() {
        this.text_response = "";
    }

    public final String getText_response() {
        return this.text_response;
    }

    public final void setText_response(String text_response) {
        this.text_response = text_response;
    }
}
