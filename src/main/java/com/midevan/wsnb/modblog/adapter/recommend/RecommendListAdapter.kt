/*
 * Drives a multi-type feed list by mapping each item's content code to a view type and registering
 * five item providers to render those types. Codes 2, 3, 16, 7 and 8 share type 7, while 4 and 99
 * keep their own value. Code 15 becomes 6, -2 stays -2, and every other code becomes -1.
 */
package com.midevan.wsnb.modblog.adapter.recommend

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.midevan.modcommon.entry.agrame.AgraMEFeedModel
import com.midevan.wsnb.modblog.R

class RecommendListAdapter :
    BaseProviderMultiAdapter<AgraMEFeedModel.ChildData>() {

    // Maps the item's content code to a provider view type
    override fun getItemType(data: List<AgraMEFeedModel.ChildData>, position: Int): Int {
        return when (val contentCode = data[position].contentCode) {
            2, 3, 16 -> 7
            4 -> contentCode
            7, 8 -> 7
            15 -> 6
            -2 -> -2
            99 -> contentCode
            else -> -1
        }
    }

    init {
        addItemProvider(RecommendFarmerSayProvider())
        addItemProvider(RecommendBannerProvider())
        addItemProvider(RecommendLiveProvider())
        addItemProvider(RecommendBrandProvider())
        addItemProvider(RecommendTopicProvider())
        // Taps on the like button are reported as child clicks of this adapter.
        addChildClickViewIds(R.id.btn_thumb)
    }

    override fun isFixedViewType(type: Int): Boolean {
        // Type -2 is added to the base adapter's own fixed view types.
        return super.isFixedViewType(type) || type == -2
    }

}
