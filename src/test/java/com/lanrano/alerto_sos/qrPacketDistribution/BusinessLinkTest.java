package com.lanrano.alerto_sos.qrPacketDistribution;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.chip.ChipGroup;
import com.google.gson.JsonObject;
import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.WithBackend;
import com.lanrano.alerto_sos.qrcodegeneration.QrTestSupport;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Store;

/** J17–J18: a marketing member adds the business profile of an app user and sees it listed. */
public class BusinessLinkTest extends WithBackend {
    private final Application app = RuntimeEnvironment.getApplication();

    private BottomSheetAddBusinessLink openSheet(ActivityBussinesslinkList list) {
        list.findViewById(R.id.fabAdd).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (BottomSheetAddBusinessLink) list.getSupportFragmentManager().findFragmentByTag("AddBusinessLink");
    }

    @Test
    public void aProfileIsSavedForAnAppUserAndListed() throws Exception {
        String owner = "9000000231";
        JsonObject user = new JsonObject();
        user.addProperty("mobileNo", owner);
        Store.insert("Registration", user);
        QrTestSupport.login(app, "9000000232");

        ActivityBussinesslinkList list = Robolectric.setupActivity(ActivityBussinesslinkList.class);
        RecyclerView rows = list.findViewById(R.id.rvLinks);
        waitFor(() -> list.findViewById(R.id.tvEmpty).isShown());
        BottomSheetAddBusinessLink sheet = openSheet(list);
        ((EditText) sheet.getView().findViewById(R.id.etMobile)).setText(owner);
        waitFor(() -> sheet.getView().findViewById(R.id.btnNext).isEnabled());
        ((ChipGroup) sheet.getView().findViewById(R.id.chipGroupType)).check(R.id.chipBusiness);
        sheet.getView().findViewById(R.id.btnNext).performClick();

        android.content.Intent[] next = new android.content.Intent[1];
        waitFor(() -> (next[0] = shadowOf(list).getNextStartedActivity()) != null);
        ActivityBussinesslinkForm form = Robolectric.buildActivity(ActivityBussinesslinkForm.class, next[0]).setup().get();
        ((EditText) form.findViewById(R.id.etFacebook)).setText("https://social.example/tea-stall");
        form.findViewById(R.id.btnSubmit).performClick();
        waitFor(form::isFinishing);
        assertEquals("https://social.example/tea-stall",
                Store.text(Store.first("CustomerProfile", "MobileNo", owner), "FacebookLink"));

        shadowOf(list).receiveResult(next[0], android.app.Activity.RESULT_OK, null);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
    }

    @Test
    public void aNumberWithoutTheAppIsRefused() throws Exception {
        QrTestSupport.login(app, "9000000233");
        ActivityBussinesslinkList list = Robolectric.setupActivity(ActivityBussinesslinkList.class);
        BottomSheetAddBusinessLink sheet = openSheet(list);
        ((EditText) sheet.getView().findViewById(R.id.etMobile)).setText("9000000234");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("This number has not installed the app", message.getText().toString());
        assertEquals(false, sheet.getView().findViewById(R.id.btnNext).isEnabled());
    }

    @Test
    public void theLocationIsPickedOnTheMapOnceItSettles() throws Exception {
        QrTestSupport.login(app, "9000000235");
        ActivityBussinesslinkForm form = Robolectric.buildActivity(ActivityBussinesslinkForm.class,
                new Intent(app, ActivityBussinesslinkForm.class).putExtra(ActivityBussinesslinkForm.EXTRA_MOBILE, "9000000236"))
                .setup().get();
        ((EditText) form.findViewById(R.id.etLatitude)).setText("18.52");
        ((EditText) form.findViewById(R.id.etLongitude)).setText("73.85");
        form.findViewById(R.id.btnFromMap).performClick();
        Intent toPicker = shadowOf(form).getNextStartedActivity();

        ActivityBusinessLocationPicker picker = Robolectric.buildActivity(ActivityBusinessLocationPicker.class, toPicker).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // the typed point is where the map opens
        assertEquals("18.520000, 73.850000", ((TextView) picker.findViewById(R.id.tvCoords)).getText().toString());
        ((SupportMapFragment) picker.getSupportFragmentManager().findFragmentById(R.id.mapFragment)).getMapAsync(map ->
                map.simulateCameraGesture(CameraUpdateFactory.newLatLngZoom(new LatLng(18.53, 73.86), 16f)));
        shadowOf(Looper.getMainLooper()).idle();
        picker.findViewById(R.id.btnConfirm).performClick();
        assertEquals(true, picker.isFinishing());

        shadowOf(form).receiveResult(toPicker, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals("18.530000", ((EditText) form.findViewById(R.id.etLatitude)).getText().toString());
        assertEquals("73.860000", ((EditText) form.findViewById(R.id.etLongitude)).getText().toString());
    }
}
