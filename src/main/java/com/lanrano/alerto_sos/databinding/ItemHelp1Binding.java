/*
 * Gives direct typed access to the item_help1 layout's image view, two linear layouts, relative
 * layout and two text views. Both inflate overloads funnel into bind, which finds the six children
 * by id in declaration order and constructs the binding only if none is absent. Otherwise it
 * throws a NullPointerException naming the first id not found. bind casts the root to
 * LinearLayout, so it must be given this layout's top view.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;

public final class ItemHelp1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgvHelpVideo;

  @NonNull
  public final LinearLayout layoutHelp;

  @NonNull
  public final LinearLayout layoutImages;

  @NonNull
  public final RelativeLayout relativeMain;

  @NonNull
  public final TextView txtvDesc;

  @NonNull
  public final TextView txtvTitle;

  private ItemHelp1Binding(@NonNull LinearLayout rootView, @NonNull ImageView imgvHelpVideo,
      @NonNull LinearLayout layoutHelp, @NonNull LinearLayout layoutImages,
      @NonNull RelativeLayout relativeMain, @NonNull TextView txtvDesc,
      @NonNull TextView txtvTitle) {
    this.rootView = rootView;
    this.imgvHelpVideo = imgvHelpVideo;
    this.layoutHelp = layoutHelp;
    this.layoutImages = layoutImages;
    this.relativeMain = relativeMain;
    this.txtvDesc = txtvDesc;
    this.txtvTitle = txtvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHelp1Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHelp1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is left to the explicit addView below
    // so that root stays the inflated view.
    View root = inflater.inflate(R.layout.item_help1, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHelp1Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id to the error below.
    int id;
    missingId: {
      // Each step stores the id before the lookup, so the labeled break leaves id pointing at the
      // view that failed, which the code after the block names.
      id = R.id.imgv_help_video;
      ImageView imgvHelpVideo = ViewBindings.findChildViewById(rootView, id);
      if (imgvHelpVideo == null) {
        break missingId;
      }

      id = R.id.layout_help;
      LinearLayout layoutHelp = ViewBindings.findChildViewById(rootView, id);
      if (layoutHelp == null) {
        break missingId;
      }

      id = R.id.layout_images;
      LinearLayout layoutImages = ViewBindings.findChildViewById(rootView, id);
      if (layoutImages == null) {
        break missingId;
      }

      id = R.id.relative_main;
      // relative_main is expected to be a RelativeLayout; a different view type under that id
      // fails at this assignment with ClassCastException.
      RelativeLayout relativeMain = ViewBindings.findChildViewById(rootView, id);
      if (relativeMain == null) {
        break missingId;
      }

      id = R.id.txtv_desc;
      TextView txtvDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtvDesc == null) {
        break missingId;
      }

      id = R.id.txtv_title;
      TextView txtvTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtvTitle == null) {
        break missingId;
      }

      return new ItemHelp1Binding((LinearLayout) rootView, imgvHelpVideo, layoutHelp, layoutImages,
          relativeMain, txtvDesc, txtvTitle);
    }
    // getResourceName gives the id's package, type and entry name, so the message carries a
    // readable name instead of the integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
