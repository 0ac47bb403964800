/*
 * Binds the fragment_agra_me_recommend layout, exposing a required LoadDataListView and the root
 * ConstraintLayout itself. bind looks up only the list view by id; rootFrame is not searched for
 * but taken from the root, so rootFrame and getRoot refer to the same object.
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

public final class FragmentAgraMeRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadDataListView loadDataView;

  /**
   * Holds the same ConstraintLayout as rootView; it is public, while rootView is reachable only
   * through getRoot.
   */
  @NonNull
  public final ConstraintLayout rootFrame;

  private FragmentAgraMeRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadDataListView loadDataView, @NonNull ConstraintLayout rootFrame) {
    this.rootView = rootView;
    this.loadDataView = loadDataView;
    this.rootFrame = rootFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAgraMeRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAgraMeRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_agra_me_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAgraMeRecommendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.load_data_view;
      LoadDataListView loadDataView = ViewBindings.findChildViewById(rootView, id);
      if (loadDataView == null) {
        break missingId;
      }

      // No lookup is done for the root frame because findChildViewById only searches beneath
      // rootView and would never match the root's own id. The cast instead requires the layout
      // root to be a ConstraintLayout.
      ConstraintLayout rootFrame = (ConstraintLayout) rootView;

      return new FragmentAgraMeRecommendBinding((ConstraintLayout) rootView, loadDataView,
          rootFrame);
    }
    // Reached only when load_data_view is absent, since it is the sole id checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
