/*
 * Holds typed references to the border image, icon image and label text of one
 * item_categoty_goods_type view. Inflate creates the layout and passes its root to bind, which
 * requires all three children and a ConstraintLayout root. Otherwise bind throws and returns no
 * binding.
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

import com.midevan.wsnb.modhome.R;

public final class ItemCategotyGoodsTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBorder;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvLabel;

  private ItemCategotyGoodsTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBorder, @NonNull ImageView ivIcon, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.ivBorder = ivBorder;
    this.ivIcon = ivIcon;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategotyGoodsTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the caller must attach getRoot() and the root's layout_ attributes get no
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategotyGoodsTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not parent, is returned. Parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_categoty_goods_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategotyGoodsTypeBinding bind(@NonNull View rootView) {
    // Each child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // A failed lookup breaks to the throw with id still set to that lookup. Example: with iv_icon
    // absent, id equals R.id.iv_icon.
    missingId: {
      id = R.id.iv_border;
      ImageView ivBorder = ViewBindings.findChildViewById(rootView, id);
      if (ivBorder == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout. The two
      // ImageView arguments share a type, so swapping them would compile but mix up border and
      // icon.
      return new ItemCategotyGoodsTypeBinding((ConstraintLayout) rootView, ivBorder, ivIcon,
          tvLabel);
    }
    // The resource name, not the integer, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
