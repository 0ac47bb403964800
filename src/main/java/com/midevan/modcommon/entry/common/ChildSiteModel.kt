/*
 * A child site's id and display name, both required.
 */
package com.midevan.modcommon.entry.common

data class ChildSiteModel(val siteId: String, val siteName: String)
