/*
 * Binds feed items whose content code the list adapter maps to view type 7 (codes 2, 3, 16, 7 and
 * 8) into a card showing title, author, cover and like count, and handles taps on those cards. The
 * full bind chooses one of two cover views by content code. The payload bind refreshes only the
 * like button and count, and only when the first payload is "updateThumb". A tap opens the blog
 * detail screen and then posts a tracking model on the event bus, built from the item and its
 * adapter position.
 */
package com.midevan.wsnb.modblog.adapter.recommend

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.midevan.modcommon.entry.agrame.AgraMEFeedModel
import com.midevan.modcommon.entry.common.BuryingPointModel
import com.midevan.modcommon.entry.common.SpmModule
import com.midevan.modcommon.entry.common.SpmPage
import com.midevan.modcommon.entry.common.parseToContent
import com.midevan.modcommon.utils.EventBusUtils
import com.midevan.modcommon.utils.ShapeCreator
import com.midevan.modcommon.utils.ext.formatToAdd
import com.midevan.modcommon.utils.load
import com.midevan.modcommon.utils.loadHeadPic
import com.midevan.modcommon.widget.LimitSizeImageView
import com.midevan.wsnb.modblog.R
import com.midevan.wsnb.modblog.activity.detail.BlogDetailActivity

class RecommendFarmerSayProvider : BaseItemProvider<AgraMEFeedModel.ChildData>() {
    /**
     * Must equal the value RecommendListAdapter.getItemType returns for codes 2, 3, 16, 7 and 8,
     * or those items never reach this provider.
     */
    override val itemViewType: Int = 7

    override val layoutId: Int = R.layout.item_agra_me_recommend_farmer_say

    // Content codes shown with the video cover and play tag
    private val videoContentCode = arrayOf(2, 3, 16)
    override fun convert(holder: BaseViewHolder, item: AgraMEFeedModel.ChildData) {
        ShapeCreator.create()
            .setCornerRadius(4F)
            .setSolidColor(Color.parseColor("#59000000"))
            .into(holder.getView(R.id.video_tag))

        // The title view is hidden, rather than left blank, when the title is empty.
        holder.setText(R.id.content_tv, item.farmerSayTitle)
            .setGone(R.id.content_tv, item.farmerSayTitle.isEmpty())
            .setText(R.id.nickname_tv, item.userInfo?.nickname)
        holder.getView<ImageView>(R.id.head_iv).loadHeadPic(item.userInfo?.headUrl)

        // Video codes get the video cover and its tag. Codes 7 and 8 also reach this provider, but
        // they fall into the else branch and show the plain cover.
        if (item.contentCode in videoContentCode) {
            holder.setGone(R.id.video_tag, false)
                .setGone(R.id.cover_iv_video, false)
                .setGone(R.id.cover_iv, true)
            // The hidden plain cover gets a null source, replacing whatever this holder showed
            // when it last bound a non-video item.
            holder.getView<ImageView>(R.id.cover_iv).load(null)
            holder.getView<LimitSizeImageView>(R.id.cover_iv_video).loadFeedUrl(item.coverImgUrl, false)
        } else {
            holder.setGone(R.id.video_tag, true)
                .setGone(R.id.cover_iv_video, true)
                .setGone(R.id.cover_iv, false)
            holder.getView<LimitSizeImageView>(R.id.cover_iv).loadFeedUrl(item.coverImgUrl, true)
            // This mirrors the video branch: the hidden video cover gets a null source so it shows
            // nothing from an earlier binding.
            holder.getView<LimitSizeImageView>(R.id.cover_iv_video).loadFeedUrl(null, false)
        }
        // Only hasLike == 1 selects the button, so null or any other value leaves it unselected. A
        // null likeNum counts as 0, so the count is hidden for null, zero or negative values; for
        // example, 12 is shown and 0 is hidden.
        holder.getView<ImageView>(R.id.btn_thumb).isSelected = item.hasLike == 1
        holder.setText(R.id.thumb_num_tv, item.likeNum.formatToAdd())
            .setGone(R.id.thumb_num_tv, (item.likeNum ?: 0) <= 0)
    }

    /**
     * This is a partial rebind that touches only the like state, and only when the first payload
     * is "updateThumb". Any other first payload, and every later entry in the list, leaves the
     * card as it was.
     */
    override fun convert(
        holder: BaseViewHolder,
        item: AgraMEFeedModel.ChildData,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        if (payloads.firstOrNull() == "updateThumb") {
            holder.getView<ImageView>(R.id.btn_thumb).isSelected = item.hasLike == 1
            holder.setText(R.id.thumb_num_tv, item.likeNum.formatToAdd())
                .setGone(R.id.thumb_num_tv, (item.likeNum ?: 0) <= 0)
        }
    }

    override fun onClick(
        holder: BaseViewHolder,
        view: View,
        data: AgraMEFeedModel.ChildData,
        position: Int
    ) {
        super.onClick(holder, view, data, position)
        BlogDetailActivity.go(context, data.contentId, data.contentCode)

        val SPMPageCode = SpmPage.SPM_PAGE_NB
        val SPModuleCode = SpmModule.SPM_MODULE_FEED
        // The sort number is the base plus the adapter position, written as a string; position 0
        // gives "105501001" and position 4 gives "105501005".
        val SPMSortNum = "${105501001 + position}"
        // Codes 7 and 8 are tagged with the text-detail page code and every other code with the
        // video-list page code; for example, code 3 gives SPM_PAGE_VIDEO_LIST.code. The content
        // code itself is sent as a string.
        val BusinessCommonModelJson = data.run {
            BuryingPointModel.TypeAndValue(
                typeName = if (this.contentCode in 7..8)
                    SpmPage.SPM_PAGE_NB_TEXT_DETAIL.code
                else
                    SpmPage.SPM_PAGE_VIDEO_LIST.code,
                id = this.contentId,
                contentType = this.contentCode.toString()
            ).parseToContent()
        }
        EventBusUtils.post(BuryingPointModel(SPMPageCode = SPMPageCode.code, SPModuleCode = SPModuleCode.code, SPMSortNum = SPMSortNum, BusinessCommonModelJson = BusinessCommonModelJson))
    }
}
