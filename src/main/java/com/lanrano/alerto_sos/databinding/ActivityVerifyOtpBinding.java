/*
 * Holds typed references to the views of a tree inflated from R.layout.activity_verify_otp, whose
 * top view must be a ScrollView, and exposes sixteen of them as public final fields. Both inflate
 * overloads end in bind, which looks up fifteen ids in a fixed order, casts the root for main
 * midway, and passes all of them to the private constructor in one call. The first lookup that
 * returns null ends bind with a NullPointerException naming that id, so no binding exists with a
 * null field.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityVerifyOtpBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; bind assigns the same object to main.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed only as View, so callers get no subclass methods on it without a cast.
   */
  @NonNull
  public final View header;

  @NonNull
  public final ImageView imgWhatsapp;

  @NonNull
  public final ImageView imgcall;

  @NonNull
  public final CardView logoCard;

  @NonNull
  public final ScrollView main;

  @NonNull
  public final CardView mainCard;

  @NonNull
  public final TextInputEditText otpEditText;

  @NonNull
  public final TextView otpTitle;

  @NonNull
  public final Button resendOtpButton;

  @NonNull
  public final TextView statusMessage;

  @NonNull
  public final CardView supportSection;

  @NonNull
  public final TextView timerTextView;

  @NonNull
  public final TextView txtvChangeNo;

  @NonNull
  public final TextView txtvHelp;

  @NonNull
  public final TextView txtvNum;

  @NonNull
  public final Button verifyOtpButton;

  /**
   * Private so that every instance comes from bind with all fifteen looked-up views already found.
   */
  private ActivityVerifyOtpBinding(@NonNull ScrollView rootView, @NonNull View header,
      @NonNull ImageView imgWhatsapp, @NonNull ImageView imgcall, @NonNull CardView logoCard,
      @NonNull ScrollView main, @NonNull CardView mainCard, @NonNull TextInputEditText otpEditText,
      @NonNull TextView otpTitle, @NonNull Button resendOtpButton, @NonNull TextView statusMessage,
      @NonNull CardView supportSection, @NonNull TextView timerTextView,
      @NonNull TextView txtvChangeNo, @NonNull TextView txtvHelp, @NonNull TextView txtvNum,
      @NonNull Button verifyOtpButton) {
    this.rootView = rootView;
    this.header = header;
    this.imgWhatsapp = imgWhatsapp;
    this.imgcall = imgcall;
    this.logoCard = logoCard;
    this.main = main;
    this.mainCard = mainCard;
    this.otpEditText = otpEditText;
    this.otpTitle = otpTitle;
    this.resendOtpButton = resendOtpButton;
    this.statusMessage = statusMessage;
    this.supportSection = supportSection;
    this.timerTextView = timerTextView;
    this.txtvChangeNo = txtvChangeNo;
    this.txtvHelp = txtvHelp;
    this.txtvNum = txtvNum;
    this.verifyOtpButton = verifyOtpButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent the root is created without layout parameters from a container.
   */
  @NonNull
  public static ActivityVerifyOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout's top view, which bind casts to ScrollView,
    // whereas true would return parent. A given parent still supplies layout parameters before the
    // manual addView below.
    View root = inflater.inflate(R.layout.activity_verify_otp, parent, false);
    // Only this branch dereferences parent, so a null parent requires attachToParent false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyOtpBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // id is set before each lookup, so after a break it names the first missing view in this
    // order; any later missing views go unreported.
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.img_whatsapp;
      ImageView imgWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (imgWhatsapp == null) {
        break missingId;
      }

      id = R.id.imgcall;
      ImageView imgcall = ViewBindings.findChildViewById(rootView, id);
      if (imgcall == null) {
        break missingId;
      }

      id = R.id.logoCard;
      CardView logoCard = ViewBindings.findChildViewById(rootView, id);
      if (logoCard == null) {
        break missingId;
      }

      // main is the root cast rather than looked up, so it has no null check. Because the cast
      // comes after logoCard, a missing header, img_whatsapp, imgcall or logoCard is reported
      // before a root of the wrong type raises ClassCastException.
      ScrollView main = (ScrollView) rootView;

      id = R.id.mainCard;
      CardView mainCard = ViewBindings.findChildViewById(rootView, id);
      if (mainCard == null) {
        break missingId;
      }

      id = R.id.otp_edit_text;
      TextInputEditText otpEditText = ViewBindings.findChildViewById(rootView, id);
      if (otpEditText == null) {
        break missingId;
      }

      id = R.id.otp_title;
      TextView otpTitle = ViewBindings.findChildViewById(rootView, id);
      if (otpTitle == null) {
        break missingId;
      }

      id = R.id.resend_otp_button;
      Button resendOtpButton = ViewBindings.findChildViewById(rootView, id);
      if (resendOtpButton == null) {
        break missingId;
      }

      id = R.id.status_message;
      TextView statusMessage = ViewBindings.findChildViewById(rootView, id);
      if (statusMessage == null) {
        break missingId;
      }

      id = R.id.support_section;
      CardView supportSection = ViewBindings.findChildViewById(rootView, id);
      if (supportSection == null) {
        break missingId;
      }

      id = R.id.timer_text_view;
      TextView timerTextView = ViewBindings.findChildViewById(rootView, id);
      if (timerTextView == null) {
        break missingId;
      }

      id = R.id.txtv_change_no;
      TextView txtvChangeNo = ViewBindings.findChildViewById(rootView, id);
      if (txtvChangeNo == null) {
        break missingId;
      }

      id = R.id.txtv_help;
      TextView txtvHelp = ViewBindings.findChildViewById(rootView, id);
      if (txtvHelp == null) {
        break missingId;
      }

      id = R.id.txtv_num;
      TextView txtvNum = ViewBindings.findChildViewById(rootView, id);
      if (txtvNum == null) {
        break missingId;
      }

      id = R.id.verify_otp_button;
      Button verifyOtpButton = ViewBindings.findChildViewById(rootView, id);
      if (verifyOtpButton == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the second cast stores the same root object
      // privately for getRoot.
      return new ActivityVerifyOtpBinding((ScrollView) rootView, header, imgWhatsapp, imgcall,
          logoCard, main, mainCard, otpEditText, otpTitle, resendOtpButton, statusMessage,
          supportSection, timerTextView, txtvChangeNo, txtvHelp, txtvNum, verifyOtpButton);
    }
    // getResourceName yields a full name such as com.lanrano.alerto_sos:id/otp_edit_text, which is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
