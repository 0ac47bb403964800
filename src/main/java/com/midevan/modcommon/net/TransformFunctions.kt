/*
 * Plain-function forms of the BaseResponse unwrapping extensions, gathered under the JVM class
 * TransformFunctions so Java can call them.
 */
@file:JvmName("TransformFunctions")

package com.midevan.modcommon.net

fun <T> transformHttpResponse(response: BaseResponse<T>): T? = response.transformHttpResponse()

fun <T> transformHttpResponseNotNull(response: BaseResponse<T>): T = response.transformHttpResponseNotNull()
