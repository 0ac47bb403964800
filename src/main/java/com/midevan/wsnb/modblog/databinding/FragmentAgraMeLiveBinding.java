/*
 * Wraps the view tree of the fragment_agra_me_live layout and exposes its four required child
 * views as final fields, with the ConstraintLayout root kept private behind getRoot. Both inflate
 * overloads end in bind, which can also be called on a tree inflated elsewhere. bind looks each
 * view up by id and builds the instance only once all four are found; otherwise it throws.
 */
package com.midevan.wsnb.modblog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midevan.modcommon.widget.StatusBarView;
import com.midevan.wsnb.modblog.R;

public final class FragmentAgraMeLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnSwitchList;

  @NonNull
  public final FragmentContainerView listFragment;

  @NonNull
  public final Space space;

  @NonNull
  public final StatusBarView statusBar;

  private FragmentAgraMeLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnSwitchList, @NonNull FragmentContainerView listFragment,
      @NonNull Space space, @NonNull StatusBarView statusBar) {
    this.rootView = rootView;
    this.btnSwitchList = btnSwitchList;
    this.listFragment = listFragment;
    this.space = space;
    this.statusBar = statusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAgraMeLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAgraMeLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it, because attach is always
    // false here. Attaching, when asked, happens on the next line, so a true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_agra_me_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAgraMeLiveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup, so when a lookup returns null and breaks out of
    // the labeled block, id still names the missing view for the code after the block. Lookups run
    // in field order, so only the first missing view is reported.
    missingId: {
      id = R.id.btn_switch_list;
      AppCompatTextView btnSwitchList = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchList == null) {
        break missingId;
      }

      id = R.id.list_fragment;
      FragmentContainerView listFragment = ViewBindings.findChildViewById(rootView, id);
      if (listFragment == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StatusBarView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new FragmentAgraMeLiveBinding((ConstraintLayout) rootView, btnSwitchList, listFragment,
          space, statusBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
