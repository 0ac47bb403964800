/*
 * Binds the filter bar layout. Its views are inflated straight into a caller-supplied parent, so
 * that parent serves as the root. inflate adds the layout's children to the parent and hands the
 * parent to bind. bind looks up ten required child views in a fixed order and stores them in final
 * fields. If any lookup fails, bind throws, naming the first missing ID. Callers must inflate into
 * an existing parent, because no overload exists without one.
 */
package com.midevan.modcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midevan.modcommon.R;

/**
 * 筛选布局
 */
public final class LayoutConditionsSearchBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RelativeLayout relativeFilter;

  @NonNull
  public final RelativeLayout relativeOne;

  @NonNull
  public final RelativeLayout relativeThree;

  @NonNull
  public final RelativeLayout relativeTwo;

  @NonNull
  public final RelativeLayout relativeZero;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textZero;

  @NonNull
  public final TextView tvFilter;

  private LayoutConditionsSearchBinding(@NonNull View rootView,
      @NonNull RelativeLayout relativeFilter, @NonNull RelativeLayout relativeOne,
      @NonNull RelativeLayout relativeThree, @NonNull RelativeLayout relativeTwo,
      @NonNull RelativeLayout relativeZero, @NonNull TextView textOne,
      @NonNull TextView textThree, @NonNull TextView textTwo, @NonNull TextView textZero,
      @NonNull TextView tvFilter) {
    this.rootView = rootView;
    this.relativeFilter = relativeFilter;
    this.relativeOne = relativeOne;
    this.relativeThree = relativeThree;
    this.relativeTwo = relativeTwo;
    this.relativeZero = relativeZero;
    this.textOne = textOne;
    this.textThree = textThree;
    this.textTwo = textTwo;
    this.textZero = textZero;
    this.tvFilter = tvFilter;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConditionsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory because the layout's views are attached directly to it. Without a
    // parent there would be no root for bind to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this two-argument inflate attaches the inflated views to that
    // parent, so bind can then find them underneath it.
    inflater.inflate(R.layout.layout_conditions_search, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutConditionsSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its resource ID into id before searching. A break therefore leaves id
    // holding the view that was not found. For example, if relative_two is absent, the block exits
    // there and the message names relative_two; views later in the order are never searched.
    missingId: {
      id = R.id.relative_filter;
      // findChildViewById searches beneath rootView rather than matching rootView itself, and
      // returns null when no descendant has the ID.
      RelativeLayout relativeFilter = ViewBindings.findChildViewById(rootView, id);
      if (relativeFilter == null) {
        break missingId;
      }

      id = R.id.relative_one;
      RelativeLayout relativeOne = ViewBindings.findChildViewById(rootView, id);
      if (relativeOne == null) {
        break missingId;
      }

      id = R.id.relative_three;
      RelativeLayout relativeThree = ViewBindings.findChildViewById(rootView, id);
      if (relativeThree == null) {
        break missingId;
      }

      id = R.id.relative_two;
      RelativeLayout relativeTwo = ViewBindings.findChildViewById(rootView, id);
      if (relativeTwo == null) {
        break missingId;
      }

      id = R.id.relative_zero;
      RelativeLayout relativeZero = ViewBindings.findChildViewById(rootView, id);
      if (relativeZero == null) {
        break missingId;
      }

      id = R.id.textOne;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.textThree;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.textTwo;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.textZero;
      TextView textZero = ViewBindings.findChildViewById(rootView, id);
      if (textZero == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      return new LayoutConditionsSearchBinding(rootView, relativeFilter, relativeOne, relativeThree,
          relativeTwo, relativeZero, textOne, textThree, textTwo, textZero, tvFilter);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its readable
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
