/*
 * Holds typed references to the views of a tree inflated from R.layout.activity_web_view, whose
 * top view must be a CoordinatorLayout, exposing five of them as public final fields, including an
 * android.webkit WebView. Both inflate overloads end in bind, which checks four ids and casts the
 * root for main; a missing id ends bind with a NullPointerException naming it.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;

public final class ActivityWebViewBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; bind assigns the same object to main.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView txtvTitle;

  @NonNull
  public final WebView webView;

  private ActivityWebViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageButton btnBack, @NonNull CoordinatorLayout main,
      @NonNull ProgressBar progressBar, @NonNull TextView txtvTitle, @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.main = main;
    this.progressBar = progressBar;
    this.txtvTitle = txtvTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout's own top view for bind; a given parent only
    // supplies layout parameters until the addView below.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    // parent is dereferenced only here, so a null parent requires attachToParent false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // id is set before each lookup, so a break leaves it on the first missing view in this order.
    missingId: {
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // The root cast comes after btnBack, so a missing btnBack is reported before a wrong root
      // type throws ClassCastException; main needs no null check.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txtv_title;
      TextView txtvTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtvTitle == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityWebViewBinding((CoordinatorLayout) rootView, btnBack, main, progressBar,
          txtvTitle, webView);
    }
    // getResourceName gives a name such as com.lanrano.alerto_sos:id/webView for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
