/*
 * Holds typed references to the child views of the home_layout_header layout, so callers reach
 * them without their own id lookups. Either inflate overload builds the view tree and passes its
 * root to bind; a caller with an already inflated view can call bind directly. bind resolves each
 * required child by id and passes them all to the private constructor, so every final field is
 * filled. If any child is absent, bind throws a NullPointerException naming the first missing id,
 * and no instance is created.
 */
package com.midevan.wsnb.modhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midevan.modcommon.widget.MediumTextView;
import com.midevan.modcommon.widget.RoundConstraintLayout;
import com.midevan.modcommon.widget.home.FlashSaleGoodsSwitcherView;
import com.midevan.modcommon.widget.home.HomeNoticeADViewSwitcher;
import com.midevan.modcommon.widget.home.HomeOperateView;
import com.midevan.modcommon.widget.home.KingKongView;
import com.midevan.modcommon.widget.home.MatchWidthImageView;
import com.midevan.modcommon.widget.home.OperateXBanner;
import com.midevan.wsnb.modhome.R;
import com.stx.xhb.androidx.XBanner;

public final class HomeLayoutHeaderBinding implements ViewBinding {
  /**
   * The inflated root itself. It is private and reached only through getRoot, which narrows the
   * ViewBinding return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MatchWidthImageView activityIv;

  @NonNull
  public final MatchWidthImageView atmosphere2;

  @NonNull
  public final XBanner banner;

  @NonNull
  public final RoundConstraintLayout bannerRoot;

  /**
   * A ConstraintLayout Group draws nothing itself; changing its visibility or elevation applies
   * that change to every view it references in the layout.
   */
  @NonNull
  public final Group bottomOperateGroup;

  @NonNull
  public final ImageFilterView flashSaleBg;

  @NonNull
  public final View flashSaleClickArea;

  @NonNull
  public final ConstraintLayout flashSaleRoot;

  @NonNull
  public final TextView flashSaleSubTitle;

  @NonNull
  public final FlashSaleGoodsSwitcherView flashSaleSwitcher;

  @NonNull
  public final MediumTextView flashSaleTitle;

  @NonNull
  public final HomeOperateView freshSeasonIv;

  @NonNull
  public final KingKongView kingKongRoot;

  @NonNull
  public final HomeOperateView liveIv;

  @NonNull
  public final HomeOperateView nongBoListIv;

  @NonNull
  public final ConstraintLayout noticeAdRoot;

  @NonNull
  public final HomeNoticeADViewSwitcher noticeAdViewSwitcher;

  @NonNull
  public final ImageView noticeIv;

  @NonNull
  public final ConstraintLayout operateRoot;

  @NonNull
  public final HomeOperateView themeVillageIv;

  @NonNull
  public final OperateXBanner topBanner;

  @NonNull
  public final ConstraintLayout topRoot;

  @NonNull
  public final OperateXBanner xBanner;

  /**
   * Private, so instances come only from bind, which has already checked that none of these views
   * is null. It stores each reference without further checks.
   */
  private HomeLayoutHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull MatchWidthImageView activityIv, @NonNull MatchWidthImageView atmosphere2,
      @NonNull XBanner banner, @NonNull RoundConstraintLayout bannerRoot,
      @NonNull Group bottomOperateGroup, @NonNull ImageFilterView flashSaleBg,
      @NonNull View flashSaleClickArea, @NonNull ConstraintLayout flashSaleRoot,
      @NonNull TextView flashSaleSubTitle,
      @NonNull FlashSaleGoodsSwitcherView flashSaleSwitcher,
      @NonNull MediumTextView flashSaleTitle, @NonNull HomeOperateView freshSeasonIv,
      @NonNull KingKongView kingKongRoot, @NonNull HomeOperateView liveIv,
      @NonNull HomeOperateView nongBoListIv, @NonNull ConstraintLayout noticeAdRoot,
      @NonNull HomeNoticeADViewSwitcher noticeAdViewSwitcher, @NonNull ImageView noticeIv,
      @NonNull ConstraintLayout operateRoot, @NonNull HomeOperateView themeVillageIv,
      @NonNull OperateXBanner topBanner, @NonNull ConstraintLayout topRoot,
      @NonNull OperateXBanner xBanner) {
    this.rootView = rootView;
    this.activityIv = activityIv;
    this.atmosphere2 = atmosphere2;
    this.banner = banner;
    this.bannerRoot = bannerRoot;
    this.bottomOperateGroup = bottomOperateGroup;
    this.flashSaleBg = flashSaleBg;
    this.flashSaleClickArea = flashSaleClickArea;
    this.flashSaleRoot = flashSaleRoot;
    this.flashSaleSubTitle = flashSaleSubTitle;
    this.flashSaleSwitcher = flashSaleSwitcher;
    this.flashSaleTitle = flashSaleTitle;
    this.freshSeasonIv = freshSeasonIv;
    this.kingKongRoot = kingKongRoot;
    this.liveIv = liveIv;
    this.nongBoListIv = nongBoListIv;
    this.noticeAdRoot = noticeAdRoot;
    this.noticeAdViewSwitcher = noticeAdViewSwitcher;
    this.noticeIv = noticeIv;
    this.operateRoot = operateRoot;
    this.themeVillageIv = themeVillageIv;
    this.topBanner = topBanner;
    this.topRoot = topRoot;
    this.xBanner = xBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes get no parent-derived params and the view is
   * attached nowhere, so the caller must add getRoot() to a container.
   */
  @NonNull
  public static HomeLayoutHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLayoutHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false makes LayoutInflater return the layout's own root rather than
    // parent, which is the view bind needs. Parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.home_layout_header, parent, false);
    // Attaching is done by hand after inflating. Parent must be non-null whenever attachToParent
    // is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, because of the cast on the success path, and its subtree
   * must contain every required id.
   */
  @NonNull
  public static HomeLayoutHeaderBinding bind(@NonNull View rootView) {
    // Each child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The labelled block gives every failed check one exit: break skips the return and falls
    // through to the throw, with id still holding the id being looked up.
    missingId: {
      // id is reassigned before each lookup so that, on failure, it names exactly the missing
      // view. Example: if activityIv is found but atmosphere2 is not, id equals R.id.atmosphere2
      // at the break.
      id = R.id.activityIv;
      // findChildViewById returns null when nothing under rootView has this id. The result is cast
      // to the declared local type, so a view of another class with this id throws
      // ClassCastException instead of yielding null.
      MatchWidthImageView activityIv = ViewBindings.findChildViewById(rootView, id);
      if (activityIv == null) {
        break missingId;
      }

      id = R.id.atmosphere2;
      MatchWidthImageView atmosphere2 = ViewBindings.findChildViewById(rootView, id);
      if (atmosphere2 == null) {
        break missingId;
      }

      id = R.id.banner;
      XBanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.banner_root;
      RoundConstraintLayout bannerRoot = ViewBindings.findChildViewById(rootView, id);
      if (bannerRoot == null) {
        break missingId;
      }

      id = R.id.bottom_operate_group;
      Group bottomOperateGroup = ViewBindings.findChildViewById(rootView, id);
      if (bottomOperateGroup == null) {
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

      id = R.id.flash_sale_sub_title;
      TextView flashSaleSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (flashSaleSubTitle == null) {
        break missingId;
      }

      id = R.id.flash_sale_switcher;
      FlashSaleGoodsSwitcherView flashSaleSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (flashSaleSwitcher == null) {
        break missingId;
      }

      id = R.id.flash_sale_title;
      MediumTextView flashSaleTitle = ViewBindings.findChildViewById(rootView, id);
      if (flashSaleTitle == null) {
        break missingId;
      }

      id = R.id.freshSeasonIv;
      HomeOperateView freshSeasonIv = ViewBindings.findChildViewById(rootView, id);
      if (freshSeasonIv == null) {
        break missingId;
      }

      id = R.id.kingKongRoot;
      KingKongView kingKongRoot = ViewBindings.findChildViewById(rootView, id);
      if (kingKongRoot == null) {
        break missingId;
      }

      id = R.id.liveIv;
      HomeOperateView liveIv = ViewBindings.findChildViewById(rootView, id);
      if (liveIv == null) {
        break missingId;
      }

      id = R.id.nongBoListIv;
      HomeOperateView nongBoListIv = ViewBindings.findChildViewById(rootView, id);
      if (nongBoListIv == null) {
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

      id = R.id.operateRoot;
      ConstraintLayout operateRoot = ViewBindings.findChildViewById(rootView, id);
      if (operateRoot == null) {
        break missingId;
      }

      id = R.id.themeVillageIv;
      HomeOperateView themeVillageIv = ViewBindings.findChildViewById(rootView, id);
      if (themeVillageIv == null) {
        break missingId;
      }

      id = R.id.top_banner;
      OperateXBanner topBanner = ViewBindings.findChildViewById(rootView, id);
      if (topBanner == null) {
        break missingId;
      }

      id = R.id.top_root;
      ConstraintLayout topRoot = ViewBindings.findChildViewById(rootView, id);
      if (topRoot == null) {
        break missingId;
      }

      id = R.id.xBanner;
      OperateXBanner xBanner = ViewBindings.findChildViewById(rootView, id);
      if (xBanner == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeeded. The argument order must match the
      // constructor's parameter order: several parameters share a type, such as the four
      // HomeOperateView views, so a swap would still compile.
      return new HomeLayoutHeaderBinding((ConstraintLayout) rootView, activityIv, atmosphere2,
          banner, bannerRoot, bottomOperateGroup, flashSaleBg, flashSaleClickArea, flashSaleRoot,
          flashSaleSubTitle, flashSaleSwitcher, flashSaleTitle, freshSeasonIv, kingKongRoot, liveIv,
          nongBoListIv, noticeAdRoot, noticeAdViewSwitcher, noticeIv, operateRoot, themeVillageIv,
          topBanner, topRoot, xBanner);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message shows
    // a readable name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull promise: bind either returns a
    // fully filled binding or fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
