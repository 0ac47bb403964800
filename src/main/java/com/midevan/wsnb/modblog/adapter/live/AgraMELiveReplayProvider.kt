/*
 * Binds the live entries that the fullscreen adapter assigns type 2 into item_agra_me_live_replay.
 * The whole model is passed to the layout's BaseLiveFullScreenView, which the adapter destroys on
 * recycle.
 */
package com.midevan.wsnb.modblog.adapter.live

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.midevan.modcommon.entry.live.LiveInfoModel
import com.midevan.wsnb.modblog.R
import com.midevan.wsnb.modblog.widget.live.BaseLiveFullScreenView

//回放
class AgraMELiveReplayProvider : BaseItemProvider<LiveInfoModel>() {
    /**
     * Must match the type getItemType returns for liveStatus 2.
     */
    override val itemViewType: Int = 2

    override val layoutId: Int = R.layout.item_agra_me_live_replay


    override fun convert(helper: BaseViewHolder, item: LiveInfoModel) {
        helper.getView<BaseLiveFullScreenView>(R.id.live_view).setData(item)
    }
}
