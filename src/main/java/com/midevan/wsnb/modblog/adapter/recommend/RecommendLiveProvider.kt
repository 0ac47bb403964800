/*
 * Binds live-stream feed items (view type 4) into a card with cover, host, title and a status
 * label, and handles taps on those cards. liveStatus drives the label: 1 shows an animated online
 * icon with the view count, and 0 shows a status badge with the formatted start time. Every other
 * value, null included, shows a differently coloured badge with the view count. A tap opens the
 * live detail list for the item and posts a tracking model on the event bus.
 */
package com.midevan.wsnb.modblog.adapter.recommend

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.midevan.libroute.RouteHelper
import com.midevan.modcommon.entry.agrame.AgraMEFeedModel
import com.midevan.modcommon.entry.common.BuryingPointModel
import com.midevan.modcommon.entry.common.ParamContentType
import com.midevan.modcommon.entry.common.SpmModule
import com.midevan.modcommon.entry.common.SpmPage
import com.midevan.modcommon.entry.common.parseToContent
import com.midevan.modcommon.utils.EventBusUtils
import com.midevan.modcommon.utils.ShapeCreator
import com.midevan.modcommon.utils.ext.color
import com.midevan.modcommon.utils.ext.formatWithW
import com.midevan.modcommon.utils.load
import com.midevan.modcommon.utils.loadDefault
import com.midevan.modcommon.utils.loadHeadPic
import com.midevan.wsnb.modblog.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class RecommendLiveProvider : BaseItemProvider<AgraMEFeedModel.ChildData>() {
    override val itemViewType: Int = 4

    override val layoutId: Int = R.layout.item_agra_me_live_list

    override fun convert(holder: BaseViewHolder, item: AgraMEFeedModel.ChildData) {
        holder.getView<ImageView>(R.id.liveCoverIv).loadDefault(item.coverImgUrl)
        holder.getView<ImageView>(R.id.headerIv).loadHeadPic(item.userInfo?.headUrl)
        holder.setText(R.id.nameTv, item.userInfo?.nickname)
            .setText(R.id.titleTv, item.title.orEmpty())
        val labelRoot = holder.getView<LinearLayout>(R.id.label_root_ll)
        val statusTV = holder.getView<TextView>(R.id.tv_label_status)
        val onlineIv = holder.getView<ImageView>(R.id.online_iv)
        val desTv = holder.getView<TextView>(R.id.labelDesTv)
        // The status text and the online icon are mutually exclusive: status 1 hides the text and
        // shows the icon, and any other status does the reverse.
        holder.setGone(R.id.tv_label_status, item.liveStatus == 1)
            .setGone(R.id.online_iv, !(item.liveStatus == 1))
        // When the item is not live, the icon gets a null source, which replaces any image from an
        // earlier binding of this holder.
        onlineIv.load(if(item.liveStatus == 1){ R.drawable.gif_live_online }else{null})
        // The label background is applied on every bind, whatever the status.
        ShapeCreator.create()
            .setCornerRadius(4F)
            .setSolidColor(R.color.dialog_shadow.color(context))
            .into(labelRoot)
        when (item.liveStatus) {
            1 -> {
                desTv.text = "${item.viewNum.formatWithW()}观看"
            }
            0 -> {
                // Each branch sets its own badge colour because a reused holder may last have
                // shown a different status.
                ShapeCreator.create()
                    .setCornerRadius(4F)
                    .setSolidColor(Color.parseColor("#69B261"))
                    .into(statusTV)
                statusTV.text = "预告"

                // liveStartTime is read as epoch milliseconds and formatted as month-day
                // hour:minute in the device's default time zone. A null time is treated as 0, and
                // any formatting exception leaves the text empty.
                desTv.text = try {
                    SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(Date(item.liveStartTime ?: 0L))
                } catch (e: Exception) {
                    ""
                }
            }
            else -> {
                // This branch covers every status other than 0 and 1, null included.
                ShapeCreator.create()
                    .setCornerRadius(4F)
                    .setSolidColor(Color.parseColor("#FF979797"))
                    .into(statusTV)
                statusTV.text = "回放"

                desTv.text = "${item.viewNum.formatWithW()}人看过"
            }
        }
    }

    override fun onClick(
        holder: BaseViewHolder,
        view: View,
        data: AgraMEFeedModel.ChildData,
        position: Int
    ) {
        super.onClick(holder, view, data, position)
        RouteHelper.toLiveDetailListActivity(data.contentId)

        val SPMPageCode = SpmPage.SPM_PAGE_NB
        val SPModuleCode = SpmModule.SPM_MODULE_FEED
        // The sort number is 105501001 plus the position; for example, position 2 gives
        // "105501003".
        val SPMSortNum = "${105501001 + position}"
        // The tracking type is always the live-detail type, whatever the live status, and the
        // content code is sent as a string.
        val BusinessCommonModelJson = data.run {
            BuryingPointModel.TypeAndValue(
                typeName = ParamContentType.TYPE_LIVE_DETAIL.type,
                id = this.contentId,
                contentType = this.contentCode.toString()
            ).parseToContent()
        }
        EventBusUtils.post(BuryingPointModel(SPMPageCode = SPMPageCode.code, SPModuleCode = SPModuleCode.code, SPMSortNum = SPMSortNum, BusinessCommonModelJson = BusinessCommonModelJson))
    }
}
