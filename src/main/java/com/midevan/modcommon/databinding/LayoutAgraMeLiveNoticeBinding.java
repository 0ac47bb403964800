package com.midevan.modcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.midevan.modcommon.R;

/**
 * Typed references to the children of layout_agra_me_live_notice.
 */
public final class LayoutAgraMeLiveNoticeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView anchorNameTv;

  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final ImageView coverBgIv;

  @NonNull
  public final ImageView coverIv;

  @NonNull
  public final RecyclerView liveGoodsRv;

  @NonNull
  public final TextView liveStatusTv;

  @NonNull
  public final TextView remindTv;

  @NonNull
  public final TextView timerTv;

  @NonNull
  public final TextView titleTv;

  private LayoutAgraMeLiveNoticeBinding(@NonNull FrameLayout rootView, @NonNull TextView anchorNameTv, @NonNull ConstraintLayout contentRoot, @NonNull ImageView coverBgIv, @NonNull ImageView coverIv, @NonNull RecyclerView liveGoodsRv, @NonNull TextView liveStatusTv, @NonNull TextView remindTv, @NonNull TextView timerTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.anchorNameTv = anchorNameTv;
    this.contentRoot = contentRoot;
    this.coverBgIv = coverBgIv;
    this.coverIv = coverIv;
    this.liveGoodsRv = liveGoodsRv;
    this.liveStatusTv = liveStatusTv;
    this.remindTv = remindTv;
    this.timerTv = timerTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAgraMeLiveNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAgraMeLiveNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_agra_me_live_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAgraMeLiveNoticeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.anchor_name_tv;
      TextView anchorNameTv = ViewBindings.findChildViewById(rootView, id);
      if (anchorNameTv == null) {
        break missingId;
      }

      id = R.id.content_root;
      ConstraintLayout contentRoot = ViewBindings.findChildViewById(rootView, id);
      if (contentRoot == null) {
        break missingId;
      }

      id = R.id.cover_bg_iv;
      ImageView coverBgIv = ViewBindings.findChildViewById(rootView, id);
      if (coverBgIv == null) {
        break missingId;
      }

      id = R.id.cover_iv;
      ImageView coverIv = ViewBindings.findChildViewById(rootView, id);
      if (coverIv == null) {
        break missingId;
      }

      id = R.id.live_goods_rv;
      RecyclerView liveGoodsRv = ViewBindings.findChildViewById(rootView, id);
      if (liveGoodsRv == null) {
        break missingId;
      }

      id = R.id.live_status_tv;
      TextView liveStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (liveStatusTv == null) {
        break missingId;
      }

      id = R.id.remind_tv;
      TextView remindTv = ViewBindings.findChildViewById(rootView, id);
      if (remindTv == null) {
        break missingId;
      }

      id = R.id.timer_tv;
      TextView timerTv = ViewBindings.findChildViewById(rootView, id);
      if (timerTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new LayoutAgraMeLiveNoticeBinding((FrameLayout) rootView, anchorNameTv, contentRoot, coverBgIv, coverIv, liveGoodsRv, liveStatusTv, remindTv, timerTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
