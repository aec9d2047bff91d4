/*
 * Gives typed access to the four views of the activity_received_messages layout: the root
 * LinearLayout (as main), a RecyclerView, a Toolbar and a TextView. Inflation always goes through
 * bind, which checks the three required children in order and throws with the first missing view's
 * resource name. The root cast happens before any lookup.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;

public final class ActivityReceivedMessagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvNoMessages;

  private ActivityReceivedMessagesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout main, @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar,
      @NonNull TextView tvNoMessages) {
    this.rootView = rootView;
    this.main = main;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvNoMessages = tvNoMessages;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReceivedMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller adds getRoot() to the screen.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceivedMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps bind working on the layout's own root. A true attachToParent needs a
    // non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_received_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceivedMessagesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is cast before any child lookup, so a non-LinearLayout root fails with
      // ClassCastException even if every child exists.
      LinearLayout main = (LinearLayout) rootView;

      // Each ID is recorded in id before its search so the exception after the block can name
      // whichever child was absent.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvNoMessages;
      TextView tvNoMessages = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMessages == null) {
        break missingId;
      }

      return new ActivityReceivedMessagesBinding((LinearLayout) rootView, main, recyclerView,
          toolbar, tvNoMessages);
    }
    // Only reached by a break, so id always holds the ID of the first child found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
