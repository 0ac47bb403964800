/*
 * Provider for view type -1: a footer row that opens a web page when tapped.
 */
package com.midevan.wsnb.modhome.adapter

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.midevan.libroute.RouteHelper
import com.midevan.modcommon.entry.home.HomeKingKongModel
import com.midevan.wsnb.modhome.R

class SiteMoreProvide : BaseItemProvider<HomeKingKongModel>() {
    override val itemViewType: Int
        get() = -1
    override val layoutId: Int
        get() = R.layout.layout_site_adapter_footer

    /**
     * The item's data is not read. The listener is set again on each bind and routes to the
     * relative path with the hiddenNav=1 query.
     */
    override fun convert(holder: BaseViewHolder, data: HomeKingKongModel) {
        holder.itemView.setOnClickListener {
            RouteHelper.toWebActivity(
                url = "/findVenue?hiddenNav=1"
            )
        }
    }
}
