/*
 * Base of the operate slots. Every field is a nullable or zero-default var that is filled after
 * construction.
 */
package com.midevan.modcommon.entry.home

/** An operate slot's jump: jumpType 1 web page, 2 goods detail, 3 search results. */
open class BaseOperateModel {
    var id: String? = null
    var title: String? = null
    var imageUrl: String? = null
    var jumpType: Int = 0
    var jumpValue: String? = null
}
