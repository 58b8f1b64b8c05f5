package com.excel.spreadsheet.reader.apis.models.text2text

import g5.b_2

/**
 * The annotation supplies the JSON key "prompt" for this property.
 */
data class Root1(
    @b_2("prompt")
    var prompt: String
)
