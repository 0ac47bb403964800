/*
 * Records colours, stroke, corner radii and an optional two-colour gradient, then builds a new
 * GradientDrawable from them on each build call. into sets that drawable as a view's background.
 * The gradient takes precedence over the solid colour once both of its ends are set.
 */
package com.midevan.modcommon.utils

import android.graphics.drawable.GradientDrawable
import android.view.View

/** Builds a GradientDrawable background step by step. */
class ShapeCreator private constructor() {
    private var solidColor: Int? = null
    private var strokeColor = 0
    private var strokeWidth = 0
    /**
     * Holds four x/y pairs in GradientDrawable order: top-left, top-right, bottom-right,
     * bottom-left. Indices 0-1 are top-left and 6-7 are bottom-left.
     */
    private val radii = FloatArray(8)
    private var gradientStart: Int? = null
    private var gradientEnd: Int? = null
    private var gradientAngle = 0

    fun setSolidColor(color: Int) = apply { solidColor = color }

    fun setStrokeColor(color: Int) = apply { strokeColor = color }

    /**
     * The width is rounded up, so 1.2 becomes 2 and any positive width gives at least 1 pixel.
     */
    fun setStrokeWidth(width: Float) = apply { strokeWidth = kotlin.math.ceil(width).toInt() }

    fun setStrokeWidth(width: Int) = apply { strokeWidth = width }

    /**
     * Sets all eight values, overwriting any single-corner radius set earlier; a later
     * single-corner call overrides this in turn.
     */
    fun setCornerRadius(radius: Float) = apply { radii.fill(radius) }

    fun setCornerRadiusLT(radius: Float) = apply { radii[0] = radius; radii[1] = radius }

    fun setCornerRadiusLB(radius: Float) = apply { radii[6] = radius; radii[7] = radius }

    fun setGradientStartColor(color: Int) = apply { gradientStart = color }

    fun setGradientEndColor(color: Int) = apply { gradientEnd = color }

    fun setGradientAngle(angle: Int) = apply { gradientAngle = angle }

    fun build(): GradientDrawable = GradientDrawable().apply {
        val start = gradientStart
        val end = gradientEnd
        if (start != null && end != null) {
            // The angle is first brought into 0-359, so -90 becomes 270. Only 90, 180 and 270 pick
            // their own direction, and every other angle draws left to right.
            orientation = when ((gradientAngle % 360 + 360) % 360) {
                90 -> GradientDrawable.Orientation.BOTTOM_TOP
                180 -> GradientDrawable.Orientation.RIGHT_LEFT
                270 -> GradientDrawable.Orientation.TOP_BOTTOM
                else -> GradientDrawable.Orientation.LEFT_RIGHT
            }
            colors = intArrayOf(start, end)
        } else {
            // With only one gradient end set, the gradient is ignored and the solid colour, if
            // any, is used.
            solidColor?.let { setColor(it) }
        }
        // A width of 0 leaves the shape without a stroke, whatever the stroke colour is.
        if (strokeWidth > 0) setStroke(strokeWidth, strokeColor)
        cornerRadii = radii
    }

    fun into(view: View) {
        view.background = build()
    }

    companion object {
        @JvmStatic
        fun create() = ShapeCreator()
    }
}
