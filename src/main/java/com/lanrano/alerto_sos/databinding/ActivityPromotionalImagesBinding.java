/*
 * Gives typed access to the views of the activity_promotional_images layout. inflate creates the
 * tree from that layout and hands its root to bind, and bind can also be called on a tree inflated
 * elsewhere. bind looks up each of nine child ids, throws on the first one absent, and otherwise
 * builds the instance through the private constructor. main and the private rootView are the same
 * ScrollView, the root of the tree, which getRoot returns.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityPromotionalImagesBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final ImageView imgDeleteBanner;

  @NonNull
  public final ImageView imgInfo;

  @NonNull
  public final ImageView imgLoad;

  @NonNull
  public final ImageView imgvImage;

  @NonNull
  public final ScrollView main;

  @NonNull
  public final TextView txtImageInfo;

  @NonNull
  public final TextInputEditText txtMsg;

  @NonNull
  public final TextInputEditText txtvDesc;

  /**
   * Although it uses the same txtv_title id as the profile layout's TextView, here it is an
   * editable TextInputEditText, so getText returns an Editable.
   */
  @NonNull
  public final TextInputEditText txtvTitle;

  private ActivityPromotionalImagesBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnSubmit, @NonNull ImageView imgDeleteBanner,
      @NonNull ImageView imgInfo, @NonNull ImageView imgLoad, @NonNull ImageView imgvImage,
      @NonNull ScrollView main, @NonNull TextView txtImageInfo, @NonNull TextInputEditText txtMsg,
      @NonNull TextInputEditText txtvDesc, @NonNull TextInputEditText txtvTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.imgDeleteBanner = imgDeleteBanner;
    this.imgInfo = imgInfo;
    this.imgLoad = imgLoad;
    this.imgvImage = imgvImage;
    this.main = main;
    this.txtImageInfo = txtImageInfo;
    this.txtMsg = txtMsg;
    this.txtvDesc = txtvDesc;
    this.txtvTitle = txtvTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPromotionalImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPromotionalImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the new root, which bind needs. The
    // optional attach happens afterwards through addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_promotional_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPromotionalImagesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so after a break it holds the id that was not found.
    missingId: {
      id = R.id.btn_submit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.img_delete_banner;
      ImageView imgDeleteBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgDeleteBanner == null) {
        break missingId;
      }

      id = R.id.img_info;
      ImageView imgInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgInfo == null) {
        break missingId;
      }

      id = R.id.img_load;
      ImageView imgLoad = ViewBindings.findChildViewById(rootView, id);
      if (imgLoad == null) {
        break missingId;
      }

      id = R.id.imgv_image;
      ImageView imgvImage = ViewBindings.findChildViewById(rootView, id);
      if (imgvImage == null) {
        break missingId;
      }

      // A cast of the root, not a lookup; it throws ClassCastException if the root is not a
      // ScrollView.
      ScrollView main = (ScrollView) rootView;

      id = R.id.txt_image_info;
      TextView txtImageInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtImageInfo == null) {
        break missingId;
      }

      id = R.id.txt_msg;
      TextInputEditText txtMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtMsg == null) {
        break missingId;
      }

      id = R.id.txtv_desc;
      TextInputEditText txtvDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtvDesc == null) {
        break missingId;
      }

      id = R.id.txtv_title;
      TextInputEditText txtvTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtvTitle == null) {
        break missingId;
      }

      return new ActivityPromotionalImagesBinding((ScrollView) rootView, btnSubmit, imgDeleteBanner,
          imgInfo, imgLoad, imgvImage, main, txtImageInfo, txtMsg, txtvDesc, txtvTitle);
    }
    // Turns the numeric id into a name such as "com.lanrano.alerto_sos:id/img_load" for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so every normal return of bind carries all nine views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
