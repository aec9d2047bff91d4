/*
 * Binds the dialog_language_message_info layout: a LinearLayout root holding an OK button, a radio
 * group, three language radio buttons and two text views. The inflate overloads build the tree and
 * pass it to bind, which looks up seven children by id in a fixed order. bind returns a holder
 * with all seven, or throws naming the first one missing. Callers can read or set the checked
 * language through rdgLanguage and the individual radio buttons.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;

public final class DialogLanguageMessageInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLanguageInfoOk;

  @NonNull
  public final RadioButton rdbEnglish;

  @NonNull
  public final RadioButton rdbHindi;

  @NonNull
  public final RadioButton rdbMarathi;

  @NonNull
  public final RadioGroup rdgLanguage;

  @NonNull
  public final TextView txtvMessage;

  @NonNull
  public final TextView txtvSignIn;

  private DialogLanguageMessageInfoBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnLanguageInfoOk, @NonNull RadioButton rdbEnglish,
      @NonNull RadioButton rdbHindi, @NonNull RadioButton rdbMarathi,
      @NonNull RadioGroup rdgLanguage, @NonNull TextView txtvMessage, @NonNull TextView txtvSignIn) {
    this.rootView = rootView;
    this.btnLanguageInfoOk = btnLanguageInfoOk;
    this.rdbEnglish = rdbEnglish;
    this.rdbHindi = rdbHindi;
    this.rdbMarathi = rdbMarathi;
    this.rdgLanguage = rdgLanguage;
    this.txtvMessage = txtvMessage;
    this.txtvSignIn = txtvSignIn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLanguageMessageInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form passes no parent, so the root gets no container layout params and
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLanguageMessageInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_language_message_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLanguageMessageInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The order of these lookups decides which id the error reports: the button first, then each
      // radio button, then the group, then the two text views.
      id = R.id.btn_language_info_ok;
      Button btnLanguageInfoOk = ViewBindings.findChildViewById(rootView, id);
      if (btnLanguageInfoOk == null) {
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

      id = R.id.rdg_language;
      // The group is fetched separately from its buttons. The holder keeps a direct reference to
      // each view and does not link the group to the buttons.
      RadioGroup rdgLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rdgLanguage == null) {
        break missingId;
      }

      id = R.id.txtv_message;
      TextView txtvMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtvMessage == null) {
        break missingId;
      }

      id = R.id.txtv_sign_in;
      TextView txtvSignIn = ViewBindings.findChildViewById(rootView, id);
      if (txtvSignIn == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The cast requires the root view to be a
      // LinearLayout, otherwise it throws ClassCastException.
      return new DialogLanguageMessageInfoBinding((LinearLayout) rootView, btnLanguageInfoOk,
          rdbEnglish, rdbHindi, rdbMarathi, rdgLanguage, txtvMessage, txtvSignIn);
    }
    // For example, if rdb_marathi is absent, id still holds R.id.rdb_marathi and the message ends
    // with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
