/*
 * Binds a recommended video card in a multi-type list. The full convert fills the nickname,
 * avatar, cover, tag background, like state, text and like count. The payload convert redraws only
 * the like state and count, so a like toggle does not rebind the images.
 */
package com.midevan.wsnb.modblog.adapter.recommend

import android.graphics.Color
import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.midevan.modcommon.entry.agrame.AgraMEFeedModel
import com.midevan.modcommon.utils.ShapeCreator
import com.midevan.modcommon.utils.loadHeadPic
import com.midevan.modcommon.utils.loadOriginal
import com.midevan.modcommon.utils.ext.formatToAdd
import com.midevan.wsnb.modblog.R

@Deprecated("")
class RecommendVideoProvider : BaseItemProvider<AgraMEFeedModel.ChildData>() {

    /**
     * The adapter sends items whose type resolves to 2 to this provider.
     */
    override val itemViewType: Int = 2
    override val layoutId: Int = R.layout.item_agra_me_recommend_video

    override fun convert(helper: BaseViewHolder, item: AgraMEFeedModel.ChildData) {
        helper.setText(R.id.nickname_tv,item.userInfo?.nickname)
        helper.getView<ImageView>(R.id.head_iv).loadHeadPic(item.userInfo?.headUrl)
        helper.getView<ImageView>(R.id.cover_iv).loadOriginal(item.coverImgUrl)
        //视频标签背景
        ShapeCreator.create().setCornerRadius(4f).setSolidColor(Color.parseColor("#59000000"))
            .into(helper.getView(R.id.video_tag))
        //点赞
        helper.getView<ImageView>(R.id.btn_thumb).isSelected = item.hasLike == 1
        // Content is hidden when it is null or empty. The count is hidden when likeNum is null,
        // zero or negative; for example, null becomes 0, and 0 <= 0 hides it.
        helper.setText(R.id.content_tv, item.content)
            .setGone(R.id.content_tv, item.content.isNullOrEmpty())
            .setText(R.id.thumb_num_tv, item.likeNum.formatToAdd())
            .setGone(R.id.thumb_num_tv, (item.likeNum ?: 0) <= 0)
    }

    override fun convert(helper: BaseViewHolder, item: AgraMEFeedModel.ChildData, payloads: List<Any>) {
        super.convert(helper, item, payloads)
        // Only the first payload is checked. Any other value leaves the views as they were.
        val payload = payloads.firstOrNull()
        when (payload) {
            "updateThumb" -> {
                // The button is selected only when hasLike equals 1 exactly; null or any other
                // value leaves it unselected.
                helper.getView<ImageView>(R.id.btn_thumb).isSelected = item.hasLike == 1
                helper.setText(R.id.thumb_num_tv, item.likeNum.formatToAdd())
                    .setGone(R.id.thumb_num_tv, (item.likeNum ?: 0) <= 0)
            }
        }
    }

    override fun onClick(helper: BaseViewHolder,view: View,data: AgraMEFeedModel.ChildData,position: Int) {
        super.onClick(helper, view, data, position)
    }

}
