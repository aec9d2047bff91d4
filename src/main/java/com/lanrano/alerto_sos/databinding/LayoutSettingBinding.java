/*
 * Holds typed references to the views of the R.layout.layout_setting screen, so callers reach them
 * as fields instead of calling findViewById each time. A caller either inflates the layout through
 * one of the two inflate methods, both of which end in bind, or passes an already inflated root
 * straight to bind. bind looks up every required id under the root, one after another, and builds
 * the object only when all of them are found. The first id that is not found becomes a
 * NullPointerException naming that resource. The root must be a LinearLayout, and it is exposed
 * both through getRoot and through the main field.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Instances cannot change after creation: every field is final and is set once by the private
 * constructor, which is called only from bind. A held binding therefore always points at the views
 * of one inflated tree. Inflating again gives new view objects and needs a new binding.
 */
public final class LayoutSettingBinding implements ViewBinding {
  /**
   * The root passed to bind, kept private and returned by getRoot; it holds the same object as the
   * public main field.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so a widget of any class with this id satisfies the lookup, but only View
   * methods such as setVisibility or setBackground are available without a cast. The other fields
   * declared as View, such as the status dots and indicators, follow the same rule.
   */
  @NonNull
  public final View accessibilityStatusDot;

  @NonNull
  public final ImageView beaconScanReport;

  @NonNull
  public final View beaconScanStatusDot;

  /**
   * Typed Button, so the element with this id in the layout must be a Button or a subclass of it.
   * Otherwise the assignment in bind fails with ClassCastException instead of the missing-view
   * exception.
   */
  @NonNull
  public final Button btnGrantNotificationAccess;

  @NonNull
  public final Button btnOk;

  /**
   * Declared ImageView although the name starts with btn; click handling still works through
   * setOnClickListener, which ImageView inherits from View.
   */
  @NonNull
  public final ImageView btnRefreshAllocatedBeacons;

  @NonNull
  public final ImageView btnRefreshStatus;

  @NonNull
  public final Button btnScanForTag;

  @NonNull
  public final Button btnTestFeatures;

  /**
   * The androidx CardView class, so the element with this id must be that class or a subclass of
   * it for the typed lookup in bind to succeed.
   */
  @NonNull
  public final CardView cardBeaconTag;

  @NonNull
  public final CardView cardHomePageSetting;

  @NonNull
  public final CardView cardLocation;

  @NonNull
  public final CardView cardSignIn;

  @NonNull
  public final CardView cardsetting;

  @NonNull
  public final CardView cardsettingcamera;

  @NonNull
  public final CardView cardsiren;

  @NonNull
  public final LinearLayout childSafetyDetails;

  /**
   * EditText.getText returns an Editable that tracks the current contents, so a caller that keeps
   * the returned object sees later edits; calling toString takes a fixed copy of the text.
   */
  @NonNull
  public final EditText etBeaconUserName;

  @NonNull
  public final EditText etDeviceId;

  @NonNull
  public final EditText etTagMac;

  @NonNull
  public final View focusStatusIndicator;

  @NonNull
  public final ImageView imgCall;

  @NonNull
  public final CardView layoutAccessibility;

  @NonNull
  public final CardView layoutAccessibilityUrl;

  @NonNull
  public final CardView layoutChildSafety;

  @NonNull
  public final CardView layoutLocation;

  @NonNull
  public final CardView layoutOverlay;

  @NonNull
  public final CardView layoutParentControl;

  @NonNull
  public final CardView layoutPassword;

  /**
   * Typed LinearLayout rather than View, so callers can add or remove child rows on it directly
   * with addView and removeAllViews.
   */
  @NonNull
  public final LinearLayout layoutScannedTags;

  @NonNull
  public final CardView layoutShortsBlocking;

  @NonNull
  public final CardView layoutVideoRecording;

  @NonNull
  public final LinearLayout listScannedTags;

  @NonNull
  public final View locationPermissionStatus;

  /**
   * Same object as rootView. bind casts the root itself into this field instead of looking it up,
   * so main needs no separate null check, and main.getId() is the root's own id.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final View overlayPermissionStatus;

  /**
   * passwordStatusBadge, passwordStatusDot and passwordStatusText are three separate lookups, and
   * bind requires all three to exist, whichever of them a caller actually updates.
   */
  @NonNull
  public final TextView passwordStatusBadge;

  @NonNull
  public final View passwordStatusDot;

  @NonNull
  public final TextView passwordStatusText;

  @NonNull
  public final View permissionsStatusIndicator;

  /**
   * ProgressBar.setVisibility is the usual way to show or hide it; being final, the field always
   * refers to the bar found at bind time.
   */
  @NonNull
  public final ProgressBar progressRefreshAllocatedBeacons;

  @NonNull
  public final ProgressBar progressScanForTag;

  @NonNull
  public final CardView quickSetupCard;

  /**
   * rbChild and rbSelf are bound as separate RadioButtons. Checking one through setChecked clears
   * the other only when both are direct children of the same RadioGroup in the layout, which is
   * decided by the layout, not by this class.
   */
  @NonNull
  public final RadioButton rbChild;

  @NonNull
  public final RadioButton rbSelf;

  @NonNull
  public final RadioButton rdbBoth;

  /**
   * The group and its buttons are separate fields, and nothing here links a button to its group.
   * RadioGroup.getCheckedRadioButtonId returns -1 when no button in the group is checked, so
   * callers that map ids to choices need a case for -1.
   */
  @NonNull
  public final RadioGroup rdbCamera;

  @NonNull
  public final RadioButton rdbCamera1;

  @NonNull
  public final RadioButton rdbCamera2;

  @NonNull
  public final RadioButton rdbCameraboth;

  @NonNull
  public final RadioButton rdbCamerabothSame;

  @NonNull
  public final RadioButton rdbDefault;

  @NonNull
  public final RadioButton rdbHomePageWithBottomNavigation;

  @NonNull
  public final RadioButton rdbHomePageWithBottomNavigationSec;

  @NonNull
  public final RadioButton rdbHomePageWithButtonEvent;

  @NonNull
  public final RadioButton rdbHomePageWithCustomizedMenu;

  @NonNull
  public final RadioGroup rdbHomeSetting;

  @NonNull
  public final RadioButton rdbSim1;

  @NonNull
  public final RadioButton rdbSim2;

  @NonNull
  public final RadioGroup rdbSms;

  @NonNull
  public final RadioGroup rgBeaconMode;

  @NonNull
  public final ImageView serviceStatusIcon;

  @NonNull
  public final TextView serviceStatusText;

  @NonNull
  public final LinearLayout shortsBlockingDetails;

  @NonNull
  public final View sosStatusIndicator;

  @NonNull
  public final TextView statusPercentage;

  /**
   * From the Material Components library; the element with this id must be SwitchMaterial or a
   * subclass of it. setChecked calls any OnCheckedChangeListener already attached whenever the
   * state actually changes. Restoring a saved value before attaching the listener keeps that
   * restore from firing it.
   */
  @NonNull
  public final SwitchMaterial switchAdminProtection;

  @NonNull
  public final SwitchMaterial switchBeaconScan;

  @NonNull
  public final SwitchMaterial switchBluetoothVolumeAlert;

  @NonNull
  public final SwitchMaterial switchChildSafety;

  @NonNull
  public final SwitchMaterial switchParentControl;

  @NonNull
  public final SwitchMaterial switchPasswordUnlock;

  @NonNull
  public final SwitchMaterial switchPowerAlert;

  @NonNull
  public final SwitchMaterial switchShakingAlert;

  @NonNull
  public final SwitchMaterial switchShortsBlocking;

  @NonNull
  public final SwitchMaterial switchVolumeAlert;

  @NonNull
  public final CardView testFeaturesCard;

  @NonNull
  public final TextView tvBeaconModeHint;

  @NonNull
  public final TextView tvBeaconNameLabel;

  @NonNull
  public final TextView tvBeaconScanStatus;

  /**
   * Last in bind's lookup order, so it is reported missing only when every other required view is
   * present.
   */
  @NonNull
  public final TextView txtvTime;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The parameter order must match the argument list in bind exactly. Many parameters share a
   * type, for example the many RadioButtons and SwitchMaterials, so a swapped pair would still
   * compile and silently bind the wrong views to the fields.
   */
  private LayoutSettingBinding(@NonNull LinearLayout rootView,
      @NonNull View accessibilityStatusDot, @NonNull ImageView beaconScanReport,
      @NonNull View beaconScanStatusDot, @NonNull Button btnGrantNotificationAccess,
      @NonNull Button btnOk, @NonNull ImageView btnRefreshAllocatedBeacons,
      @NonNull ImageView btnRefreshStatus, @NonNull Button btnScanForTag,
      @NonNull Button btnTestFeatures, @NonNull CardView cardBeaconTag,
      @NonNull CardView cardHomePageSetting, @NonNull CardView cardLocation,
      @NonNull CardView cardSignIn, @NonNull CardView cardsetting,
      @NonNull CardView cardsettingcamera, @NonNull CardView cardsiren,
      @NonNull LinearLayout childSafetyDetails, @NonNull EditText etBeaconUserName,
      @NonNull EditText etDeviceId, @NonNull EditText etTagMac,
      @NonNull View focusStatusIndicator, @NonNull ImageView imgCall,
      @NonNull CardView layoutAccessibility, @NonNull CardView layoutAccessibilityUrl,
      @NonNull CardView layoutChildSafety, @NonNull CardView layoutLocation,
      @NonNull CardView layoutOverlay, @NonNull CardView layoutParentControl,
      @NonNull CardView layoutPassword, @NonNull LinearLayout layoutScannedTags,
      @NonNull CardView layoutShortsBlocking, @NonNull CardView layoutVideoRecording,
      @NonNull LinearLayout listScannedTags, @NonNull View locationPermissionStatus,
      @NonNull LinearLayout main, @NonNull View overlayPermissionStatus,
      @NonNull TextView passwordStatusBadge, @NonNull View passwordStatusDot,
      @NonNull TextView passwordStatusText, @NonNull View permissionsStatusIndicator,
      @NonNull ProgressBar progressRefreshAllocatedBeacons,
      @NonNull ProgressBar progressScanForTag, @NonNull CardView quickSetupCard,
      @NonNull RadioButton rbChild, @NonNull RadioButton rbSelf, @NonNull RadioButton rdbBoth,
      @NonNull RadioGroup rdbCamera, @NonNull RadioButton rdbCamera1,
      @NonNull RadioButton rdbCamera2, @NonNull RadioButton rdbCameraboth,
      @NonNull RadioButton rdbCamerabothSame, @NonNull RadioButton rdbDefault,
      @NonNull RadioButton rdbHomePageWithBottomNavigation,
      @NonNull RadioButton rdbHomePageWithBottomNavigationSec,
      @NonNull RadioButton rdbHomePageWithButtonEvent,
      @NonNull RadioButton rdbHomePageWithCustomizedMenu, @NonNull RadioGroup rdbHomeSetting,
      @NonNull RadioButton rdbSim1, @NonNull RadioButton rdbSim2, @NonNull RadioGroup rdbSms,
      @NonNull RadioGroup rgBeaconMode, @NonNull ImageView serviceStatusIcon,
      @NonNull TextView serviceStatusText, @NonNull LinearLayout shortsBlockingDetails,
      @NonNull View sosStatusIndicator, @NonNull TextView statusPercentage,
      @NonNull SwitchMaterial switchAdminProtection, @NonNull SwitchMaterial switchBeaconScan,
      @NonNull SwitchMaterial switchBluetoothVolumeAlert,
      @NonNull SwitchMaterial switchChildSafety, @NonNull SwitchMaterial switchParentControl,
      @NonNull SwitchMaterial switchPasswordUnlock, @NonNull SwitchMaterial switchPowerAlert,
      @NonNull SwitchMaterial switchShakingAlert, @NonNull SwitchMaterial switchShortsBlocking,
      @NonNull SwitchMaterial switchVolumeAlert, @NonNull CardView testFeaturesCard,
      @NonNull TextView tvBeaconModeHint, @NonNull TextView tvBeaconNameLabel,
      @NonNull TextView tvBeaconScanStatus, @NonNull TextView txtvTime) {
    // rootView and main receive the same object from bind: one comes from the (LinearLayout) cast
    // in the return statement and the other is passed as the main argument.
    this.rootView = rootView;
    this.accessibilityStatusDot = accessibilityStatusDot;
    this.beaconScanReport = beaconScanReport;
    this.beaconScanStatusDot = beaconScanStatusDot;
    this.btnGrantNotificationAccess = btnGrantNotificationAccess;
    this.btnOk = btnOk;
    this.btnRefreshAllocatedBeacons = btnRefreshAllocatedBeacons;
    this.btnRefreshStatus = btnRefreshStatus;
    this.btnScanForTag = btnScanForTag;
    this.btnTestFeatures = btnTestFeatures;
    this.cardBeaconTag = cardBeaconTag;
    this.cardHomePageSetting = cardHomePageSetting;
    this.cardLocation = cardLocation;
    this.cardSignIn = cardSignIn;
    this.cardsetting = cardsetting;
    this.cardsettingcamera = cardsettingcamera;
    this.cardsiren = cardsiren;
    this.childSafetyDetails = childSafetyDetails;
    this.etBeaconUserName = etBeaconUserName;
    this.etDeviceId = etDeviceId;
    this.etTagMac = etTagMac;
    this.focusStatusIndicator = focusStatusIndicator;
    this.imgCall = imgCall;
    this.layoutAccessibility = layoutAccessibility;
    this.layoutAccessibilityUrl = layoutAccessibilityUrl;
    this.layoutChildSafety = layoutChildSafety;
    this.layoutLocation = layoutLocation;
    this.layoutOverlay = layoutOverlay;
    this.layoutParentControl = layoutParentControl;
    this.layoutPassword = layoutPassword;
    this.layoutScannedTags = layoutScannedTags;
    this.layoutShortsBlocking = layoutShortsBlocking;
    this.layoutVideoRecording = layoutVideoRecording;
    this.listScannedTags = listScannedTags;
    this.locationPermissionStatus = locationPermissionStatus;
    this.main = main;
    this.overlayPermissionStatus = overlayPermissionStatus;
    this.passwordStatusBadge = passwordStatusBadge;
    this.passwordStatusDot = passwordStatusDot;
    this.passwordStatusText = passwordStatusText;
    this.permissionsStatusIndicator = permissionsStatusIndicator;
    this.progressRefreshAllocatedBeacons = progressRefreshAllocatedBeacons;
    this.progressScanForTag = progressScanForTag;
    this.quickSetupCard = quickSetupCard;
    this.rbChild = rbChild;
    this.rbSelf = rbSelf;
    this.rdbBoth = rdbBoth;
    this.rdbCamera = rdbCamera;
    this.rdbCamera1 = rdbCamera1;
    this.rdbCamera2 = rdbCamera2;
    this.rdbCameraboth = rdbCameraboth;
    this.rdbCamerabothSame = rdbCamerabothSame;
    this.rdbDefault = rdbDefault;
    this.rdbHomePageWithBottomNavigation = rdbHomePageWithBottomNavigation;
    this.rdbHomePageWithBottomNavigationSec = rdbHomePageWithBottomNavigationSec;
    this.rdbHomePageWithButtonEvent = rdbHomePageWithButtonEvent;
    this.rdbHomePageWithCustomizedMenu = rdbHomePageWithCustomizedMenu;
    this.rdbHomeSetting = rdbHomeSetting;
    this.rdbSim1 = rdbSim1;
    this.rdbSim2 = rdbSim2;
    this.rdbSms = rdbSms;
    this.rgBeaconMode = rgBeaconMode;
    this.serviceStatusIcon = serviceStatusIcon;
    this.serviceStatusText = serviceStatusText;
    this.shortsBlockingDetails = shortsBlockingDetails;
    this.sosStatusIndicator = sosStatusIndicator;
    this.statusPercentage = statusPercentage;
    this.switchAdminProtection = switchAdminProtection;
    this.switchBeaconScan = switchBeaconScan;
    this.switchBluetoothVolumeAlert = switchBluetoothVolumeAlert;
    this.switchChildSafety = switchChildSafety;
    this.switchParentControl = switchParentControl;
    this.switchPasswordUnlock = switchPasswordUnlock;
    this.switchPowerAlert = switchPowerAlert;
    this.switchShakingAlert = switchShakingAlert;
    this.switchShortsBlocking = switchShortsBlocking;
    this.switchVolumeAlert = switchVolumeAlert;
    this.testFeaturesCard = testFeaturesCard;
    this.tvBeaconModeHint = tvBeaconModeHint;
    this.tvBeaconNameLabel = tvBeaconNameLabel;
    this.tvBeaconScanStatus = tvBeaconScanStatus;
    this.txtvTime = txtvTime;
  }

  /**
   * The covariant return type narrows ViewBinding's View result to LinearLayout, so callers get
   * the concrete type without a cast. For a binding made by inflate(inflater), this root has no
   * parent until the caller attaches it, for example through setContentView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and with attaching switched off. With no parent, LayoutInflater
   * cannot build LayoutParams for the root, so the root element's layout_width and layout_height
   * only take effect once the view is added to a container that supplies them.
   */
  @NonNull
  public static LayoutSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null: a null parent reaches parent.addView and
   * throws NullPointerException. With a parent and attachToParent false, the parent only supplies
   * LayoutParams for the root and the view stays detached. That is the form a caller needs when
   * the view will be attached later by other code.
   */
  @NonNull
  public static LayoutSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching is requested. When LayoutInflater
    // attaches, it returns the parent rather than the inflated view, and bind needs the layout's
    // own LinearLayout root. Attaching is therefore done separately below, so root is the inflated
    // view in every case.
    View root = inflater.inflate(R.layout.layout_setting, parent, false);
    if (attachToParent) {
      // addView appends the root after the parent's existing children, using the LayoutParams the
      // parent produced during inflation.
      parent.addView(root);
    }
    // In the attaching case bind runs after addView, so if bind throws, the inflated root has
    // already been added to parent and stays there.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a LinearLayout holding all the required ids, including
   * one inflated elsewhere. Lookups run in a fixed order and stop at the first id that is not
   * found. Later ids are never checked, so when two ids are missing only the earlier one is
   * reported. Each call repeats all the searches, so a caller keeps the returned binding rather
   * than calling bind again for the same tree.
   */
  @NonNull
  public static LayoutSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each break jumps straight past the return statement to the code after the block. Reaching
    // that code therefore always means a lookup came back null, while falling through to the
    // return means every lookup succeeded.
    missingId: {
      // id is assigned before each lookup, so on a break it already names the view that came back
      // null. For example, if accessibilityStatusDot is found but beaconScanReport is not, the
      // second lookup returns null while id equals R.id.beaconScanReport, and that id is the one
      // reported.
      id = R.id.accessibilityStatusDot;
      // findChildViewById is generic, and its result type is inferred from the local variable;
      // here the variable is View, so a view of any class with this id is accepted.
      View accessibilityStatusDot = ViewBindings.findChildViewById(rootView, id);
      if (accessibilityStatusDot == null) {
        break missingId;
      }

      id = R.id.beaconScanReport;
      // A view with this id that is not an ImageView does not produce null: the implicit cast to
      // ImageView throws ClassCastException at this assignment, and the missing-id message is
      // never built. The same holds for every typed lookup below.
      ImageView beaconScanReport = ViewBindings.findChildViewById(rootView, id);
      if (beaconScanReport == null) {
        break missingId;
      }

      id = R.id.beaconScanStatusDot;
      View beaconScanStatusDot = ViewBindings.findChildViewById(rootView, id);
      if (beaconScanStatusDot == null) {
        break missingId;
      }

      id = R.id.btnGrantNotificationAccess;
      Button btnGrantNotificationAccess = ViewBindings.findChildViewById(rootView, id);
      if (btnGrantNotificationAccess == null) {
        break missingId;
      }

      // The id resource is btn_ok while the field is btnOk. Ids written in snake_case map to
      // camelCase fields, so a search of the layout for btnOk would not find this element.
      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btnRefreshAllocatedBeacons;
      ImageView btnRefreshAllocatedBeacons = ViewBindings.findChildViewById(rootView, id);
      if (btnRefreshAllocatedBeacons == null) {
        break missingId;
      }

      id = R.id.btnRefreshStatus;
      ImageView btnRefreshStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnRefreshStatus == null) {
        break missingId;
      }

      id = R.id.btnScanForTag;
      Button btnScanForTag = ViewBindings.findChildViewById(rootView, id);
      if (btnScanForTag == null) {
        break missingId;
      }

      id = R.id.btn_test_features;
      Button btnTestFeatures = ViewBindings.findChildViewById(rootView, id);
      if (btnTestFeatures == null) {
        break missingId;
      }

      id = R.id.cardBeaconTag;
      CardView cardBeaconTag = ViewBindings.findChildViewById(rootView, id);
      if (cardBeaconTag == null) {
        break missingId;
      }

      id = R.id.cardHomePageSetting;
      CardView cardHomePageSetting = ViewBindings.findChildViewById(rootView, id);
      if (cardHomePageSetting == null) {
        break missingId;
      }

      id = R.id.cardLocation;
      CardView cardLocation = ViewBindings.findChildViewById(rootView, id);
      if (cardLocation == null) {
        break missingId;
      }

      id = R.id.cardSignIn;
      CardView cardSignIn = ViewBindings.findChildViewById(rootView, id);
      if (cardSignIn == null) {
        break missingId;
      }

      id = R.id.cardsetting;
      CardView cardsetting = ViewBindings.findChildViewById(rootView, id);
      if (cardsetting == null) {
        break missingId;
      }

      id = R.id.cardsettingcamera;
      CardView cardsettingcamera = ViewBindings.findChildViewById(rootView, id);
      if (cardsettingcamera == null) {
        break missingId;
      }

      id = R.id.cardsiren;
      CardView cardsiren = ViewBindings.findChildViewById(rootView, id);
      if (cardsiren == null) {
        break missingId;
      }

      id = R.id.childSafetyDetails;
      LinearLayout childSafetyDetails = ViewBindings.findChildViewById(rootView, id);
      if (childSafetyDetails == null) {
        break missingId;
      }

      id = R.id.etBeaconUserName;
      EditText etBeaconUserName = ViewBindings.findChildViewById(rootView, id);
      if (etBeaconUserName == null) {
        break missingId;
      }

      id = R.id.etDeviceId;
      EditText etDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (etDeviceId == null) {
        break missingId;
      }

      id = R.id.etTagMac;
      EditText etTagMac = ViewBindings.findChildViewById(rootView, id);
      if (etTagMac == null) {
        break missingId;
      }

      id = R.id.focusStatusIndicator;
      View focusStatusIndicator = ViewBindings.findChildViewById(rootView, id);
      if (focusStatusIndicator == null) {
        break missingId;
      }

      // Another snake_case id: the layout element is img_call and the field is imgCall.
      id = R.id.img_call;
      ImageView imgCall = ViewBindings.findChildViewById(rootView, id);
      if (imgCall == null) {
        break missingId;
      }

      id = R.id.layout_accessibility;
      CardView layoutAccessibility = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccessibility == null) {
        break missingId;
      }

      id = R.id.layout_accessibility_url;
      CardView layoutAccessibilityUrl = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccessibilityUrl == null) {
        break missingId;
      }

      id = R.id.layoutChildSafety;
      CardView layoutChildSafety = ViewBindings.findChildViewById(rootView, id);
      if (layoutChildSafety == null) {
        break missingId;
      }

      id = R.id.layout_location;
      CardView layoutLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocation == null) {
        break missingId;
      }

      id = R.id.layout_overlay;
      CardView layoutOverlay = ViewBindings.findChildViewById(rootView, id);
      if (layoutOverlay == null) {
        break missingId;
      }

      id = R.id.layoutParentControl;
      CardView layoutParentControl = ViewBindings.findChildViewById(rootView, id);
      if (layoutParentControl == null) {
        break missingId;
      }

      id = R.id.layout_password;
      CardView layoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutPassword == null) {
        break missingId;
      }

      id = R.id.layoutScannedTags;
      LinearLayout layoutScannedTags = ViewBindings.findChildViewById(rootView, id);
      if (layoutScannedTags == null) {
        break missingId;
      }

      id = R.id.layoutShortsBlocking;
      CardView layoutShortsBlocking = ViewBindings.findChildViewById(rootView, id);
      if (layoutShortsBlocking == null) {
        break missingId;
      }

      id = R.id.layout_video_recording;
      CardView layoutVideoRecording = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoRecording == null) {
        break missingId;
      }

      id = R.id.listScannedTags;
      LinearLayout listScannedTags = ViewBindings.findChildViewById(rootView, id);
      if (listScannedTags == null) {
        break missingId;
      }

      id = R.id.locationPermissionStatus;
      View locationPermissionStatus = ViewBindings.findChildViewById(rootView, id);
      if (locationPermissionStatus == null) {
        break missingId;
      }

      // No lookup and no null check: main is the root itself, cast to LinearLayout. If rootView is
      // a view of another class, this cast throws ClassCastException, but only after all the
      // earlier lookups have succeeded. A missing earlier id is reported first, before the root's
      // type is ever checked.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.overlayPermissionStatus;
      View overlayPermissionStatus = ViewBindings.findChildViewById(rootView, id);
      if (overlayPermissionStatus == null) {
        break missingId;
      }

      id = R.id.passwordStatusBadge;
      TextView passwordStatusBadge = ViewBindings.findChildViewById(rootView, id);
      if (passwordStatusBadge == null) {
        break missingId;
      }

      id = R.id.passwordStatusDot;
      View passwordStatusDot = ViewBindings.findChildViewById(rootView, id);
      if (passwordStatusDot == null) {
        break missingId;
      }

      id = R.id.passwordStatusText;
      TextView passwordStatusText = ViewBindings.findChildViewById(rootView, id);
      if (passwordStatusText == null) {
        break missingId;
      }

      id = R.id.permissionsStatusIndicator;
      View permissionsStatusIndicator = ViewBindings.findChildViewById(rootView, id);
      if (permissionsStatusIndicator == null) {
        break missingId;
      }

      id = R.id.progressRefreshAllocatedBeacons;
      ProgressBar progressRefreshAllocatedBeacons = ViewBindings.findChildViewById(rootView, id);
      if (progressRefreshAllocatedBeacons == null) {
        break missingId;
      }

      id = R.id.progressScanForTag;
      ProgressBar progressScanForTag = ViewBindings.findChildViewById(rootView, id);
      if (progressScanForTag == null) {
        break missingId;
      }

      id = R.id.quickSetupCard;
      CardView quickSetupCard = ViewBindings.findChildViewById(rootView, id);
      if (quickSetupCard == null) {
        break missingId;
      }

      id = R.id.rbChild;
      RadioButton rbChild = ViewBindings.findChildViewById(rootView, id);
      if (rbChild == null) {
        break missingId;
      }

      id = R.id.rbSelf;
      RadioButton rbSelf = ViewBindings.findChildViewById(rootView, id);
      if (rbSelf == null) {
        break missingId;
      }

      id = R.id.rdb_both;
      RadioButton rdbBoth = ViewBindings.findChildViewById(rootView, id);
      if (rdbBoth == null) {
        break missingId;
      }

      id = R.id.rdb_camera;
      RadioGroup rdbCamera = ViewBindings.findChildViewById(rootView, id);
      if (rdbCamera == null) {
        break missingId;
      }

      id = R.id.rdb_camera1;
      RadioButton rdbCamera1 = ViewBindings.findChildViewById(rootView, id);
      if (rdbCamera1 == null) {
        break missingId;
      }

      id = R.id.rdb_camera2;
      RadioButton rdbCamera2 = ViewBindings.findChildViewById(rootView, id);
      if (rdbCamera2 == null) {
        break missingId;
      }

      id = R.id.rdb_cameraboth;
      RadioButton rdbCameraboth = ViewBindings.findChildViewById(rootView, id);
      if (rdbCameraboth == null) {
        break missingId;
      }

      id = R.id.rdb_cameraboth_same;
      RadioButton rdbCamerabothSame = ViewBindings.findChildViewById(rootView, id);
      if (rdbCamerabothSame == null) {
        break missingId;
      }

      id = R.id.rdb_default;
      RadioButton rdbDefault = ViewBindings.findChildViewById(rootView, id);
      if (rdbDefault == null) {
        break missingId;
      }

      id = R.id.rdb_home_page_with_bottom_navigation;
      RadioButton rdbHomePageWithBottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (rdbHomePageWithBottomNavigation == null) {
        break missingId;
      }

      // The _sec suffix in the id becomes Sec in the field name; this element is looked up
      // separately from rdb_home_page_with_bottom_navigation.
      id = R.id.rdb_home_page_with_bottom_navigation_sec;
      RadioButton rdbHomePageWithBottomNavigationSec = ViewBindings.findChildViewById(rootView, id);
      if (rdbHomePageWithBottomNavigationSec == null) {
        break missingId;
      }

      id = R.id.rdb_home_page_with_button_event;
      RadioButton rdbHomePageWithButtonEvent = ViewBindings.findChildViewById(rootView, id);
      if (rdbHomePageWithButtonEvent == null) {
        break missingId;
      }

      id = R.id.rdb_home_page_with_customized_menu;
      RadioButton rdbHomePageWithCustomizedMenu = ViewBindings.findChildViewById(rootView, id);
      if (rdbHomePageWithCustomizedMenu == null) {
        break missingId;
      }

      id = R.id.rdb_home_setting;
      RadioGroup rdbHomeSetting = ViewBindings.findChildViewById(rootView, id);
      if (rdbHomeSetting == null) {
        break missingId;
      }

      id = R.id.rdb_sim1;
      RadioButton rdbSim1 = ViewBindings.findChildViewById(rootView, id);
      if (rdbSim1 == null) {
        break missingId;
      }

      id = R.id.rdb_sim2;
      RadioButton rdbSim2 = ViewBindings.findChildViewById(rootView, id);
      if (rdbSim2 == null) {
        break missingId;
      }

      id = R.id.rdb_sms;
      RadioGroup rdbSms = ViewBindings.findChildViewById(rootView, id);
      if (rdbSms == null) {
        break missingId;
      }

      id = R.id.rgBeaconMode;
      RadioGroup rgBeaconMode = ViewBindings.findChildViewById(rootView, id);
      if (rgBeaconMode == null) {
        break missingId;
      }

      id = R.id.serviceStatusIcon;
      ImageView serviceStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (serviceStatusIcon == null) {
        break missingId;
      }

      id = R.id.serviceStatusText;
      TextView serviceStatusText = ViewBindings.findChildViewById(rootView, id);
      if (serviceStatusText == null) {
        break missingId;
      }

      id = R.id.shortsBlockingDetails;
      LinearLayout shortsBlockingDetails = ViewBindings.findChildViewById(rootView, id);
      if (shortsBlockingDetails == null) {
        break missingId;
      }

      id = R.id.sosStatusIndicator;
      View sosStatusIndicator = ViewBindings.findChildViewById(rootView, id);
      if (sosStatusIndicator == null) {
        break missingId;
      }

      id = R.id.statusPercentage;
      TextView statusPercentage = ViewBindings.findChildViewById(rootView, id);
      if (statusPercentage == null) {
        break missingId;
      }

      id = R.id.switchAdminProtection;
      SwitchMaterial switchAdminProtection = ViewBindings.findChildViewById(rootView, id);
      if (switchAdminProtection == null) {
        break missingId;
      }

      id = R.id.switchBeaconScan;
      SwitchMaterial switchBeaconScan = ViewBindings.findChildViewById(rootView, id);
      if (switchBeaconScan == null) {
        break missingId;
      }

      id = R.id.switchBluetoothVolumeAlert;
      SwitchMaterial switchBluetoothVolumeAlert = ViewBindings.findChildViewById(rootView, id);
      if (switchBluetoothVolumeAlert == null) {
        break missingId;
      }

      id = R.id.switchChildSafety;
      SwitchMaterial switchChildSafety = ViewBindings.findChildViewById(rootView, id);
      if (switchChildSafety == null) {
        break missingId;
      }

      id = R.id.switchParentControl;
      SwitchMaterial switchParentControl = ViewBindings.findChildViewById(rootView, id);
      if (switchParentControl == null) {
        break missingId;
      }

      id = R.id.switchPasswordUnlock;
      SwitchMaterial switchPasswordUnlock = ViewBindings.findChildViewById(rootView, id);
      if (switchPasswordUnlock == null) {
        break missingId;
      }

      id = R.id.switchPowerAlert;
      SwitchMaterial switchPowerAlert = ViewBindings.findChildViewById(rootView, id);
      if (switchPowerAlert == null) {
        break missingId;
      }

      id = R.id.switchShakingAlert;
      SwitchMaterial switchShakingAlert = ViewBindings.findChildViewById(rootView, id);
      if (switchShakingAlert == null) {
        break missingId;
      }

      id = R.id.switchShortsBlocking;
      SwitchMaterial switchShortsBlocking = ViewBindings.findChildViewById(rootView, id);
      if (switchShortsBlocking == null) {
        break missingId;
      }

      id = R.id.switchVolumeAlert;
      SwitchMaterial switchVolumeAlert = ViewBindings.findChildViewById(rootView, id);
      if (switchVolumeAlert == null) {
        break missingId;
      }

      id = R.id.testFeaturesCard;
      CardView testFeaturesCard = ViewBindings.findChildViewById(rootView, id);
      if (testFeaturesCard == null) {
        break missingId;
      }

      id = R.id.tvBeaconModeHint;
      TextView tvBeaconModeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvBeaconModeHint == null) {
        break missingId;
      }

      id = R.id.tvBeaconNameLabel;
      TextView tvBeaconNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBeaconNameLabel == null) {
        break missingId;
      }

      id = R.id.tvBeaconScanStatus;
      TextView tvBeaconScanStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBeaconScanStatus == null) {
        break missingId;
      }

      // The final required lookup; once it succeeds, control falls through to the return instead
      // of reaching the exception code below.
      id = R.id.txtv_time;
      TextView txtvTime = ViewBindings.findChildViewById(rootView, id);
      if (txtvTime == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view. This (LinearLayout) cast cannot fail
      // here, because the same cast already succeeded when main was set.
      return new LayoutSettingBinding((LinearLayout) rootView, accessibilityStatusDot,
          beaconScanReport, beaconScanStatusDot, btnGrantNotificationAccess, btnOk,
          btnRefreshAllocatedBeacons, btnRefreshStatus, btnScanForTag, btnTestFeatures,
          cardBeaconTag, cardHomePageSetting, cardLocation, cardSignIn, cardsetting,
          cardsettingcamera, cardsiren, childSafetyDetails, etBeaconUserName, etDeviceId,
          etTagMac, focusStatusIndicator, imgCall, layoutAccessibility, layoutAccessibilityUrl,
          layoutChildSafety, layoutLocation, layoutOverlay, layoutParentControl, layoutPassword,
          layoutScannedTags, layoutShortsBlocking, layoutVideoRecording, listScannedTags,
          locationPermissionStatus, main, overlayPermissionStatus, passwordStatusBadge,
          passwordStatusDot, passwordStatusText, permissionsStatusIndicator,
          progressRefreshAllocatedBeacons, progressScanForTag, quickSetupCard, rbChild, rbSelf,
          rdbBoth, rdbCamera, rdbCamera1, rdbCamera2, rdbCameraboth, rdbCamerabothSame, rdbDefault,
          rdbHomePageWithBottomNavigation, rdbHomePageWithBottomNavigationSec,
          rdbHomePageWithButtonEvent, rdbHomePageWithCustomizedMenu, rdbHomeSetting, rdbSim1,
          rdbSim2, rdbSms, rgBeaconMode, serviceStatusIcon, serviceStatusText,
          shortsBlockingDetails, sosStatusIndicator, statusPercentage, switchAdminProtection,
          switchBeaconScan, switchBluetoothVolumeAlert, switchChildSafety, switchParentControl,
          switchPasswordUnlock, switchPowerAlert, switchShakingAlert, switchShortsBlocking,
          switchVolumeAlert, testFeaturesCard, tvBeaconModeHint, tvBeaconNameLabel,
          tvBeaconScanStatus, txtvTime);
    }
    // getResourceName gives the full "package:type/entry" form. For example, a missing btn_ok
    // would be reported as "com.lanrano.alerto_sos:id/btn_ok".
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate are not forced to catch
    // it. Being thrown means a required id was not found under rootView, for instance because bind
    // was given the root of a different layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
