/*
 * Wraps the fragment_progress_bottom_sheet layout: a LinearLayout root holding a message TextView
 * and a ProgressBar. inflate creates the tree and delegates to bind, which finds both children by
 * id in that order and either builds the holder or throws naming the first one absent.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;

public final class FragmentProgressBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView loadingMessage;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private so that instances come only from bind, after both views are known to exist.
   */
  private FragmentProgressBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView loadingMessage, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.loadingMessage = loadingMessage;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProgressBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProgressBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachment off so the returned view is this layout's root; when attachToParent
    // is set, the root is added to parent afterwards.
    View root = inflater.inflate(R.layout.fragment_progress_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProgressBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.loadingMessage;
      TextView loadingMessage = ViewBindings.findChildViewById(rootView, id);
      if (loadingMessage == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new FragmentProgressBottomSheetBinding((LinearLayout) rootView, loadingMessage,
          progressBar);
    }
    // Reached only by a break, so id names the lookup that came back null; with loadingMessage
    // present but progressBar absent, the message names progressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
