/*
 * A view binding for the delivery-change result layout. inflate always inflates without attaching
 * and then adds the root to the parent by hand when asked. bind looks up every required child by
 * id, and the first one missing stops it with an exception that names that id. Otherwise it
 * returns an instance that holds each view as a final field, with the layout's root, which must be
 * a NestedScrollView, as the root.
 */
package com.midevan.modorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.midevan.modorder.R;

/** View binding for activity_delivery_modify_result. */
public final class ActivityDeliveryModifyResultBinding implements ViewBinding {
  /**
   * This is the root that bind received, returned by getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout arcBg;

  @NonNull
  public final TextView btnReset;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final TextView tvApplyTime;

  /**
   * The tvNew… and tvOld… fields come in pairs, one for each value from the layout.
   */
  @NonNull
  public final TextView tvNewAddress;

  @NonNull
  public final TextView tvNewMobile;

  @NonNull
  public final TextView tvNewName;

  @NonNull
  public final TextView tvOldAddress;

  @NonNull
  public final TextView tvOldMobile;

  @NonNull
  public final TextView tvOldName;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvResultDesc;

  /**
   * The constructor is private, so bind is the only way to get an instance with every field
   * non-null.
   */
  private ActivityDeliveryModifyResultBinding(@NonNull NestedScrollView rootView, @NonNull FrameLayout arcBg, @NonNull TextView btnReset, @NonNull ImageView ivBack, @NonNull ImageView ivResult, @NonNull RecyclerView rvGoods, @NonNull TextView tvApplyTime, @NonNull TextView tvNewAddress, @NonNull TextView tvNewMobile, @NonNull TextView tvNewName, @NonNull TextView tvOldAddress, @NonNull TextView tvOldMobile, @NonNull TextView tvOldName, @NonNull TextView tvResult, @NonNull TextView tvResultDesc) {
    this.rootView = rootView;
    this.arcBg = arcBg;
    this.btnReset = btnReset;
    this.ivBack = ivBack;
    this.ivResult = ivResult;
    this.rvGoods = rvGoods;
    this.tvApplyTime = tvApplyTime;
    this.tvNewAddress = tvNewAddress;
    this.tvNewMobile = tvNewMobile;
    this.tvNewName = tvNewName;
    this.tvOldAddress = tvOldAddress;
    this.tvOldMobile = tvOldMobile;
    this.tvOldName = tvOldName;
    this.tvResult = tvResult;
    this.tvResultDesc = tvResultDesc;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeliveryModifyResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeliveryModifyResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding by hand ensures the layout root is returned rather than the
    // parent. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_delivery_modify_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeliveryModifyResultBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the view that was not found.
    int id;
    // Each lookup that returns null breaks out of this labelled block, skipping the constructor
    // and reaching the throw below.
    missingId: {
      id = R.id.arc_bg;
      // The lookup searches only below rootView, so ids found elsewhere in the activity do not
      // count.
      FrameLayout arcBg = ViewBindings.findChildViewById(rootView, id);
      if (arcBg == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      TextView btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_result;
      ImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      // The goods list must exist in the layout as a RecyclerView, or the lookup result is null
      // and binding stops here.
      id = R.id.rv_goods;
      RecyclerView rvGoods = ViewBindings.findChildViewById(rootView, id);
      if (rvGoods == null) {
        break missingId;
      }

      id = R.id.tv_apply_time;
      TextView tvApplyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyTime == null) {
        break missingId;
      }

      id = R.id.tv_new_address;
      TextView tvNewAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvNewAddress == null) {
        break missingId;
      }

      id = R.id.tv_new_mobile;
      TextView tvNewMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvNewMobile == null) {
        break missingId;
      }

      id = R.id.tv_new_name;
      TextView tvNewName = ViewBindings.findChildViewById(rootView, id);
      if (tvNewName == null) {
        break missingId;
      }

      id = R.id.tv_old_address;
      TextView tvOldAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvOldAddress == null) {
        break missingId;
      }

      id = R.id.tv_old_mobile;
      TextView tvOldMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvOldMobile == null) {
        break missingId;
      }

      id = R.id.tv_old_name;
      TextView tvOldName = ViewBindings.findChildViewById(rootView, id);
      if (tvOldName == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      // This is the last required view; after it every field is known to be non-null.
      id = R.id.tv_result_desc;
      TextView tvResultDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvResultDesc == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView, so binding a layout with a different root type
      // throws here.
      return new ActivityDeliveryModifyResultBinding((NestedScrollView) rootView, arcBg, btnReset, ivBack, ivResult, rvGoods, tvApplyTime, tvNewAddress, tvNewMobile, tvNewName, tvOldAddress, tvOldMobile, tvOldName, tvResult, tvResultDesc);
    }
    // getResourceName gives the full package:type/name form of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
