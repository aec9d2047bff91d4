/*
 * Holds typed references to the thirteen child views of the dialog_sign_in_required layout: title,
 * subtitle and message texts, a features container, a language RadioGroup with English, Hindi and
 * Marathi radio buttons, and close, OK, cancel and skip controls. inflate builds the tree and
 * passes the root to bind, which resolves the views in a fixed order and constructs the binding
 * only when all are found. If any view is absent, bind throws a NullPointerException carrying that
 * view's resource name, so no partly filled binding can exist.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;

public final class DialogSignInRequiredBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnCancel, btnOk and btnSkip are TextViews and btnClose is an ImageView, so callers get
   * TextView or ImageView APIs here, not Button ones.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final TextView btnSkip;

  /**
   * featuresContainer has the same LinearLayout type as the root but is a distinct child found by
   * features_container.
   */
  @NonNull
  public final LinearLayout featuresContainer;

  /**
   * The radio buttons and their group are separate lookups; bind does not check that the buttons
   * sit inside rdgLanguage.
   */
  @NonNull
  public final RadioButton rdbEnglish;

  @NonNull
  public final RadioButton rdbHindi;

  @NonNull
  public final RadioButton rdbMarathi;

  @NonNull
  public final RadioGroup rdgLanguage;

  @NonNull
  public final TextView tvChooseLanguage;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtvMessage;

  private DialogSignInRequiredBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull ImageView btnClose, @NonNull TextView btnOk, @NonNull TextView btnSkip,
      @NonNull LinearLayout featuresContainer, @NonNull RadioButton rdbEnglish,
      @NonNull RadioButton rdbHindi, @NonNull RadioButton rdbMarathi, @NonNull RadioGroup rdgLanguage,
      @NonNull TextView tvChooseLanguage, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle,
      @NonNull TextView txtvMessage) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnClose = btnClose;
    this.btnOk = btnOk;
    this.btnSkip = btnSkip;
    this.featuresContainer = featuresContainer;
    this.rdbEnglish = rdbEnglish;
    this.rdbHindi = rdbHindi;
    this.rdbMarathi = rdbMarathi;
    this.rdgLanguage = rdgLanguage;
    this.tvChooseLanguage = tvChooseLanguage;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.txtvMessage = txtvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignInRequiredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignInRequiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; a non-null parent only supplies LayoutParams, and
    // attaching happens by addView when the flag is set.
    View root = inflater.inflate(R.layout.dialog_sign_in_required, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignInRequiredBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    missingId: {
      // Lookups follow field order, from btn_cancel through txtv_message; with btn_ok and
      // rdb_hindi both missing, the break comes at btn_ok, so only that name is reported and later
      // views are never searched.
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      TextView btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.features_container;
      LinearLayout featuresContainer = ViewBindings.findChildViewById(rootView, id);
      if (featuresContainer == null) {
        break missingId;
      }

      id = R.id.rdb_english;
      RadioButton rdbEnglish = ViewBindings.findChildViewById(rootView, id);
      if (rdbEnglish == null) {
        break missingId;
      }

      id = R.id.rdb_hindi;
      RadioButton rdbHindi = ViewBindings.findChildViewById(rootView, id);
      if (rdbHindi == null) {
        break missingId;
      }

      id = R.id.rdb_marathi;
      RadioButton rdbMarathi = ViewBindings.findChildViewById(rootView, id);
      if (rdbMarathi == null) {
        break missingId;
      }

      // The group is looked up after its three radio buttons, so a layout missing only
      // rdg_language fails here after those three succeed.
      id = R.id.rdg_language;
      RadioGroup rdgLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rdgLanguage == null) {
        break missingId;
      }

      id = R.id.tv_choose_language;
      TextView tvChooseLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseLanguage == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txtv_message;
      TextView txtvMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtvMessage == null) {
        break missingId;
      }

      // Fourteen positional arguments, many of type TextView, follow the constructor's parameter
      // order; reordering them would still compile but assign views to the wrong fields.
      return new DialogSignInRequiredBinding((LinearLayout) rootView, btnCancel, btnClose, btnOk,
          btnSkip, featuresContainer, rdbEnglish, rdbHindi, rdbMarathi, rdgLanguage,
          tvChooseLanguage, tvSubtitle, tvTitle, txtvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
