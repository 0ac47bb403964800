/*
 * Binds the fragment_video_blog_detail layout, whose root is itself the LoadDataListView, so the
 * binding's only view field and its root are the same object.
 */
package com.midevan.wsnb.modblog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midevan.modcommon.widget.LoadDataListView;
import com.midevan.wsnb.modblog.R;

public final class FragmentVideoBlogDetailBinding implements ViewBinding {
  @NonNull
  private final LoadDataListView rootView;

  @NonNull
  public final LoadDataListView loadDataView;

  private FragmentVideoBlogDetailBinding(@NonNull LoadDataListView rootView,
      @NonNull LoadDataListView loadDataView) {
    this.rootView = rootView;
    this.loadDataView = loadDataView;
  }

  @Override
  @NonNull
  public LoadDataListView getRoot() {
    // getRoot narrows the return type to LoadDataListView, so callers get the list view without a
    // cast.
    return rootView;
  }

  @NonNull
  public static FragmentVideoBlogDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoBlogDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_video_blog_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoBlogDetailBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so this explicit check turns a null
    // argument into a NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookup is needed because the view is the root. The cast requires the layout's root
    // element to be a LoadDataListView.
    LoadDataListView loadDataView = (LoadDataListView) rootView;

    return new FragmentVideoBlogDetailBinding((LoadDataListView) rootView, loadDataView);
  }
}
