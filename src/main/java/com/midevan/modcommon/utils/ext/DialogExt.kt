package com.midevan.modcommon.utils.ext

import android.content.Context

/** The fixed height of a list bottom dialog: 60% of the screen height. */
fun Context.bottomDialogFixHeight(): Int = (resources.displayMetrics.heightPixels * 0.6f).toInt()
