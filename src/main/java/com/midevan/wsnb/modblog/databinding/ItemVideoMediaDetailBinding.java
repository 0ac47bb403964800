/*
 * Wraps the item_video_media_detail layout: a ConstraintLayout root and nineteen child views, each
 * exposed as a public final field. Callers either use one of the two inflate methods, which both
 * end in bind, or hand an already inflated root straight to bind. bind looks up every child by id
 * in a fixed order and builds the object only when all of them are found, so a returned binding
 * never holds a null field. A missing child stops construction with a NullPointerException that
 * carries the resource name of that id.
 */
package com.midevan.wsnb.modblog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midevan.modcommon.widget.DINBoldTextView;
import com.midevan.modcommon.widget.MediumTextView;
import com.midevan.modcommon.widget.StatusBarView;
import com.midevan.modcommon.widget.XHSExpandableTextView;
import com.midevan.wsnb.modblog.R;
import com.midevan.wsnb.modblog.widget.media.MediaVideoView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances come only from bind, because the constructor is private. Every field is fixed at
 * creation and points into one inflated view tree, so binding a different tree needs a new
 * instance.
 */
public final class ItemVideoMediaDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view that bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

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
  public final XHSExpandableTextView contentTv;

  /**
   * A ConstraintLayout Group pushes its own visibility onto the views it references, so showing or
   * hiding it can override visibility set directly on those views.
   */
  @NonNull
  public final Group goodsGroup;

  @NonNull
  public final DINBoldTextView goodsNumTv;

  @NonNull
  public final ImageView goodsTag;

  @NonNull
  public final View goodsTagBg;

  @NonNull
  public final CircleImageView headIv;

  @NonNull
  public final AppCompatTextView locationTv;

  @NonNull
  public final AppCompatSeekBar seekbar;

  @NonNull
  public final TextView sendTimeTv;

  @NonNull
  public final StatusBarView statusBarView;

  @NonNull
  public final TextView thumbNumTv;

  @NonNull
  public final MediumTextView userNameTv;

  @NonNull
  public final MediaVideoView videoView;

  /**
   * Stores each reference as given, with no checks of its own; bind is the only caller and has
   * already ruled out nulls.
   */
  private ItemVideoMediaDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView browseNumIv, @NonNull AppCompatTextView browseNumTv,
      @NonNull MediumTextView btnAttention, @NonNull ImageView btnBack, @NonNull ImageView btnShare,
      @NonNull ImageView btnThumb, @NonNull XHSExpandableTextView contentTv,
      @NonNull Group goodsGroup, @NonNull DINBoldTextView goodsNumTv, @NonNull ImageView goodsTag,
      @NonNull View goodsTagBg, @NonNull CircleImageView headIv,
      @NonNull AppCompatTextView locationTv, @NonNull AppCompatSeekBar seekbar,
      @NonNull TextView sendTimeTv, @NonNull StatusBarView statusBarView, @NonNull TextView thumbNumTv,
      @NonNull MediumTextView userNameTv, @NonNull MediaVideoView videoView) {
    this.rootView = rootView;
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
    this.locationTv = locationTv;
    this.seekbar = seekbar;
    this.sendTimeTv = sendTimeTv;
    this.statusBarView = statusBarView;
    this.thumbNumTv = thumbNumTv;
    this.userNameTv = userNameTv;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes from XML are not resolved against
   * any container. Use the three-argument form when the parent is known.
   */
  @NonNull
  public static ItemVideoMediaDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoMediaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater returns the layout's own root and not the parent. A
    // non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.item_video_media_detail, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly. The
    // view is added before bind runs, so if bind then throws for a missing view, the root stays
    // attached to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds the expected ids. The lookups search below rootView, not
   * rootView itself.
   */
  @NonNull
  public static ItemVideoMediaDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then names the view to report.
    int id;
    // Example: if content_tv is absent, the first six lookups succeed, id holds R.id.content_tv at
    // the break, and the message ends with that id's name in the form package:id/content_tv.
    missingId: {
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
      XHSExpandableTextView contentTv = ViewBindings.findChildViewById(rootView, id);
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
      CircleImageView headIv = ViewBindings.findChildViewById(rootView, id);
      if (headIv == null) {
        break missingId;
      }

      id = R.id.location_tv;
      AppCompatTextView locationTv = ViewBindings.findChildViewById(rootView, id);
      if (locationTv == null) {
        break missingId;
      }

      id = R.id.seekbar;
      AppCompatSeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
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

      id = R.id.user_name_tv;
      MediumTextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      id = R.id.videoView;
      MediaVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout. It runs only
      // after all nineteen lookups succeed, so a missing child is reported first.
      return new ItemVideoMediaDetailBinding((ConstraintLayout) rootView, browseNumIv,
          browseNumTv, btnAttention, btnBack, btnShare, btnThumb, contentTv, goodsGroup,
          goodsNumTv, goodsTag, goodsTagBg, headIv, locationTv, seekbar, sendTimeTv,
          statusBarView, thumbNumTv, userNameTv, videoView);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
