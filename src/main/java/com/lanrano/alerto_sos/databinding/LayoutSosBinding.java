/*
 * Gives typed access to the fourteen views of the layout_sos layout, so callers need no lookups of
 * their own. Either inflate overload creates the tree from the layout and passes it to bind. bind
 * can also be called directly on an existing tree. bind finds each required descendant by id in a
 * fixed order and builds the binding only when all are present. After that, each field refers to
 * the same view for the binding's whole life.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;

public final class LayoutSosBinding implements ViewBinding {
  /**
   * getRoot returns this view, so adding the layout to a container or setting it as content uses
   * the scroll view, not `main`.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnGoHome;

  @NonNull
  public final Button btnSendImmediately;

  @NonNull
  public final SeekBar cancelSlider;

  /**
   * circle2 and circle3 are typed as plain View, so a caller needs a cast for anything beyond View
   * methods.
   */
  @NonNull
  public final View circle2;

  @NonNull
  public final View circle3;

  @NonNull
  public final TextView countdownText;

  @NonNull
  public final LinearLayout infoLayout;

  /**
   * Found by id below the root, so this ConstraintLayout is a descendant inside the
   * NestedScrollView, not the root itself.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final FrameLayout slideToCancelContainer;

  @NonNull
  public final TextView sosCancelInstruction;

  @NonNull
  public final TextView sosDescription;

  @NonNull
  public final TextView sosSubtitle;

  @NonNull
  public final TextView sosTitle;

  private LayoutSosBinding(@NonNull NestedScrollView rootView, @NonNull Button btnGoHome,
      @NonNull Button btnSendImmediately, @NonNull SeekBar cancelSlider, @NonNull View circle2,
      @NonNull View circle3, @NonNull TextView countdownText, @NonNull LinearLayout infoLayout,
      @NonNull ConstraintLayout main, @NonNull FrameLayout slideToCancelContainer,
      @NonNull TextView sosCancelInstruction, @NonNull TextView sosDescription,
      @NonNull TextView sosSubtitle, @NonNull TextView sosTitle) {
    this.rootView = rootView;
    this.btnGoHome = btnGoHome;
    this.btnSendImmediately = btnSendImmediately;
    this.cancelSlider = cancelSlider;
    this.circle2 = circle2;
    this.circle3 = circle3;
    this.countdownText = countdownText;
    this.infoLayout = infoLayout;
    this.main = main;
    this.slideToCancelContainer = slideToCancelContainer;
    this.sosCancelInstruction = sosCancelInstruction;
    this.sosDescription = sosDescription;
    this.sosSubtitle = sosSubtitle;
    this.sosTitle = sosTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSosBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without layout parameters from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view the layout's root instead of the parent, which
    // the cast in bind relies on. The optional attach happens separately below.
    View root = inflater.inflate(R.layout.layout_sos, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent then throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSosBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // Lookups run in this order, and each later one is skipped once an earlier view is missing.
      id = R.id.btn_go_home;
      Button btnGoHome = ViewBindings.findChildViewById(rootView, id);
      if (btnGoHome == null) {
        break missingId;
      }

      id = R.id.btn_Send_immediately;
      Button btnSendImmediately = ViewBindings.findChildViewById(rootView, id);
      if (btnSendImmediately == null) {
        break missingId;
      }

      id = R.id.cancel_slider;
      SeekBar cancelSlider = ViewBindings.findChildViewById(rootView, id);
      if (cancelSlider == null) {
        break missingId;
      }

      id = R.id.circle_2;
      View circle2 = ViewBindings.findChildViewById(rootView, id);
      if (circle2 == null) {
        break missingId;
      }

      id = R.id.circle_3;
      View circle3 = ViewBindings.findChildViewById(rootView, id);
      if (circle3 == null) {
        break missingId;
      }

      id = R.id.countdown_text;
      TextView countdownText = ViewBindings.findChildViewById(rootView, id);
      if (countdownText == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.main;
      ConstraintLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.slide_to_cancel_container;
      FrameLayout slideToCancelContainer = ViewBindings.findChildViewById(rootView, id);
      if (slideToCancelContainer == null) {
        break missingId;
      }

      id = R.id.sos_cancel_instruction;
      TextView sosCancelInstruction = ViewBindings.findChildViewById(rootView, id);
      if (sosCancelInstruction == null) {
        break missingId;
      }

      id = R.id.sos_description;
      TextView sosDescription = ViewBindings.findChildViewById(rootView, id);
      if (sosDescription == null) {
        break missingId;
      }

      id = R.id.sos_subtitle;
      TextView sosSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (sosSubtitle == null) {
        break missingId;
      }

      id = R.id.sos_title;
      TextView sosTitle = ViewBindings.findChildViewById(rootView, id);
      if (sosTitle == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a NestedScrollView; any other root type
      // throws ClassCastException after all thirteen lookups succeed.
      return new LayoutSosBinding((NestedScrollView) rootView, btnGoHome, btnSendImmediately,
          cancelSlider, circle2, circle3, countdownText, infoLayout, main, slideToCancelContainer,
          sosCancelInstruction, sosDescription, sosSubtitle, sosTitle);
    }
    // If btn_go_home and btn_Send_immediately exist but cancel_slider does not, id still holds
    // R.id.cancel_slider. The message then names that id, and none of the remaining ten ids are
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
