package com.midevan.modcommon.entry

//证件的类型
data class SearchCertificateTypeFilterModel(val certificateId:Int,val desc: String)
