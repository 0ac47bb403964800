/*
 * ViewFlipper rebuilt on each setData call. It stops flipping and replaces all children with one
 * vertical card per goods item: a 64 dp centre-cropped image above a red price. Flipping restarts
 * only when there are at least two cards.
 */
package com.midevan.modcommon.widget.home

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ViewFlipper
import com.bumptech.glide.Glide
import com.midevan.modcommon.entry.home.HomeOperateBannerModel

/** Shows a block's goods one at a time (image and price), flipping every 3 s. */
class FlashSaleGoodsSwitcherView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewFlipper(context, attrs) {
    init {
        flipInterval = 3000
    }

    fun setData(goods: List<HomeOperateBannerModel.GoodsEntrance>?) {
        // Stopping first means an empty list or a single item leaves the flipper still.
        stopFlipping()
        removeAllViews()
        val size = (64 * resources.displayMetrics.density).toInt()
        goods.orEmpty().forEach { item ->
            addView(LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER
                addView(ImageView(context).apply {
                    scaleType = ImageView.ScaleType.CENTER_CROP
                    Glide.with(this).load(item.imageUrl).into(this)
                }, LinearLayout.LayoutParams(size, size))
                addView(TextView(context).apply {
                    // A null price leaves the text empty; any other price gets the currency sign
                    // in front.
                    text = item.price?.let { "¥$it" }
                    setTextColor(Color.RED)
                })
            })
        }
        if (childCount > 1) startFlipping()
    }
}
