/*
 * Provider for view type 1, which SiteAdapter gives every item whose id is not -100: it shows the
 * item's title and image.
 */
package com.midevan.wsnb.modhome.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.midevan.modcommon.entry.home.HomeKingKongModel
import com.midevan.modcommon.utils.loadRadius
import com.midevan.wsnb.modhome.R

class SiteProvide : BaseItemProvider<HomeKingKongModel>() {
    override val itemViewType: Int
        get() = 1
    override val layoutId: Int
        get() = R.layout.item_site

    override fun convert(holder: BaseViewHolder, data: HomeKingKongModel) {
        holder.setText(R.id.tv_site, data.title)
        // The image is loaded with a corner radius of 8f.
        holder.getView<ImageView>(R.id.iv_site).loadRadius(data.imageUrl, radius = 8f)

        holder.itemView.setOnClickListener {
        }
    }
}
