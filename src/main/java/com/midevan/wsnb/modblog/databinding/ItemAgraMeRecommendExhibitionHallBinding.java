/*
 * Binds the exhibition-hall item layout's cover image, hall image and hall name to typed fields.
 * inflate inflates the layout and passes its root to bind. bind finds the three children in a
 * fixed order and stops at the first one that is absent, throwing an exception that names that
 * id's resource. A binding is built only when every child was found.
 */
package com.midevan.wsnb.modblog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midevan.modcommon.widget.RoundConstraintLayout;
import com.midevan.wsnb.modblog.R;

public final class ItemAgraMeRecommendExhibitionHallBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final ImageView coverIv;

  @NonNull
  public final ImageView exhibitionHallIv;

  @NonNull
  public final TextView exhibitionHallNameTv;

  private ItemAgraMeRecommendExhibitionHallBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull ImageView coverIv, @NonNull ImageView exhibitionHallIv,
      @NonNull TextView exhibitionHallNameTv) {
    this.rootView = rootView;
    this.coverIv = coverIv;
    this.exhibitionHallIv = exhibitionHallIv;
    this.exhibitionHallNameTv = exhibitionHallNameTv;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAgraMeRecommendExhibitionHallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAgraMeRecommendExhibitionHallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the item's root instead of parent, so bind receives the right
    // view; parent must be non-null if attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.item_agra_me_recommend_exhibition_hall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAgraMeRecommendExhibitionHallBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookups run cover_iv, then exhibition_hall_iv, then exhibition_hall_name_tv: if cover_iv is
    // found but exhibition_hall_iv is missing, id is left on exhibition_hall_iv, the exception
    // names it, and the name text view is never searched.
    missingId: {
      id = R.id.cover_iv;
      ImageView coverIv = ViewBindings.findChildViewById(rootView, id);
      if (coverIv == null) {
        break missingId;
      }

      id = R.id.exhibition_hall_iv;
      ImageView exhibitionHallIv = ViewBindings.findChildViewById(rootView, id);
      if (exhibitionHallIv == null) {
        break missingId;
      }

      id = R.id.exhibition_hall_name_tv;
      TextView exhibitionHallNameTv = ViewBindings.findChildViewById(rootView, id);
      if (exhibitionHallNameTv == null) {
        break missingId;
      }

      // The root must be a RoundConstraintLayout for this cast to succeed; otherwise
      // ClassCastException is thrown after all lookups passed.
      return new ItemAgraMeRecommendExhibitionHallBinding((RoundConstraintLayout) rootView, coverIv,
          exhibitionHallIv, exhibitionHallNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
