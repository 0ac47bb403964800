/*
 * Binds the views of the live_fullscreen_status_layout_error layout to final, non-null fields.
 * inflate creates the layout, optionally attaches it, and delegates to bind. bind checks
 * icon_error, space, status_bar and tv_error_msg in that order before constructing the binding.
 * linearError and getRoot refer to the same root LinearLayout. The first id that cannot be found
 * is reported in a NullPointerException, and no partial binding is returned.
 */
package com.midevan.wsnb.modblog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midevan.modcommon.widget.MediumTextView;
import com.midevan.modcommon.widget.StatusBarView;
import com.midevan.wsnb.modblog.R;

public final class LiveFullscreenStatusLayoutErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconError;

  @NonNull
  public final LinearLayout linearError;

  @NonNull
  public final Space space;

  @NonNull
  public final StatusBarView statusBar;

  @NonNull
  public final MediumTextView tvErrorMsg;

  /**
   * Every reference is assigned exactly once here, which is why all fields can be final.
   */
  private LiveFullscreenStatusLayoutErrorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconError, @NonNull LinearLayout linearError, @NonNull Space space,
      @NonNull StatusBarView statusBar, @NonNull MediumTextView tvErrorMsg) {
    this.rootView = rootView;
    this.iconError = iconError;
    this.linearError = linearError;
    this.space = space;
    this.statusBar = statusBar;
    this.tvErrorMsg = tvErrorMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveFullscreenStatusLayoutErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveFullscreenStatusLayoutErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching is done separately below so the caller
    // chooses. With attachToParent true, a null parent would fail at addView.
    View root = inflater.inflate(R.layout.live_fullscreen_status_layout_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveFullscreenStatusLayoutErrorBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so after a break it still holds the id that failed. If
    // tv_error_msg is missing, the message names that id even though the earlier views were found.
    missingId: {
      id = R.id.icon_error;
      ImageView iconError = ViewBindings.findChildViewById(rootView, id);
      if (iconError == null) {
        break missingId;
      }

      // The error container is the inflated root, not a child, so it needs no lookup. It throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout linearError = (LinearLayout) rootView;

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

      id = R.id.tv_error_msg;
      MediumTextView tvErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMsg == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null views, so the constructor's non-null
      // contract holds.
      return new LiveFullscreenStatusLayoutErrorBinding((LinearLayout) rootView, iconError,
          linearError, space, statusBar, tvErrorMsg);
    }
    // Turns the numeric id into its full resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
