/*
 * Binds fragment_chat_history, whose LinearLayout root carries a filter card with date buttons and
 * an app radio group, a results list, count and range texts, and an empty-state layout. The
 * inflate overloads build the tree and delegate to bind. bind finds fourteen children by id in a
 * fixed order. It either returns an instance whose fields are all non-null or throws naming the
 * first missing id. Callers then read the fields directly; nothing here tracks state such as which
 * radio button is checked.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class FragmentChatHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnClearDate;

  @NonNull
  public final MaterialButton btnFromDate;

  @NonNull
  public final MaterialButton btnToDate;

  @NonNull
  public final MaterialCardView cardFilter;

  @NonNull
  public final LinearLayout layoutEmpty;

  /**
   * rbAll and the four rb fields below are each looked up by id from the root, so bind does not
   * check that they sit inside rgAppFilter.
   */
  @NonNull
  public final RadioButton rbAll;

  @NonNull
  public final RadioButton rbFacebook;

  @NonNull
  public final RadioButton rbInstagram;

  @NonNull
  public final RadioButton rbTelegram;

  @NonNull
  public final RadioButton rbWhatsApp;

  /**
   * The RecyclerView type here is the androidx class, so the view with this id must be that class
   * or a subclass for the typed assignment in bind to succeed.
   */
  @NonNull
  public final RecyclerView recyclerChat;

  @NonNull
  public final RadioGroup rgAppFilter;

  @NonNull
  public final TextView tvDateRange;

  @NonNull
  public final TextView tvResultCount;

  private FragmentChatHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnClearDate, @NonNull MaterialButton btnFromDate,
      @NonNull MaterialButton btnToDate, @NonNull MaterialCardView cardFilter,
      @NonNull LinearLayout layoutEmpty, @NonNull RadioButton rbAll,
      @NonNull RadioButton rbFacebook, @NonNull RadioButton rbInstagram,
      @NonNull RadioButton rbTelegram, @NonNull RadioButton rbWhatsApp,
      @NonNull RecyclerView recyclerChat, @NonNull RadioGroup rgAppFilter,
      @NonNull TextView tvDateRange, @NonNull TextView tvResultCount) {
    this.rootView = rootView;
    this.btnClearDate = btnClearDate;
    this.btnFromDate = btnFromDate;
    this.btnToDate = btnToDate;
    this.cardFilter = cardFilter;
    this.layoutEmpty = layoutEmpty;
    this.rbAll = rbAll;
    this.rbFacebook = rbFacebook;
    this.rbInstagram = rbInstagram;
    this.rbTelegram = rbTelegram;
    this.rbWhatsApp = rbWhatsApp;
    this.recyclerChat = recyclerChat;
    this.rgAppFilter = rgAppFilter;
    this.tvDateRange = tvDateRange;
    this.tvResultCount = tvResultCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the result is the LinearLayout root itself; with attach true the
    // inflater would return parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_chat_history, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Ids here are written in the same form as the fields, such as btnClearDate. The order below
      // decides which id an error reports when several are missing.
      id = R.id.btnClearDate;
      MaterialButton btnClearDate = ViewBindings.findChildViewById(rootView, id);
      if (btnClearDate == null) {
        break missingId;
      }

      id = R.id.btnFromDate;
      MaterialButton btnFromDate = ViewBindings.findChildViewById(rootView, id);
      if (btnFromDate == null) {
        break missingId;
      }

      id = R.id.btnToDate;
      MaterialButton btnToDate = ViewBindings.findChildViewById(rootView, id);
      if (btnToDate == null) {
        break missingId;
      }

      id = R.id.cardFilter;
      MaterialCardView cardFilter = ViewBindings.findChildViewById(rootView, id);
      if (cardFilter == null) {
        break missingId;
      }

      id = R.id.layoutEmpty;
      LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.rbAll;
      RadioButton rbAll = ViewBindings.findChildViewById(rootView, id);
      if (rbAll == null) {
        break missingId;
      }

      id = R.id.rbFacebook;
      RadioButton rbFacebook = ViewBindings.findChildViewById(rootView, id);
      if (rbFacebook == null) {
        break missingId;
      }

      id = R.id.rbInstagram;
      RadioButton rbInstagram = ViewBindings.findChildViewById(rootView, id);
      if (rbInstagram == null) {
        break missingId;
      }

      id = R.id.rbTelegram;
      RadioButton rbTelegram = ViewBindings.findChildViewById(rootView, id);
      if (rbTelegram == null) {
        break missingId;
      }

      id = R.id.rbWhatsApp;
      RadioButton rbWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (rbWhatsApp == null) {
        break missingId;
      }

      id = R.id.recyclerChat;
      RecyclerView recyclerChat = ViewBindings.findChildViewById(rootView, id);
      if (recyclerChat == null) {
        break missingId;
      }

      id = R.id.rgAppFilter;
      // rgAppFilter is checked after the radio buttons, so a layout that lost the whole group
      // along with its buttons reports rbAll rather than rgAppFilter.
      RadioGroup rgAppFilter = ViewBindings.findChildViewById(rootView, id);
      if (rgAppFilter == null) {
        break missingId;
      }

      id = R.id.tvDateRange;
      TextView tvDateRange = ViewBindings.findChildViewById(rootView, id);
      if (tvDateRange == null) {
        break missingId;
      }

      id = R.id.tvResultCount;
      TextView tvResultCount = ViewBindings.findChildViewById(rootView, id);
      if (tvResultCount == null) {
        break missingId;
      }

      // All fourteen lookups succeeded at this point; rootView must be a LinearLayout or the cast
      // throws ClassCastException.
      return new FragmentChatHistoryBinding((LinearLayout) rootView, btnClearDate, btnFromDate,
          btnToDate, cardFilter, layoutEmpty, rbAll, rbFacebook, rbInstagram, rbTelegram, rbWhatsApp,
          recyclerChat, rgAppFilter, tvDateRange, tvResultCount);
    }
    // Produces a name like "com.lanrano.alerto_sos:id/recyclerChat" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown at bind time, so a layout change that drops any of the fourteen ids
    // fails here instead of at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
