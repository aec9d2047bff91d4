/*
 * Binds the item_id_template layout, a LinearLayout root whose text views have the ids
 * templateDescription, templateName and templateType. inflate creates the tree and hands it to
 * bind, which looks up the three text views in that order. It builds the binding only if all three
 * are present, and reports the first missing one by resource name in a NullPointerException.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;

public final class ItemIdTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView templateDescription;

  @NonNull
  public final TextView templateName;

  @NonNull
  public final TextView templateType;

  private ItemIdTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView templateDescription, @NonNull TextView templateName,
      @NonNull TextView templateType) {
    this.rootView = rootView;
    this.templateDescription = templateDescription;
    this.templateName = templateName;
    this.templateType = templateType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIdTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIdTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind receives the layout root; the addView below attaches it only on
    // request.
    View root = inflater.inflate(R.layout.item_id_template, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIdTemplateBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id to the error below.
    int id;
    missingId: {
      // id is updated before each lookup, so a break leaves it naming the first text view that is
      // absent.
      id = R.id.templateDescription;
      TextView templateDescription = ViewBindings.findChildViewById(rootView, id);
      if (templateDescription == null) {
        break missingId;
      }

      id = R.id.templateName;
      TextView templateName = ViewBindings.findChildViewById(rootView, id);
      if (templateName == null) {
        break missingId;
      }

      id = R.id.templateType;
      TextView templateType = ViewBindings.findChildViewById(rootView, id);
      if (templateType == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ItemIdTemplateBinding((LinearLayout) rootView, templateDescription, templateName,
          templateType);
    }
    // Looks up the resource name of the failing id so the message names the view rather than its
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
