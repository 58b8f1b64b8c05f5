/*
 * Gson model wrapping a DataGeneral under the JSON key "data".
 */
package com.excel.spreadsheet.reader.apis.models

import com.google.gson.annotations.SerializedName

data class RootGeneral(
    @SerializedName("data")
    var data: DataGeneral
)
