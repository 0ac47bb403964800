/*
 * A multi-type list of HomeKingKongModel that routes each item to SiteProvide or SiteMoreProvide.
 */
package com.midevan.wsnb.modhome.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.midevan.modcommon.entry.home.HomeKingKongModel

class SiteAdapter :
    BaseProviderMultiAdapter<HomeKingKongModel>() {

    init {
        addItemProvider(SiteProvide())
        addItemProvider(SiteMoreProvide())
    }

    override fun getItemType(data: List<HomeKingKongModel>, position: Int): Int {
        // Only an id of -100 gets type -1 (SiteMoreProvide); every other item gets type 1
        // (SiteProvide). These values must match the providers' itemViewType.
        return if (data[position].id == -100) {
            -1
        } else {
            1
        }
    }


}
