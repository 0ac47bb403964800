/*
 * A multi-type feed: getItemType picks the banner provider for recommendType −1 and the feed
 * provider for everything else. The adapter-level click opens goods details for type 1 and
 * operateRoute for every other type except the banner. Banner rows handle their own clicks inside
 * the carousel.
 */
package com.midevan.modhome.adapter.guess_like

import android.widget.ImageView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.midevan.modcommon.entry.home.BaseOperateModel
import com.midevan.modcommon.entry.home.HomeOperateBannerModel
import com.midevan.modcommon.entry.home.RecommendSearchResult
import com.midevan.modcommon.route.goodsInfoRoute
import com.midevan.modcommon.route.operateRoute
import com.midevan.modcommon.widget.home.OperateXBanner
import com.midevan.wsnb.modhome.R

/**
 * The home "guess you like" feed: feed items (recommendType 1 goods, 2-6 and 9 other jump
 * entries) and, first on page 1, the banner entry (-1) holding the carousel ads.
 */
class GuessLikeAdapter : BaseProviderMultiAdapter<RecommendSearchResult>(), LoadMoreModule {
    init {
        addItemProvider(FeedProvider())
        addItemProvider(BannerProvider())
        setOnItemClickListener { _, _, position ->
            val item = data[position]
            when {
                item.recommendType == 1 -> context.goodsInfoRoute(item.id)
                // Any non-banner type builds a jump model, with a missing jumpType becoming 0. The
                // banner row is excluded so a tap on it only triggers the carousel's own click.
                item.recommendType != -1 -> context.operateRoute(BaseOperateModel().apply {
                    jumpType = item.jumpType ?: 0
                    jumpValue = item.jumpValue
                })
            }
        }
    }

    /**
     * Only −1 selects the banner layout; unknown recommendType values fall back to the feed row.
     */
    override fun getItemType(data: List<RecommendSearchResult>, position: Int) =
        if (data[position].recommendType == -1) TYPE_BANNER else TYPE_FEED

    private class FeedProvider : BaseItemProvider<RecommendSearchResult>() {
        override val itemViewType = TYPE_FEED
        override val layoutId = R.layout.item_guess_like_feed

        override fun convert(helper: BaseViewHolder, item: RecommendSearchResult) {
            val image = helper.getView<ImageView>(R.id.guess_like_iv)
            Glide.with(image).load(item.imageUrl).into(image)
            helper.setText(R.id.guess_like_name_tv, item.name)
            // A missing price hides the view. When present, the price is shown as-is behind the ¥
            // sign.
            helper.setText(R.id.guess_like_price_tv, item.price?.let { "¥$it" })
            helper.setGone(R.id.guess_like_price_tv, item.price == null)
            helper.setText(R.id.guess_like_store_tv, item.storeName)
            helper.setGone(R.id.guess_like_store_tv, item.storeName == null)
        }
    }

    private class BannerProvider : BaseItemProvider<RecommendSearchResult>() {
        override val itemViewType = TYPE_BANNER
        override val layoutId = R.layout.item_guess_like_banner

        override fun convert(helper: BaseViewHolder, item: RecommendSearchResult) {
            (helper.itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.isFullSpan = true
            // A null ad list becomes an empty banner.
            val ads = item.shufflingAdDtoList.orEmpty()
            helper.getView<OperateXBanner>(R.id.guess_like_banner).apply {
                setBannerData(ads)
                // Auto-play runs only when there are at least two ads.
                setAutoPlayAble(ads.size > 1)
                loadImage { _, model, view, _ ->
                    Glide.with(view).load((model as HomeOperateBannerModel).xBannerUrl).into(view as ImageView)
                }
                setOnItemClickListener { _, model, _, _ -> operateRoute(context, model as HomeOperateBannerModel) }
            }
        }
    }

    companion object {
        private const val TYPE_FEED = 1
        /**
         * This value matches the recommendType −1 that getItemType tests.
         */
        private const val TYPE_BANNER = -1
    }
}
