/*
 * Binds the child safety screen layout to typed view references, so callers get each view without
 * repeated ID lookups. The inflate overloads inflate the layout under
 * R.layout.activity_child_safety and then hand its top view to bind. bind looks up each required
 * view by ID under that view and stops at the first lookup that returns null. If every view is
 * found, it builds the instance through the private constructor, and getRoot returns the top view.
 * If a view is missing, it throws a NullPointerException whose message names the missing ID.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;
import com.google.android.gms.maps.MapView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Instances come only from bind, because the constructor is private, so every public field refers
 * to a view that was found under the same root.
 */
public final class ActivityChildSafetyBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to ConstraintLayout. It is the same object as the public
   * field main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout bottomNavigationBar;

  @NonNull
  public final ImageButton btnMenu;

  @NonNull
  public final ImageButton btnNotifications;

  @NonNull
  public final ImageButton btnSettings;

  @NonNull
  public final ImageButton btnShare;

  /**
   * Declared as ImageView rather than ImageButton. The layout's btn_sos view must therefore be an
   * ImageView or a subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final ImageView btnSos;

  /**
   * Typed as a plain Button, unlike the ImageButton fields around it. Changing the widget type in
   * the layout requires changing this type to match.
   */
  @NonNull
  public final Button btnStatistics;

  @NonNull
  public final ImageButton btnSwap;

  @NonNull
  public final CardView cardInsights;

  @NonNull
  public final CardView cardLiveLocation;

  @NonNull
  public final RecyclerView galleryGridView;

  @NonNull
  public final ImageView imgOpenArrow;

  @NonNull
  public final ImageView imgRefreshLocation;

  @NonNull
  public final ImageView imgSrc;

  @NonNull
  public final TextView ixtjoinedparent;

  @NonNull
  public final LinearLayout layoutChildSelectorHeader;

  @NonNull
  public final LinearLayout layoutEmergency;

  @NonNull
  public final LinearLayout layoutFakeCall;

  @NonNull
  public final FrameLayout layoutMapPreview;

  @NonNull
  public final LinearLayout layoutMoreApps;

  @NonNull
  public final LinearLayout layoutSiren;

  @NonNull
  public final LinearLayout layoutTollFree;

  /**
   * Not found by ID. bind casts the root itself to fill this field, so main and getRoot() return
   * the same view.
   */
  @NonNull
  public final ConstraintLayout main;

  /**
   * The binding only finds this MapView. The Maps library still needs its lifecycle calls
   * forwarded by the owner of this binding before it draws a map.
   */
  @NonNull
  public final MapView mapLiveLocation;

  @NonNull
  public final RecyclerView recyclerAppUsage;

  @NonNull
  public final RecyclerView recyclerChildSelector;

  @NonNull
  public final NestedScrollView scrollContent;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtvActivityTitle;

  @NonNull
  public final TextView txtvInsightsTitle;

  @NonNull
  public final TextView txtvMore;

  @NonNull
  public final TextView txtvMoreAppsCount;

  @NonNull
  public final TextView txtvNoLocation;

  @NonNull
  public final TextView txtvViewAll;

  /**
   * Only stores the arguments. bind passes them in the same order in which the fields are
   * declared.
   */
  private ActivityChildSafetyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull LinearLayout bottomNavigationBar,
      @NonNull ImageButton btnMenu, @NonNull ImageButton btnNotifications,
      @NonNull ImageButton btnSettings, @NonNull ImageButton btnShare, @NonNull ImageView btnSos,
      @NonNull Button btnStatistics, @NonNull ImageButton btnSwap, @NonNull CardView cardInsights,
      @NonNull CardView cardLiveLocation, @NonNull RecyclerView galleryGridView,
      @NonNull ImageView imgOpenArrow, @NonNull ImageView imgRefreshLocation,
      @NonNull ImageView imgSrc, @NonNull TextView ixtjoinedparent,
      @NonNull LinearLayout layoutChildSelectorHeader, @NonNull LinearLayout layoutEmergency,
      @NonNull LinearLayout layoutFakeCall, @NonNull FrameLayout layoutMapPreview,
      @NonNull LinearLayout layoutMoreApps, @NonNull LinearLayout layoutSiren,
      @NonNull LinearLayout layoutTollFree, @NonNull ConstraintLayout main,
      @NonNull MapView mapLiveLocation, @NonNull RecyclerView recyclerAppUsage,
      @NonNull RecyclerView recyclerChildSelector, @NonNull NestedScrollView scrollContent,
      @NonNull Toolbar toolbar, @NonNull TextView txtvActivityTitle,
      @NonNull TextView txtvInsightsTitle, @NonNull TextView txtvMore,
      @NonNull TextView txtvMoreAppsCount, @NonNull TextView txtvNoLocation,
      @NonNull TextView txtvViewAll) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bottomNavigationBar = bottomNavigationBar;
    this.btnMenu = btnMenu;
    this.btnNotifications = btnNotifications;
    this.btnSettings = btnSettings;
    this.btnShare = btnShare;
    this.btnSos = btnSos;
    this.btnStatistics = btnStatistics;
    this.btnSwap = btnSwap;
    this.cardInsights = cardInsights;
    this.cardLiveLocation = cardLiveLocation;
    this.galleryGridView = galleryGridView;
    this.imgOpenArrow = imgOpenArrow;
    this.imgRefreshLocation = imgRefreshLocation;
    this.imgSrc = imgSrc;
    this.ixtjoinedparent = ixtjoinedparent;
    this.layoutChildSelectorHeader = layoutChildSelectorHeader;
    this.layoutEmergency = layoutEmergency;
    this.layoutFakeCall = layoutFakeCall;
    this.layoutMapPreview = layoutMapPreview;
    this.layoutMoreApps = layoutMoreApps;
    this.layoutSiren = layoutSiren;
    this.layoutTollFree = layoutTollFree;
    this.main = main;
    this.mapLiveLocation = mapLiveLocation;
    this.recyclerAppUsage = recyclerAppUsage;
    this.recyclerChildSelector = recyclerChildSelector;
    this.scrollContent = scrollContent;
    this.toolbar = toolbar;
    this.txtvActivityTitle = txtvActivityTitle;
    this.txtvInsightsTitle = txtvInsightsTitle;
    this.txtvMore = txtvMore;
    this.txtvMoreAppsCount = txtvMoreAppsCount;
    this.txtvNoLocation = txtvNoLocation;
    this.txtvViewAll = txtvViewAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChildSafetyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChildSafetyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here because an attaching inflate returns the parent rather than the
    // layout's own top view. bind needs the top view to cast and search. Attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_child_safety, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChildSafetyBinding bind(@NonNull View rootView) {
    // Each lookup overwrites id before it runs, so after a break the variable holds the ID of the
    // lookup that failed.
    int id;
    // A null lookup breaks out of this labeled block and skips the return at its end, so control
    // falls through to the code that builds the error. The block ends normally only through that
    // return.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches the views below rootView. The generic result is cast to the
      // declared type on assignment, so a type mismatch fails here rather than later.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bottom_navigation_bar;
      LinearLayout bottomNavigationBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationBar == null) {
        break missingId;
      }

      id = R.id.btn_menu;
      ImageButton btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.btn_notifications;
      ImageButton btnNotifications = ViewBindings.findChildViewById(rootView, id);
      if (btnNotifications == null) {
        break missingId;
      }

      id = R.id.btn_settings;
      ImageButton btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.btn_share;
      ImageButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      // The lookups run in alphabetical order of the field names. For example, if both btn_sos and
      // toolbar were absent, only btn_sos would be reported, because its check comes first.
      id = R.id.btn_sos;
      ImageView btnSos = ViewBindings.findChildViewById(rootView, id);
      if (btnSos == null) {
        break missingId;
      }

      id = R.id.btn_statistics;
      Button btnStatistics = ViewBindings.findChildViewById(rootView, id);
      if (btnStatistics == null) {
        break missingId;
      }

      id = R.id.btn_swap;
      ImageButton btnSwap = ViewBindings.findChildViewById(rootView, id);
      if (btnSwap == null) {
        break missingId;
      }

      id = R.id.card_insights;
      CardView cardInsights = ViewBindings.findChildViewById(rootView, id);
      if (cardInsights == null) {
        break missingId;
      }

      id = R.id.card_live_location;
      CardView cardLiveLocation = ViewBindings.findChildViewById(rootView, id);
      if (cardLiveLocation == null) {
        break missingId;
      }

      id = R.id.galleryGridView;
      RecyclerView galleryGridView = ViewBindings.findChildViewById(rootView, id);
      if (galleryGridView == null) {
        break missingId;
      }

      id = R.id.img_open_arrow;
      ImageView imgOpenArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgOpenArrow == null) {
        break missingId;
      }

      id = R.id.img_refresh_location;
      ImageView imgRefreshLocation = ViewBindings.findChildViewById(rootView, id);
      if (imgRefreshLocation == null) {
        break missingId;
      }

      id = R.id.img_src;
      ImageView imgSrc = ViewBindings.findChildViewById(rootView, id);
      if (imgSrc == null) {
        break missingId;
      }

      // The ID has the same spelling as the field, and the lookup works like the others.
      id = R.id.ixtjoinedparent;
      TextView ixtjoinedparent = ViewBindings.findChildViewById(rootView, id);
      if (ixtjoinedparent == null) {
        break missingId;
      }

      id = R.id.layout_child_selector_header;
      LinearLayout layoutChildSelectorHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutChildSelectorHeader == null) {
        break missingId;
      }

      id = R.id.layout_emergency;
      LinearLayout layoutEmergency = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmergency == null) {
        break missingId;
      }

      // This resource ID has a capital C. Renaming it in the layout would need this reference
      // changed to match.
      id = R.id.layout_fake_Call;
      LinearLayout layoutFakeCall = ViewBindings.findChildViewById(rootView, id);
      if (layoutFakeCall == null) {
        break missingId;
      }

      id = R.id.layout_map_preview;
      FrameLayout layoutMapPreview = ViewBindings.findChildViewById(rootView, id);
      if (layoutMapPreview == null) {
        break missingId;
      }

      id = R.id.layout_more_apps;
      LinearLayout layoutMoreApps = ViewBindings.findChildViewById(rootView, id);
      if (layoutMoreApps == null) {
        break missingId;
      }

      id = R.id.layout_siren;
      LinearLayout layoutSiren = ViewBindings.findChildViewById(rootView, id);
      if (layoutSiren == null) {
        break missingId;
      }

      id = R.id.layout_toll_free;
      LinearLayout layoutTollFree = ViewBindings.findChildViewById(rootView, id);
      if (layoutTollFree == null) {
        break missingId;
      }

      // This cast fails with ClassCastException, not the missing-ID exception, if the layout's top
      // view is not a ConstraintLayout. It runs only after the earlier lookups have succeeded.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // MapView comes from the Maps library, so the layout must hold that exact class or a
      // subclass for the assignment to succeed.
      id = R.id.map_live_location;
      MapView mapLiveLocation = ViewBindings.findChildViewById(rootView, id);
      if (mapLiveLocation == null) {
        break missingId;
      }

      id = R.id.recycler_app_usage;
      RecyclerView recyclerAppUsage = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAppUsage == null) {
        break missingId;
      }

      id = R.id.recycler_child_selector;
      RecyclerView recyclerChildSelector = ViewBindings.findChildViewById(rootView, id);
      if (recyclerChildSelector == null) {
        break missingId;
      }

      id = R.id.scroll_content;
      NestedScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtv_activity_title;
      TextView txtvActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtvActivityTitle == null) {
        break missingId;
      }

      id = R.id.txtv_insights_title;
      TextView txtvInsightsTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtvInsightsTitle == null) {
        break missingId;
      }

      id = R.id.txtv_more;
      TextView txtvMore = ViewBindings.findChildViewById(rootView, id);
      if (txtvMore == null) {
        break missingId;
      }

      id = R.id.txtv_more_apps_count;
      TextView txtvMoreAppsCount = ViewBindings.findChildViewById(rootView, id);
      if (txtvMoreAppsCount == null) {
        break missingId;
      }

      id = R.id.txtv_no_location;
      TextView txtvNoLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtvNoLocation == null) {
        break missingId;
      }

      id = R.id.txtv_view_all;
      TextView txtvViewAll = ViewBindings.findChildViewById(rootView, id);
      if (txtvViewAll == null) {
        break missingId;
      }

      // rootView is cast once more for the rootView field. main, the result of the earlier cast,
      // refers to the same object.
      return new ActivityChildSafetyBinding((ConstraintLayout) rootView, appBarLayout,
          bottomNavigationBar, btnMenu, btnNotifications, btnSettings, btnShare, btnSos,
          btnStatistics, btnSwap, cardInsights, cardLiveLocation, galleryGridView, imgOpenArrow,
          imgRefreshLocation, imgSrc, ixtjoinedparent, layoutChildSelectorHeader, layoutEmergency,
          layoutFakeCall, layoutMapPreview, layoutMoreApps, layoutSiren, layoutTollFree, main,
          mapLiveLocation, recyclerAppUsage, recyclerChildSelector, scrollContent, toolbar,
          txtvActivityTitle, txtvInsightsTitle, txtvMore, txtvMoreAppsCount, txtvNoLocation,
          txtvViewAll);
    }
    // getResourceName yields the package:type/entry form, e.g. "com.lanrano.alerto_sos:id/btn_sos",
    // which makes the failing entry readable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported. Any later views that are also missing stay
    // undetected until this one is fixed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
