/*
 * Builds a holder of typed references to the views the code needs from the
 * activity_design_id_template layout, so callers read fields instead of calling findViewById. Both
 * inflate overloads end in bind, which can also be used on a view inflated elsewhere. bind looks
 * up each required id under the root in a fixed order, then either calls the private constructor
 * with all of them or throws on the first id it cannot find. The root FrameLayout is cast rather
 * than looked up, and is stored twice: as the private rootView returned by getRoot and as the
 * public root field. All fields are final, so an instance never changes after bind returns it.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;

/**
 * Implements ViewBinding so that generic code can reach the root through getRoot without knowing
 * this layout. Instances come only from bind, either directly or through inflate.
 */
public final class ActivityDesignIdTemplateBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind passes the same object here and to root, so the two fields always
   * hold the same view.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Every public view field from here on, except root, is found by id in bind. None of them is
   * null in a built instance, because bind throws rather than passing a null on.
   */
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final TextView btnCenterText;

  @NonNull
  public final TextView btnGeneratePdf;

  @NonNull
  public final TextView btnSaveTemplate;

  @NonNull
  public final ImageView imgvDown;

  @NonNull
  public final ImageView imgvDownMore;

  @NonNull
  public final ImageView imgvEdit;

  @NonNull
  public final ImageView imgvLeft;

  @NonNull
  public final ImageView imgvLeftMore;

  @NonNull
  public final ImageView imgvRight;

  @NonNull
  public final ImageView imgvRightMore;

  @NonNull
  public final ImageView imgvUp;

  @NonNull
  public final ImageView imgvUpMore;

  @NonNull
  public final LinearLayout layoutImageControls;

  @NonNull
  public final LinearLayout layoutTextControls;

  @NonNull
  public final ProgressBar progressPdf;

  @NonNull
  public final RecyclerView recvInputs;

  /**
   * Not found by id: bind fills it by casting the view it was given. So there is no missing-id
   * check for it, and a layout whose top element is not a FrameLayout fails with
   * ClassCastException instead.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final SeekBar seekbBlue;

  @NonNull
  public final SeekBar seekbGreen;

  @NonNull
  public final SeekBar seekbImgHeight;

  @NonNull
  public final SeekBar seekbImgWidth;

  @NonNull
  public final SeekBar seekbRed;

  @NonNull
  public final SeekBar seekbTextSize;

  /**
   * Typed as android.widget.Switch, so the matching layout element must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Switch switchShowLabel;

  @NonNull
  public final TextView txtvBlue;

  @NonNull
  public final TextView txtvFieldAddress;

  @NonNull
  public final TextView txtvFieldBloodGroup;

  @NonNull
  public final TextView txtvFieldClass;

  @NonNull
  public final TextView txtvFieldDob;

  @NonNull
  public final TextView txtvFieldIdentityNo;

  @NonNull
  public final TextView txtvFieldParentsNo;

  @NonNull
  public final TextView txtvFieldPhoto;

  @NonNull
  public final TextView txtvFieldQr;

  @NonNull
  public final TextView txtvFieldSchoolName;

  @NonNull
  public final TextView txtvFieldStudentName;

  @NonNull
  public final TextView txtvGreen;

  @NonNull
  public final TextView txtvHeight;

  @NonNull
  public final TextView txtvNote;

  @NonNull
  public final TextView txtvRed;

  @NonNull
  public final TextView txtvTagName;

  @NonNull
  public final TextView txtvTextSize;

  @NonNull
  public final TextView txtvToolbarTitle;

  @NonNull
  public final TextView txtvWidth;

  @NonNull
  public final TextView txtvXCoordinate;

  @NonNull
  public final TextView txtvYCoordinate;

  /**
   * Declared as plain View, so a view of any class with this id satisfies bind.
   */
  @NonNull
  public final View vColorIndicator;

  /**
   * Private, so bind is the only way to build an instance. Its parameter list, these assignments
   * and the constructor call at the end of bind all follow the same field order. Adding or
   * removing a view means changing all three together; otherwise arguments of the same type, such
   * as the many TextViews, can land in the wrong field without a compile error.
   */
  private ActivityDesignIdTemplateBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton btnBack, @NonNull TextView btnCenterText,
      @NonNull TextView btnGeneratePdf, @NonNull TextView btnSaveTemplate,
      @NonNull ImageView imgvDown, @NonNull ImageView imgvDownMore, @NonNull ImageView imgvEdit,
      @NonNull ImageView imgvLeft, @NonNull ImageView imgvLeftMore, @NonNull ImageView imgvRight,
      @NonNull ImageView imgvRightMore, @NonNull ImageView imgvUp, @NonNull ImageView imgvUpMore,
      @NonNull LinearLayout layoutImageControls, @NonNull LinearLayout layoutTextControls,
      @NonNull ProgressBar progressPdf, @NonNull RecyclerView recvInputs, @NonNull FrameLayout root,
      @NonNull SeekBar seekbBlue, @NonNull SeekBar seekbGreen, @NonNull SeekBar seekbImgHeight,
      @NonNull SeekBar seekbImgWidth, @NonNull SeekBar seekbRed, @NonNull SeekBar seekbTextSize,
      @NonNull Switch switchShowLabel, @NonNull TextView txtvBlue,
      @NonNull TextView txtvFieldAddress, @NonNull TextView txtvFieldBloodGroup,
      @NonNull TextView txtvFieldClass, @NonNull TextView txtvFieldDob,
      @NonNull TextView txtvFieldIdentityNo, @NonNull TextView txtvFieldParentsNo,
      @NonNull TextView txtvFieldPhoto, @NonNull TextView txtvFieldQr,
      @NonNull TextView txtvFieldSchoolName, @NonNull TextView txtvFieldStudentName,
      @NonNull TextView txtvGreen, @NonNull TextView txtvHeight, @NonNull TextView txtvNote,
      @NonNull TextView txtvRed, @NonNull TextView txtvTagName, @NonNull TextView txtvTextSize,
      @NonNull TextView txtvToolbarTitle, @NonNull TextView txtvWidth,
      @NonNull TextView txtvXCoordinate, @NonNull TextView txtvYCoordinate,
      @NonNull View vColorIndicator) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCenterText = btnCenterText;
    this.btnGeneratePdf = btnGeneratePdf;
    this.btnSaveTemplate = btnSaveTemplate;
    this.imgvDown = imgvDown;
    this.imgvDownMore = imgvDownMore;
    this.imgvEdit = imgvEdit;
    this.imgvLeft = imgvLeft;
    this.imgvLeftMore = imgvLeftMore;
    this.imgvRight = imgvRight;
    this.imgvRightMore = imgvRightMore;
    this.imgvUp = imgvUp;
    this.imgvUpMore = imgvUpMore;
    this.layoutImageControls = layoutImageControls;
    this.layoutTextControls = layoutTextControls;
    this.progressPdf = progressPdf;
    this.recvInputs = recvInputs;
    this.root = root;
    this.seekbBlue = seekbBlue;
    this.seekbGreen = seekbGreen;
    this.seekbImgHeight = seekbImgHeight;
    this.seekbImgWidth = seekbImgWidth;
    this.seekbRed = seekbRed;
    this.seekbTextSize = seekbTextSize;
    this.switchShowLabel = switchShowLabel;
    this.txtvBlue = txtvBlue;
    this.txtvFieldAddress = txtvFieldAddress;
    this.txtvFieldBloodGroup = txtvFieldBloodGroup;
    this.txtvFieldClass = txtvFieldClass;
    this.txtvFieldDob = txtvFieldDob;
    this.txtvFieldIdentityNo = txtvFieldIdentityNo;
    this.txtvFieldParentsNo = txtvFieldParentsNo;
    this.txtvFieldPhoto = txtvFieldPhoto;
    this.txtvFieldQr = txtvFieldQr;
    this.txtvFieldSchoolName = txtvFieldSchoolName;
    this.txtvFieldStudentName = txtvFieldStudentName;
    this.txtvGreen = txtvGreen;
    this.txtvHeight = txtvHeight;
    this.txtvNote = txtvNote;
    this.txtvRed = txtvRed;
    this.txtvTagName = txtvTagName;
    this.txtvTextSize = txtvTextSize;
    this.txtvToolbarTitle = txtvToolbarTitle;
    this.txtvWidth = txtvWidth;
    this.txtvXCoordinate = txtvXCoordinate;
    this.txtvYCoordinate = txtvYCoordinate;
    this.vColorIndicator = vColorIndicator;
  }

  /**
   * Narrows ViewBinding's View return type to FrameLayout, so an activity can pass the result
   * straight to setContentView or call FrameLayout methods on it without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the inflated tree stands alone. Its top element gets no
   * layout params from a parent until something, such as setContentView, adds it to one.
   */
  @NonNull
  public static ActivityDesignIdTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDesignIdTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the top element from
    // its XML attributes. Attach is always false here because LayoutInflater would otherwise
    // return the parent instead of the inflated view, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.activity_design_id_template, parent, false);
    // Setting attachToParent to true requires a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view is attached. If a required id is missing, the exception is thrown
    // with the inflated view already added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, not only one that came from inflate. The
   * argument must be the layout's top FrameLayout itself, because it is cast to that type and
   * every id is searched for beneath it.
   */
  @NonNull
  public static ActivityDesignIdTemplateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it. id always
    // holds the last id tried, so after a break it names the missing view. For example, if btnBack
    // and btnCenterText are found but btnGeneratePdf is absent, the block is left with id equal to
    // R.id.btnGeneratePdf, and the lookups after it never run.
    missingId: {
      id = R.id.btnBack;
      // findChildViewById searches the views below rootView for the id and returns null when none
      // matches. Its generic result is cast to the variable's type, so a view that exists under
      // this id but has an incompatible class throws ClassCastException here rather than taking
      // the missing-id path.
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCenterText;
      TextView btnCenterText = ViewBindings.findChildViewById(rootView, id);
      if (btnCenterText == null) {
        break missingId;
      }

      id = R.id.btnGeneratePdf;
      TextView btnGeneratePdf = ViewBindings.findChildViewById(rootView, id);
      if (btnGeneratePdf == null) {
        break missingId;
      }

      id = R.id.btnSaveTemplate;
      TextView btnSaveTemplate = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveTemplate == null) {
        break missingId;
      }

      id = R.id.imgv_down;
      ImageView imgvDown = ViewBindings.findChildViewById(rootView, id);
      if (imgvDown == null) {
        break missingId;
      }

      id = R.id.imgv_downMore;
      ImageView imgvDownMore = ViewBindings.findChildViewById(rootView, id);
      if (imgvDownMore == null) {
        break missingId;
      }

      id = R.id.imgv_edit;
      ImageView imgvEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgvEdit == null) {
        break missingId;
      }

      id = R.id.imgv_left;
      ImageView imgvLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgvLeft == null) {
        break missingId;
      }

      id = R.id.imgv_leftMore;
      ImageView imgvLeftMore = ViewBindings.findChildViewById(rootView, id);
      if (imgvLeftMore == null) {
        break missingId;
      }

      id = R.id.imgv_right;
      ImageView imgvRight = ViewBindings.findChildViewById(rootView, id);
      if (imgvRight == null) {
        break missingId;
      }

      id = R.id.imgv_rightMore;
      ImageView imgvRightMore = ViewBindings.findChildViewById(rootView, id);
      if (imgvRightMore == null) {
        break missingId;
      }

      id = R.id.imgv_up;
      ImageView imgvUp = ViewBindings.findChildViewById(rootView, id);
      if (imgvUp == null) {
        break missingId;
      }

      id = R.id.imgv_upMore;
      ImageView imgvUpMore = ViewBindings.findChildViewById(rootView, id);
      if (imgvUpMore == null) {
        break missingId;
      }

      id = R.id.layout_image_controls;
      LinearLayout layoutImageControls = ViewBindings.findChildViewById(rootView, id);
      if (layoutImageControls == null) {
        break missingId;
      }

      id = R.id.layout_text_controls;
      LinearLayout layoutTextControls = ViewBindings.findChildViewById(rootView, id);
      if (layoutTextControls == null) {
        break missingId;
      }

      id = R.id.progressPdf;
      ProgressBar progressPdf = ViewBindings.findChildViewById(rootView, id);
      if (progressPdf == null) {
        break missingId;
      }

      id = R.id.recv_inputs;
      RecyclerView recvInputs = ViewBindings.findChildViewById(rootView, id);
      if (recvInputs == null) {
        break missingId;
      }

      // Taken from the argument instead of a lookup, so it can never trigger the break. Its place
      // between recvInputs and seekbBlue only keeps the field order used by the constructor call.
      FrameLayout root = (FrameLayout) rootView;

      // Each of these seek bars is required, like the views above. Deleting one from the layout
      // makes every bind call throw with its id, so removing a control means removing its lookup,
      // field and constructor argument here too.
      id = R.id.seekb_blue;
      SeekBar seekbBlue = ViewBindings.findChildViewById(rootView, id);
      if (seekbBlue == null) {
        break missingId;
      }

      id = R.id.seekb_green;
      SeekBar seekbGreen = ViewBindings.findChildViewById(rootView, id);
      if (seekbGreen == null) {
        break missingId;
      }

      id = R.id.seekb_img_height;
      SeekBar seekbImgHeight = ViewBindings.findChildViewById(rootView, id);
      if (seekbImgHeight == null) {
        break missingId;
      }

      id = R.id.seekb_img_width;
      SeekBar seekbImgWidth = ViewBindings.findChildViewById(rootView, id);
      if (seekbImgWidth == null) {
        break missingId;
      }

      id = R.id.seekb_red;
      SeekBar seekbRed = ViewBindings.findChildViewById(rootView, id);
      if (seekbRed == null) {
        break missingId;
      }

      id = R.id.seekb_textSize;
      SeekBar seekbTextSize = ViewBindings.findChildViewById(rootView, id);
      if (seekbTextSize == null) {
        break missingId;
      }

      id = R.id.switch_showLabel;
      Switch switchShowLabel = ViewBindings.findChildViewById(rootView, id);
      if (switchShowLabel == null) {
        break missingId;
      }

      id = R.id.txtv_blue;
      TextView txtvBlue = ViewBindings.findChildViewById(rootView, id);
      if (txtvBlue == null) {
        break missingId;
      }

      id = R.id.txtv_field_address;
      TextView txtvFieldAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtvFieldAddress == null) {
        break missingId;
      }

      id = R.id.txtv_field_blood_group;
      TextView txtvFieldBloodGroup = ViewBindings.findChildViewById(rootView, id);
      if (txtvFieldBloodGroup == null) {
        break missingId;
      }

      id = R.id.txtv_field_class;
      TextView txtvFieldClass = ViewBindings.findChildViewById(rootView, id);
      if (txtvFieldClass == null) {
        break missingId;
      }

      id = R.id.txtv_field_dob;
      TextView txtvFieldDob = ViewBindings.findChildViewById(rootView, id);
      if (txtvFieldDob == null) {
        break missingId;
      }

      id = R.id.txtv_field_identity_no;
      TextView txtvFieldIdentityNo = ViewBindings.findChildViewById(rootView, id);
      if (txtvFieldIdentityNo == null) {
        break missingId;
      }

      id = R.id.txtv_field_parents_no;
      TextView txtvFieldParentsNo = ViewBindings.findChildViewById(rootView, id);
      if (txtvFieldParentsNo == null) {
        break missingId;
      }

      id = R.id.txtv_field_photo;
      TextView txtvFieldPhoto = ViewBindings.findChildViewById(rootView, id);
      if (txtvFieldPhoto == null) {
        break missingId;
      }

      id = R.id.txtv_field_qr;
      TextView txtvFieldQr = ViewBindings.findChildViewById(rootView, id);
      if (txtvFieldQr == null) {
        break missingId;
      }

      id = R.id.txtv_field_school_name;
      TextView txtvFieldSchoolName = ViewBindings.findChildViewById(rootView, id);
      if (txtvFieldSchoolName == null) {
        break missingId;
      }

      id = R.id.txtv_field_student_name;
      TextView txtvFieldStudentName = ViewBindings.findChildViewById(rootView, id);
      if (txtvFieldStudentName == null) {
        break missingId;
      }

      id = R.id.txtv_green;
      TextView txtvGreen = ViewBindings.findChildViewById(rootView, id);
      if (txtvGreen == null) {
        break missingId;
      }

      id = R.id.txtv_height;
      TextView txtvHeight = ViewBindings.findChildViewById(rootView, id);
      if (txtvHeight == null) {
        break missingId;
      }

      id = R.id.txtv_note;
      TextView txtvNote = ViewBindings.findChildViewById(rootView, id);
      if (txtvNote == null) {
        break missingId;
      }

      id = R.id.txtv_red;
      TextView txtvRed = ViewBindings.findChildViewById(rootView, id);
      if (txtvRed == null) {
        break missingId;
      }

      id = R.id.txtv_tagName;
      TextView txtvTagName = ViewBindings.findChildViewById(rootView, id);
      if (txtvTagName == null) {
        break missingId;
      }

      id = R.id.txtv_textSize;
      TextView txtvTextSize = ViewBindings.findChildViewById(rootView, id);
      if (txtvTextSize == null) {
        break missingId;
      }

      id = R.id.txtvToolbarTitle;
      TextView txtvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.txtv_width;
      TextView txtvWidth = ViewBindings.findChildViewById(rootView, id);
      if (txtvWidth == null) {
        break missingId;
      }

      id = R.id.txtv_xCoordinate;
      TextView txtvXCoordinate = ViewBindings.findChildViewById(rootView, id);
      if (txtvXCoordinate == null) {
        break missingId;
      }

      id = R.id.txtv_yCoordinate;
      TextView txtvYCoordinate = ViewBindings.findChildViewById(rootView, id);
      if (txtvYCoordinate == null) {
        break missingId;
      }

      id = R.id.v_colorIndicator;
      View vColorIndicator = ViewBindings.findChildViewById(rootView, id);
      if (vColorIndicator == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView is cast a second time for the private
      // field, so getRoot and root return the same FrameLayout.
      return new ActivityDesignIdTemplateBinding((FrameLayout) rootView, btnBack, btnCenterText,
          btnGeneratePdf, btnSaveTemplate, imgvDown, imgvDownMore, imgvEdit, imgvLeft,
          imgvLeftMore, imgvRight, imgvRightMore, imgvUp, imgvUpMore, layoutImageControls,
          layoutTextControls, progressPdf, recvInputs, root, seekbBlue, seekbGreen, seekbImgHeight,
          seekbImgWidth, seekbRed, seekbTextSize, switchShowLabel, txtvBlue, txtvFieldAddress,
          txtvFieldBloodGroup, txtvFieldClass, txtvFieldDob, txtvFieldIdentityNo,
          txtvFieldParentsNo, txtvFieldPhoto, txtvFieldQr, txtvFieldSchoolName,
          txtvFieldStudentName, txtvGreen, txtvHeight, txtvNote, txtvRed, txtvTagName, txtvTextSize,
          txtvToolbarTitle, txtvWidth, txtvXCoordinate, txtvYCoordinate, vColorIndicator);
    }
    // getResourceName gives package:type/entry, for example "com.lanrano.alerto_sos:id/btnBack", so
    // the message names the layout id rather than a bare integer. The local variable missingId and
    // the label missingId live in separate Java namespaces, so they do not clash.
    String missingId = rootView.getResources().getResourceName(id);
    // Control reaches this point only through a break, since the successful path returns inside
    // the block. Throwing keeps the promise of the NonNull return: bind either returns a complete
    // instance or returns nothing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
