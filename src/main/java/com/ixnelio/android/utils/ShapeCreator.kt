package com.ixnelio.android.utils

import android.graphics.drawable.GradientDrawable
import android.view.View

/** Builds a rounded solid GradientDrawable background. */
class ShapeCreator private constructor() {
    private val drawable = GradientDrawable()

    fun setCornerRadius(radius: Float) = apply { drawable.cornerRadius = radius }

    fun setSolidColor(color: Int) = apply { drawable.setColor(color) }

    fun into(view: View) {
        view.background = drawable
    }

    companion object {
        @JvmStatic
        fun create() = ShapeCreator()
    }
}
