package com.midevan.modcommon.widget.home

import android.content.Context
import android.util.AttributeSet
import com.stx.xhb.androidx.XBanner

/** The banner of the operate slots (top banner, feed banner). */
class OperateXBanner @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    XBanner(context, attrs)
