/*
 * Binds a feed child entry as a card showing a cover image, the content text, and the author's
 * nickname and avatar. A tap opens the comment list for that entry's contentId through
 * RouteHelper.
 */
package com.midevan.wsnb.modblog.adapter.recommend

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.midevan.libroute.RouteHelper
import com.midevan.modcommon.entry.agrame.AgraMEFeedModel
import com.midevan.modcommon.utils.loadHeadPic
import com.midevan.modcommon.utils.loadOriginal
import com.midevan.wsnb.modblog.R

/**
 * 图文点评
 */
@Deprecated("")
class RecommendAppraiseProvider : BaseItemProvider<AgraMEFeedModel.ChildData>() {

    /**
     * The hosting feed adapter must return type 1 for an entry to be routed here.
     */
    override val itemViewType: Int = 1

    override val layoutId: Int = R.layout.item_agra_me_recommend_appraise

    override fun convert(helper: BaseViewHolder, item: AgraMEFeedModel.ChildData) {
        // Only the first of imageUrls is shown. A null or empty list passes null to loadOriginal.
        helper.getView<ImageView>(R.id.cover_iv)
            .loadOriginal(item.imageUrls?.firstOrNull())

        helper.setText(R.id.content_tv, item.content)
        // A null userInfo yields a null nickname here and a null avatar URL on the next line.
        helper.setText(R.id.nickname_tv, item.userInfo?.nickname)
        helper.getView<ImageView>(R.id.head_iv).loadHeadPic(item.userInfo?.headUrl)

    }

    override fun onClick(
        helper: BaseViewHolder,
        view: View,
        data: AgraMEFeedModel.ChildData,
        position: Int
    ) {
        super.onClick(helper, view, data, position)
        // Runs after the base click handling, with the contentId of the tapped entry.
        RouteHelper.toGuessLikeCommentListActivity(data.contentId)
    }

}
