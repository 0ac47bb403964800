/*
 * Binds the topic item layout's cover image and title text to typed fields. inflate inflates the
 * layout and passes its root to bind. bind resolves cover_iv, then title_tv, and either returns a
 * binding holding both or throws with the resource name of the first missing id.
 */
package com.midevan.wsnb.modblog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midevan.modcommon.widget.RoundConstraintLayout;
import com.midevan.wsnb.modblog.R;

public final class ItemAgraMeRecommendTopicBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final ImageFilterView coverIv;

  @NonNull
  public final TextView titleTv;

  private ItemAgraMeRecommendTopicBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull ImageFilterView coverIv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.coverIv = coverIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAgraMeRecommendTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAgraMeRecommendTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes the inflater return the item root rather than parent; the root is added to
    // parent by hand only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_agra_me_recommend_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAgraMeRecommendTopicBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // If cover_iv is found and title_tv is not, id is left on title_tv and the message names it.
    // findChildViewById returns a generic type, so a view under cover_iv that is not an
    // ImageFilterView throws ClassCastException at assignment rather than reaching this break
    // path.
    missingId: {
      id = R.id.cover_iv;
      ImageFilterView coverIv = ViewBindings.findChildViewById(rootView, id);
      if (coverIv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Requires the layout's root to be a RoundConstraintLayout, otherwise this cast throws
      // ClassCastException.
      return new ItemAgraMeRecommendTopicBinding((RoundConstraintLayout) rootView, coverIv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
