/*
 * An image view that scales its drawable to the view's width and shifts it up by a fraction of the
 * scaled height, so it shows a lower slice. The fraction comes from the `startPosition` XML
 * attribute, which defaults to 0. Images are loaded with Glide.
 */
package com.midevan.modcommon.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.midevan.modcommon.R

/**
 * 描述：根据下半截进行剪裁
 */
class CropImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatImageView(context, attrs, defStyleAttr) {

    var widthMargin = 0f

    private val matrix: Matrix = Matrix()

    /**
     * 控件宽高保持和图片一样，然后移动图片达到截取的效果
     * 移动方向：y轴移动负的缩放后高度的百分比
     */
    var startPositionRatio = 0f

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.ConfigCropImageView)
        startPositionRatio = array.getFloat(R.styleable.ConfigCropImageView_startPosition, 0f)
        array.recycle()
    }

    protected override fun onDraw(canvas: Canvas) {
        if (drawable == null) {
            super.onDraw(canvas)
            return
        }

        val cropWidth = width
        val bitmapWidth = drawable.intrinsicWidth
        val bitmapHeight = drawable.intrinsicHeight

        // Falls back to normal drawing when the view or drawable has no size, which avoids
        // dividing by zero.
        if (cropWidth > 0 && bitmapWidth > 0 && bitmapHeight > 0) {
            val scale: Float = cropWidth.toFloat() / bitmapWidth
            var translateY = bitmapHeight.toFloat() * scale
            // For example, a width of 1080 and a 540×960 drawable give a scale of 2 and a scaled
            // height of 1920. A ratio of 0.25 then shifts the image up by 480.
            translateY *= -startPositionRatio
            // The shared matrix is reset on each draw so transforms don't build up.
            matrix.reset()
            matrix.setScale(scale, scale) //缩放
            matrix.postTranslate(0f, translateY) //平移
            canvas.concat(matrix)
            drawable.draw(canvas)
        } else {
            super.onDraw(canvas)
        }
    }

    fun setData(url: String) {
        Glide.with(this)
            .load(url)
            .into(this)
    }

    fun setData(id: Int) {
        Glide.with(this)
            .load(id)
            .into(this)
    }
}
