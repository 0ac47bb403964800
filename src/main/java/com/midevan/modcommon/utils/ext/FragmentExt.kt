package com.midevan.modcommon.utils.ext

import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty

/** Marks a lazy value not read yet. */
object UNINITIALIZED_VALUE

/** The argument [key], or null when absent or of another type. */
inline fun <reified T> Fragment.argumentsNullable(key: String): ReadOnlyProperty<Fragment, T?> =
    ReadOnlyProperty { thisRef, _ -> thisRef.arguments?.get(key) as? T }
