/*
 * Binds the item_sos_permission layout: a LinearLayout root with an allow control made from a
 * TextView, an icon frame and image, title and description text, a when text view and a when box
 * LinearLayout. inflate builds the view tree and delegates to bind. bind finds all seven children
 * by id and constructs the binding only if none is missing; otherwise it throws with the missing
 * view's resource name.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;

/**
 * Created only via bind and holds final references to the views found then.
 */
public final class ItemSosPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAllow;

  @NonNull
  public final FrameLayout iconBg;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWhen;

  @NonNull
  public final LinearLayout whenBox;

  private ItemSosPermissionBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAllow,
      @NonNull FrameLayout iconBg, @NonNull ImageView imgIcon, @NonNull TextView tvDesc,
      @NonNull TextView tvTitle, @NonNull TextView tvWhen, @NonNull LinearLayout whenBox) {
    this.rootView = rootView;
    this.btnAllow = btnAllow;
    this.iconBg = iconBg;
    this.imgIcon = imgIcon;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.tvWhen = tvWhen;
    this.whenBox = whenBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container supplies layout params to the LinearLayout root.
   */
  @NonNull
  public static ItemSosPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSosPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and adds the view below, so bind always gets the layout root rather than
    // parent.
    View root = inflater.inflate(R.layout.item_sos_permission, parent, false);
    // parent must be non-null whenever this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSosPermissionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Resource ids here are snake_case (btn_allow, icon_bg and so on) while the fields are
    // camelCase. The lookups use the R.id names, so renaming a field does not change which view is
    // found, but renaming an id in the layout must be matched here.
    missingId: {
      id = R.id.btn_allow;
      TextView btnAllow = ViewBindings.findChildViewById(rootView, id);
      if (btnAllow == null) {
        break missingId;
      }

      id = R.id.icon_bg;
      FrameLayout iconBg = ViewBindings.findChildViewById(rootView, id);
      if (iconBg == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_when;
      TextView tvWhen = ViewBindings.findChildViewById(rootView, id);
      if (tvWhen == null) {
        break missingId;
      }

      id = R.id.when_box;
      LinearLayout whenBox = ViewBindings.findChildViewById(rootView, id);
      if (whenBox == null) {
        break missingId;
      }

      // Reached only when all seven views were found. The root must be a LinearLayout, or this
      // cast throws ClassCastException.
      return new ItemSosPermissionBinding((LinearLayout) rootView, btnAllow, iconBg, imgIcon,
          tvDesc, tvTitle, tvWhen, whenBox);
    }
    // Names the first missing id in lookup order, for example btn_allow if the allow control is
    // absent, regardless of which later views are also gone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
