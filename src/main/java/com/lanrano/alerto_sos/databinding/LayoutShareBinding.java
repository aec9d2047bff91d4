/*
 * Collects twenty views of the layout_share layout under a ScrollView root into one object. These
 * include the copy-link and referral-code rows, a referral QR image with its progress bar and
 * title, a language radio group with three buttons, two share text views and several message
 * texts. inflate builds the tree and passes it to bind. bind looks up each ID in declaration order
 * and constructs the object only once all twenty resolve; otherwise it throws a
 * NullPointerException naming the first absent view. Unlike the other layouts in this package, the
 * root must be a ScrollView.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;

public final class LayoutShareBinding implements ViewBinding {
  /**
   * Root view; getRoot returns it typed as ScrollView, so callers can use scroll methods without
   * casting.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView ivCopyLink;

  @NonNull
  public final ImageView ivReferralQR;

  /**
   * LinearLayout containers are exposed alongside their children, so a caller can change a whole
   * group, for example its visibility, through one reference.
   */
  @NonNull
  public final LinearLayout layoutCopyLink;

  @NonNull
  public final LinearLayout layoutReferralCode;

  @NonNull
  public final LinearLayout layoutReferralQR;

  @NonNull
  public final LinearLayout layoutShareButtons;

  @NonNull
  public final LinearLayout linearLayout16;

  /**
   * progressReferralQR and ivReferralQR are separate fields, and this binding sets the state of
   * neither, leaving what each shows to the caller.
   */
  @NonNull
  public final ProgressBar progressReferralQR;

  @NonNull
  public final RadioButton rdbEnglish;

  @NonNull
  public final RadioButton rdbHindi;

  @NonNull
  public final RadioButton rdbMarathi;

  /**
   * The three radio buttons and their group are bound separately: the checked state is read
   * through the RadioGroup, while each button stays reachable directly.
   */
  @NonNull
  public final RadioGroup rdgLanguage;

  @NonNull
  public final TextView tvCopyLink;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReferralCode;

  @NonNull
  public final TextView tvReferralQRTitle;

  @NonNull
  public final TextView txtvMsg;

  @NonNull
  public final TextView txtvReferral;

  @NonNull
  public final TextView whatsappShare;

  @NonNull
  public final TextView whatsappW4bShare;

  /**
   * Private constructor taking the twenty child views in the same order bind finds them; bind is
   * its only caller.
   */
  private LayoutShareBinding(@NonNull ScrollView rootView, @NonNull ImageView ivCopyLink,
      @NonNull ImageView ivReferralQR, @NonNull LinearLayout layoutCopyLink,
      @NonNull LinearLayout layoutReferralCode, @NonNull LinearLayout layoutReferralQR,
      @NonNull LinearLayout layoutShareButtons, @NonNull LinearLayout linearLayout16,
      @NonNull ProgressBar progressReferralQR, @NonNull RadioButton rdbEnglish,
      @NonNull RadioButton rdbHindi, @NonNull RadioButton rdbMarathi,
      @NonNull RadioGroup rdgLanguage, @NonNull TextView tvCopyLink, @NonNull TextView tvName,
      @NonNull TextView tvReferralCode, @NonNull TextView tvReferralQRTitle,
      @NonNull TextView txtvMsg, @NonNull TextView txtvReferral, @NonNull TextView whatsappShare,
      @NonNull TextView whatsappW4bShare) {
    this.rootView = rootView;
    this.ivCopyLink = ivCopyLink;
    this.ivReferralQR = ivReferralQR;
    this.layoutCopyLink = layoutCopyLink;
    this.layoutReferralCode = layoutReferralCode;
    this.layoutReferralQR = layoutReferralQR;
    this.layoutShareButtons = layoutShareButtons;
    this.linearLayout16 = linearLayout16;
    this.progressReferralQR = progressReferralQR;
    this.rdbEnglish = rdbEnglish;
    this.rdbHindi = rdbHindi;
    this.rdbMarathi = rdbMarathi;
    this.rdgLanguage = rdgLanguage;
    this.tvCopyLink = tvCopyLink;
    this.tvName = tvName;
    this.tvReferralCode = tvReferralCode;
    this.tvReferralQRTitle = tvReferralQRTitle;
    this.txtvMsg = txtvMsg;
    this.txtvReferral = txtvReferral;
    this.whatsappShare = whatsappShare;
    this.whatsappW4bShare = whatsappW4bShare;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent; the caller must place getRoot() in a container.
   */
  @NonNull
  public static LayoutShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the root's layout parameters; attaching is done below by
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareBinding bind(@NonNull View rootView) {
    // id tracks the current lookup and still holds the failing ID when the block is left early;
    // e.g. it is R.id.rdb_hindi if the first eight views and rdb_english were found but rdb_hindi
    // was not.
    int id;
    missingId: {
      id = R.id.ivCopyLink;
      ImageView ivCopyLink = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyLink == null) {
        break missingId;
      }

      id = R.id.ivReferralQR;
      ImageView ivReferralQR = ViewBindings.findChildViewById(rootView, id);
      if (ivReferralQR == null) {
        break missingId;
      }

      id = R.id.layoutCopyLink;
      LinearLayout layoutCopyLink = ViewBindings.findChildViewById(rootView, id);
      if (layoutCopyLink == null) {
        break missingId;
      }

      id = R.id.layoutReferralCode;
      LinearLayout layoutReferralCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutReferralCode == null) {
        break missingId;
      }

      id = R.id.layoutReferralQR;
      LinearLayout layoutReferralQR = ViewBindings.findChildViewById(rootView, id);
      if (layoutReferralQR == null) {
        break missingId;
      }

      id = R.id.layoutShareButtons;
      LinearLayout layoutShareButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutShareButtons == null) {
        break missingId;
      }

      // linearLayout16 is required like every other ID, so removing or renaming it in the layout
      // makes bind throw even though no other lookup depends on it.
      id = R.id.linearLayout16;
      LinearLayout linearLayout16 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout16 == null) {
        break missingId;
      }

      id = R.id.progressReferralQR;
      ProgressBar progressReferralQR = ViewBindings.findChildViewById(rootView, id);
      if (progressReferralQR == null) {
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
      RadioGroup rdgLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rdgLanguage == null) {
        break missingId;
      }

      id = R.id.tvCopyLink;
      TextView tvCopyLink = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyLink == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvReferralCode;
      TextView tvReferralCode = ViewBindings.findChildViewById(rootView, id);
      if (tvReferralCode == null) {
        break missingId;
      }

      id = R.id.tvReferralQRTitle;
      TextView tvReferralQRTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReferralQRTitle == null) {
        break missingId;
      }

      id = R.id.txtvMsg;
      TextView txtvMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtvMsg == null) {
        break missingId;
      }

      id = R.id.txtvReferral;
      TextView txtvReferral = ViewBindings.findChildViewById(rootView, id);
      if (txtvReferral == null) {
        break missingId;
      }

      // These resource IDs use underscores while the field names are camel case; what bind uses is
      // the R.id name, which must match the layout, not the field.
      id = R.id.whatsapp_share;
      TextView whatsappShare = ViewBindings.findChildViewById(rootView, id);
      if (whatsappShare == null) {
        break missingId;
      }

      id = R.id.whatsapp_w4b_share;
      TextView whatsappW4bShare = ViewBindings.findChildViewById(rootView, id);
      if (whatsappW4bShare == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeeded; the cast requires the layout root to be a
      // ScrollView and throws ClassCastException otherwise.
      return new LayoutShareBinding((ScrollView) rootView, ivCopyLink, ivReferralQR, layoutCopyLink,
          layoutReferralCode, layoutReferralQR, layoutShareButtons, linearLayout16,
          progressReferralQR, rdbEnglish, rdbHindi, rdbMarathi, rdgLanguage, tvCopyLink, tvName,
          tvReferralCode, tvReferralQRTitle, txtvMsg, txtvReferral, whatsappShare,
          whatsappW4bShare);
    }
    // Turns the failing numeric ID into its resource name so the exception message says which view
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
