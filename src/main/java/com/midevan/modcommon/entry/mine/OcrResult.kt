/*
 * The OCR answer: recognized text pieces, with items possibly null.
 */
package com.midevan.modcommon.entry.mine

data class OcrResult(val items: List<OcrItem>?) {
    data class OcrItem(val text: String)
}
