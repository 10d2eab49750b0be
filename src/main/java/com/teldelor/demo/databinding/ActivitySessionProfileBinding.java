package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.MaterialIconTextView;

/**
 * View binding for the session profile: the logo image and the info expand control.
 */
public final class ActivitySessionProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialIconTextView infoExpand;

  @NonNull
  public final AppCompatImageView sessionLogoImage;

  private ActivitySessionProfileBinding(@NonNull LinearLayout rootView, @NonNull MaterialIconTextView infoExpand, @NonNull AppCompatImageView sessionLogoImage) {
    this.rootView = rootView;
    this.infoExpand = infoExpand;
    this.sessionLogoImage = sessionLogoImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySessionProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySessionProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_session_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySessionProfileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.info_expand;
      MaterialIconTextView infoExpand = ViewBindings.findChildViewById(rootView, id);
      if (infoExpand == null) {
        break missingId;
      }

      id = R.id.session_logo_image;
      AppCompatImageView sessionLogoImage = ViewBindings.findChildViewById(rootView, id);
      if (sessionLogoImage == null) {
        break missingId;
      }

      return new ActivitySessionProfileBinding((LinearLayout) rootView, infoExpand, sessionLogoImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
