/*
 * Wraps the view_agra_me_attention layout, whose root is a RoundConstraintLayout holding a
 * SmartRefreshLayout and a StatusRV. inflate creates the layout and passes its root to bind. bind
 * finds both children by id and casts the root to build the binding. Unlike the full-screen status
 * bindings, no field here aliases the root. A missing child is reported by its resource name in a
 * NullPointerException.
 */
package com.midevan.wsnb.modblog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midevan.modcommon.widget.RoundConstraintLayout;
import com.midevan.modcommon.widget.StatusRV;
import com.midevan.wsnb.modblog.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ViewAgraMeAttentionBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final StatusRV statusRv;

  private ViewAgraMeAttentionBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull SmartRefreshLayout refresh, @NonNull StatusRV statusRv) {
    this.rootView = rootView;
    this.refresh = refresh;
    this.statusRv = statusRv;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAgraMeAttentionBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a binding whose root has no parent and no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAgraMeAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied manually after inflating. It requires a non-null parent when true.
    View root = inflater.inflate(R.layout.view_agra_me_attention, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAgraMeAttentionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run refresh first, then statusRv. A break leaves id on the one that failed, so if
    // refresh is absent, statusRv is never searched.
    missingId: {
      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.statusRv;
      StatusRV statusRv = ViewBindings.findChildViewById(rootView, id);
      if (statusRv == null) {
        break missingId;
      }

      // The root cast happens only after both children are found. A root of another type throws
      // ClassCastException rather than the missing-view error.
      return new ViewAgraMeAttentionBinding((RoundConstraintLayout) rootView, refresh, statusRv);
    }
    // Only the break paths reach here, and they turn id into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
