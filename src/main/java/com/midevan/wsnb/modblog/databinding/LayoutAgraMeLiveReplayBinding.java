/*
 * Wraps the layout_agra_me_live_replay layout: a ConstraintLayout root and eleven child views
 * exposed as public final fields. The inflate methods inflate the layout and hand the root to
 * bind. bind looks up each child by id in order and throws a NullPointerException naming the first
 * one it cannot find. Nine of its ids also appear in LayoutAgraMeLiveOnlineBinding, but video_view
 * is typed AgraMEPlayVideoView here.
 */
package com.midevan.wsnb.modblog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midevan.modcommon.widget.DINTextView;
import com.midevan.modcommon.widget.MediumTextView;
import com.midevan.modcommon.widget.StatusBarView;
import com.midevan.wsnb.modblog.R;
import com.midevan.wsnb.modblog.widget.live.AgraMEPlayVideoView;

public final class LayoutAgraMeLiveReplayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MediumTextView countDownTv;

  @NonNull
  public final ImageView gifIv;

  /**
   * A plain View with no subtype-specific behaviour, so only View methods are available through
   * this reference.
   */
  @NonNull
  public final View layerBg;

  @NonNull
  public final AppCompatTextView liveStatusTv;

  @NonNull
  public final Space space;

  @NonNull
  public final StatusBarView statusBar;

  @NonNull
  public final MediumTextView storeNameTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final MediumTextView tvAttention;

  @NonNull
  public final AgraMEPlayVideoView videoView;

  @NonNull
  public final DINTextView watchNumTv;

  /**
   * Only bind calls this, and only once every lookup has succeeded, so all fields are non-null.
   */
  private LayoutAgraMeLiveReplayBinding(@NonNull ConstraintLayout rootView,
      @NonNull MediumTextView countDownTv, @NonNull ImageView gifIv, @NonNull View layerBg,
      @NonNull AppCompatTextView liveStatusTv, @NonNull Space space, @NonNull StatusBarView statusBar,
      @NonNull MediumTextView storeNameTv, @NonNull TextView titleTv,
      @NonNull MediumTextView tvAttention, @NonNull AgraMEPlayVideoView videoView,
      @NonNull DINTextView watchNumTv) {
    this.rootView = rootView;
    this.countDownTv = countDownTv;
    this.gifIv = gifIv;
    this.layerBg = layerBg;
    this.liveStatusTv = liveStatusTv;
    this.space = space;
    this.statusBar = statusBar;
    this.storeNameTv = storeNameTv;
    this.titleTv = titleTv;
    this.tvAttention = tvAttention;
    this.videoView = videoView;
    this.watchNumTv = watchNumTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAgraMeLiveReplayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_* attributes get no container to resolve
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAgraMeLiveReplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so the returned view is the layout's root. Attaching, when asked
    // for, happens on the next lines.
    View root = inflater.inflate(R.layout.layout_agra_me_live_replay, parent, false);
    // A true flag with a null parent fails at addView. The root is added before bind, so it
    // remains attached even if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks only at descendants of rootView, in a fixed order, and stops at the first missing id.
   */
  @NonNull
  public static LayoutAgraMeLiveReplayBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then names the view to report.
    int id;
    // Example: with layer_bg absent, countDown_tv and gif_iv are found, id becomes R.id.layer_bg,
    // the break fires, and the message reports layer_bg.
    missingId: {
      id = R.id.countDown_tv;
      MediumTextView countDownTv = ViewBindings.findChildViewById(rootView, id);
      if (countDownTv == null) {
        break missingId;
      }

      id = R.id.gif_iv;
      ImageView gifIv = ViewBindings.findChildViewById(rootView, id);
      if (gifIv == null) {
        break missingId;
      }

      id = R.id.layer_bg;
      View layerBg = ViewBindings.findChildViewById(rootView, id);
      if (layerBg == null) {
        break missingId;
      }

      id = R.id.live_status_tv;
      AppCompatTextView liveStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (liveStatusTv == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StatusBarView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.store_name_tv;
      MediumTextView storeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (storeNameTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_attention;
      MediumTextView tvAttention = ViewBindings.findChildViewById(rootView, id);
      if (tvAttention == null) {
        break missingId;
      }

      // The same id as the online layout's video view, but typed AgraMEPlayVideoView. If the
      // layout holds a different class under this id, assigning the result throws
      // ClassCastException.
      id = R.id.video_view;
      AgraMEPlayVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.watch_num_tv;
      DINTextView watchNumTv = ViewBindings.findChildViewById(rootView, id);
      if (watchNumTv == null) {
        break missingId;
      }

      // Casts the root only after all eleven lookups succeed; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new LayoutAgraMeLiveReplayBinding((ConstraintLayout) rootView, countDownTv, gifIv,
          layerBg, liveStatusTv, space, statusBar, storeNameTv, titleTv, tvAttention, videoView,
          watchNumTv);
    }
    // id still holds the id whose lookup returned null; getResourceName makes it readable for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
