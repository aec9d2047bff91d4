/*
 * Gives typed access to twelve views of the layout_community_type layout: three CardViews, three
 * Buttons and six TextViews. The inflate overloads inflate the layout without attaching it,
 * optionally add it to the parent by hand, and pass the root to bind. bind resolves the twelve
 * child ids one after another and constructs the holder only when all of them are present.
 * Otherwise it throws a NullPointerException carrying the resource name of the first absent id.
 * The root must be a LinearLayout because bind casts it.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;

/**
 * All twelve public fields are final and non-null once constructed, because the only constructor
 * call sits after every null check in bind.
 */
public final class LayoutCommunityTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDownloadInvited;

  @NonNull
  public final Button btnDownloadOwn;

  @NonNull
  public final Button btnDownloadPublic;

  @NonNull
  public final CardView cardInvitedCommunity;

  @NonNull
  public final CardView cardOwnCommunity;

  @NonNull
  public final CardView cardPublicCommunity;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtInvitedSubtitle;

  @NonNull
  public final TextView txtInvitedTitle;

  @NonNull
  public final TextView txtOwnSubtitle;

  @NonNull
  public final TextView txtOwnTitle;

  /**
   * Unlike the invited and own fields, there is no matching public subtitle field, so code that
   * treats the three kinds alike must handle this one separately.
   */
  @NonNull
  public final TextView txtPublicTitle;

  /**
   * Private, so bind is the only way to get an instance; the arguments arrive in the same
   * alphabetical order as the fields.
   */
  private LayoutCommunityTypeBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDownloadInvited, @NonNull Button btnDownloadOwn,
      @NonNull Button btnDownloadPublic, @NonNull CardView cardInvitedCommunity,
      @NonNull CardView cardOwnCommunity, @NonNull CardView cardPublicCommunity,
      @NonNull TextView tvTitle, @NonNull TextView txtInvitedSubtitle,
      @NonNull TextView txtInvitedTitle, @NonNull TextView txtOwnSubtitle,
      @NonNull TextView txtOwnTitle, @NonNull TextView txtPublicTitle) {
    this.rootView = rootView;
    this.btnDownloadInvited = btnDownloadInvited;
    this.btnDownloadOwn = btnDownloadOwn;
    this.btnDownloadPublic = btnDownloadPublic;
    this.cardInvitedCommunity = cardInvitedCommunity;
    this.cardOwnCommunity = cardOwnCommunity;
    this.cardPublicCommunity = cardPublicCommunity;
    this.tvTitle = tvTitle;
    this.txtInvitedSubtitle = txtInvitedSubtitle;
    this.txtInvitedTitle = txtInvitedTitle;
    this.txtOwnSubtitle = txtOwnSubtitle;
    this.txtOwnTitle = txtOwnTitle;
    this.txtPublicTitle = txtPublicTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommunityTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a root with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommunityTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater apply the parent's layout params to the
    // root while still returning the root itself, which bind needs; attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_community_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommunityTypeBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after a break, it names the view that was not found.
    int id;
    // With all twelve ids missing, only btnDownloadInvited, the first one checked, appears in the
    // error.
    missingId: {
      id = R.id.btnDownloadInvited;
      Button btnDownloadInvited = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadInvited == null) {
        break missingId;
      }

      id = R.id.btnDownloadOwn;
      Button btnDownloadOwn = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadOwn == null) {
        break missingId;
      }

      id = R.id.btnDownloadPublic;
      Button btnDownloadPublic = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadPublic == null) {
        break missingId;
      }

      id = R.id.cardInvitedCommunity;
      CardView cardInvitedCommunity = ViewBindings.findChildViewById(rootView, id);
      if (cardInvitedCommunity == null) {
        break missingId;
      }

      id = R.id.cardOwnCommunity;
      CardView cardOwnCommunity = ViewBindings.findChildViewById(rootView, id);
      if (cardOwnCommunity == null) {
        break missingId;
      }

      id = R.id.cardPublicCommunity;
      CardView cardPublicCommunity = ViewBindings.findChildViewById(rootView, id);
      if (cardPublicCommunity == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txtInvitedSubtitle;
      TextView txtInvitedSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtInvitedSubtitle == null) {
        break missingId;
      }

      id = R.id.txtInvitedTitle;
      TextView txtInvitedTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtInvitedTitle == null) {
        break missingId;
      }

      id = R.id.txtOwnSubtitle;
      TextView txtOwnSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtOwnSubtitle == null) {
        break missingId;
      }

      id = R.id.txtOwnTitle;
      TextView txtOwnTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtOwnTitle == null) {
        break missingId;
      }

      id = R.id.txtPublicTitle;
      TextView txtPublicTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtPublicTitle == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a wrong root type combined with a
      // missing child reports the missing id rather than a ClassCastException.
      return new LayoutCommunityTypeBinding((LinearLayout) rootView, btnDownloadInvited,
          btnDownloadOwn, btnDownloadPublic, cardInvitedCommunity, cardOwnCommunity,
          cardPublicCommunity, tvTitle, txtInvitedSubtitle, txtInvitedTitle, txtOwnSubtitle,
          txtOwnTitle, txtPublicTitle);
    }
    // getResourceName turns the numeric id into a name such as "com.lanrano.alerto_sos:id/tvTitle"
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
