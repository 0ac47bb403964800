/*
 * Binds the first menu-child layout, a FrameLayout holding one image, to typed fields. inflate
 * inflates the layout and passes its root to bind. bind finds menu_iv below the root and exposes
 * the root itself as menuRoot. If menu_iv is absent it throws an exception with that id's resource
 * name.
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

public final class ItemAgraMeRecommendMenuChild1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView menuIv;

  @NonNull
  public final FrameLayout menuRoot;

  private ItemAgraMeRecommendMenuChild1Binding(@NonNull FrameLayout rootView,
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
  public static ItemAgraMeRecommendMenuChild1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAgraMeRecommendMenuChild1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching and makes it return the FrameLayout root; when
    // attachToParent is true the root is added to parent here, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_agra_me_recommend_menu_child1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAgraMeRecommendMenuChild1Binding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      // menu_iv is the only searched child, so the reported id on failure is always menu_iv.
      id = R.id.menu_iv;
      ImageView menuIv = ViewBindings.findChildViewById(rootView, id);
      if (menuIv == null) {
        break missingId;
      }

      // menuRoot is not looked up; it is the root cast again, so menuRoot and getRoot() return the
      // same FrameLayout.
      FrameLayout menuRoot = (FrameLayout) rootView;

      return new ItemAgraMeRecommendMenuChild1Binding((FrameLayout) rootView, menuIv, menuRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
