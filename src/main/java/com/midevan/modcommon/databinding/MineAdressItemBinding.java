/*
 * Binds a saved shipping-address list item laid out in a ConstraintLayout. inflate creates the
 * item detached, attaches it to the parent on request, and hands it to bind. bind looks up seven
 * required child views in a fixed order, then casts the root and builds the binding. Any missing
 * view ends the lookups and throws with that view's resource name.
 */
package com.midevan.modcommon.databinding;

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

import com.midevan.modcommon.R;
import com.midevan.modcommon.widget.DINTextView;
import com.midevan.modcommon.widget.MediumTextView;

/**
 * 收货地址 item
 */
public final class MineAdressItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addressIv;

  @NonNull
  public final TextView tvAddressDetail;

  @NonNull
  public final TextView tvDefault;

  /**
   * Holds an ImageView, matching the type bind uses when it looks this view up.
   */
  @NonNull
  public final ImageView tvEdit;

  @NonNull
  public final MediumTextView tvName;

  @NonNull
  public final DINTextView tvPhone;

  @NonNull
  public final TextView tvTitle;

  private MineAdressItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView addressIv,
      @NonNull TextView tvAddressDetail, @NonNull TextView tvDefault, @NonNull ImageView tvEdit,
      @NonNull MediumTextView tvName, @NonNull DINTextView tvPhone, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.addressIv = addressIv;
    this.tvAddressDetail = tvAddressDetail;
    this.tvDefault = tvDefault;
    this.tvEdit = tvEdit;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineAdressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineAdressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so that inflate returns the item root for bind. Passing the parent
    // still gives that root layout params suited to it.
    View root = inflater.inflate(R.layout.mine_adress_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent. The one-argument overload always passes false, so it never
      // reaches here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineAdressItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress, so a break leaves the first absent view's
    // ID for the message. Views after it are not searched.
    missingId: {
      id = R.id.address_iv;
      ImageView addressIv = ViewBindings.findChildViewById(rootView, id);
      if (addressIv == null) {
        break missingId;
      }

      id = R.id.tv_address_detail;
      TextView tvAddressDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressDetail == null) {
        break missingId;
      }

      id = R.id.tv_default;
      TextView tvDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvDefault == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      ImageView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_name;
      MediumTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      // The found view is cast to the declared type on assignment. A view with this ID but a
      // different type would throw ClassCastException, not the missing-ID exception.
      DINTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a ConstraintLayout throws
      // ClassCastException only after all seven lookups pass.
      return new MineAdressItemBinding((ConstraintLayout) rootView, addressIv, tvAddressDetail,
          tvDefault, tvEdit, tvName, tvPhone, tvTitle);
    }
    // The name is resolved through the view's Resources and carried in a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
