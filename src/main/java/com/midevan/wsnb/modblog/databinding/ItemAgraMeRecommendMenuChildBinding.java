/*
 * Binds the menu-child layout, a FrameLayout root containing one image, to typed fields. inflate
 * inflates the layout and passes its root to bind. bind looks up menu_iv among the root's
 * descendants and reuses the root itself as menuRoot. A missing menu_iv makes bind throw with that
 * id's resource name.
 */
package com.midevan.wsnb.modblog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midevan.wsnb.modblog.R;

public final class ItemAgraMeRecommendMenuChildBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView menuIv;

  @NonNull
  public final FrameLayout menuRoot;

  private ItemAgraMeRecommendMenuChildBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView menuIv, @NonNull FrameLayout menuRoot) {
    this.rootView = rootView;
    this.menuIv = menuIv;
    this.menuRoot = menuRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAgraMeRecommendMenuChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAgraMeRecommendMenuChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the returned view is the layout root, not parent; attaching happens only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_agra_me_recommend_menu_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAgraMeRecommendMenuChildBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      // As the only lookup, a failure here always reports menu_iv.
      id = R.id.menu_iv;
      ImageView menuIv = ViewBindings.findChildViewById(rootView, id);
      if (menuIv == null) {
        break missingId;
      }

      // No search is made for menuRoot: it is the root view itself, and the cast throws
      // ClassCastException if that root is not a FrameLayout.
      FrameLayout menuRoot = (FrameLayout) rootView;

      return new ItemAgraMeRecommendMenuChildBinding((FrameLayout) rootView, menuIv, menuRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
