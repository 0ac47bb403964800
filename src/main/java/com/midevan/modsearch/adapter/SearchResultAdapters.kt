/*
 * Holds the two row adapters of the search results screen, one for goods and one for stores. Both
 * implement LoadMoreModule, which gives them the loadMoreModule the screen uses for paging.
 */
package com.midevan.modsearch.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.midevan.modcommon.entry.home.GoodsInfoModel
import com.midevan.modcommon.entry.search.SearchStoresInfo
import com.midevan.modsearch.R

class SearchGoodsAdapter : BaseQuickAdapter<GoodsInfoModel, BaseViewHolder>(R.layout.item_search_goods), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: GoodsInfoModel) {
        // The price gets a currency sign as a prefix and the sold count gets a fixed label; both
        // are plain string templates over the bean's values.
        holder.setText(R.id.tv_name, item.name)
            .setText(R.id.tv_price, "¥${item.price}")
            .setText(R.id.tv_sold, "已售${item.soldNum}")
    }
}

class SearchStoreAdapter : BaseQuickAdapter<SearchStoresInfo, BaseViewHolder>(R.layout.item_search_store), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: SearchStoresInfo) {
        holder.setText(R.id.tv_store_name, item.storeName)
            .setText(R.id.tv_goods_count, "${item.goodsCount}件商品")
    }
}
