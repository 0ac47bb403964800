/*
 * Context and fragment helpers. The bottom dialog height is 70% of the screen height, so 2400 px
 * gives 1680. A drawable's intrinsic size comes back as a pair. A property delegate reads one
 * fragment argument.
 */
package com.midevan.modcommon.utils.ext

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty

/** Marks a lazily read value that is not read yet. */
object UNINITIALIZED_VALUE

/** The height of the bottom dialogs: 70% of the screen. */
fun Context.bottomDialogFixHeight(): Int = (resources.displayMetrics.heightPixels * 0.7f).toInt()

/** The drawable's intrinsic (width, height). */
fun getDrawableInfo(context: Context, @DrawableRes id: Int): Pair<Int, Int> {
    val drawable = ContextCompat.getDrawable(context, id)
    // A missing drawable gives (0, 0), and a drawable with no intrinsic size reports -1 for that
    // side.
    return (drawable?.intrinsicWidth ?: 0) to (drawable?.intrinsicHeight ?: 0)
}

/** The fragment argument [key], or null. */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
fun <T> Fragment.argumentsNullable(key: String): ReadOnlyProperty<Fragment, T?> =
    ReadOnlyProperty { thisRef, _ -> thisRef.arguments?.get(key) as T? }
