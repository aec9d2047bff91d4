/*
 * Binds the views of the grid_item_media layout to typed fields so callers can reach them without
 * repeated lookups. Either inflate overload builds the layout and hands its root to bind. bind
 * casts the root to CardView, looks up nine child views by ID and passes them all to the private
 * constructor. The resulting object holds only view references and keeps no other state. If the
 * layout lacks any of those IDs, bind throws instead of returning a partial binding.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;

public final class GridItemMediaBinding implements ViewBinding {
  /**
   * Root of the inflated item, returned by getRoot; it is the same object as cardview.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Set from the root itself rather than by an ID lookup, so it is always the same CardView as
   * rootView.
   */
  @NonNull
  public final CardView cardview;

  @NonNull
  public final CheckBox chkSelectImage;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imgUpload;

  @NonNull
  public final RelativeLayout layoutImage;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final TextView txtvFilename;

  @NonNull
  public final TextView txtvOptionsMedia;

  @NonNull
  public final TextView txtvTime;

  @NonNull
  public final TextView txtvTimeAmPm;

  private GridItemMediaBinding(@NonNull CardView rootView, @NonNull CardView cardview,
      @NonNull CheckBox chkSelectImage, @NonNull ImageView imageView, @NonNull ImageView imgUpload,
      @NonNull RelativeLayout layoutImage, @NonNull ImageView playIcon,
      @NonNull TextView txtvFilename, @NonNull TextView txtvOptionsMedia, @NonNull TextView txtvTime,
      @NonNull TextView txtvTimeAmPm) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.chkSelectImage = chkSelectImage;
    this.imageView = imageView;
    this.imgUpload = imgUpload;
    this.layoutImage = layoutImage;
    this.playIcon = playIcon;
    this.txtvFilename = txtvFilename;
    this.txtvOptionsMedia = txtvOptionsMedia;
    this.txtvTime = txtvTime;
    this.txtvTimeAmPm = txtvTimeAmPm;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GridItemMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridItemMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent with attach false so the inflater can give the root the parent's layout
    // params, while attaching is left to the next step. If attachToParent is true and parent is
    // null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.grid_item_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridItemMediaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    CardView cardview = (CardView) rootView;

    // id is declared outside the labeled block so that after a break it still holds the last ID
    // tried, which names the missing view in the exception.
    int id;
    // Lookups run in a fixed order and stop at the first null. For example, if img_upload is
    // absent, chk_selectImage and image_view are found, id is left at R.id.img_upload, and the
    // remaining six are never searched.
    missingId: {
      id = R.id.chk_selectImage;
      CheckBox chkSelectImage = ViewBindings.findChildViewById(rootView, id);
      if (chkSelectImage == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.img_upload;
      ImageView imgUpload = ViewBindings.findChildViewById(rootView, id);
      if (imgUpload == null) {
        break missingId;
      }

      id = R.id.layout_image;
      RelativeLayout layoutImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutImage == null) {
        break missingId;
      }

      id = R.id.play_icon;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.txtv_filename;
      TextView txtvFilename = ViewBindings.findChildViewById(rootView, id);
      if (txtvFilename == null) {
        break missingId;
      }

      id = R.id.txtv_options_media;
      TextView txtvOptionsMedia = ViewBindings.findChildViewById(rootView, id);
      if (txtvOptionsMedia == null) {
        break missingId;
      }

      id = R.id.txtv_time;
      TextView txtvTime = ViewBindings.findChildViewById(rootView, id);
      if (txtvTime == null) {
        break missingId;
      }

      id = R.id.txtv_time_am_pm;
      TextView txtvTimeAmPm = ViewBindings.findChildViewById(rootView, id);
      if (txtvTimeAmPm == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded, so every field passed here is non-null.
      return new GridItemMediaBinding((CardView) rootView, cardview, chkSelectImage, imageView,
          imgUpload, layoutImage, playIcon, txtvFilename, txtvOptionsMedia, txtvTime, txtvTimeAmPm);
    }
    // Turns the numeric ID into its resource name, so the message shows the ID as named in the
    // layout rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
