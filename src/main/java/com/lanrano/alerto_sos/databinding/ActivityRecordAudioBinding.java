/*
 * Binds the activity_record_audio layout, whose root is a ConstraintLayout, exposing an
 * AppBarLayout, a Toolbar and two Buttons named for starting and stopping. Inflate creates the
 * tree and calls bind, which requires every child to be present and stops at the first one that is
 * not. The root is kept both privately for getRoot and publicly as main.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityRecordAudioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btnStart;

  @NonNull
  public final Button btnStop;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final Toolbar toolbar;

  private ActivityRecordAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button btnStart, @NonNull Button btnStop,
      @NonNull ConstraintLayout main, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnStart = btnStart;
    this.btnStop = btnStop;
    this.main = main;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves attaching to the caller, who uses getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned root separate from parent; attaching happens only through
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_record_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordAudioBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Searched in order appBarLayout, btnStart, btnStop, toolbar, with id updated before each
    // search so a failure is reported against the right view.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnStart;
      Button btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.btnStop;
      Button btnStop = ViewBindings.findChildViewById(rootView, id);
      if (btnStop == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so the layout's root must be a ConstraintLayout or
      // ClassCastException is thrown.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityRecordAudioBinding((ConstraintLayout) rootView, appBarLayout, btnStart,
          btnStop, main, toolbar);
    }
    // Only reached when some lookup returned null; the resource name of that ID becomes part of
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
