/*
 * Wraps the layout_agra_me_live_online layout: a ConstraintLayout root and thirteen child views,
 * exposed as public final fields. Both inflate methods inflate the layout and pass its root to
 * bind. bind finds every child by id in a fixed order and builds the binding only when none is
 * missing, so callers never receive a binding with a null field. A missing child ends in a
 * NullPointerException that carries the resource name of that id.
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

import com.midevan.modcommon.widget.MediumTextView;
import com.midevan.modcommon.widget.StatusBarView;
import com.midevan.modcommon.widget.live.AgraMEPlayLiveView;
import com.midevan.wsnb.modblog.R;

public final class LayoutAgraMeLiveOnlineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MediumTextView countDownTv;

  @NonNull
  public final ImageView coverIv;

  /**
   * A ConstraintLayout child that is separate from rootView and from what getRoot returns. Changes
   * made to it affect only its own subtree.
   */
  @NonNull
  public final ConstraintLayout errorRoot;

  @NonNull
  public final TextView errorTipTv;

  @NonNull
  public final ImageView gifIv;

  @NonNull
  public final AppCompatTextView liveStatusTv;

  @NonNull
  public final TextView moreBtn;

  /**
   * android.widget.Space takes up room in the layout but draws nothing.
   */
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
  public final AgraMEPlayLiveView videoView;

  /**
   * Only bind calls this constructor, after every lookup has returned non-null, so no field can
   * hold null.
   */
  private LayoutAgraMeLiveOnlineBinding(@NonNull ConstraintLayout rootView,
      @NonNull MediumTextView countDownTv, @NonNull ImageView coverIv,
      @NonNull ConstraintLayout errorRoot, @NonNull TextView errorTipTv, @NonNull ImageView gifIv,
      @NonNull AppCompatTextView liveStatusTv, @NonNull TextView moreBtn, @NonNull Space space,
      @NonNull StatusBarView statusBar, @NonNull MediumTextView storeNameTv,
      @NonNull TextView titleTv, @NonNull MediumTextView tvAttention,
      @NonNull AgraMEPlayLiveView videoView) {
    this.rootView = rootView;
    this.countDownTv = countDownTv;
    this.coverIv = coverIv;
    this.errorRoot = errorRoot;
    this.errorTipTv = errorTipTv;
    this.gifIv = gifIv;
    this.liveStatusTv = liveStatusTv;
    this.moreBtn = moreBtn;
    this.space = space;
    this.statusBar = statusBar;
    this.storeNameTv = storeNameTv;
    this.titleTv = titleTv;
    this.tvAttention = tvAttention;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAgraMeLiveOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAgraMeLiveOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value. A non-null parent still supplies
    // the root's layout params.
    View root = inflater.inflate(R.layout.layout_agra_me_live_online, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it without a
    // check. The root is attached before bind, so it stays attached even when bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the descendants of rootView only. Views of the required class must exist under every
   * listed id, or the call fails.
   */
  @NonNull
  public static LayoutAgraMeLiveOnlineBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then names the view to report.
    int id;
    // Example: if cover_iv is missing, countDown_tv is found first, id is then set to
    // R.id.cover_iv, the lookup returns null, and the exception names cover_iv. Later ids are
    // never checked.
    missingId: {
      id = R.id.countDown_tv;
      MediumTextView countDownTv = ViewBindings.findChildViewById(rootView, id);
      if (countDownTv == null) {
        break missingId;
      }

      id = R.id.cover_iv;
      ImageView coverIv = ViewBindings.findChildViewById(rootView, id);
      if (coverIv == null) {
        break missingId;
      }

      id = R.id.error_root;
      ConstraintLayout errorRoot = ViewBindings.findChildViewById(rootView, id);
      if (errorRoot == null) {
        break missingId;
      }

      id = R.id.error_tip_tv;
      TextView errorTipTv = ViewBindings.findChildViewById(rootView, id);
      if (errorTipTv == null) {
        break missingId;
      }

      id = R.id.gif_iv;
      ImageView gifIv = ViewBindings.findChildViewById(rootView, id);
      if (gifIv == null) {
        break missingId;
      }

      id = R.id.live_status_tv;
      AppCompatTextView liveStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (liveStatusTv == null) {
        break missingId;
      }

      id = R.id.more_btn;
      TextView moreBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreBtn == null) {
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

      id = R.id.video_view;
      AgraMEPlayLiveView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // This cast fails with ClassCastException when the root is not a ConstraintLayout. It runs
      // only after all thirteen children are found.
      return new LayoutAgraMeLiveOnlineBinding((ConstraintLayout) rootView, countDownTv, coverIv,
          errorRoot, errorTipTv, gifIv, liveStatusTv, moreBtn, space, statusBar, storeNameTv,
          titleTv, tvAttention, videoView);
    }
    // Reached only through a break, so id still holds the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
