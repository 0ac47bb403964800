package com.midevan.modcommon.adapter

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.midevan.modcommon.R
import com.midevan.modcommon.entry.live.LiveInfoModel
import com.midevan.modcommon.utils.ShapeCreator
import com.midevan.modcommon.utils.ext.formatWithW
import com.midevan.modcommon.utils.load
import com.midevan.modcommon.utils.loadDefault
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Live grid card: cover, anchor, title and a status label (live / notice with start time / replay). */
class AgraMELiveListAdapter : BaseQuickAdapter<LiveInfoModel, BaseViewHolder>(R.layout.item_agra_me_live_list) {
    override fun convert(holder: BaseViewHolder, item: LiveInfoModel) {
        holder.getView<ImageView>(R.id.liveCoverIv).loadDefault(item.coverImageUrl)
        holder.setText(R.id.nameTv, if (item.storeName.isNullOrEmpty()) item.actorUserName else item.storeName)
            .setText(R.id.titleTv, item.title.orEmpty())
            .setGone(R.id.headerIv, true)
            .setGone(R.id.tv_label_status, item.liveStatus == 1)
            .setGone(R.id.online_iv, item.liveStatus != 1)
        if (item.liveStatus == 1) holder.getView<ImageView>(R.id.online_iv).load(R.drawable.gif_live_anim)
        ShapeCreator.create().setCornerRadius(4F).setSolidColor(Color.parseColor("#80000000"))
            .into(holder.getView(R.id.label_root_ll))
        val statusTv = holder.getView<TextView>(R.id.tv_label_status)
        val desTv = holder.getView<TextView>(R.id.labelDesTv)
        when (item.liveStatus) {
            1 -> desTv.text = "${item.viewNum.formatWithW()}观看"
            0 -> {
                ShapeCreator.create().setCornerRadius(4F).setSolidColor(Color.parseColor("#69B261")).into(statusTv)
                statusTv.text = "预告"
                desTv.text = SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(Date(item.liveStartTime ?: 0L))
            }
            else -> {
                ShapeCreator.create().setCornerRadius(4F).setSolidColor(Color.parseColor("#FF979797")).into(statusTv)
                statusTv.text = "回放"
                desTv.text = "${item.viewNum.formatWithW()}人看过"
            }
        }
    }
}
