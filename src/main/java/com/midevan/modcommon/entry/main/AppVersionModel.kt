/*
 * The latest-version answer; VersionDialog treats forceUpdate 1 as a forced update.
 */
package com.midevan.modcommon.entry.main

data class AppVersionModel(
    val runningVersion: String,
    val versionCode: Int,
    val forceUpdate: Int,
    val downloadUrl: String?
)
