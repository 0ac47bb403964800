/*
 * Works like the Int variant but for a String extra: the launch intent is looked up on first
 * access only, then reused.
 */
package com.midevan.wsnb.modblog.activity.detail

import androidx.fragment.app.FragmentActivity

import com.midevan.modcommon.utils.ext.UNINITIALIZED_VALUE

internal class ArgumentStringLazy(private val activity: FragmentActivity, private val key: String, private val default: Any?) : Lazy<String> {

    private var cache: Any? = UNINITIALIZED_VALUE

    override val value: String
        get() {
            if (cache === UNINITIALIZED_VALUE) {
                cache = activity.intent?.extras?.get(key)?:default
            }
            return cache as String
        }

    override fun isInitialized(): Boolean {
        // True once value has been read, even when the default was stored.
        return cache !== UNINITIALIZED_VALUE
    }
}
