/*
 * Binds the view_agra_me_no_attention layout, whose root is a SmartRefreshLayout holding an image,
 * text views, three LinearLayouts, two RecyclerViews and a NestedScrollView. inflate produces the
 * root and passes it to bind. bind resolves nine children by id in a fixed order and takes refresh
 * directly from the root. The result gives every view as a non-null final field, with refresh and
 * getRoot returning the same object. The first id that is not found stops binding with a
 * NullPointerException naming it.
 */
package com.midevan.wsnb.modblog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midevan.modcommon.widget.MediumTextView;
import com.midevan.wsnb.modblog.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ViewAgraMeNoAttentionBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final ImageView imgNoAttention;

  @NonNull
  public final LinearLayout llShops;

  @NonNull
  public final LinearLayout llShops1;

  @NonNull
  public final LinearLayout llShops2;

  /**
   * A NestedScrollView found by the id parent. It is unrelated to the ViewGroup parameter of
   * inflate, which shares the name.
   */
  @NonNull
  public final NestedScrollView parent;

  /**
   * Same object as rootView, because bind assigns the cast root here instead of looking up a
   * child.
   */
  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvShops1;

  @NonNull
  public final RecyclerView rvShops2;

  @NonNull
  public final TextView tvEmptySubTip;

  @NonNull
  public final MediumTextView tvNoAttentionText;

  /**
   * All eleven references are stored unchanged. Since bind checks each one first, none of these
   * fields is ever null.
   */
  private ViewAgraMeNoAttentionBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull ImageView imgNoAttention, @NonNull LinearLayout llShops,
      @NonNull LinearLayout llShops1, @NonNull LinearLayout llShops2, @NonNull NestedScrollView parent,
      @NonNull SmartRefreshLayout refresh, @NonNull RecyclerView rvShops1,
      @NonNull RecyclerView rvShops2, @NonNull TextView tvEmptySubTip,
      @NonNull MediumTextView tvNoAttentionText) {
    this.rootView = rootView;
    this.imgNoAttention = imgNoAttention;
    this.llShops = llShops;
    this.llShops1 = llShops1;
    this.llShops2 = llShops2;
    this.parent = parent;
    this.refresh = refresh;
    this.rvShops1 = rvShops1;
    this.rvShops2 = rvShops2;
    this.tvEmptySubTip = tvEmptySubTip;
    this.tvNoAttentionText = tvNoAttentionText;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAgraMeNoAttentionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAgraMeNoAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, but attaching happens only through addView
    // below. attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.view_agra_me_no_attention, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAgraMeNoAttentionBinding bind(@NonNull View rootView) {
    int id;
    // The lookups follow a fixed order: img_noAttention, ll_shops, ll_shops1, ll_shops2, parent,
    // rv_shops1, rv_shops2, tv_empty_subTip, tv_noAttention_text. Only the first failure is
    // reported; for example, if both rv_shops1 and rv_shops2 are absent, the message names
    // rv_shops1 alone.
    missingId: {
      id = R.id.img_noAttention;
      ImageView imgNoAttention = ViewBindings.findChildViewById(rootView, id);
      if (imgNoAttention == null) {
        break missingId;
      }

      id = R.id.ll_shops;
      LinearLayout llShops = ViewBindings.findChildViewById(rootView, id);
      if (llShops == null) {
        break missingId;
      }

      id = R.id.ll_shops1;
      LinearLayout llShops1 = ViewBindings.findChildViewById(rootView, id);
      if (llShops1 == null) {
        break missingId;
      }

      id = R.id.ll_shops2;
      LinearLayout llShops2 = ViewBindings.findChildViewById(rootView, id);
      if (llShops2 == null) {
        break missingId;
      }

      id = R.id.parent;
      // The local variable parent here is the scroll view, not a container argument.
      NestedScrollView parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      // The refresh layout is the root itself, so it gets no lookup and id is not changed. A root
      // of another type throws ClassCastException at this point.
      SmartRefreshLayout refresh = (SmartRefreshLayout) rootView;

      id = R.id.rv_shops1;
      RecyclerView rvShops1 = ViewBindings.findChildViewById(rootView, id);
      if (rvShops1 == null) {
        break missingId;
      }

      id = R.id.rv_shops2;
      RecyclerView rvShops2 = ViewBindings.findChildViewById(rootView, id);
      if (rvShops2 == null) {
        break missingId;
      }

      id = R.id.tv_empty_subTip;
      TextView tvEmptySubTip = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptySubTip == null) {
        break missingId;
      }

      id = R.id.tv_noAttention_text;
      MediumTextView tvNoAttentionText = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAttentionText == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. rootView and refresh are the same object
      // passed twice.
      return new ViewAgraMeNoAttentionBinding((SmartRefreshLayout) rootView, imgNoAttention,
          llShops, llShops1, llShops2, parent, refresh, rvShops1, rvShops2, tvEmptySubTip,
          tvNoAttentionText);
    }
    // id still holds the last id tried, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
