/*
 * Carries an unread message count and a flag for showing the dot.
 */
package com.midevan.modcommon.entry.eventbus

data class UnreadMsgCountEventbus(val count: Int = 0, val showPoint: Boolean = false)
