/*
 * Binds the item_spinner_text layout, a single TextView with no child views. inflate creates it
 * and passes it to bind, which checks for null, casts it, and returns a binding in which getRoot
 * and text1 both return that one view.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanrano.alerto_sos.R;

public final class ItemSpinnerTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Alias of rootView: bind passes the same cast view for both.
   */
  @NonNull
  public final TextView text1;

  private ItemSpinnerTextBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpinnerTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container supplies layout params to the TextView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpinnerTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the value handed to bind is the TextView itself and not
    // parent.
    View root = inflater.inflate(R.layout.item_spinner_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpinnerTextBinding bind(@NonNull View rootView) {
    // A null root is rejected with a NullPointerException naming the argument, before the cast can
    // run.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // With no findViewById step, this cast is the only check on the view; it throws
    // ClassCastException for any root that is not a TextView.
    TextView text1 = (TextView) rootView;

    return new ItemSpinnerTextBinding((TextView) rootView, text1);
  }
}
