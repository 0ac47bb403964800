/*
 * Wraps the recommend-menu layout, whose root is itself the horizontal recycler view, so bind
 * performs no child lookup. inflate inflates the layout and hands the root to bind, which only
 * null-checks and casts it.
 */
package com.midevan.wsnb.modblog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midevan.modcommon.widget.HorizontalInterceptRecyclerView;
import com.midevan.wsnb.modblog.R;

public final class ItemAgraMeRecommendMenuBinding implements ViewBinding {
  @NonNull
  private final HorizontalInterceptRecyclerView rootView;

  /**
   * Refers to the same object as rootView, since the layout consists of that single view.
   */
  @NonNull
  public final HorizontalInterceptRecyclerView menuRv;

  private ItemAgraMeRecommendMenuBinding(@NonNull HorizontalInterceptRecyclerView rootView,
      @NonNull HorizontalInterceptRecyclerView menuRv) {
    this.rootView = rootView;
    this.menuRv = menuRv;
  }

  @Override
  @NonNull
  public HorizontalInterceptRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAgraMeRecommendMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAgraMeRecommendMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_agra_me_recommend_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAgraMeRecommendMenuBinding bind(@NonNull View rootView) {
    // A null root fails here with an exception naming "rootView" instead of failing later in the
    // cast or constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the inflated root is any other view type this cast throws ClassCastException.
    HorizontalInterceptRecyclerView menuRv = (HorizontalInterceptRecyclerView) rootView;

    return new ItemAgraMeRecommendMenuBinding((HorizontalInterceptRecyclerView) rootView, menuRv);
  }
}
