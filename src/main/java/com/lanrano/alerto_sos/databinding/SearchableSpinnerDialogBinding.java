/*
 * Binds the searchable_spinner_dialog layout: a TextView, a ListView and an EditText under a
 * LinearLayout root, each kept as a non-null final field. Callers inflate through this class or
 * hand an inflated root to bind. Either way, all three views must exist or construction throws.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;

public final class SearchableSpinnerDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final ListView listView;

  @NonNull
  public final EditText searchBox;

  private SearchableSpinnerDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogTitle, @NonNull ListView listView, @NonNull EditText searchBox) {
    this.rootView = rootView;
    this.dialogTitle = dialogTitle;
    this.listView = listView;
    this.searchBox = searchBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchableSpinnerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchableSpinnerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the return value is this layout's root, which bind needs. parent,
    // if given, only supplies layout params unless attachToParent asks for addView.
    View root = inflater.inflate(R.layout.searchable_spinner_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The search order is dialog_title, list_view, search_box, and the first one that
   * findChildViewById cannot find is the one reported.
   */
  @NonNull
  public static SearchableSpinnerDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.list_view;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // For example, with dialog_title and list_view present but search_box absent, both earlier
      // views are discarded and the message names search_box.
      id = R.id.search_box;
      EditText searchBox = ViewBindings.findChildViewById(rootView, id);
      if (searchBox == null) {
        break missingId;
      }

      return new SearchableSpinnerDialogBinding((LinearLayout) rootView, dialogTitle, listView,
          searchBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
