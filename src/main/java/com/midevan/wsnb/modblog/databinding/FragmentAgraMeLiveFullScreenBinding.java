/*
 * Binds the fragment_agra_me_live_full_screen layout, a ConstraintLayout root holding one required
 * LoadDataListView. inflate builds the tree detached and hands it to bind, which finds the list
 * view by id and either wraps both views or throws, naming the missing id.
 */
package com.midevan.wsnb.modblog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midevan.modcommon.widget.LoadDataListView;
import com.midevan.wsnb.modblog.R;

public final class FragmentAgraMeLiveFullScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadDataListView loadDataView;

  private FragmentAgraMeLiveFullScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadDataListView loadDataView) {
    this.rootView = rootView;
    this.loadDataView = loadDataView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAgraMeLiveFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAgraMeLiveFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a true attachToParent with a null parent ends
    // in a NullPointerException on addView.
    View root = inflater.inflate(R.layout.fragment_agra_me_live_full_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAgraMeLiveFullScreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.load_data_view;
      // findChildViewById searches the root's children and their descendants but not the root
      // itself, so the list view must sit below the ConstraintLayout.
      LoadDataListView loadDataView = ViewBindings.findChildViewById(rootView, id);
      if (loadDataView == null) {
        break missingId;
      }

      return new FragmentAgraMeLiveFullScreenBinding((ConstraintLayout) rootView, loadDataView);
    }
    // getResourceName returns the full package:id/entry name, so a missing view yields a message
    // ending in id/load_data_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
