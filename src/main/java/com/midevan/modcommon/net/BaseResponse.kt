/*
 * Wraps every API answer in a code, a message and data; SUCCESS_CODE, which is 0, marks success.
 */
package com.midevan.modcommon.net

data class BaseResponse<T>(val code: Int, val msg: String?, val data: T?)

/** A response whose code is not [SUCCESS_CODE], or whose data is missing where it is required. */
class ApiException(val code: Int, message: String?) : RuntimeException(message)

const val SUCCESS_CODE = 0
