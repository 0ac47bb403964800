/*
 * Wraps the layout_video_view layout: a ConstraintLayout root holding two ImageViews, a
 * ProgressBar and a TXCloudVideoView. Both inflate methods feed their root to bind, which looks up
 * those four children by id. bind throws a NullPointerException naming the first child it cannot
 * find. The playerRoot field is the root itself, so it and getRoot return the same object.
 */
package com.midevan.wsnb.modblog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midevan.wsnb.modblog.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public final class LayoutVideoViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final ImageView coverIv;

  @NonNull
  public final ProgressBar loadingView;

  /**
   * The same object as rootView and as getRoot(); bind assigns it directly instead of looking it
   * up.
   */
  @NonNull
  public final ConstraintLayout playerRoot;

  @NonNull
  public final TXCloudVideoView videoView;

  private LayoutVideoViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnPlay,
      @NonNull ImageView coverIv, @NonNull ProgressBar loadingView,
      @NonNull ConstraintLayout playerRoot, @NonNull TXCloudVideoView videoView) {
    this.rootView = rootView;
    this.btnPlay = btnPlay;
    this.coverIv = coverIv;
    this.loadingView = loadingView;
    this.playerRoot = playerRoot;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, so the returned view is the layout root. A non-null parent only
    // supplies its layout params.
    View root = inflater.inflate(R.layout.layout_video_view, parent, false);
    // A true flag needs a non-null parent. The root is added before bind, so a later missing-view
    // error leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then names the view to report.
    int id;
    missingId: {
      id = R.id.btn_play;
      ImageView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.cover_iv;
      ImageView coverIv = ViewBindings.findChildViewById(rootView, id);
      if (coverIv == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // findChildViewById searches only below the view it is given, so the root cannot be found by
      // an id of its own; it is cast and reused instead. The cast runs before video_view is
      // checked, so a root that is not a ConstraintLayout fails here even when video_view is also
      // missing.
      ConstraintLayout playerRoot = (ConstraintLayout) rootView;

      id = R.id.video_view;
      TXCloudVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // rootView and playerRoot are the same object. The second cast cannot fail, because the
      // earlier cast has already succeeded.
      return new LayoutVideoViewBinding((ConstraintLayout) rootView, btnPlay, coverIv, loadingView,
          playerRoot, videoView);
    }
    // Reached only through a break. The message names whichever of btn_play, cover_iv,
    // loading_view or video_view was looked up last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
