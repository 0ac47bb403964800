/*
 * Feeds a list of live entries to a multi-type list adapter. getItemType maps each entry's
 * liveStatus to a view type, and the adapter hands the entry to the registered provider whose
 * itemViewType matches. That provider binds the entry into a BaseLiveFullScreenView, and that view
 * is destroyed when its holder is recycled.
 */
package com.midevan.wsnb.modblog.adapter.live

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.midevan.modcommon.entry.live.LiveInfoModel
import com.midevan.wsnb.modblog.R
import com.midevan.wsnb.modblog.widget.live.BaseLiveFullScreenView

/**
 * 直播全屏adapter
 */
class AgraMELiveFullscreenAdapter : BaseProviderMultiAdapter<LiveInfoModel>() {

    init {
        //预告（0）、在线（1）、回放（2）
        addItemProvider(AgraMELiveNoticeProvider())
        addItemProvider(AgraMELiveOnlineProvider())
        addItemProvider(AgraMELiveReplayProvider())
    }

    /**
     * Status 1 gives type 1 and status 2 gives type 2. Any other value, such as 0 or 5, falls back
     * to type 0, so every entry lands on one of the three registered providers.
     */
    override fun getItemType(data: List<LiveInfoModel>, position: Int): Int {
        return when (data[position].liveStatus) {
            1 -> 1
            2 -> 2
            else -> 0
        }
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        // getViewOrNull lets a layout without R.id.live_view pass through without failing, and
        // destroy runs only after the base recycle handling.
        holder.getViewOrNull<BaseLiveFullScreenView>(R.id.live_view)?.destroy()
    }
}
