/*
 * Binds a feed child entry's bannerAd list into an OperateXBanner carousel. Each bind resets the
 * data, the image loader and the click listener, so a recycled holder reflects only the current
 * entry. A tap on a slide routes through operateRoute and posts a tracking event on the event bus.
 */
package com.midevan.wsnb.modblog.adapter.recommend

import android.widget.ImageView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.midevan.modcommon.entry.agrame.AgraMEFeedModel
import com.midevan.modcommon.entry.common.BuryingPointModel
import com.midevan.modcommon.entry.common.SpmModule
import com.midevan.modcommon.entry.common.SpmPage
import com.midevan.modcommon.entry.common.typeH5
import com.midevan.modcommon.entry.home.HomeOperateBannerModel
import com.midevan.modcommon.route.operateRoute
import com.midevan.modcommon.utils.EventBusUtils
import com.midevan.modcommon.utils.loadRadius
import com.midevan.modcommon.widget.home.OperateXBanner
import com.midevan.wsnb.modblog.R

/**
 * 轮播图
 */
class RecommendBannerProvider : BaseItemProvider<AgraMEFeedModel.ChildData>() {

    /**
     * The hosting feed adapter must return type -1 for an entry to be routed here.
     */
    override val itemViewType: Int = -1

    override val layoutId: Int = R.layout.item_agra_me_recommend_banner

    override fun convert(helper: BaseViewHolder, item: AgraMEFeedModel.ChildData) {

        val xBanner = helper.getView<OperateXBanner>(R.id.xbanner)
        // A null bannerAd becomes an empty list, so the carousel is still reset instead of keeping
        // an earlier entry's slides.
        val bannerAd = item.bannerAd ?: listOf()
        xBanner.setBannerData(bannerAd)
        // Each slide's model is cast to HomeOperateBannerModel, and its xBannerUrl is loaded with
        // an 8f corner radius. A model of another type throws ClassCastException.
        xBanner.loadImage { banner, model, view, position ->
            model as HomeOperateBannerModel
            (view as ImageView).loadRadius(model.xBannerUrl, 8f)
        }
        xBanner.setOnItemClickListener { banner, model, view, index ->
            model as HomeOperateBannerModel
            xBanner.context.operateRoute(model)
            // The event carries the page and module codes, a fixed id string, and the typeH5
            // result for jumpValue. An empty string is used when jumpValue is null.
            EventBusUtils.post(
                BuryingPointModel(
                    SpmPage.SPM_PAGE_NB.code,
                    SpmModule.SPM_MODULE_BELOW_KINGKONG_AD.code,
                    "105000004",
                    xBanner.context.typeH5(model.jumpValue ?: "")
                )
            )
        }
        // Autoplay is on only with two or more slides, so zero or one slide stays still.
        xBanner.setAutoPlayAble(bannerAd.size > 1)
    }
}
