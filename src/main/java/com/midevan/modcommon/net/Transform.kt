/*
 * Unwraps a BaseResponse: any code other than SUCCESS_CODE throws ApiException, and the NotNull
 * form also throws when data is null.
 */
package com.midevan.modcommon.net

fun <T> BaseResponse<T>.transformHttpResponse(): T? {
    if (code != SUCCESS_CODE) throw ApiException(code, msg)
    return data
}

/**
 * The "data is null" text is used only when the response carries no msg of its own.
 */
fun <T> BaseResponse<T>.transformHttpResponseNotNull(): T =
    transformHttpResponse() ?: throw ApiException(code, msg ?: "data is null")
