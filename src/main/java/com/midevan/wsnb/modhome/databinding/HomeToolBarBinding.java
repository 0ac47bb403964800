/*
 * Holds typed references to the child views of the home_tool_bar layout, filled once by bind and
 * final afterwards. The inflate overloads create the layout, optionally attach it to a parent and
 * hand its root to bind. bind resolves each required child by id and uses the root itself as
 * rootFrame. It fails with a NullPointerException naming the first missing id.
 */
package com.midevan.wsnb.modhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midevan.modcommon.widget.DINTextView;
import com.midevan.modcommon.widget.home.TipTextViewSwitcher;
import com.midevan.wsnb.modhome.R;

public final class HomeToolBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final View line;

  @NonNull
  public final AppCompatTextView locationTv;

  @NonNull
  public final ImageView messageIv;

  /**
   * The same object as rootView. bind takes it from the root directly, so rootFrame and getRoot()
   * always refer to one view.
   */
  @NonNull
  public final ConstraintLayout rootFrame;

  @NonNull
  public final ImageView scanIv;

  @NonNull
  public final TipTextViewSwitcher searchKeySwitcher;

  @NonNull
  public final ConstraintLayout searchRoot;

  @NonNull
  public final TextView searchTv;

  @NonNull
  public final DINTextView tvBadge;

  @NonNull
  public final TextView weatherTv;

  private HomeToolBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentRoot, @NonNull View line,
      @NonNull AppCompatTextView locationTv, @NonNull ImageView messageIv,
      @NonNull ConstraintLayout rootFrame, @NonNull ImageView scanIv,
      @NonNull TipTextViewSwitcher searchKeySwitcher, @NonNull ConstraintLayout searchRoot,
      @NonNull TextView searchTv, @NonNull DINTextView tvBadge, @NonNull TextView weatherTv) {
    this.rootView = rootView;
    this.contentRoot = contentRoot;
    this.line = line;
    this.locationTv = locationTv;
    this.messageIv = messageIv;
    this.rootFrame = rootFrame;
    this.scanIv = scanIv;
    this.searchKeySwitcher = searchKeySwitcher;
    this.searchRoot = searchRoot;
    this.searchTv = searchTv;
    this.tvBadge = tvBadge;
    this.weatherTv = weatherTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeToolBarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes get no params and the caller must
    // attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeToolBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root rather than parent, which is what
    // bind needs. Parent must be non-null when attachToParent is true, because addView is called
    // on it.
    View root = inflater.inflate(R.layout.home_tool_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeToolBarBinding bind(@NonNull View rootView) {
    // Each child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Every failed check breaks to the throw below, skipping the return, with id left on the
    // lookup that failed.
    missingId: {
      // id is set before each lookup. Example: if location_tv is absent, id equals
      // R.id.location_tv at the break, and the message names it.
      id = R.id.contentRoot;
      ConstraintLayout contentRoot = ViewBindings.findChildViewById(rootView, id);
      if (contentRoot == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.location_tv;
      AppCompatTextView locationTv = ViewBindings.findChildViewById(rootView, id);
      if (locationTv == null) {
        break missingId;
      }

      id = R.id.message_iv;
      ImageView messageIv = ViewBindings.findChildViewById(rootView, id);
      if (messageIv == null) {
        break missingId;
      }

      // rootFrame is the root view itself, so it needs no child lookup and can never be the
      // missing id. This cast throws ClassCastException before the remaining lookups if rootView
      // is not a ConstraintLayout.
      ConstraintLayout rootFrame = ((ConstraintLayout) rootView);

      id = R.id.scan_iv;
      ImageView scanIv = ViewBindings.findChildViewById(rootView, id);
      if (scanIv == null) {
        break missingId;
      }

      id = R.id.searchKeySwitcher;
      TipTextViewSwitcher searchKeySwitcher = ViewBindings.findChildViewById(rootView, id);
      if (searchKeySwitcher == null) {
        break missingId;
      }

      id = R.id.searchRoot;
      ConstraintLayout searchRoot = ViewBindings.findChildViewById(rootView, id);
      if (searchRoot == null) {
        break missingId;
      }

      id = R.id.search_tv;
      TextView searchTv = ViewBindings.findChildViewById(rootView, id);
      if (searchTv == null) {
        break missingId;
      }

      id = R.id.tv_badge;
      DINTextView tvBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvBadge == null) {
        break missingId;
      }

      id = R.id.weather_tv;
      TextView weatherTv = ViewBindings.findChildViewById(rootView, id);
      if (weatherTv == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as rootFrame. Several parameters share
      // a type, such as the ConstraintLayout, ImageView and TextView views, so arguments in the
      // wrong order would still compile.
      return new HomeToolBarBinding((ConstraintLayout) rootView, contentRoot, line, locationTv,
          messageIv, rootFrame, scanIv, searchKeySwitcher, searchRoot, searchTv, tvBadge,
          weatherTv);
    }
    // getResourceName gives the id's package:type/entry name for the message, rather than the bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
