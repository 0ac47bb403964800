/*
 * Defines the tracking event posted on EventBus, plus helpers that serialize a jump's type, value
 * and id to a JSON string with Gson.
 */
package com.midevan.modcommon.entry.common

import android.content.Context
import com.google.gson.Gson
import com.midevan.modcommon.entry.home.BaseOperateModel

/** A tracking event, posted on EventBus. */
data class BuryingPointModel(
    val SPMPageCode: String,
    val SPModuleCode: String,
    val SPMSortNum: String = "",
    val BusinessCommonModelJson: String? = null
) {
    data class TypeAndValue(val typeName: String? = null, val id: String? = null, val contentType: String? = null)
}

fun BuryingPointModel.TypeAndValue.parseToContent(): String = Gson().toJson(this)

/**
 * jumpType goes out as text, so jumpType 2 becomes typeName "2". The model's id goes into
 * contentType.
 */
fun Context.typeAndValue(model: BaseOperateModel): String =
    BuryingPointModel.TypeAndValue(model.jumpType.toString(), model.jumpValue, model.id).parseToContent()

/**
 * typeName is always "h5" here, with the url as the value.
 */
fun Context.typeH5(url: String, contentCode: String = ""): String =
    BuryingPointModel.TypeAndValue("h5", url, contentCode).parseToContent()
