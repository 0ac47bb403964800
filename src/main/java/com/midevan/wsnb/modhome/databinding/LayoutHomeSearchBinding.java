/*
 * Binds the search bar layout. Its inflate overloads and bind work the same way as in the header
 * binding: inflate R.layout.layout_home_search, then resolve eight required child views by id, in
 * order. The result is an immutable holder for those views and the ConstraintLayout root. A
 * missing view makes bind throw a NullPointerException that carries the resource name instead of
 * returning a binding.
 */
package com.midevan.wsnb.modhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midevan.modcommon.widget.DINTextView;
import com.midevan.modcommon.widget.home.TipTextViewSwitcher;
import com.midevan.wsnb.modhome.R;

/**
 * Constructed only inside bind, after every view reference has been checked for null.
 */
public final class LayoutHomeSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final View line;

  @NonNull
  public final ImageView messageIv;

  @NonNull
  public final ImageView scanIv;

  @NonNull
  public final TipTextViewSwitcher searchKeySwitcher;

  @NonNull
  public final ConstraintLayout searchRoot;

  @NonNull
  public final TextView searchTv;

  @NonNull
  public final DINTextView tvBadge;

  /**
   * Stores references only. It adds no validation beyond what bind has already done.
   */
  private LayoutHomeSearchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLogo,
      @NonNull View line, @NonNull ImageView messageIv, @NonNull ImageView scanIv,
      @NonNull TipTextViewSwitcher searchKeySwitcher, @NonNull ConstraintLayout searchRoot,
      @NonNull TextView searchTv, @NonNull DINTextView tvBadge) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.line = line;
    this.messageIv = messageIv;
    this.scanIv = scanIv;
    this.searchKeySwitcher = searchKeySwitcher;
    this.searchRoot = searchRoot;
    this.searchTv = searchTv;
    this.tvBadge = tvBadge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always receives attachToRoot false. When attachToParent is true, the root is
   * added through addView before binding, so the view tree is the same either way.
   */
  @NonNull
  public static LayoutHomeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_home_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in a fixed order, from iv_logo through tv_badge. When several views are missing,
   * the error names the earliest one in that order; if only tv_badge is missing, the other seven
   * lookups succeed first.
   */
  @NonNull
  public static LayoutHomeSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.message_iv;
      ImageView messageIv = ViewBindings.findChildViewById(rootView, id);
      if (messageIv == null) {
        break missingId;
      }

      id = R.id.scan_iv;
      ImageView scanIv = ViewBindings.findChildViewById(rootView, id);
      if (scanIv == null) {
        break missingId;
      }

      id = R.id.searchKeySwitcher;
      TipTextViewSwitcher searchKeySwitcher = ViewBindings.findChildViewById(rootView, id);
      if (searchKeySwitcher == null) {
        break missingId;
      }

      id = R.id.searchRoot;
      ConstraintLayout searchRoot = ViewBindings.findChildViewById(rootView, id);
      if (searchRoot == null) {
        break missingId;
      }

      id = R.id.search_tv;
      TextView searchTv = ViewBindings.findChildViewById(rootView, id);
      if (searchTv == null) {
        break missingId;
      }

      id = R.id.tv_badge;
      DINTextView tvBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvBadge == null) {
        break missingId;
      }

      // Reached only if no lookup failed. The cast requires the root of layout_home_search to be a
      // ConstraintLayout.
      return new LayoutHomeSearchBinding((ConstraintLayout) rootView, ivLogo, line, messageIv,
          scanIv, searchKeySwitcher, searchRoot, searchTv, tvBadge);
    }
    // The value of id at this point is the first id whose lookup returned null, which
    // getResourceName turns into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
