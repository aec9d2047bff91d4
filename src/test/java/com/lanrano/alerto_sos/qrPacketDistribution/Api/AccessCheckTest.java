package com.lanrano.alerto_sos.qrPacketDistribution.Api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.JsonObject;
import com.lanrano.alerto_sos.WithBackend;
import com.lanrano.alerto_sos.login.Model.SharedPrefManager;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import backend.Store;

public class AccessCheckTest extends WithBackend {
    private final Context context = RuntimeEnvironment.getApplication();

    private Boolean qrPacketAccess(String mobile) throws Exception {
        AtomicReference<Boolean> access = new AtomicReference<>();
        new CheckMobileExistsApi(context).checkAccess(mobile, new CheckMobileExistsApi.OnCheckMobileExistsListener() {
            @Override
            public void onResult(boolean hasAccess) {
                access.set(hasAccess);
            }

            @Override
            public void onFailure() {
                access.set(null);
            }
        });
        waitFor(() -> access.get() != null);
        return access.get();
    }

    private Boolean marketingMember(String mobile) throws Exception {
        AtomicReference<Boolean> member = new AtomicReference<>();
        new CheckMarketingMemberApi(context).checkAccess(mobile, new CheckMarketingMemberApi.OnCheckMarketingMemberListener() {
            @Override
            public void onResult(boolean isMarketingMember) {
                member.set(isMarketingMember);
            }

            @Override
            public void onFailure() {
                member.set(null);
            }
        });
        waitFor(() -> member.get() != null);
        return member.get();
    }

    @Test
    public void aDistributorGetsQrPacketAccessAndOthersLoseIt() throws Exception {
        JsonObject distribution = new JsonObject();
        distribution.addProperty("DistributorMob", "9000000041");
        Store.insert("QRPocketDistributor", distribution);
        SharedPrefManager prefs = new SharedPrefManager(context);

        assertTrue(qrPacketAccess("9000000041"));
        assertTrue(prefs.getQrPacketAccess());
        assertFalse(qrPacketAccess("9000000042"));
        assertFalse(prefs.getQrPacketAccess());
    }

    @Test
    public void aMarketingMemberIsRecognisedByNumber() throws Exception {
        JsonObject member = new JsonObject();
        member.addProperty("MobileNo", "9000000043");
        member.addProperty("Category", "1");
        Store.insert("SupportMember", member);
        SharedPrefManager prefs = new SharedPrefManager(context);

        assertTrue(marketingMember("9000000043"));
        assertTrue(prefs.getMarketingMemberAccess());
        assertFalse(marketingMember("9000000044"));
        assertFalse(prefs.getMarketingMemberAccess());
    }

    @Test
    public void aBlankNumberFailsWithoutARequest() {
        int before = Backend.REQUESTS.size();
        AtomicReference<String> outcome = new AtomicReference<>();
        new CheckMobileExistsApi(context).checkAccess(" ", new CheckMobileExistsApi.OnCheckMobileExistsListener() {
            @Override
            public void onResult(boolean hasAccess) {
                outcome.set("result");
            }

            @Override
            public void onFailure() {
                outcome.set("failure");
            }
        });
        assertEquals("failure", outcome.get());
        assertEquals(before, Backend.REQUESTS.size());
    }
}
