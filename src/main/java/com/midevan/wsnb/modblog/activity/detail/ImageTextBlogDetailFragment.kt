/*
 * Shows the detail screen of an image-and-text post, using the id and code passed in its arguments
 * to ask AgraMEViewModel for the detail. When the observed result arrives, the header, topics,
 * image banner, text, like state and goods entry are filled in from it. The click handlers set up
 * inside the observer keep a reference to that result object. After a follow or like request
 * reports back, they update its attention or like fields so that later clicks send the opposite
 * request.
 */
package com.midevan.wsnb.modblog.activity.detail

import android.graphics.Color
import android.os.Bundle
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.midevan.libroute.RouteHelper
import com.midevan.modcommon.base.BaseFragment
import com.midevan.modcommon.dialog.GoodsListDialog
import com.midevan.modcommon.entry.agrame.AgraMEImageTextModel
import com.midevan.modcommon.entry.goods.SimpleGoodsModel
import com.midevan.modcommon.entry.home.BannerBean
import com.midevan.modcommon.share.dialog.ShareFragmentDialog
import com.midevan.modcommon.utils.LoginHelper
import com.midevan.modcommon.utils.ShapeCreator
import com.midevan.modcommon.utils.SpannableHelper
import com.midevan.modcommon.utils.ext.clickNoRepeat
import com.midevan.modcommon.utils.ext.color
import com.midevan.modcommon.utils.ext.dateSpaceStr
import com.midevan.modcommon.utils.ext.formatToAdd
import com.midevan.modcommon.utils.load
import com.midevan.modcommon.utils.loadHeadPic
import com.midevan.modcommon.widget.CustomIndicatorXBanner
import com.midevan.wsnb.modblog.R
import com.midevan.wsnb.modblog.databinding.FragmentImageTextBlogDetailBinding
import com.midevan.wsnb.modblog.mvvm.AgraMEViewModel
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.SmartGlideImageLoader

class ImageTextBlogDetailFragment : BaseFragment() {

    private val bind by lazy { FragmentImageTextBlogDetailBinding.bind(contentView) }

    private val viewModel by viewModels<AgraMEViewModel>()

    /**
     * The non-null cast needs the argument to have been set by newInstance; a missing key makes
     * the cast throw on first access.
     */
    private val contentId by lazy {
        arguments?.get("contentId") as String
    }

    private val contentCode by lazy {
        // Like contentId, this expects the key to be present, because a null cannot be cast to
        // Int.
        arguments?.get("contentCode") as Int
    }

    companion object {
        /**
         * Stores the values under the same keys that the lazy contentId and contentCode properties
         * read back.
         */
        fun newInstance(contentId: String, contentCode: Int): ImageTextBlogDetailFragment {
            val fragment = ImageTextBlogDetailFragment()
            val bundle = Bundle()
            bundle.putString("contentId", contentId)
            bundle.putInt("contentCode", contentCode)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_image_text_blog_detail

    override fun initView() {
        ShapeCreator.create().setSolidColor(Color.parseColor("#14000000")).setCornerRadius(30f)
            .into(bind.goodsTagBg)
        ShapeCreator.create().setSolidColor(Color.parseColor("#59000000")).setCornerRadius(4f)
            .into(bind.locationTv)
        ShapeCreator.create().setStrokeColor(color(R.color.colorAccent)).setCornerRadius(30f)
            .setStrokeWidth(1).into(bind.btnAttention)
        // Passes the banner's page count and current index to the custom indicator so its selected
        // dot follows the pages.
        bind.xbanner.setPageChangeAction { len, index ->
            bind.indicator.onPageSelected(len, index)
        }
        // The indicator's smooth animation starts and stops with the banner's autoplay state.
        bind.xbanner.setAutoPlayAction { auto ->
            if (auto) {
                bind.indicator.startSmooth()
            } else {
                bind.indicator.stopSmooth()
            }
        }
        bind.btnBack.clickNoRepeat {
            activity?.finish()
        }
        bind.btnShare.clickNoRepeat {
            // The share dialog is only built inside the callback given to LoginHelper.checkLogin.
            LoginHelper.checkLogin {
                ShareFragmentDialog.newInstance(contentCode, contentId)
                    .show(childFragmentManager, "ShareFragmentDialog")
            }
        }
    }

    override fun initData() {
        viewModel.getBlogImageTextDetail(contentId, contentCode)
    }

    override fun registerObserver() {
        super.registerObserver()
        viewModel.blogImageTextDetail.observe(this) { res ->
            bind.headIv.loadHeadPic(res.publisherImage)
            bind.userNameTv.text = res.publisherName ?: ""
            // The follow button shows only while the post's store is not followed (status other
            // than 1) and userType is 1.
            bind.btnAttention.isVisible =
                res.attentionStoreStatus != 1 && res.userType == 1
            // The request asks to follow when the status is not 1. On success the local status
            // flips, so 0 becomes 1 and the button is hidden.
            bind.btnAttention.clickNoRepeat {
                // Without a store id, neither following nor opening the store page can happen.
                if (res.publisherStoreId == null) return@clickNoRepeat
                LoginHelper.checkLogin {
                    viewModel.attention(
                        res.publisherStoreId!!,
                        res.attentionStoreStatus != 1,
                    ) {
                        res.attentionStoreStatus = if (res.attentionStoreStatus == 1) 0 else 1
                        bind.btnAttention.isVisible = res.attentionStoreStatus != 1
                    }
                }
            }
            bind.headIv.clickNoRepeat {
                if (res.publisherStoreId == null) return@clickNoRepeat
                RouteHelper.toStoreMainActivity(res.publisherStoreId!!, true)
            }
            bind.locationTv.isVisible = res.location.isNotEmpty()
            bind.locationTv.text = res.location
            bind.topicTv.isVisible = !res.topicList.isNullOrEmpty()

            // Each topic becomes a clickable "#name" span followed by a space, and show renders
            // the whole list at once.
            val spHelper = SpannableHelper.bind(bind.topicTv)
            res.topicList?.forEach {
                spHelper.add("#" + it.topicName).setClick { _ ->
                    RouteHelper.toTopicListActivity(it.topicId)
                }.add(" ")
            }
            spHelper.show()

            val urls = res.imageUrls
            // With no images the banner is never set up, and this check also keeps initBanner from
            // calling first() on an empty list.
            if (urls.isNotEmpty()) {
                val models: List<BannerBean> = urls.map { BannerBean(it) }
                initBanner(bind.xbanner, models, urls)
            }
            bind.titleTv.run {
                text = res.title ?: ""
                isVisible = !res.title.isNullOrEmpty()
            }
            bind.contentTv.text = res.content ?: ""
            // A null view count is shown as "0".
            bind.browseNumTv.text = (res.pvNum ?: 0).toString()
            // A missing creation time leaves the text empty; otherwise the date text gets the "发布"
            // suffix added.
            bind.sendTimeTv.text =
                if (res.createTime == null) "" else "${dateSpaceStr(res.createTime)}发布"

            setThumb(res.likeNum, res.hasLike)
            // The request sends the opposite of the current like state, and the callback gives the
            // new total. For example, hasLike 0 with 5 likes sends true, gets back 6 and becomes
            // hasLike 1.
            bind.btnThumb.clickNoRepeat {
                viewModel.updateThumb(
                    contentCode,
                    contentId, res.hasLike != 1
                ) { newThumbTotal ->
                    res.hasLike = if (res.hasLike == 1) 0 else 1
                    res.likeNum = newThumbTotal
                    setThumb(res.likeNum, res.hasLike)
                }
            }
            // A null goods list counts as zero, which hides the goods group.
            val goodsTotal = res.goodsList?.size ?: 0
            bind.goodsNumTv.text = goodsTotal.toString()
            bind.goodsGroup.isVisible = goodsTotal > 0
            bind.goodsTagBg.clickNoRepeat {
                // Each goods entry is copied into a SimpleGoodsModel with its id, name, cover and
                // price; a null list opens an empty dialog.
                val goods = arrayListOf<SimpleGoodsModel>()
                goods.addAll(res.goodsList?.map {
                    SimpleGoodsModel(
                        it.id, it.name, it.coverImgUrl, it.price
                    )
                } ?: listOf())
                GoodsListDialog.newInstance(goods)
                    .show(childFragmentManager, "GoodsListDialog")
            }
        }
    }

    /**
     * The count is hidden when likeNum is null or zero, and the button is selected only when
     * hasLike is 1.
     */
    private fun setThumb(likeNum: Int?, hasLike: Int?) {
        bind.thumbNumTv.text = likeNum.formatToAdd()
        bind.thumbNumTv.isVisible = (likeNum ?: 0) > 0
        bind.btnThumb.isSelected = hasLike == 1
    }

    /**
     * Sets how pages load, opens a full-screen viewer over the same urls on click, and sizes the
     * banner to the first image before giving it data.
     */
    private fun initBanner(
        xBanner: CustomIndicatorXBanner, xBannerBeans: List<BannerBean>, urls: List<String>
    ) {
        xBanner.loadImage { banner, model, view, position ->
            (view as? ImageView)?.run {
                // The first page is center-cropped and every later page is fit-centered.
                scaleType =
                    if (position == 0) ImageView.ScaleType.CENTER_CROP else ImageView.ScaleType.FIT_CENTER
                load((model as BannerBean).xBannerUrl)
            }
        }
        xBanner.setOnItemClickListener { banner, model, view, position ->
            XPopup.Builder(context).asImageViewer(view as ImageView, position, urls, { popupView, pos ->
                xBanner.setBannerCurrentItem(pos, true)
            }, SmartGlideImageLoader()).show()
        }
        xBanner.setClipToOutline(true)
        // The banner data is set only in the callback that follows sizing to the first url.
        xBanner.fitCoverSize(urls.first()) {
            xBanner.setBannerData(xBannerBeans)
        }
    }
}
