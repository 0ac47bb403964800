/*
 * Holds a typed reference to the single KingKongView child of the layout_home_category_header
 * layout, whose root is a BLFrameLayout. Inflate builds the layout and passes its root to bind.
 * bind throws a NullPointerException naming R.id.category if that child is absent.
 */
package com.midevan.wsnb.modhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midevan.modcommon.widget.home.KingKongView;
import com.midevan.wsnb.modhome.R;
import com.noober.background.view.BLFrameLayout;

public final class LayoutHomeCategoryHeaderBinding implements ViewBinding {
  @NonNull
  private final BLFrameLayout rootView;

  @NonNull
  public final KingKongView category;

  private LayoutHomeCategoryHeaderBinding(@NonNull BLFrameLayout rootView,
      @NonNull KingKongView category) {
    this.rootView = rootView;
    this.category = category;
  }

  @Override
  @NonNull
  public BLFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeCategoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeCategoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned and bound. Parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_home_category_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeCategoryHeaderBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id.
    int id;
    // With only one lookup, the labelled block serves just to reach the shared throw with id set
    // to R.id.category.
    missingId: {
      id = R.id.category;
      KingKongView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      // The cast requires a BLFrameLayout root, and getRoot() returns that type. Any other root
      // class throws ClassCastException here.
      return new LayoutHomeCategoryHeaderBinding((BLFrameLayout) rootView, category);
    }
    // The id's resource name, not its integer, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
