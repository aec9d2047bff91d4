/*
 * Binds the activity_id_template_list layout, whose root is a CoordinatorLayout, into final fields
 * for a back button, a text control, a floating action button and a RecyclerView. inflate builds
 * the tree and hands it to bind. bind resolves each child by id in order and throws on the first
 * missing one, naming it. The root doubles as main, so getRoot and main return the same view.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityIdTemplateListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final TextView btnDefaultTemplates;

  @NonNull
  public final FloatingActionButton fabAddTemplate;

  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final RecyclerView recyclerTemplates;

  /**
   * Private. Only bind calls it, after every lookup has succeeded.
   */
  private ActivityIdTemplateListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageButton btnBack, @NonNull TextView btnDefaultTemplates,
      @NonNull FloatingActionButton fabAddTemplate, @NonNull CoordinatorLayout main,
      @NonNull RecyclerView recyclerTemplates) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnDefaultTemplates = btnDefaultTemplates;
    this.fabAddTemplate = fabAddTemplate;
    this.main = main;
    this.recyclerTemplates = recyclerTemplates;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdTemplateListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdTemplateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here. Attaching, when asked for, happens on the
    // next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_id_template_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdTemplateListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnDefaultTemplates;
      TextView btnDefaultTemplates = ViewBindings.findChildViewById(rootView, id);
      if (btnDefaultTemplates == null) {
        break missingId;
      }

      id = R.id.fabAddTemplate;
      // FloatingActionButton comes from the Material Components library. The cast fails if the
      // layout holds a different view type under this id.
      FloatingActionButton fabAddTemplate = ViewBindings.findChildViewById(rootView, id);
      if (fabAddTemplate == null) {
        break missingId;
      }

      // The root is main itself, cast rather than searched, so it can never be reported missing. A
      // root of another type throws ClassCastException.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = R.id.recyclerTemplates;
      RecyclerView recyclerTemplates = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTemplates == null) {
        break missingId;
      }

      return new ActivityIdTemplateListBinding((CoordinatorLayout) rootView, btnBack,
          btnDefaultTemplates, fabAddTemplate, main, recyclerTemplates);
    }
    // For example, a layout lacking only recyclerTemplates leaves id at R.id.recyclerTemplates,
    // and that resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
