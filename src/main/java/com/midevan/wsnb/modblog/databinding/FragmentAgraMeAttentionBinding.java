/*
 * Gives typed access to the two required views of fragment_agra_me_attention: a container for
 * child fragments and a StatusLayout. bind finds both among the root's children and builds the
 * binding only when both exist. Otherwise it throws naming the first missing id, and fragContainer
 * is checked before status_layout.
 */
package com.midevan.wsnb.modblog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lishang.library.statuslayout.StatusLayout;
import com.midevan.wsnb.modblog.R;

public final class FragmentAgraMeAttentionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragContainer;

  @NonNull
  public final StatusLayout statusLayout;

  private FragmentAgraMeAttentionBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout fragContainer, @NonNull StatusLayout statusLayout) {
    this.rootView = rootView;
    this.fragContainer = fragContainer;
    this.statusLayout = statusLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAgraMeAttentionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAgraMeAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only lends layout params; with attachToParent
    // true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_agra_me_attention, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAgraMeAttentionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fragContainer;
      FrameLayout fragContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragContainer == null) {
        break missingId;
      }

      id = R.id.status_layout;
      StatusLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      // Requires the layout's root to be a FrameLayout, or the cast throws.
      return new FragmentAgraMeAttentionBinding((FrameLayout) rootView, fragContainer, statusLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
