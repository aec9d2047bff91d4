/*
 * Binds the activity_sosalert layout, whose root is a DrawerLayout, to final typed fields for its
 * toolbar, navigation drawer, cards, siren controls, slide-to-cancel slider and recycler list.
 * inflate creates the tree and always finishes in bind, and bind may also be called on an existing
 * tree. bind checks the required ids in a fixed order and stops at the first one with no matching
 * descendant. In that case it throws with that id's resource name. Otherwise it passes every found
 * view, plus the root itself, to the private constructor.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;
import com.google.android.material.navigation.NavigationView;

public final class ActivitySosalertBinding implements ViewBinding {
  /**
   * Returned by getRoot and also exposed as drawerLayout; both refer to the view passed to bind.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ImageView btnSwapView;

  @NonNull
  public final SeekBar cancelSlider;

  @NonNull
  public final CardView cardBroadcast;

  @NonNull
  public final CardView cardCall112;

  @NonNull
  public final CardView cardEmergency;

  @NonNull
  public final CardView cardLinkChecker;

  @NonNull
  public final NestedScrollView contentScroll;

  /**
   * Not found by id: bind casts the root to DrawerLayout and stores it here.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final ImageView imgPromotion;

  @NonNull
  public final ImageView imgSendAlert;

  @NonNull
  public final ImageView imgSiren;

  @NonNull
  public final LinearLayout layoutSiren;

  /**
   * Unlike the main field in the other bindings of this package, this one is a descendant looked
   * up by R.id.main, not the root. If no view has that id, bind throws.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout slideToCancelContainer;

  /**
   * Typed as the framework android.widget.Switch. A view of an incompatible class under this id
   * fails with ClassCastException when bind assigns it.
   */
  @NonNull
  public final Switch switchMobileSecurityGo;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageButton toolbarOption;

  @NonNull
  public final TextView tvToolbarCustom;

  @NonNull
  public final TextView txtPlay;

  /**
   * Takes every view already resolved by bind, in declaration order. Because it is private, an
   * instance is built only after all required views were found.
   */
  private ActivitySosalertBinding(@NonNull DrawerLayout rootView, @NonNull ImageView btnSwapView,
      @NonNull SeekBar cancelSlider, @NonNull CardView cardBroadcast,
      @NonNull CardView cardCall112, @NonNull CardView cardEmergency,
      @NonNull CardView cardLinkChecker, @NonNull NestedScrollView contentScroll,
      @NonNull DrawerLayout drawerLayout, @NonNull ImageView imgPlay,
      @NonNull ImageView imgPromotion, @NonNull ImageView imgSendAlert, @NonNull ImageView imgSiren,
      @NonNull LinearLayout layoutSiren, @NonNull LinearLayout main,
      @NonNull NavigationView navigationView, @NonNull RecyclerView recyclerView,
      @NonNull FrameLayout slideToCancelContainer, @NonNull Switch switchMobileSecurityGo,
      @NonNull Toolbar toolbar, @NonNull ImageButton toolbarOption,
      @NonNull TextView tvToolbarCustom, @NonNull TextView txtPlay) {
    this.rootView = rootView;
    this.btnSwapView = btnSwapView;
    this.cancelSlider = cancelSlider;
    this.cardBroadcast = cardBroadcast;
    this.cardCall112 = cardCall112;
    this.cardEmergency = cardEmergency;
    this.cardLinkChecker = cardLinkChecker;
    this.contentScroll = contentScroll;
    this.drawerLayout = drawerLayout;
    this.imgPlay = imgPlay;
    this.imgPromotion = imgPromotion;
    this.imgSendAlert = imgSendAlert;
    this.imgSiren = imgSiren;
    this.layoutSiren = layoutSiren;
    this.main = main;
    this.navigationView = navigationView;
    this.recyclerView = recyclerView;
    this.slideToCancelContainer = slideToCancelContainer;
    this.switchMobileSecurityGo = switchMobileSecurityGo;
    this.toolbar = toolbar;
    this.toolbarOption = toolbarOption;
    this.tvToolbarCustom = tvToolbarCustom;
    this.txtPlay = txtPlay;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySosalertBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment, so the root keeps default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySosalertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent fixed to false so the inflater returns the new DrawerLayout
    // itself; with true it would return parent, which bind could not use. parent still lends
    // layout params. It must be non-null when attachToParent is true, because addView is called on
    // it.
    View root = inflater.inflate(R.layout.activity_sosalert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySosalertBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path. id is set before
    // every lookup, so at the moment of a break it names the view being searched for.
    missingId: {
      id = R.id.btn_swap_view;
      ImageView btnSwapView = ViewBindings.findChildViewById(rootView, id);
      if (btnSwapView == null) {
        break missingId;
      }

      // Lookups run in this fixed sequence, so when two views are missing, only the earlier one is
      // reported. For example, a missing cancel_slider is reported before a missing
      // card_broadcast.
      id = R.id.cancel_slider;
      SeekBar cancelSlider = ViewBindings.findChildViewById(rootView, id);
      if (cancelSlider == null) {
        break missingId;
      }

      id = R.id.card_broadcast;
      CardView cardBroadcast = ViewBindings.findChildViewById(rootView, id);
      if (cardBroadcast == null) {
        break missingId;
      }

      id = R.id.card_call_112;
      CardView cardCall112 = ViewBindings.findChildViewById(rootView, id);
      if (cardCall112 == null) {
        break missingId;
      }

      id = R.id.card_emergency;
      CardView cardEmergency = ViewBindings.findChildViewById(rootView, id);
      if (cardEmergency == null) {
        break missingId;
      }

      id = R.id.card_link_checker;
      CardView cardLinkChecker = ViewBindings.findChildViewById(rootView, id);
      if (cardLinkChecker == null) {
        break missingId;
      }

      id = R.id.content_scroll;
      NestedScrollView contentScroll = ViewBindings.findChildViewById(rootView, id);
      if (contentScroll == null) {
        break missingId;
      }

      // The root is cast here instead of searched for, because findChildViewById looks only below
      // the root. A root of another type throws ClassCastException at this point, after the seven
      // earlier lookups have succeeded.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.img_play;
      ImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.img_promotion;
      ImageView imgPromotion = ViewBindings.findChildViewById(rootView, id);
      if (imgPromotion == null) {
        break missingId;
      }

      id = R.id.img_send_alert;
      ImageView imgSendAlert = ViewBindings.findChildViewById(rootView, id);
      if (imgSendAlert == null) {
        break missingId;
      }

      id = R.id.img_siren;
      ImageView imgSiren = ViewBindings.findChildViewById(rootView, id);
      if (imgSiren == null) {
        break missingId;
      }

      id = R.id.layout_siren;
      LinearLayout layoutSiren = ViewBindings.findChildViewById(rootView, id);
      if (layoutSiren == null) {
        break missingId;
      }

      id = R.id.main;
      LinearLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.navigation_view;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.slide_to_cancel_container;
      FrameLayout slideToCancelContainer = ViewBindings.findChildViewById(rootView, id);
      if (slideToCancelContainer == null) {
        break missingId;
      }

      id = R.id.switch_mobile_security_go;
      Switch switchMobileSecurityGo = ViewBindings.findChildViewById(rootView, id);
      if (switchMobileSecurityGo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarOption;
      ImageButton toolbarOption = ViewBindings.findChildViewById(rootView, id);
      if (toolbarOption == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_custom;
      TextView tvToolbarCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarCustom == null) {
        break missingId;
      }

      id = R.id.txt_play;
      TextView txtPlay = ViewBindings.findChildViewById(rootView, id);
      if (txtPlay == null) {
        break missingId;
      }

      // All 21 lookups and the root cast have succeeded at this point. The root is cast again for
      // the constructor's first argument, so it is the same object as drawerLayout.
      return new ActivitySosalertBinding((DrawerLayout) rootView, btnSwapView, cancelSlider,
          cardBroadcast, cardCall112, cardEmergency, cardLinkChecker, contentScroll, drawerLayout,
          imgPlay, imgPromotion, imgSendAlert, imgSiren, layoutSiren, main, navigationView,
          recyclerView, slideToCancelContainer, switchMobileSecurityGo, toolbar, toolbarOption,
          tvToolbarCustom, txtPlay);
    }
    // For example, a layout lacking txt_play passes the previous twenty lookups and leaves id at
    // R.id.txt_play. The message then ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
