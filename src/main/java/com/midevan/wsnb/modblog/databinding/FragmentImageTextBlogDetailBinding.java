/*
 * Binds the fragment_image_text_blog_detail layout, a ConstraintLayout root holding twenty-three
 * required views of assorted types, including a nested ConstraintLayout, a ConstraintLayout Group,
 * a StatusBarView, a LinePointIndicator, a CircleImageView and a CustomIndicatorXBanner. Both
 * inflate overloads reach bind, which resolves the views one by one in field order and constructs
 * the binding only when none is missing. Every view field is final and public and is set once in
 * the private constructor, so code holding the binding reads the views directly instead of
 * searching the tree again.
 */
package com.midevan.wsnb.modblog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midevan.modcommon.widget.CustomIndicatorXBanner;
import com.midevan.modcommon.widget.DINBoldTextView;
import com.midevan.modcommon.widget.MediumTextView;
import com.midevan.modcommon.widget.StatusBarView;
import com.midevan.modcommon.widget.home.LinePointIndicator;
import com.midevan.wsnb.modblog.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentImageTextBlogDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout nested below the root. Views placed inside it are still found by the
   * lookups in bind, since each search descends through every level under the root.
   */
  @NonNull
  public final ConstraintLayout bottomRoot;

  @NonNull
  public final ImageView browseNumIv;

  @NonNull
  public final AppCompatTextView browseNumTv;

  @NonNull
  public final MediumTextView btnAttention;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final ImageView btnThumb;

  @NonNull
  public final TextView contentTv;

  /**
   * A ConstraintLayout Group draws nothing itself. Setting its visibility applies to every view it
   * references, so those views can be shown or hidden together through this one field.
   */
  @NonNull
  public final Group goodsGroup;

  @NonNull
  public final DINBoldTextView goodsNumTv;

  @NonNull
  public final ImageView goodsTag;

  /**
   * Typed as plain View, so only View methods are available without a cast; the same holds for
   * line.
   */
  @NonNull
  public final View goodsTagBg;

  @NonNull
  public final CircleImageView headIv;

  /**
   * Shares the indicator field name with FragmentAgraMeMainBinding but is a LinePointIndicator,
   * not a MagicIndicator, so code moving between the two bindings cannot treat them alike.
   */
  @NonNull
  public final LinePointIndicator indicator;

  @NonNull
  public final View line;

  @NonNull
  public final AppCompatTextView locationTv;

  @NonNull
  public final TextView sendTimeTv;

  /**
   * Found under R.id.statusBarView, not R.id.status_bar as in the other layouts of this package,
   * so renaming either id only affects its own layout's binding.
   */
  @NonNull
  public final StatusBarView statusBarView;

  @NonNull
  public final TextView thumbNumTv;

  @NonNull
  public final MediumTextView titleTv;

  @NonNull
  public final TextView topicTv;

  @NonNull
  public final MediumTextView userNameTv;

  @NonNull
  public final CustomIndicatorXBanner xbanner;

  /**
   * Parameters arrive in the same order as the fields. Each argument is non-null because bind
   * constructs the binding only after all twenty-three lookups succeed.
   */
  private FragmentImageTextBlogDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomRoot, @NonNull ImageView browseNumIv,
      @NonNull AppCompatTextView browseNumTv, @NonNull MediumTextView btnAttention,
      @NonNull ImageView btnBack, @NonNull ImageView btnShare, @NonNull ImageView btnThumb,
      @NonNull TextView contentTv, @NonNull Group goodsGroup, @NonNull DINBoldTextView goodsNumTv,
      @NonNull ImageView goodsTag, @NonNull View goodsTagBg, @NonNull CircleImageView headIv,
      @NonNull LinePointIndicator indicator, @NonNull View line,
      @NonNull AppCompatTextView locationTv, @NonNull TextView sendTimeTv,
      @NonNull StatusBarView statusBarView, @NonNull TextView thumbNumTv,
      @NonNull MediumTextView titleTv, @NonNull TextView topicTv, @NonNull MediumTextView userNameTv,
      @NonNull CustomIndicatorXBanner xbanner) {
    this.rootView = rootView;
    this.bottomRoot = bottomRoot;
    this.browseNumIv = browseNumIv;
    this.browseNumTv = browseNumTv;
    this.btnAttention = btnAttention;
    this.btnBack = btnBack;
    this.btnShare = btnShare;
    this.btnThumb = btnThumb;
    this.contentTv = contentTv;
    this.goodsGroup = goodsGroup;
    this.goodsNumTv = goodsNumTv;
    this.goodsTag = goodsTag;
    this.goodsTagBg = goodsTagBg;
    this.headIv = headIv;
    this.indicator = indicator;
    this.line = line;
    this.locationTv = locationTv;
    this.sendTimeTv = sendTimeTv;
    this.statusBarView = statusBarView;
    this.thumbNumTv = thumbNumTv;
    this.titleTv = titleTv;
    this.topicTv = topicTv;
    this.userNameTv = userNameTv;
    this.xbanner = xbanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageTextBlogDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageTextBlogDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params and never attaches here, so a true
    // attachToParent with a null parent throws from addView.
    View root = inflater.inflate(R.layout.fragment_image_text_blog_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageTextBlogDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets every failed lookup jump to one shared error path. id is reassigned
    // before each search, so at the break it holds exactly the id that was not found.
    missingId: {
      // Lookups follow the fields in order. With several views absent, for example both goods_tag
      // and line, the message names goods_tag, the earlier one.
      id = R.id.bottom_root;
      ConstraintLayout bottomRoot = ViewBindings.findChildViewById(rootView, id);
      if (bottomRoot == null) {
        break missingId;
      }

      id = R.id.browse_num_iv;
      ImageView browseNumIv = ViewBindings.findChildViewById(rootView, id);
      if (browseNumIv == null) {
        break missingId;
      }

      id = R.id.browse_num_tv;
      AppCompatTextView browseNumTv = ViewBindings.findChildViewById(rootView, id);
      if (browseNumTv == null) {
        break missingId;
      }

      id = R.id.btn_attention;
      MediumTextView btnAttention = ViewBindings.findChildViewById(rootView, id);
      if (btnAttention == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_share;
      ImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btn_thumb;
      ImageView btnThumb = ViewBindings.findChildViewById(rootView, id);
      if (btnThumb == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.goods_group;
      Group goodsGroup = ViewBindings.findChildViewById(rootView, id);
      if (goodsGroup == null) {
        break missingId;
      }

      id = R.id.goods_num_tv;
      DINBoldTextView goodsNumTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsNumTv == null) {
        break missingId;
      }

      id = R.id.goods_tag;
      ImageView goodsTag = ViewBindings.findChildViewById(rootView, id);
      if (goodsTag == null) {
        break missingId;
      }

      id = R.id.goods_tag_bg;
      View goodsTagBg = ViewBindings.findChildViewById(rootView, id);
      if (goodsTagBg == null) {
        break missingId;
      }

      id = R.id.head_iv;
      // findChildViewById is generic, so the result is cast to CircleImageView on assignment. A
      // view under head_iv of another type throws ClassCastException instead of the missing-id
      // error.
      CircleImageView headIv = ViewBindings.findChildViewById(rootView, id);
      if (headIv == null) {
        break missingId;
      }

      id = R.id.indicator;
      LinePointIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.location_tv;
      AppCompatTextView locationTv = ViewBindings.findChildViewById(rootView, id);
      if (locationTv == null) {
        break missingId;
      }

      id = R.id.send_time_tv;
      TextView sendTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (sendTimeTv == null) {
        break missingId;
      }

      id = R.id.statusBarView;
      StatusBarView statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.thumb_num_tv;
      TextView thumbNumTv = ViewBindings.findChildViewById(rootView, id);
      if (thumbNumTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      MediumTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.topic_tv;
      TextView topicTv = ViewBindings.findChildViewById(rootView, id);
      if (topicTv == null) {
        break missingId;
      }

      id = R.id.user_name_tv;
      MediumTextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      id = R.id.xbanner;
      CustomIndicatorXBanner xbanner = ViewBindings.findChildViewById(rootView, id);
      if (xbanner == null) {
        break missingId;
      }

      // Reaching this line means all twenty-three views were found; the cast then requires the
      // layout root to be a ConstraintLayout.
      return new FragmentImageTextBlogDetailBinding((ConstraintLayout) rootView, bottomRoot,
          browseNumIv, browseNumTv, btnAttention, btnBack, btnShare, btnThumb, contentTv,
          goodsGroup, goodsNumTv, goodsTag, goodsTagBg, headIv, indicator, line, locationTv,
          sendTimeTv, statusBarView, thumbNumTv, titleTv, topicTv, userNameTv, xbanner);
    }
    // The full resource name, of the form package:id/entry, is what follows the colon in the
    // message, for example ending in id/xbanner when the banner is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
