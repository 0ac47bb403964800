/*
 * Binds the four child views of the recommend-appraise item layout to typed public fields, so
 * callers reach them without repeated lookups. inflate inflates the layout and hands its root to
 * bind, and bind can also be called on a root inflated elsewhere. bind resolves each child once,
 * in a fixed order. It either returns a complete binding or throws with the resource name of the
 * first id it could not find, so a returned binding never holds a null field.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemAgraMeRecommendAppraiseBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ImageView coverIv;

  @NonNull
  public final CircleImageView headIv;

  @NonNull
  public final TextView nicknameTv;

  private ItemAgraMeRecommendAppraiseBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull TextView contentTv, @NonNull ImageView coverIv, @NonNull CircleImageView headIv,
      @NonNull TextView nicknameTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.coverIv = coverIv;
    this.headIv = headIv;
    this.nicknameTv = nicknameTv;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAgraMeRecommendAppraiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAgraMeRecommendAppraiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than parent, with
    // parent only supplying layout parameters; attaching is then done by hand below, which
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_agra_me_recommend_appraise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAgraMeRecommendAppraiseBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Each lookup sets id before searching, so a break leaves id on the view that failed: if
    // content_tv and cover_iv are found but head_iv is not, the message carries head_iv's resource
    // name and nickname_tv is never searched.
    missingId: {
      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.cover_iv;
      ImageView coverIv = ViewBindings.findChildViewById(rootView, id);
      if (coverIv == null) {
        break missingId;
      }

      id = R.id.head_iv;
      CircleImageView headIv = ViewBindings.findChildViewById(rootView, id);
      if (headIv == null) {
        break missingId;
      }

      id = R.id.nickname_tv;
      TextView nicknameTv = ViewBindings.findChildViewById(rootView, id);
      if (nicknameTv == null) {
        break missingId;
      }

      // This cast succeeds only if the layout's top element is a RoundConstraintLayout; any other
      // root type throws ClassCastException here.
      return new ItemAgraMeRecommendAppraiseBinding((RoundConstraintLayout) rootView, contentTv,
          coverIv, headIv, nicknameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
