/*
 * Inflates or wraps the app_browse_site_managment layout, whose root is a CardView, and holds its
 * icons, copy and delete images, category, child-name and time/date rows, text labels and risk
 * indicator as final fields. Unlike the activity layouts, no field points at the root besides
 * rootView, which getRoot() returns as a CardView. Both inflate overloads delegate to bind, which
 * runs fifteen id lookups from img_app_icon to view_risk_indicator. The constructor runs only when
 * every lookup succeeds; the first failed lookup ends the search with a NullPointerException
 * naming that id. Each call to inflate creates a separate view tree and a separate holder.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;

public final class AppBrowseSiteManagmentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgAppIcon;

  @NonNull
  public final ImageView imgCopy;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final LinearLayout layoutCategory;

  @NonNull
  public final LinearLayout layoutChildName;

  @NonNull
  public final LinearLayout layouttimedate;

  @NonNull
  public final TextView txtvAppName;

  @NonNull
  public final TextView txtvCategory;

  @NonNull
  public final TextView txtvChildName;

  @NonNull
  public final TextView txtvDate;

  @NonNull
  public final TextView txtvDuration;

  @NonNull
  public final TextView txtvTime;

  @NonNull
  public final TextView txtvWebsiteTitle;

  @NonNull
  public final TextView txtvWebsiteUrl;

  /**
   * Typed as plain View, so any view type that carries the view_risk_indicator id satisfies the
   * lookup.
   */
  @NonNull
  public final View viewRiskIndicator;

  private AppBrowseSiteManagmentBinding(@NonNull CardView rootView, @NonNull ImageView imgAppIcon,
      @NonNull ImageView imgCopy, @NonNull ImageView imgDelete,
      @NonNull LinearLayout layoutCategory, @NonNull LinearLayout layoutChildName,
      @NonNull LinearLayout layouttimedate, @NonNull TextView txtvAppName,
      @NonNull TextView txtvCategory, @NonNull TextView txtvChildName, @NonNull TextView txtvDate,
      @NonNull TextView txtvDuration, @NonNull TextView txtvTime,
      @NonNull TextView txtvWebsiteTitle, @NonNull TextView txtvWebsiteUrl,
      @NonNull View viewRiskIndicator) {
    this.rootView = rootView;
    this.imgAppIcon = imgAppIcon;
    this.imgCopy = imgCopy;
    this.imgDelete = imgDelete;
    this.layoutCategory = layoutCategory;
    this.layoutChildName = layoutChildName;
    this.layouttimedate = layouttimedate;
    this.txtvAppName = txtvAppName;
    this.txtvCategory = txtvCategory;
    this.txtvChildName = txtvChildName;
    this.txtvDate = txtvDate;
    this.txtvDuration = txtvDuration;
    this.txtvTime = txtvTime;
    this.txtvWebsiteTitle = txtvWebsiteTitle;
    this.txtvWebsiteUrl = txtvWebsiteUrl;
    this.viewRiskIndicator = viewRiskIndicator;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBrowseSiteManagmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached card with no parent-derived layout params; callers that need sizing from
    // a container should use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBrowseSiteManagmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params because attachToRoot is false; with attachToParent
    // true the card is added afterwards with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.app_browse_site_managment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the card itself, not the parent, so its cast to CardView matches the layout's
    // root.
    return bind(root);
  }

  @NonNull
  public static AppBrowseSiteManagmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // On each break id holds the lookup that just failed; ids after it are never searched, so a
    // layout lacking txtv_date and txtv_time is reported only for txtv_date.
    missingId: {
      id = R.id.img_app_icon;
      // findChildViewById infers its return type from the variable, so a view with this id but of
      // another class throws ClassCastException at this assignment, not a null break.
      ImageView imgAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgAppIcon == null) {
        break missingId;
      }

      id = R.id.img_copy;
      ImageView imgCopy = ViewBindings.findChildViewById(rootView, id);
      if (imgCopy == null) {
        break missingId;
      }

      id = R.id.img_delete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.layout_category;
      LinearLayout layoutCategory = ViewBindings.findChildViewById(rootView, id);
      if (layoutCategory == null) {
        break missingId;
      }

      id = R.id.layout_child_name;
      LinearLayout layoutChildName = ViewBindings.findChildViewById(rootView, id);
      if (layoutChildName == null) {
        break missingId;
      }

      id = R.id.layouttimedate;
      LinearLayout layouttimedate = ViewBindings.findChildViewById(rootView, id);
      if (layouttimedate == null) {
        break missingId;
      }

      id = R.id.txtv_app_name;
      TextView txtvAppName = ViewBindings.findChildViewById(rootView, id);
      if (txtvAppName == null) {
        break missingId;
      }

      id = R.id.txtv_category;
      TextView txtvCategory = ViewBindings.findChildViewById(rootView, id);
      if (txtvCategory == null) {
        break missingId;
      }

      id = R.id.txtv_child_name;
      TextView txtvChildName = ViewBindings.findChildViewById(rootView, id);
      if (txtvChildName == null) {
        break missingId;
      }

      id = R.id.txtv_date;
      TextView txtvDate = ViewBindings.findChildViewById(rootView, id);
      if (txtvDate == null) {
        break missingId;
      }

      id = R.id.txtv_duration;
      TextView txtvDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtvDuration == null) {
        break missingId;
      }

      id = R.id.txtv_time;
      TextView txtvTime = ViewBindings.findChildViewById(rootView, id);
      if (txtvTime == null) {
        break missingId;
      }

      id = R.id.txtv_website_title;
      TextView txtvWebsiteTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtvWebsiteTitle == null) {
        break missingId;
      }

      id = R.id.txtv_website_url;
      TextView txtvWebsiteUrl = ViewBindings.findChildViewById(rootView, id);
      if (txtvWebsiteUrl == null) {
        break missingId;
      }

      id = R.id.view_risk_indicator;
      // No narrower cast is applied, so this lookup only fails when the id is absent altogether.
      View viewRiskIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewRiskIndicator == null) {
        break missingId;
      }

      // The root is cast here only after every child has been found, so a root that is not a
      // CardView raises ClassCastException only after all fifteen lookups succeed.
      return new AppBrowseSiteManagmentBinding((CardView) rootView, imgAppIcon, imgCopy, imgDelete,
          layoutCategory, layoutChildName, layouttimedate, txtvAppName, txtvCategory, txtvChildName,
          txtvDate, txtvDuration, txtvTime, txtvWebsiteTitle, txtvWebsiteUrl, viewRiskIndicator);
    }
    // The resource name, such as one ending in ":id/img_copy", is joined to a fixed prefix to form
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
