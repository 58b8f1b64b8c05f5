package com.excel.spreadsheet.reader.apis.models

import g5.b_2

/**
 * The annotation supplies the JSON key "data" for this property.
 */
data class RootGeneral(
    @b_2("data")
    var data: DataGeneral
)
