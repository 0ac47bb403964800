/*
 * Binds a feed child entry as a brand cover image. A tap opens the entry's jumpUrl in
 * AgentWebActivity and posts a tracking event whose id depends on the tapped position.
 */
package com.midevan.wsnb.modblog.adapter.recommend

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.midevan.modcommon.entry.agrame.AgraMEFeedModel
import com.midevan.modcommon.entry.common.BuryingPointModel
import com.midevan.modcommon.entry.common.SpmModule
import com.midevan.modcommon.entry.common.SpmPage
import com.midevan.modcommon.entry.common.typeH5
import com.midevan.modcommon.utils.EventBusUtils
import com.midevan.modcommon.utils.loadOriginal
import com.midevan.modcommon.webview.AgentWebActivity
import com.midevan.wsnb.modblog.R

class RecommendBrandProvider : BaseItemProvider<AgraMEFeedModel.ChildData>() {
    /**
     * The hosting feed adapter must return type 6 for an entry to be routed here.
     */
    override val itemViewType: Int = 6

    override val layoutId: Int = R.layout.item_agra_me_recommend_brand

    override fun convert(helper: BaseViewHolder, item: AgraMEFeedModel.ChildData) {
        helper.getView<ImageView>(R.id.cover_iv).loadOriginal(item.coverImgUrl)
    }

    override fun onClick(
        helper: BaseViewHolder,
        view: View,
        data: AgraMEFeedModel.ChildData,
        position: Int
    ) {
        super.onClick(helper, view, data, position)
        // jumpUrl is passed to openUrl as it is, while typeH5 below gets an empty string in its
        // place when it is null.
        AgentWebActivity.openUrl(context, data.jumpUrl)
        // The event id is 105501001 plus the adapter position, so position 3 gives 105501004.
        // contentCode is passed to typeH5 as text along with the URL.
        EventBusUtils.post(
            BuryingPointModel(
                SpmPage.SPM_PAGE_NB.code,
                SpmModule.SPM_MODULE_FEED.code,
                (105501001 + position).toString(),
                context.typeH5(data.jumpUrl ?: "", data.contentCode.toString())
            )
        )
    }
}
