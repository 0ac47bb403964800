/*
 * Gives typed access to the views of the live_fullscreen_status_layout_empty layout. Both inflate
 * overloads inflate the layout and pass its root to bind. bind looks up every required child by id
 * and builds the instance through the private constructor. The root LinearLayout is reachable
 * through both getRoot and llEmpty, which hold the same object. If any required child is missing,
 * bind throws a NullPointerException that names the absent id.
 */
package com.midevan.wsnb.modblog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midevan.modcommon.widget.StatusBarView;
import com.midevan.wsnb.modblog.R;

public final class LiveFullscreenStatusLayoutEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconEmpty;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final Space space;

  @NonNull
  public final StatusBarView statusBar;

  @NonNull
  public final TextView tvEmptyMsg;

  /**
   * Private, so bind is the only way to get an instance, and only after every lookup has
   * succeeded.
   */
  private LiveFullscreenStatusLayoutEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconEmpty, @NonNull LinearLayout llEmpty, @NonNull Space space,
      @NonNull StatusBarView statusBar, @NonNull TextView tvEmptyMsg) {
    this.rootView = rootView;
    this.iconEmpty = iconEmpty;
    this.llEmpty = llEmpty;
    this.space = space;
    this.statusBar = statusBar;
    this.tvEmptyMsg = tvEmptyMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveFullscreenStatusLayoutEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveFullscreenStatusLayoutEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params for the parent's type
    // while the caller decides on attaching. When attachToParent is true, parent must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.live_fullscreen_status_layout_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveFullscreenStatusLayoutEmptyBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that
    // failed. For example, if status_bar is absent, id equals R.id.status_bar and the message
    // carries its resource name.
    missingId: {
      id = R.id.icon_empty;
      ImageView iconEmpty = ViewBindings.findChildViewById(rootView, id);
      if (iconEmpty == null) {
        break missingId;
      }

      // llEmpty is the root itself, so it is cast rather than looked up. A root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout llEmpty = (LinearLayout) rootView;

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

      id = R.id.tv_empty_msg;
      TextView tvEmptyMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyMsg == null) {
        break missingId;
      }

      return new LiveFullscreenStatusLayoutEmptyBinding((LinearLayout) rootView, iconEmpty,
          llEmpty, space, statusBar, tvEmptyMsg);
    }
    // Reached only through a break, where id names the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
