/*
 * Gives typed access to the views of fragment_nbyx_store. inflate builds the layout and passes it
 * to bind, which looks up each required child by id and hands them, with the root, to the private
 * constructor. A binding exists only when every listed view was found; the first missing one
 * aborts with an exception naming its resource.
 */
package com.midevan.modstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.FrameLayout;
import android.widget.ImageView;
import com.midevan.modcommon.widget.TopBackgroundView;
import com.midevan.modcommon.widget.viewpager.ScrollViewPager;
import net.lucode.hackware.magicindicator.MagicIndicator;

import com.midevan.modstore.R;

/** View binding for fragment_nbyx_store. */
public final class FragmentNbyxStoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final TopBackgroundView topBg;

  @NonNull
  public final ScrollViewPager viewPager;

  private FragmentNbyxStoreBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnBack, @NonNull ImageView btnShare, @NonNull MagicIndicator indicator, @NonNull TopBackgroundView topBg, @NonNull ScrollViewPager viewPager) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnShare = btnShare;
    this.indicator = indicator;
    this.topBg = topBg;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNbyxStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNbyxStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attaching so the root gets layout params from it.
    // Attaching is done by hand afterwards, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_nbyx_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNbyxStoreBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so breaking out of this block leaves id on the view that
    // failed, and the message below reports it.
    missingId: {
      id = R.id.btn_back;
      // findChildViewById searches among the root's children and their descendants, never the root
      // itself.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_share;
      ImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.top_bg;
      TopBackgroundView topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a FrameLayout; otherwise it throws
      // ClassCastException.
      return new FragmentNbyxStoreBinding((FrameLayout) rootView, btnBack, btnShare, indicator, topBg, viewPager);
    }
    // Reached only through a break, so the name is that of the first id, in lookup order, that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
