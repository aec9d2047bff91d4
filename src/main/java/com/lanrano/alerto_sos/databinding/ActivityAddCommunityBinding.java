/*
 * Builds a typed holder for every view of the add-community screen, either by inflating the
 * activity_add_community layout or by wrapping an already inflated tree. Both inflate overloads
 * end in bind, which looks each required view up by id in a fixed order and stops at the first one
 * it cannot find. If every lookup succeeds, bind hands all references to the private constructor,
 * and the resulting instance never changes them. If any lookup fails, no binding is returned and a
 * NullPointerException carries the resource name of the first missing id.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Implements ViewBinding so getRoot can stand in for the whole layout. All other view references
 * are public final fields, so callers reach views directly without casting or searching.
 */
public final class ActivityAddCommunityBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot. It is the same object as the public field main,
   * because bind assigns both from the root it receives.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final AutoCompleteTextView communityGroupTypeAutocomplete;

  @NonNull
  public final TextInputLayout communityGroupTypeLayout;

  @NonNull
  public final AutoCompleteTextView communitySizeAutocomplete;

  @NonNull
  public final TextInputLayout communitySizeLayout;

  @NonNull
  public final AutoCompleteTextView communityTypeAutocomplete;

  @NonNull
  public final TextInputLayout communityTypeLayout;

  @NonNull
  public final EditText etCommunityDescription;

  @NonNull
  public final EditText etCommunityName;

  @NonNull
  public final EditText etOwnerName;

  @NonNull
  public final EditText etOwnerNo;

  /**
   * Declared as a TextView rather than an EditText, so callers get only TextView methods from this
   * field without a cast.
   */
  @NonNull
  public final TextView etclassification;

  @NonNull
  public final EditText etclassifiedBy;

  @NonNull
  public final EditText etgroupLink;

  @NonNull
  public final EditText etgroupName;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView imgClassifiedInfo;

  @NonNull
  public final ImageView imgCommunityPhoto;

  @NonNull
  public final ImageView imgGroupInfo;

  @NonNull
  public final ImageView imgInfo;

  @NonNull
  public final ImageView imgPickPhoto;

  @NonNull
  public final LinearLayout layoutClassifiedAra;

  /**
   * Holds the root itself and not a child. bind takes it by casting rootView, because the child
   * search used for every other field never matches the root view.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RadioButton rdgNo;

  @NonNull
  public final RadioButton rdgNoClassified;

  @NonNull
  public final RadioGroup rdgRecharge;

  @NonNull
  public final RadioButton rdgRechargeNo;

  @NonNull
  public final RadioButton rdgRechargeYes;

  @NonNull
  public final RadioGroup rdgType;

  @NonNull
  public final RadioGroup rdgTypeClassified;

  @NonNull
  public final RadioButton rdgYes;

  @NonNull
  public final RadioButton rdgYesClassified;

  @NonNull
  public final TextView txtClassified;

  @NonNull
  public final TextView txtvClassied;

  private ActivityAddCommunityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton backButton, @NonNull Button btnSubmit,
      @NonNull AutoCompleteTextView communityGroupTypeAutocomplete,
      @NonNull TextInputLayout communityGroupTypeLayout,
      @NonNull AutoCompleteTextView communitySizeAutocomplete,
      @NonNull TextInputLayout communitySizeLayout,
      @NonNull AutoCompleteTextView communityTypeAutocomplete,
      @NonNull TextInputLayout communityTypeLayout, @NonNull EditText etCommunityDescription,
      @NonNull EditText etCommunityName, @NonNull EditText etOwnerName, @NonNull EditText etOwnerNo,
      @NonNull TextView etclassification, @NonNull EditText etclassifiedBy,
      @NonNull EditText etgroupLink, @NonNull EditText etgroupName, @NonNull ImageView imgAdd,
      @NonNull ImageView imgClassifiedInfo, @NonNull ImageView imgCommunityPhoto,
      @NonNull ImageView imgGroupInfo, @NonNull ImageView imgInfo, @NonNull ImageView imgPickPhoto,
      @NonNull LinearLayout layoutClassifiedAra, @NonNull LinearLayout main,
      @NonNull RadioButton rdgNo, @NonNull RadioButton rdgNoClassified,
      @NonNull RadioGroup rdgRecharge, @NonNull RadioButton rdgRechargeNo,
      @NonNull RadioButton rdgRechargeYes, @NonNull RadioGroup rdgType,
      @NonNull RadioGroup rdgTypeClassified, @NonNull RadioButton rdgYes,
      @NonNull RadioButton rdgYesClassified, @NonNull TextView txtClassified,
      @NonNull TextView txtvClassied) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btnSubmit = btnSubmit;
    this.communityGroupTypeAutocomplete = communityGroupTypeAutocomplete;
    this.communityGroupTypeLayout = communityGroupTypeLayout;
    this.communitySizeAutocomplete = communitySizeAutocomplete;
    this.communitySizeLayout = communitySizeLayout;
    this.communityTypeAutocomplete = communityTypeAutocomplete;
    this.communityTypeLayout = communityTypeLayout;
    this.etCommunityDescription = etCommunityDescription;
    this.etCommunityName = etCommunityName;
    this.etOwnerName = etOwnerName;
    this.etOwnerNo = etOwnerNo;
    this.etclassification = etclassification;
    this.etclassifiedBy = etclassifiedBy;
    this.etgroupLink = etgroupLink;
    this.etgroupName = etgroupName;
    this.imgAdd = imgAdd;
    this.imgClassifiedInfo = imgClassifiedInfo;
    this.imgCommunityPhoto = imgCommunityPhoto;
    this.imgGroupInfo = imgGroupInfo;
    this.imgInfo = imgInfo;
    this.imgPickPhoto = imgPickPhoto;
    this.layoutClassifiedAra = layoutClassifiedAra;
    this.main = main;
    this.rdgNo = rdgNo;
    this.rdgNoClassified = rdgNoClassified;
    this.rdgRecharge = rdgRecharge;
    this.rdgRechargeNo = rdgRechargeNo;
    this.rdgRechargeYes = rdgRechargeYes;
    this.rdgType = rdgType;
    this.rdgTypeClassified = rdgTypeClassified;
    this.rdgYes = rdgYes;
    this.rdgYesClassified = rdgYesClassified;
    this.txtClassified = txtClassified;
    this.txtvClassied = txtvClassied;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to LinearLayout, the type bind casts the
   * root to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attaching, so the layout's root is built without a parent's layout
   * params and is returned detached.
   */
  @NonNull
  public static ActivityAddCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because addView is then called on it directly.
   * The returned binding always wraps the inflated layout root, never the parent.
   */
  @NonNull
  public static ActivityAddCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are generated for that container. false is
    // passed so inflate returns the layout's own root and not the parent, which bind needs as its
    // starting view.
    View root = inflater.inflate(R.layout.activity_add_community, parent, false);
    if (attachToParent) {
      // Attaching here instead of inside inflate keeps root pointing at the layout root, whichever
      // way the flag is set.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout whose descendants include every id below. A missing id throws
   * NullPointerException. A root of another type throws ClassCastException at the cast of main,
   * but only once every lookup before that cast has succeeded.
   */
  @NonNull
  public static ActivityAddCommunityBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first missing view.
    int id;
    // The block ends in either a return or a break. A break skips past the return into the error
    // path, and at that point id still holds the id of the lookup that failed.
    missingId: {
      id = R.id.backButton;
      // findChildViewById searches the children of rootView and their subtrees, not rootView
      // itself. Its generic return is cast to the declared local type, so a view with the right id
      // but a different class fails with ClassCastException here, not with the missing-view error.
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // Several fields here, such as this one, come from snake_case ids turned into camelCase
      // names. If an id is renamed in the layout, both the R.id reference and the field name
      // change.
      id = R.id.community_group_type_autocomplete;
      AutoCompleteTextView communityGroupTypeAutocomplete = ViewBindings.findChildViewById(rootView, id);
      if (communityGroupTypeAutocomplete == null) {
        break missingId;
      }

      id = R.id.community_group_type_layout;
      TextInputLayout communityGroupTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (communityGroupTypeLayout == null) {
        break missingId;
      }

      id = R.id.community_size_autocomplete;
      AutoCompleteTextView communitySizeAutocomplete = ViewBindings.findChildViewById(rootView, id);
      if (communitySizeAutocomplete == null) {
        break missingId;
      }

      id = R.id.community_size_layout;
      TextInputLayout communitySizeLayout = ViewBindings.findChildViewById(rootView, id);
      if (communitySizeLayout == null) {
        break missingId;
      }

      id = R.id.community_type_autocomplete;
      AutoCompleteTextView communityTypeAutocomplete = ViewBindings.findChildViewById(rootView, id);
      if (communityTypeAutocomplete == null) {
        break missingId;
      }

      id = R.id.community_type_layout;
      TextInputLayout communityTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (communityTypeLayout == null) {
        break missingId;
      }

      id = R.id.etCommunityDescription;
      EditText etCommunityDescription = ViewBindings.findChildViewById(rootView, id);
      if (etCommunityDescription == null) {
        break missingId;
      }

      id = R.id.etCommunityName;
      EditText etCommunityName = ViewBindings.findChildViewById(rootView, id);
      if (etCommunityName == null) {
        break missingId;
      }

      id = R.id.etOwnerName;
      EditText etOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (etOwnerName == null) {
        break missingId;
      }

      id = R.id.etOwnerNo;
      EditText etOwnerNo = ViewBindings.findChildViewById(rootView, id);
      if (etOwnerNo == null) {
        break missingId;
      }

      id = R.id.etclassification;
      TextView etclassification = ViewBindings.findChildViewById(rootView, id);
      if (etclassification == null) {
        break missingId;
      }

      id = R.id.etclassified_by;
      EditText etclassifiedBy = ViewBindings.findChildViewById(rootView, id);
      if (etclassifiedBy == null) {
        break missingId;
      }

      id = R.id.etgroup_link;
      EditText etgroupLink = ViewBindings.findChildViewById(rootView, id);
      if (etgroupLink == null) {
        break missingId;
      }

      id = R.id.etgroup_name;
      EditText etgroupName = ViewBindings.findChildViewById(rootView, id);
      if (etgroupName == null) {
        break missingId;
      }

      id = R.id.img_add;
      ImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.img_classified_info;
      ImageView imgClassifiedInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgClassifiedInfo == null) {
        break missingId;
      }

      id = R.id.imgCommunityPhoto;
      ImageView imgCommunityPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgCommunityPhoto == null) {
        break missingId;
      }

      id = R.id.img_group_info;
      ImageView imgGroupInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgGroupInfo == null) {
        break missingId;
      }

      id = R.id.img_info;
      ImageView imgInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgInfo == null) {
        break missingId;
      }

      id = R.id.imgPickPhoto;
      ImageView imgPickPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgPickPhoto == null) {
        break missingId;
      }

      id = R.id.layout_classified_ara;
      LinearLayout layoutClassifiedAra = ViewBindings.findChildViewById(rootView, id);
      if (layoutClassifiedAra == null) {
        break missingId;
      }

      // The root cannot be found by the child search above, so it is cast instead. This makes main
      // the same object as rootView and the value returned by getRoot.
      LinearLayout main = (LinearLayout) rootView;

      // The lookup order sets which view gets reported when several are missing. For example, if
      // both rdg_no and txtClassified are absent, only rdg_no appears in the exception, because
      // the block is left at the first failure.
      id = R.id.rdg_no;
      RadioButton rdgNo = ViewBindings.findChildViewById(rootView, id);
      if (rdgNo == null) {
        break missingId;
      }

      id = R.id.rdg_no_classified;
      RadioButton rdgNoClassified = ViewBindings.findChildViewById(rootView, id);
      if (rdgNoClassified == null) {
        break missingId;
      }

      id = R.id.rdg_recharge;
      RadioGroup rdgRecharge = ViewBindings.findChildViewById(rootView, id);
      if (rdgRecharge == null) {
        break missingId;
      }

      id = R.id.rdg_recharge_no;
      RadioButton rdgRechargeNo = ViewBindings.findChildViewById(rootView, id);
      if (rdgRechargeNo == null) {
        break missingId;
      }

      id = R.id.rdg_recharge_yes;
      RadioButton rdgRechargeYes = ViewBindings.findChildViewById(rootView, id);
      if (rdgRechargeYes == null) {
        break missingId;
      }

      id = R.id.rdg_type;
      RadioGroup rdgType = ViewBindings.findChildViewById(rootView, id);
      if (rdgType == null) {
        break missingId;
      }

      id = R.id.rdg_type_classified;
      RadioGroup rdgTypeClassified = ViewBindings.findChildViewById(rootView, id);
      if (rdgTypeClassified == null) {
        break missingId;
      }

      id = R.id.rdg_yes;
      RadioButton rdgYes = ViewBindings.findChildViewById(rootView, id);
      if (rdgYes == null) {
        break missingId;
      }

      id = R.id.rdg_yes_classified;
      RadioButton rdgYesClassified = ViewBindings.findChildViewById(rootView, id);
      if (rdgYesClassified == null) {
        break missingId;
      }

      id = R.id.txtClassified;
      TextView txtClassified = ViewBindings.findChildViewById(rootView, id);
      if (txtClassified == null) {
        break missingId;
      }

      // This is the last check. Reaching the constructor call below means all lookups succeeded.
      id = R.id.txtv_classied;
      TextView txtvClassied = ViewBindings.findChildViewById(rootView, id);
      if (txtvClassied == null) {
        break missingId;
      }

      // The arguments are positional and must follow the constructor's parameter order exactly.
      // Many neighbours share a type (for example etCommunityName, etOwnerName and etOwnerNo are
      // all EditText), so swapping two of them still compiles but binds the fields to the wrong
      // views.
      return new ActivityAddCommunityBinding((LinearLayout) rootView, backButton, btnSubmit,
          communityGroupTypeAutocomplete, communityGroupTypeLayout, communitySizeAutocomplete,
          communitySizeLayout, communityTypeAutocomplete, communityTypeLayout,
          etCommunityDescription, etCommunityName, etOwnerName, etOwnerNo, etclassification,
          etclassifiedBy, etgroupLink, etgroupName, imgAdd, imgClassifiedInfo, imgCommunityPhoto,
          imgGroupInfo, imgInfo, imgPickPhoto, layoutClassifiedAra, main, rdgNo, rdgNoClassified,
          rdgRecharge, rdgRechargeNo, rdgRechargeYes, rdgType, rdgTypeClassified, rdgYes,
          rdgYesClassified, txtClassified, txtvClassied);
    }
    // Turns the numeric id into its full resource name so the failure is readable. For example, a
    // missing submit button would be reported as "com.lanrano.alerto_sos:id/btnSubmit" rather than
    // as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means inflate and bind never give out a partly filled
    // binding. The message joins the fixed prefix with the resolved resource name of the first
    // missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
