/*
 * Gives typed access to the views of one inflated header layout, so callers need no findViewById
 * calls of their own. Both inflate overloads build the layout from
 * R.layout.layout_home_recommend_header and pass its root to bind. Callers can also call bind
 * directly on a root inflated elsewhere. bind looks up seventeen child views by id in a fixed
 * order, and only when every one is found does it build an instance through the private
 * constructor. If any view is absent, binding ends with a NullPointerException that names the
 * resource, so a partial binding is never returned.
 */
package com.midevan.wsnb.modhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midevan.modcommon.widget.CropImageView;
import com.midevan.modcommon.widget.RoundConstraintLayout;
import com.midevan.modcommon.widget.home.FlashSaleGoodsSwitcherView;
import com.midevan.modcommon.widget.home.HomeNoticeADViewSwitcher;
import com.midevan.modcommon.widget.home.KingKongView;
import com.midevan.modcommon.widget.home.OperateXBanner;
import com.midevan.wsnb.modhome.R;
import com.stx.xhb.androidx.XBanner;

/**
 * Instances come only from bind, because the constructor is private. Every field is final, so a
 * binding always points at the same view objects for its whole life.
 */
public final class LayoutHomeRecommendHeaderBinding implements ViewBinding {
  /**
   * This is the exact view given to bind. After inflate, that is the top of the inflated layout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field is set once by bind, after that method has checked it is non-null. The
   * annotation here therefore holds for each binding that is returned.
   */
  @NonNull
  public final XBanner banner;

  @NonNull
  public final CropImageView bgAtom;

  @NonNull
  public final ImageFilterView flashSaleBg;

  @NonNull
  public final View flashSaleClickArea;

  @NonNull
  public final ConstraintLayout flashSaleRoot;

  @NonNull
  public final FlashSaleGoodsSwitcherView flashSaleSwitcher;

  @NonNull
  public final ConstraintLayout goodsAdRoot;

  @NonNull
  public final KingKongView kingKongRoot;

  @NonNull
  public final View nbyxArea;

  @NonNull
  public final ImageFilterView nbyxBg;

  @NonNull
  public final ConstraintLayout nbyxRoot;

  @NonNull
  public final FlashSaleGoodsSwitcherView nbyxSwitcher;

  @NonNull
  public final ConstraintLayout noticeAdRoot;

  @NonNull
  public final HomeNoticeADViewSwitcher noticeAdViewSwitcher;

  @NonNull
  public final ImageView noticeIv;

  @NonNull
  public final OperateXBanner topBanner;

  @NonNull
  public final RoundConstraintLayout topRoot;

  /**
   * This only stores references. All lookups and null checks happen earlier, in bind.
   */
  private LayoutHomeRecommendHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull XBanner banner, @NonNull CropImageView bgAtom,
      @NonNull ImageFilterView flashSaleBg, @NonNull View flashSaleClickArea,
      @NonNull ConstraintLayout flashSaleRoot, @NonNull FlashSaleGoodsSwitcherView flashSaleSwitcher,
      @NonNull ConstraintLayout goodsAdRoot, @NonNull KingKongView kingKongRoot,
      @NonNull View nbyxArea, @NonNull ImageFilterView nbyxBg, @NonNull ConstraintLayout nbyxRoot,
      @NonNull FlashSaleGoodsSwitcherView nbyxSwitcher, @NonNull ConstraintLayout noticeAdRoot,
      @NonNull HomeNoticeADViewSwitcher noticeAdViewSwitcher, @NonNull ImageView noticeIv,
      @NonNull OperateXBanner topBanner, @NonNull RoundConstraintLayout topRoot) {
    this.rootView = rootView;
    this.banner = banner;
    this.bgAtom = bgAtom;
    this.flashSaleBg = flashSaleBg;
    this.flashSaleClickArea = flashSaleClickArea;
    this.flashSaleRoot = flashSaleRoot;
    this.flashSaleSwitcher = flashSaleSwitcher;
    this.goodsAdRoot = goodsAdRoot;
    this.kingKongRoot = kingKongRoot;
    this.nbyxArea = nbyxArea;
    this.nbyxBg = nbyxBg;
    this.nbyxRoot = nbyxRoot;
    this.nbyxSwitcher = nbyxSwitcher;
    this.noticeAdRoot = noticeAdRoot;
    this.noticeAdViewSwitcher = noticeAdViewSwitcher;
    this.noticeIv = noticeIv;
    this.topBanner = topBanner;
    this.topRoot = topRoot;
  }

  /**
   * Returns the stored root, typed as ConstraintLayout, which bind enforced by casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The root gets no layout params from a container, so
   * the caller must supply them when adding it somewhere.
   */
  @NonNull
  public static LayoutHomeRecommendHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so that the root's layout params come from it.
   * Attaching is always done here, by addView after inflation, and only when attachToParent is
   * true. Both paths then bind the same inflated root.
   */
  @NonNull
  public static LayoutHomeRecommendHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_home_recommend_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches below rootView for one id, and the order of the checks decides which id
   * is reported. For example, if both R.id.nbyx_bg and R.id.top_root are missing, the error names
   * nbyx_bg, because it is checked first.
   */
  @NonNull
  public static LayoutHomeRecommendHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // A labeled block stands in for a chain of nested ifs. Any failed lookup jumps straight past
    // the return to the error code below, with id still holding the id it just looked up.
    missingId: {
      id = R.id.banner;
      XBanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bg_atom;
      CropImageView bgAtom = ViewBindings.findChildViewById(rootView, id);
      if (bgAtom == null) {
        break missingId;
      }

      id = R.id.flash_sale_bg;
      ImageFilterView flashSaleBg = ViewBindings.findChildViewById(rootView, id);
      if (flashSaleBg == null) {
        break missingId;
      }

      id = R.id.flash_sale_click_area;
      View flashSaleClickArea = ViewBindings.findChildViewById(rootView, id);
      if (flashSaleClickArea == null) {
        break missingId;
      }

      id = R.id.flash_sale_root;
      ConstraintLayout flashSaleRoot = ViewBindings.findChildViewById(rootView, id);
      if (flashSaleRoot == null) {
        break missingId;
      }

      id = R.id.flash_sale_switcher;
      FlashSaleGoodsSwitcherView flashSaleSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (flashSaleSwitcher == null) {
        break missingId;
      }

      id = R.id.goods_ad_root;
      ConstraintLayout goodsAdRoot = ViewBindings.findChildViewById(rootView, id);
      if (goodsAdRoot == null) {
        break missingId;
      }

      id = R.id.kingKongRoot;
      KingKongView kingKongRoot = ViewBindings.findChildViewById(rootView, id);
      if (kingKongRoot == null) {
        break missingId;
      }

      id = R.id.nbyx_area;
      View nbyxArea = ViewBindings.findChildViewById(rootView, id);
      if (nbyxArea == null) {
        break missingId;
      }

      id = R.id.nbyx_bg;
      ImageFilterView nbyxBg = ViewBindings.findChildViewById(rootView, id);
      if (nbyxBg == null) {
        break missingId;
      }

      id = R.id.nbyx_root;
      ConstraintLayout nbyxRoot = ViewBindings.findChildViewById(rootView, id);
      if (nbyxRoot == null) {
        break missingId;
      }

      id = R.id.nbyx_switcher;
      FlashSaleGoodsSwitcherView nbyxSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (nbyxSwitcher == null) {
        break missingId;
      }

      id = R.id.notice_ad_root;
      ConstraintLayout noticeAdRoot = ViewBindings.findChildViewById(rootView, id);
      if (noticeAdRoot == null) {
        break missingId;
      }

      id = R.id.notice_ad_view_switcher;
      HomeNoticeADViewSwitcher noticeAdViewSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (noticeAdViewSwitcher == null) {
        break missingId;
      }

      id = R.id.notice_iv;
      ImageView noticeIv = ViewBindings.findChildViewById(rootView, id);
      if (noticeIv == null) {
        break missingId;
      }

      id = R.id.top_banner;
      OperateXBanner topBanner = ViewBindings.findChildViewById(rootView, id);
      if (topBanner == null) {
        break missingId;
      }

      id = R.id.top_root;
      RoundConstraintLayout topRoot = ViewBindings.findChildViewById(rootView, id);
      if (topRoot == null) {
        break missingId;
      }

      // This is reached only when all seventeen lookups succeeded. The cast throws
      // ClassCastException if the root given to bind is not a ConstraintLayout.
      return new LayoutHomeRecommendHeaderBinding((ConstraintLayout) rootView, banner, bgAtom,
          flashSaleBg, flashSaleClickArea, flashSaleRoot, flashSaleSwitcher, goodsAdRoot,
          kingKongRoot, nbyxArea, nbyxBg, nbyxRoot, nbyxSwitcher, noticeAdRoot,
          noticeAdViewSwitcher, noticeIv, topBanner, topRoot);
    }
    // Turns the numeric id into its full resource name, in the form package:type/entry, so the
    // message identifies the view that is absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
