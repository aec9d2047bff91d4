package com.lanrano.alerto_sos.sos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.WithBackend;
import com.lanrano.alerto_sos.community.apis.RetrofitClient;
import com.lanrano.alerto_sos.login.Model.SharedPrefManager;
import com.lanrano.alerto_sos.login.Model.UserLoginBean;
import com.lanrano.alerto_sos.sos.activity.ActivityParentingCoach;
import com.lanrano.alerto_sos.sos.activity.RequestActivity;
import com.lanrano.alerto_sos.sos.adapter.RequestAdapter;
import com.lanrano.alerto_sos.sos.models.ParentingRequest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import backend.Store;
import okhttp3.OkHttpClient;

public class ParentingCoachTest extends WithBackend {
    private static final String PARENT = "9100000001";

    @Before
    public void signIn() {
        Context context = RuntimeEnvironment.getApplication();
        new SharedPrefManager(context).saveUserLogin(new UserLoginBean(PARENT, "Meera", "Joshi", "meera@gmail.com",
                "Pune", true, true, "", "", "Parent", "27", "490", "4180"));
    }

    private static String coach(String name) {
        JsonObject coach = new JsonObject();
        coach.addProperty("CoachName", name);
        coach.addProperty("Description", "Teenage behaviour");
        coach.addProperty("DisplaySequence", "1");
        return Store.text(Store.insert("Coach", coach), "ServerId");
    }

    /**
     * The coach list comes from the server; asking a coach opens the request form, and the
     * request with its chosen webinar reaches the server under the parent's number.
     */
    @Test
    public void aParentSendsAChildRequestToADownloadedCoach() throws Exception {
        String coachId = coach("Dr. Kulkarni");
        JsonObject webinar = new JsonObject();
        webinar.addProperty("CoachId", coachId);
        webinar.addProperty("WebinarName", "Screen time");
        webinar.addProperty("Status", "1");
        Store.insert("Webinar", webinar);

        ActivityParentingCoach coaches = Robolectric.buildActivity(ActivityParentingCoach.class).setup().get();
        RecyclerView list = coaches.findViewById(R.id.recyclerViewCoaches);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnRequestWebinar).performClick();
        Intent asked = shadowOf(coaches).getNextStartedActivity();
        assertEquals(RequestActivity.class.getName(), asked.getComponent().getClassName());

        RequestActivity form = Robolectric.buildActivity(RequestActivity.class, asked).setup().get();
        RecyclerView webinars = form.findViewById(R.id.recyclerViewWebinars);
        waitFor(() -> webinars.getAdapter().getItemCount() == 1);
        webinars.measure(0, 0);
        webinars.layout(0, 0, 1000, 2000);
        webinars.findViewHolderForAdapterPosition(0).itemView.performClick();
        ((EditText) form.findViewById(R.id.etChildName)).setText("Aarav");
        ((EditText) form.findViewById(R.id.etStandard)).setText("7");
        ((EditText) form.findViewById(R.id.etProblem)).setText("Sleeps late");
        form.findViewById(R.id.btnSubmit).performClick();

        waitFor(() -> !Store.find("ChildRequest", "CreatedBy", PARENT).isEmpty());
        JsonObject sent = Store.first("ChildRequest", "CreatedBy", PARENT);
        assertEquals("Aarav", Store.text(sent, "Child_Name"));
        assertEquals(coachId, Store.text(sent, "Caoch_id"));
        assertEquals(Store.text(webinar, "ServerId"), Store.text(sent, "Webinar_Ids"));
    }

    @Test
    public void aRequestWithoutTheChildsNameIsNotSent() {
        String coachId = "901";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RequestActivity.class)
                .putExtra("name", "Dr. Patil").putExtra("ID", Integer.parseInt(coachId));
        RequestActivity form = Robolectric.buildActivity(RequestActivity.class, intent).setup().get();
        ((EditText) form.findViewById(R.id.etStandard)).setText("5");
        form.findViewById(R.id.btnSubmit).performClick();

        EditText name = form.findViewById(R.id.etChildName);
        assertTrue(name.getError() != null);
        assertTrue(Store.find("ChildRequest", "Caoch_id", coachId).isEmpty());
    }

    /** Opening the form again for a coach already asked: its button updates the sent request. */
    @Test
    public void reopeningTheFormUpdatesTheSentRequest() throws Exception {
        SosFixtures.signIn("9100000002");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RequestActivity.class)
                .putExtra("name", "Dr. Rao").putExtra("ID", 902);
        RequestActivity form = Robolectric.buildActivity(RequestActivity.class, intent).setup().get();
        ((EditText) form.findViewById(R.id.etChildName)).setText("Isha");
        ((EditText) form.findViewById(R.id.etStandard)).setText("4");
        form.findViewById(R.id.btnSubmit).performClick();
        waitFor(form::isFinishing);

        RequestActivity again = Robolectric.buildActivity(RequestActivity.class, intent).setup().get();
        ((EditText) again.findViewById(R.id.etStandard)).setText("5");
        again.findViewById(R.id.btnSubmit).performClick();
        waitFor(() -> !Store.find("ChildRequest", "Child_std", "5").isEmpty());
        assertEquals(1, Store.find("ChildRequest", "Caoch_id", "902").size());
    }

    /** A status filter or a search hides requests only until the filter changes or is cleared. */
    @Test
    public void clearingASearchOrFilterShowsEveryRequestAgain() {
        Gson gson = new Gson();
        List<ParentingRequest> requests = new ArrayList<>();
        requests.add(gson.fromJson("{requestId:'R1',childName:'Anu',standard:'5',problem:'Sleep',status:'Pending'}", ParentingRequest.class));
        requests.add(gson.fromJson("{requestId:'R2',childName:'Ravi',standard:'7',problem:'Anger',status:'Answered'}", ParentingRequest.class));
        RequestAdapter adapter = new RequestAdapter(RuntimeEnvironment.getApplication(), requests);

        adapter.filterByStatus("Pending");
        adapter.filterByStatus("Answered");
        assertEquals(1, adapter.getCount());
        assertEquals("R2", adapter.getItem(0).getRequestId());
        adapter.searchRequests("anu");
        adapter.searchRequests("");
        assertEquals(2, adapter.getCount());
    }

    /** Leaving the coach list while it still downloads: the late reply must not crash the app. */
    @Test
    public void leavingTheCoachListWhileItLoads() throws Exception {
        Robolectric.buildActivity(ActivityParentingCoach.class).create().destroy();
        OkHttpClient client = (OkHttpClient) RetrofitClient.getClient().callFactory();
        waitFor(() -> client.dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
