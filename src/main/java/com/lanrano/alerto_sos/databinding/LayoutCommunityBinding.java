/*
 * Binds the layout_community layout. Both inflate overloads inflate it detached and hand the root
 * to bind. bind finds a description text, a classification container and a checked text view, then
 * wraps them with the root cast to LinearLayout. A missing child stops binding with a
 * NullPointerException naming that child's id.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;

public final class LayoutCommunityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final LinearLayout layoutClassificationContainer;

  /**
   * Found under the platform id android.R.id.text1, not under an id of this app.
   */
  @NonNull
  public final CheckedTextView text1;

  private LayoutCommunityBinding(@NonNull LinearLayout rootView, @NonNull TextView descriptionText,
      @NonNull LinearLayout layoutClassificationContainer, @NonNull CheckedTextView text1) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.layoutClassificationContainer = layoutClassificationContainer;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching here, rather than inside inflate, keeps root as the inflated view, because inflate
    // with attach true returns the parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommunityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.layout_classification_container;
      LinearLayout layoutClassificationContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutClassificationContainer == null) {
        break missingId;
      }

      // If this id is missing, the error names the framework resource, as in "android:id/text1".
      id = android.R.id.text1;
      CheckedTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      return new LayoutCommunityBinding((LinearLayout) rootView, descriptionText,
          layoutClassificationContainer, text1);
    }
    // Reached only by a break; id still holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
