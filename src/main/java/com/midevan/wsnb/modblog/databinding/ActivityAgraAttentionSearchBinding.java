/*
 * Gives typed access to the eleven required views of activity_agra_attention_search, among them
 * the search box and button, the history list and its delete row, a ViewPager and a fragment
 * container. inflate builds the layout without attaching it and passes it to bind. bind finds each
 * view by id among the root's children and only then calls the private constructor, so every field
 * of a binding is non-null. If any id is absent, bind throws a NullPointerException carrying that
 * id's resource name, and no binding is made.
 */
package com.midevan.wsnb.modblog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.midevan.modcommon.widget.TopBackgroundView;
import com.midevan.wsnb.modblog.R;

public final class ActivityAgraAttentionSearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final EditText edSearch;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final RecyclerView historyRv;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TopBackgroundView ivTopBg;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final LinearLayout linearSearch;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout searchHistoryRoot;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Private, so only bind creates instances, and bind calls it only after all eleven lookups
   * succeed.
   */
  private ActivityAgraAttentionSearchBinding(@NonNull FrameLayout rootView, @NonNull TextView btnSearch, @NonNull EditText edSearch, @NonNull FrameLayout fragmentContainer, @NonNull RecyclerView historyRv, @NonNull ImageView ivBack, @NonNull TopBackgroundView ivTopBg, @NonNull LinearLayout linear, @NonNull LinearLayout linearSearch, @NonNull LinearLayout llDelete, @NonNull LinearLayout searchHistoryRoot, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.edSearch = edSearch;
    this.fragmentContainer = fragmentContainer;
    this.historyRv = historyRv;
    this.ivBack = ivBack;
    this.ivTopBg = ivTopBg;
    this.linear = linear;
    this.linearSearch = linearSearch;
    this.llDelete = llDelete;
    this.searchHistoryRoot = searchHistoryRoot;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // The root is kept as the FrameLayout it was cast to in bind, so callers can add it to a
    // parent or set it as content.
    return rootView;
  }

  @NonNull
  public static ActivityAgraAttentionSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgraAttentionSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root even though inflation never attaches.
    // Attaching happens below, so attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.activity_agra_attention_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgraAttentionSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id pointing at the view that was not
    // found.
    missingId: {
      id = R.id.btn_search;
      // findChildViewById looks only among the root's children and their descendants, so the
      // root's own id never matches.
      TextView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.ed_search;
      EditText edSearch = ViewBindings.findChildViewById(rootView, id);
      if (edSearch == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.history_rv;
      RecyclerView historyRv = ViewBindings.findChildViewById(rootView, id);
      if (historyRv == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      TopBackgroundView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.linear_search;
      LinearLayout linearSearch = ViewBindings.findChildViewById(rootView, id);
      if (linearSearch == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.search_history_root;
      LinearLayout searchHistoryRoot = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryRoot == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root throws
      // ClassCastException here.
      return new ActivityAgraAttentionSearchBinding((FrameLayout) rootView, btnSearch, edSearch, fragmentContainer, historyRv, ivBack, ivTopBg, linear, linearSearch, llDelete, searchHistoryRoot, viewpager);
    }
    // Only a break reaches this, and the lookups run in field order, so the message names the
    // first missing id: for example ed_search when btn_search exists but ed_search does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
