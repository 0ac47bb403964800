/*
 * XBanner subclass that pushes its state to outside indicator callbacks. The page listener
 * installed at construction reports realCount and the selected index. Each setBannerData reports
 * page 0, and reports auto-play as true only when there is more than one page. fitCoverSize loads
 * a picture through Glide and resizes this view's height from that picture before it calls back.
 */
package com.midevan.modcommon.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.stx.xhb.androidx.XBanner
import com.stx.xhb.androidx.entity.BaseBannerInfo

/** A banner that reports its page and auto-play to an outside indicator, and takes the height of its first picture. */
class CustomIndicatorXBanner @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : XBanner(context, attrs) {
    private var pageChangeAction: ((len: Int, index: Int) -> Unit)? = null
    private var autoPlayAction: ((auto: Boolean) -> Unit)? = null

    init {
        setOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                pageChangeAction?.invoke(realCount, position)
            }
        })
    }

    fun setPageChangeAction(action: (len: Int, index: Int) -> Unit) {
        pageChangeAction = action
    }

    fun setAutoPlayAction(action: (auto: Boolean) -> Unit) {
        autoPlayAction = action
    }

    override fun setBannerData(models: List<BaseBannerInfo>?) {
        super.setBannerData(models)
        pageChangeAction?.invoke(realCount, 0)
        autoPlayAction?.invoke(realCount > 1)
    }

    /** Sets the height from the picture at [url] (width kept, at most 4:3 upright), then runs [done]; on failure [done] runs unchanged. */
    fun fitCoverSize(url: String, done: () -> Unit) {
        Glide.with(this).load(url).into(object : CustomTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                if (width > 0 && resource.intrinsicWidth > 0) {
                    // The height scales the picture to the view width, using Long to avoid
                    // overflow. For example, width 1080 and an 800x600 picture give 810.
                    val h = (width.toLong() * resource.intrinsicHeight / resource.intrinsicWidth).toInt()
                    // The height is capped at width*4/3, so a view 1080 wide is never taller than
                    // 1440.
                    layoutParams = layoutParams.apply { height = h.coerceAtMost(width * 4 / 3) }
                }
                done()
            }

            override fun onLoadFailed(errorDrawable: Drawable?) = done()

            // Nothing to release here: the drawable is only read for its size and is never shown.
            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }
}
