/*
 * Binds full-screen video feed items. Each row gets its player wired to a seek bar, video URL and
 * cover, plus avatar, expandable caption, location, counts and follow/like state. Back, share,
 * follow, like, goods tag and avatar taps go to the host as child clicks. A payload overload
 * refreshes only the like or follow views for "updateThumb" or "updateAttention", so the player is
 * not rebound.
 */
package com.midevan.wsnb.modblog.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSeekBar
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.midevan.libroute.RouteHelper
import com.midevan.modcommon.entry.agrame.AgraMEFeedModel
import com.midevan.modcommon.utils.ShapeCreator
import com.midevan.modcommon.utils.SpannableHelper
import com.midevan.modcommon.utils.ext.color
import com.midevan.modcommon.utils.ext.dateSpaceStr
import com.midevan.modcommon.utils.ext.formatToAdd
import com.midevan.modcommon.utils.loadHeadPic
import com.midevan.modcommon.widget.XHSExpandableTextView
import com.midevan.wsnb.modblog.R
import com.midevan.wsnb.modblog.widget.media.MediaVideoView

class VideoMediaDetailAdapter : BaseQuickAdapter<AgraMEFeedModel.ChildData, BaseViewHolder>(R.layout.item_video_media_detail) {

    init {
        addChildClickViewIds(
            R.id.btn_back, R.id.btn_share, R.id.btn_attention,
            R.id.btn_thumb, R.id.goods_tag_bg, R.id.head_iv
        )
    }

    override fun convert(holder: BaseViewHolder, item: AgraMEFeedModel.ChildData) {
        // Rounded backgrounds for the goods tag and the location label are created in code on
        // every bind.
        ShapeCreator.create().setSolidColor(Color.parseColor("#1AFFFFFF")).setCornerRadius(30f).into(holder.getView(R.id.goods_tag_bg))
        ShapeCreator.create().setSolidColor(Color.parseColor("#59000000")).setCornerRadius(4f).into(holder.getView(R.id.location_tv))
        var videoPlayer = holder.getView<MediaVideoView>(R.id.videoView)
        videoPlayer.bindSeekBar(holder.getView<AppCompatSeekBar>(R.id.seekbar))
        videoPlayer.setUrl(item.videoUrl)
        videoPlayer.setCoverUrl(item.coverImgUrl)

        holder.getView<ImageView>(R.id.head_iv).loadHeadPic(item.headUrl)
        setContentTextView(holder.getView(R.id.content_tv), item)
        holder.getView<ImageView>(R.id.btn_thumb).isSelected = item.hasLike == 1
        holder.getView<TextView>(R.id.location_tv).run {
            val text = item.location
            // An empty location hides the label entirely instead of leaving a blank space.
            visibility = if (text.isNotEmpty()) View.VISIBLE else View.GONE
            setText(text)
        }
        // The follow button is hidden when the store is already followed or when storeId is null,
        // empty or "0". The like count is hidden when likeNum is null or at most 0. The goods
        // group shows only when goodsList has entries.
        holder.setText(R.id.goods_num_tv, item.goodsNum.toString())
            .setText(R.id.user_name_tv, item.storeName ?: "")
            .setGone(
                R.id.btn_attention,
                item.hasFocus == 1 || item.storeId.isNullOrEmpty() || item.storeId == "0"
            )
            .setText(R.id.browse_num_tv, item.pv ?: "0")
            .setText(R.id.send_time_tv, item.createTime?.let { "${it.dateSpaceStr()}发布" } ?: "")
            .setGone(R.id.thumb_num_tv, (item.likeNum ?: 0) <= 0)
            .setText(R.id.thumb_num_tv, item.likeNum.formatToAdd())
            .setVisible(R.id.goods_group, !item.goodsList.isNullOrEmpty())
    }

    /**
     * Called for partial updates. Only the first payload is read, and any other value leaves the
     * row's views untouched.
     */
    override fun convert(holder: BaseViewHolder, item: AgraMEFeedModel.ChildData, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        val payload = payloads.firstOrNull()
        if (payload is String) {
            if (payload == "updateThumb") {
                holder.getView<ImageView>(R.id.btn_thumb).isSelected = item.hasLike == 1
                holder.setText(R.id.thumb_num_tv, item.likeNum.formatToAdd())
                    .setGone(R.id.thumb_num_tv, (item.likeNum ?: 0) <= 0)
            } else if (payload == "updateAttention") {
                holder.setGone(R.id.btn_attention, item.hasFocus == 1)
            }
        }
    }

    /**
     * Builds the caption from bold, clickable "#topic " spans that open the topic list, then the
     * name followed by ｜, then the content. For example, topic A, name N and content C give "#A
     * N｜C".
     */
    private fun setContentTextView(contentView: XHSExpandableTextView, item: AgraMEFeedModel.ChildData) {
        contentView.run {
            setHasAnimation(false)
            setCloseInNewLine(true)
            setOpenSuffix(" 展开")
            setCloseSuffix(" 收起")
            setOpenSuffixColor(R.color.white.color())
            setCloseSuffixColor(R.color.white.color())
        }
        val helper = SpannableHelper.bind<XHSExpandableTextView>(contentView)
        item.topics?.forEach { topic ->
            helper.add("#${topic.name} ")
                .setTextBold(true)
                .setClick { RouteHelper.toTopicListActivity(topic.id) }
        }
        if (item.name.isNullOrEmpty().not()) {
            helper.add("${item.name}｜")
        }
        helper.add(item.content)
        // The styled text is passed as the original text so the view can collapse and expand it
        // while keeping the topic spans.
        contentView.setOriginalText(helper.spannable)
    }

}
