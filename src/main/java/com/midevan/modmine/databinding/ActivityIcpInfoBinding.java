/*
 * Gives typed access to the five text views of the ICP information layout, whose root is a
 * LinearLayoutCompat. The inflate overloads create the layout and pass its root to bind. bind
 * looks up each text view by id in a fixed order, from tv_company_code to tv_ICP_IMG, and calls
 * the private constructor only when all five are found. A view inflated elsewhere can be passed to
 * bind directly, as long as it holds the same ids.
 */
package com.midevan.modmine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midevan.modmine.R;

public final class ActivityIcpInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvCompanyCode;

  @NonNull
  public final TextView tvEDI;

  @NonNull
  public final TextView tvICP;

  @NonNull
  public final TextView tvICPAPP;

  @NonNull
  public final TextView tvICPIMG;

  private ActivityIcpInfoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView tvCompanyCode, @NonNull TextView tvEDI, @NonNull TextView tvICP,
      @NonNull TextView tvICPAPP, @NonNull TextView tvICPIMG) {
    this.rootView = rootView;
    this.tvCompanyCode = tvCompanyCode;
    this.tvEDI = tvEDI;
    this.tvICP = tvICP;
    this.tvICPAPP = tvICPAPP;
    this.tvICPIMG = tvICPIMG;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIcpInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIcpInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_icp_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIcpInfoBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_company_code;
      TextView tvCompanyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyCode == null) {
        break missingId;
      }

      id = R.id.tv_EDI;
      TextView tvEDI = ViewBindings.findChildViewById(rootView, id);
      if (tvEDI == null) {
        break missingId;
      }

      id = R.id.tv_ICP;
      TextView tvICP = ViewBindings.findChildViewById(rootView, id);
      if (tvICP == null) {
        break missingId;
      }

      id = R.id.tv_ICP_APP;
      TextView tvICPAPP = ViewBindings.findChildViewById(rootView, id);
      if (tvICPAPP == null) {
        break missingId;
      }

      id = R.id.tv_ICP_IMG;
      TextView tvICPIMG = ViewBindings.findChildViewById(rootView, id);
      if (tvICPIMG == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a LinearLayoutCompat; any other root fails
      // here with a ClassCastException even though every child was found.
      return new ActivityIcpInfoBinding((LinearLayoutCompat) rootView, tvCompanyCode, tvEDI, tvICP,
          tvICPAPP, tvICPIMG);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so callers never get a binding
    // with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
