package com.midevan.modcommon.entry.order

/** reviewStatus: 0 under review, 1 passed, 2 refused. */
data class ModifyDeliveryDetail(
    val modifyStatus: String?,
    val reviewStatus: Int,
    val refuseReason: String?,
    val oldReceiveInfo: ReceiveInfo,
    val newReceiveInfo: ReceiveInfo,
    val createTime: Long
)
