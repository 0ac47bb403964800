/*
 * Binds the fragment_agra_me_main layout: a ConstraintLayout root with a MagicIndicator, a
 * StatusBarView, a TextView and a ViewPager, all required. bind resolves the four views in that
 * order inside a labeled block and constructs the binding only after every lookup succeeds. The
 * first null lookup leaves the block and throws a NullPointerException carrying the resource name
 * of the missing id. The fields are final and set once in the private constructor, so the binding
 * always reflects the tree it was built from.
 */
package com.midevan.wsnb.modblog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.midevan.modcommon.widget.StatusBarView;
import com.midevan.wsnb.modblog.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentAgraMeMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final StatusBarView statusBar;

  @NonNull
  public final TextView tvSearchTitle;

  @NonNull
  public final ViewPager viewPager;

  private FragmentAgraMeMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull MagicIndicator indicator, @NonNull StatusBarView statusBar,
      @NonNull TextView tvSearchTitle, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.statusBar = statusBar;
    this.tvSearchTitle = tvSearchTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAgraMeMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAgraMeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the parent's layout params on the root,
    // while the flag below decides whether the root is added.
    View root = inflater.inflate(R.layout.fragment_agra_me_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAgraMeMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups go indicator, status_bar, tv_searchTitle, view_pager. If both status_bar and
      // view_pager were absent, the exception would name status_bar, because the break happens at
      // the first null.
      id = R.id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StatusBarView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_searchTitle;
      TextView tvSearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchTitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentAgraMeMainBinding((ConstraintLayout) rootView, indicator, statusBar,
          tvSearchTitle, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
