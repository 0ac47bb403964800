/*
 * Binds a feed child entry as an exhibition hall card with a cover image and the site name in a
 * bold font. Tapping the card opens the entry's jumpUrl in AgentWebActivity.
 */
package com.midevan.wsnb.modblog.adapter.recommend

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.midevan.modcommon.entry.agrame.AgraMEFeedModel
import com.midevan.modcommon.utils.loadOriginal
import com.midevan.modcommon.utils.ext.Font
import com.midevan.modcommon.utils.ext.setFont
import com.midevan.modcommon.webview.AgentWebActivity
import com.midevan.wsnb.modblog.R

/**
 * 展厅
 */
@Deprecated("")
class RecommendExhibitionHallProvider : BaseItemProvider<AgraMEFeedModel.ChildData>() {

    /**
     * The hosting feed adapter must return type 5 for an entry to be routed here.
     */
    override val itemViewType: Int = 5

    override val layoutId: Int = R.layout.item_agra_me_recommend_exhibition_hall

    override fun convert(helper: BaseViewHolder, item: AgraMEFeedModel.ChildData) {
        helper.getView<ImageView>(R.id.cover_iv)
            .loadOriginal(item.coverImgUrl)
        // The font is applied on every bind before the text is set. A null siteInfo leaves the
        // name view with null text.
        helper.getView<TextView>(R.id.exhibition_hall_name_tv)
            .apply { setFont(Font.DouyinSansBold) }
            .text = item.siteInfo?.siteName
    }

    override fun onClick(
        helper: BaseViewHolder,
        view: View,
        data: AgraMEFeedModel.ChildData,
        position: Int
    ) {
        super.onClick(helper, view, data, position)
        // Unlike the brand card's tap, this tap posts no tracking event, only opening the page
        // after the base click handling.
        AgentWebActivity.openUrl(context, data.jumpUrl)
    }
}
