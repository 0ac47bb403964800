/*
 * Gives typed access to the home main layout, a FrameLayout root holding the tab indicator, search
 * bar, top image and pager. Creation always ends in bind, which finds every child by id in a fixed
 * order. bind either builds the object with all four or throws, so code using the fields never
 * sees null.
 */
package com.midevan.wsnb.modhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.midevan.modcommon.widget.CropImageView;
import com.midevan.wsnb.modhome.R;
import com.midevan.wsnb.modhome.widget.HomeSearchBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentHomeMainBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as FrameLayout because bind casts the view it is given.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final HomeSearchBar searchBar;

  @NonNull
  public final CropImageView topAtom;

  @NonNull
  public final ViewPager viewPager;

  private FragmentHomeMainBinding(@NonNull FrameLayout rootView,
      @NonNull MagicIndicator magicIndicator, @NonNull HomeSearchBar searchBar,
      @NonNull CropImageView topAtom, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.magicIndicator = magicIndicator;
    this.searchBar = searchBar;
    this.topAtom = topAtom;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_main, parent, false);
    // The inflater was told not to attach, so the root is added here only on request. The returned
    // binding still wraps the layout's own root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeMainBinding bind(@NonNull View rootView) {
    int id;
    // Any missing child breaks out with id set to that child and skips the constructor. The order
    // checked is magicIndicator, searchBar, topAtom, viewPager, and only the first missing one is
    // reported.
    missingId: {
      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.searchBar;
      HomeSearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.topAtom;
      CropImageView topAtom = ViewBindings.findChildViewById(rootView, id);
      if (topAtom == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentHomeMainBinding((FrameLayout) rootView, magicIndicator, searchBar,
          topAtom, viewPager);
    }
    // The message carries the resource name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
