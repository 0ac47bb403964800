/*
 * Binds the seven child views of the recommend-video item layout to typed fields. These are a
 * thumb button, the content text, the cover, the avatar, the nickname, the thumb count and a video
 * tag. inflate inflates the layout and hands its root to bind. bind resolves the children in
 * declaration order. It returns a binding only when all seven exist, and otherwise throws with the
 * resource name of the first absent id.
 */
package com.midevan.wsnb.modblog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midevan.modcommon.widget.MediumTextView;
import com.midevan.modcommon.widget.RoundConstraintLayout;
import com.midevan.wsnb.modblog.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemAgraMeRecommendVideoBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  /**
   * A fully built binding holds a non-null reference in this field and each one below it.
   */
  @NonNull
  public final ImageView btnThumb;

  @NonNull
  public final MediumTextView contentTv;

  @NonNull
  public final ImageFilterView coverIv;

  @NonNull
  public final CircleImageView headIv;

  @NonNull
  public final TextView nicknameTv;

  @NonNull
  public final TextView thumbNumTv;

  @NonNull
  public final ImageView videoTag;

  private ItemAgraMeRecommendVideoBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull ImageView btnThumb, @NonNull MediumTextView contentTv,
      @NonNull ImageFilterView coverIv, @NonNull CircleImageView headIv,
      @NonNull TextView nicknameTv, @NonNull TextView thumbNumTv, @NonNull ImageView videoTag) {
    this.rootView = rootView;
    this.btnThumb = btnThumb;
    this.contentTv = contentTv;
    this.coverIv = coverIv;
    this.headIv = headIv;
    this.nicknameTv = nicknameTv;
    this.thumbNumTv = thumbNumTv;
    this.videoTag = videoTag;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAgraMeRecommendVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAgraMeRecommendVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes inflate return the layout's root rather than parent, with parent used only for
    // layout parameters; a true attachToParent adds the root afterwards and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_agra_me_recommend_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAgraMeRecommendVideoBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookups run btn_thumb, content_tv, cover_iv, head_iv, nickname_tv, thumb_num_tv, video_tag.
    // If the first four succeed and nickname_tv is missing, id stays on nickname_tv, the message
    // names it, and the last two are never searched.
    missingId: {
      id = R.id.btn_thumb;
      ImageView btnThumb = ViewBindings.findChildViewById(rootView, id);
      if (btnThumb == null) {
        break missingId;
      }

      id = R.id.content_tv;
      // The lookup is generic, so if the view under content_tv is a plain TextView rather than a
      // MediumTextView the assignment throws ClassCastException instead of taking the missing-id
      // path; the same holds for cover_iv and head_iv below.
      MediumTextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.cover_iv;
      ImageFilterView coverIv = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.thumb_num_tv;
      TextView thumbNumTv = ViewBindings.findChildViewById(rootView, id);
      if (thumbNumTv == null) {
        break missingId;
      }

      id = R.id.video_tag;
      ImageView videoTag = ViewBindings.findChildViewById(rootView, id);
      if (videoTag == null) {
        break missingId;
      }

      // The root must be a RoundConstraintLayout; the cast runs only after all seven lookups pass.
      return new ItemAgraMeRecommendVideoBinding((RoundConstraintLayout) rootView, btnThumb,
          contentTv, coverIv, headIv, nicknameTv, thumbNumTv, videoTag);
    }
    // getResourceName turns the failing id into its resource name, so the message identifies the
    // view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
