/*
 * Binds the views of the exchange-coupon layout to typed fields so callers can reach them without
 * their own lookups. Either inflate overload creates the layout and hands its root to bind, which
 * finds each required child by id and then builds the object through the private constructor. bind
 * can also be called on a view inflated elsewhere. If any child is absent, construction fails with
 * an exception naming that view's id.
 */
package com.midevan.modmine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midevan.modcommon.widget.MediumTextView;
import com.midevan.modmine.R;

public final class ActivityExchangeCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MediumTextView btnGetCoupon;

  @NonNull
  public final EditText couponCodeEt;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ConstraintLayout topFrame;

  private ActivityExchangeCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull MediumTextView btnGetCoupon, @NonNull EditText couponCodeEt,
      @NonNull ImageView ivScan, @NonNull TextView titleTv,
      @NonNull ConstraintLayout topFrame) {
    this.rootView = rootView;
    this.btnGetCoupon = btnGetCoupon;
    this.couponCodeEt = couponCodeEt;
    this.ivScan = ivScan;
    this.titleTv = titleTv;
    this.topFrame = topFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExchangeCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExchangeCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root, and
    // attaching happens on the next lines instead. This means parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_exchange_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExchangeCouponBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_get_coupon;
      MediumTextView btnGetCoupon = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCoupon == null) {
        break missingId;
      }

      id = R.id.coupon_code_et;
      EditText couponCodeEt = ViewBindings.findChildViewById(rootView, id);
      if (couponCodeEt == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.top_frame;
      ConstraintLayout topFrame = ViewBindings.findChildViewById(rootView, id);
      if (topFrame == null) {
        break missingId;
      }

      return new ActivityExchangeCouponBinding((ConstraintLayout) rootView, btnGetCoupon,
          couponCodeEt, ivScan, titleTv, topFrame);
    }
    // Turns the numeric id into its full resource name for the message, so a missing iv_scan is
    // reported with a name of the form package:id/iv_scan.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
