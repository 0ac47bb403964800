/*
 * Builds the top search bar from an inflated layout holding a search text, a key switcher, a scan
 * icon and a message icon with a badge. Taps pass through clickNoRepeat into lambda fields that
 * hosts can replace at any time with searchClick, scanClick and messageClick. Until a host
 * registers a handler, taps do nothing. The remaining public methods restyle or refill the
 * inflated views.
 */
package com.midevan.wsnb.modhome.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import com.midevan.modcommon.utils.DisplayUtils
import com.midevan.modcommon.utils.ShapeCreator
import com.midevan.modcommon.utils.ext.clickNoRepeat
import com.midevan.modcommon.utils.ext.color
import com.midevan.modcommon.utils.ext.dp
import com.midevan.modcommon.utils.ext.setUnReadOrPoint
import com.midevan.wsnb.modhome.R
import com.midevan.wsnb.modhome.databinding.LayoutHomeSearchBinding

class HomeSearchBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Assigned by init during construction, so it is set before any public method can run.
     */
    private lateinit var bind: LayoutHomeSearchBinding

    private var searchClickAction: (String, Boolean) -> Unit = { _, _ -> }
    private var scanClickAction: () -> Unit = {}
    private var messageClickAction: () -> Unit = {}

    init {
        init(context)
    }

    private fun init(context: Context) {
        bind = LayoutHomeSearchBinding.inflate(LayoutInflater.from(context), this, true)
        // Push the content below the status bar
        bind.root.apply {
            // For example, if the status bar height is 63 and 4f.dp gives 12, the top padding
            // becomes 75. The left, right and bottom padding stay as the layout set them.
            val top = DisplayUtils.getStatusBarHeight(context) + 4f.dp(context)
            setPadding(paddingLeft, top, paddingRight, paddingBottom)
        }

        // Default look is a white fill with a colorAccentAlpha80 outline. Hosts can call
        // setSearchBgColor again to change it.
        setSearchBgColor(
            solidColor = R.color.white,
            strokeColor = R.color.colorAccentAlpha80
        )

        bind.searchKeySwitcher.apply {
            setTextSize(16f)
            setChildTextColor(color(R.color.textThirdColor))
        }

        bind.searchTv.clickNoRepeat {
            searchClickAction.invoke(bind.searchKeySwitcher.getSearchKey(), true)
        }

        bind.searchKeySwitcher.clickNoRepeat {
            searchClickAction.invoke(bind.searchKeySwitcher.getSearchKey(), false)
        }

        bind.scanIv.clickNoRepeat {
            scanClickAction.invoke()
        }

        bind.messageIv.clickNoRepeat {
            messageClickAction.invoke()
        }
    }

    /**
     * Replaces any earlier listener. isWord is true for taps on searchTv and false for taps on
     * the key switcher.
     */
    fun searchClick(action: ((key: String, isWord: Boolean) -> Unit)) {
        searchClickAction = action
    }

    fun scanClick(action: () -> Unit) {
        scanClickAction = action
    }

    fun messageClick(action: () -> Unit) {
        messageClickAction = action
    }

    fun setSearchKey(keys: List<String>) {
        bind.searchKeySwitcher.setData(keys)
    }

    fun setSearchTextColor(@ColorInt textColor: Int) {
        bind.searchTv.setTextColor(textColor)
    }

    /**
     * Each call builds a new shape with corner radius 8 and stroke width 1 and applies it to
     * searchRoot. Because strokeColor defaults to transparent, the outline is invisible unless a
     * stroke color is passed.
     */
    fun setSearchBgColor(@ColorRes solidColor: Int, @ColorRes strokeColor: Int = R.color.transparent) {
        ShapeCreator.create()
            .setSolidColor(color(solidColor, context))
            .setCornerRadius(8f)
            .setStrokeColor(color(strokeColor, context))
            .setStrokeWidth(1f)
            .into(bind.searchRoot)
    }

    fun setUnReadMsgNum(num:Int ,showPoint:Boolean) {
        bind.tvBadge.setUnReadOrPoint(num, showPoint)
        // Asks the whole bar for a new layout pass so the changed badge is measured again.
        bind.root.requestLayout()
    }

    fun setMessageColor(@ColorInt tintColor: Int) {
        // Takes a resolved color int, not a resource id, and tints the message icon with it.
        bind.messageIv.setColorFilter(tintColor)
    }
}
