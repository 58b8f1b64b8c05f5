/*
 * Gson model holding one prompt string serialized under the JSON key "prompt".
 */
package com.excel.spreadsheet.reader.apis.models.text2text

import com.google.gson.annotations.SerializedName

data class Root1(
    @SerializedName("prompt")
    var prompt: String
)
