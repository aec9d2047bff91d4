/*
 * Gives typed access to the views of the request screen, which combines three EditTexts and a
 * submit button with a ListView, a RecyclerView and several TextViews and containers. The inflate
 * methods build R.layout.activity_request and pass its root to bind, which resolves nineteen
 * children by id in field order and throws on the first one absent. Each call to bind yields a new
 * object holding references into the given tree, and nothing is shared between instances.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityRequestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final TextView coachName;

  @NonNull
  public final EditText etChildName;

  @NonNull
  public final EditText etProblem;

  @NonNull
  public final EditText etStandard;

  @NonNull
  public final CircleImageView imgCoachProfile;

  @NonNull
  public final ImageView imgWebUrl;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final ListView listViewRequests;

  @NonNull
  public final LinearLayout llWeb;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView recyclerViewWebinars;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvNoWebinars;

  @NonNull
  public final TextView tvWebinarCount;

  @NonNull
  public final TextView tvWebinarHint;

  @NonNull
  public final LinearLayout webinarSection;

  /**
   * Private, so only bind creates instances, after all nineteen lookups succeed.
   */
  private ActivityRequestBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull TextView coachName, @NonNull EditText etChildName, @NonNull EditText etProblem,
      @NonNull EditText etStandard, @NonNull CircleImageView imgCoachProfile,
      @NonNull ImageView imgWebUrl, @NonNull ImageView ivRefresh, @NonNull ImageView ivSearch,
      @NonNull LinearLayout listContainer, @NonNull ListView listViewRequests,
      @NonNull LinearLayout llWeb, @NonNull LinearLayout main,
      @NonNull RecyclerView recyclerViewWebinars, @NonNull ScrollView scrollView,
      @NonNull Toolbar toolbar, @NonNull TextView tvNoWebinars, @NonNull TextView tvWebinarCount,
      @NonNull TextView tvWebinarHint, @NonNull LinearLayout webinarSection) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.coachName = coachName;
    this.etChildName = etChildName;
    this.etProblem = etProblem;
    this.etStandard = etStandard;
    this.imgCoachProfile = imgCoachProfile;
    this.imgWebUrl = imgWebUrl;
    this.ivRefresh = ivRefresh;
    this.ivSearch = ivSearch;
    this.listContainer = listContainer;
    this.listViewRequests = listViewRequests;
    this.llWeb = llWeb;
    this.main = main;
    this.recyclerViewWebinars = recyclerViewWebinars;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.tvNoWebinars = tvNoWebinars;
    this.tvWebinarCount = tvWebinarCount;
    this.tvWebinarHint = tvWebinarHint;
    this.webinarSection = webinarSection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root itself, and the
    // parent, if any, only shapes its layout params. Attaching is done by hand below, and
    // requesting it with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRequestBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // Ids here do not all match the field names; for example, coach_name is stored as coachName
      // and img_webUrl as imgWebUrl. Renaming an id in the layout must therefore be mirrored in
      // this R.id reference.
      id = R.id.coach_name;
      TextView coachName = ViewBindings.findChildViewById(rootView, id);
      if (coachName == null) {
        break missingId;
      }

      id = R.id.etChildName;
      EditText etChildName = ViewBindings.findChildViewById(rootView, id);
      if (etChildName == null) {
        break missingId;
      }

      id = R.id.etProblem;
      EditText etProblem = ViewBindings.findChildViewById(rootView, id);
      if (etProblem == null) {
        break missingId;
      }

      id = R.id.etStandard;
      EditText etStandard = ViewBindings.findChildViewById(rootView, id);
      if (etStandard == null) {
        break missingId;
      }

      id = R.id.img_coach_profile;
      CircleImageView imgCoachProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgCoachProfile == null) {
        break missingId;
      }

      id = R.id.img_webUrl;
      ImageView imgWebUrl = ViewBindings.findChildViewById(rootView, id);
      if (imgWebUrl == null) {
        break missingId;
      }

      id = R.id.ivRefresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.listContainer;
      LinearLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      // The ListView and the RecyclerView below are both required, so removing either from the
      // layout makes every bind throw, with that view's id as the reported name.
      id = R.id.listViewRequests;
      ListView listViewRequests = ViewBindings.findChildViewById(rootView, id);
      if (listViewRequests == null) {
        break missingId;
      }

      id = R.id.ll_web;
      LinearLayout llWeb = ViewBindings.findChildViewById(rootView, id);
      if (llWeb == null) {
        break missingId;
      }

      // The root is cast, not searched. Because this comes after twelve lookups, those ids are
      // reported before any ClassCastException from a root that is not a LinearLayout.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.recyclerViewWebinars;
      RecyclerView recyclerViewWebinars = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewWebinars == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // This is the androidx appcompat Toolbar, not the platform one, so the layout must declare
      // that class at this id.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvNoWebinars;
      TextView tvNoWebinars = ViewBindings.findChildViewById(rootView, id);
      if (tvNoWebinars == null) {
        break missingId;
      }

      id = R.id.tvWebinarCount;
      TextView tvWebinarCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWebinarCount == null) {
        break missingId;
      }

      id = R.id.tvWebinarHint;
      TextView tvWebinarHint = ViewBindings.findChildViewById(rootView, id);
      if (tvWebinarHint == null) {
        break missingId;
      }

      id = R.id.webinarSection;
      LinearLayout webinarSection = ViewBindings.findChildViewById(rootView, id);
      if (webinarSection == null) {
        break missingId;
      }

      // There are twenty-one positional arguments, many sharing a type (three EditTexts, three
      // ImageViews, four TextViews, four LinearLayouts), so the order must match the constructor
      // exactly. Swapping same-typed ones such as etChildName and etProblem would compile and
      // silently bind the wrong view.
      return new ActivityRequestBinding((LinearLayout) rootView, btnSubmit, coachName, etChildName,
          etProblem, etStandard, imgCoachProfile, imgWebUrl, ivRefresh, ivSearch, listContainer,
          listViewRequests, llWeb, main, recyclerViewWebinars, scrollView, toolbar, tvNoWebinars,
          tvWebinarCount, tvWebinarHint, webinarSection);
    }
    // id still names the lookup that failed, and getResourceName turns it into package:type/name,
    // so a missing etStandard yields a message ending in id/etStandard. The exception is thrown
    // rather than returned, so callers never receive a partly bound object.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
