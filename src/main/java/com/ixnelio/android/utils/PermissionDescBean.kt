package com.ixnelio.android.utils

/** A runtime permission and the text that explains why it is asked. */
data class PermissionDescBean(val permission: String, val desc: String)
