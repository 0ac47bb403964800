/*
 * Binds topic items, which the list adapter maps to view type 99, into a cover image and a
 * "#"-prefixed title, and handles taps on them. A tap opens the topic list for the item's content
 * id. It then posts a tracking model on the event bus, built the same way as in the farmer-say and
 * live providers but with the topic page code as its type.
 */
package com.midevan.wsnb.modblog.adapter.recommend

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.midevan.libroute.RouteHelper
import com.midevan.modcommon.entry.agrame.AgraMEFeedModel
import com.midevan.modcommon.entry.common.BuryingPointModel
import com.midevan.modcommon.entry.common.SpmModule
import com.midevan.modcommon.entry.common.SpmPage
import com.midevan.modcommon.entry.common.parseToContent
import com.midevan.modcommon.utils.EventBusUtils
import com.midevan.modcommon.utils.loadDefault
import com.midevan.wsnb.modblog.R

class RecommendTopicProvider : BaseItemProvider<AgraMEFeedModel.ChildData>() {
    override val itemViewType: Int = 99

    override val layoutId: Int = R.layout.item_agra_me_recommend_topic

    override fun convert(holder: BaseViewHolder, item: AgraMEFeedModel.ChildData) {
        holder.getView<ImageView>(R.id.cover_iv).loadDefault(item.coverImgUrl)
        // A null title still renders as a lone "#".
        holder.setText(R.id.title_tv, "#${item.title.orEmpty()}")
    }

    override fun onClick(
        holder: BaseViewHolder,
        view: View,
        data: AgraMEFeedModel.ChildData,
        position: Int
    ) {
        super.onClick(holder, view, data, position)

        RouteHelper.toTopicListActivity(data.contentId)
        val SPMPageCode = SpmPage.SPM_PAGE_NB
        val SPModuleCode = SpmModule.SPM_MODULE_FEED
        // For example, position 1 gives "105501002".
        val SPMSortNum = "${105501001 + position}"
        // The type is always the topic page code, and the content code is sent as a string.
        val BusinessCommonModelJson = data.run {
            BuryingPointModel.TypeAndValue(
                typeName = SpmPage.SPM_PAGE_NB_TOPIC.code,
                id = this.contentId,
                contentType = this.contentCode.toString()
            ).parseToContent()
        }
        EventBusUtils.post(BuryingPointModel(SPMPageCode = SPMPageCode.code, SPModuleCode = SPModuleCode.code, SPMSortNum = SPMSortNum, BusinessCommonModelJson = BusinessCommonModelJson))
    }
}
