package backend;

import com.google.gson.JsonObject;

/**
 * Backend stand-in, QR packets: the access checks of qrPacketDistribution/Api. Tables:
 * "QRPocketDistributor" (packet distributions; a number named as PartyMob may distribute
 * packets) and "SupportMember" (the marketing people: MobileNo, Name, CreatedBy, Category).
 */
public final class QrPart implements Backend.Part {
    private static final String SVC = "/web_Services/NeedlyService.svc/";

    @Override
    public void routes() {
        Backend.get(SVC + "CheckMobileExists/{mobile}", r -> {
            JsonObject reply = new JsonObject();
            reply.addProperty("CheckMobileExistsResult",
                    Store.first("QRPocketDistributor", "PartyMob", r.param("mobile")) != null);
            return reply;
        });
        Backend.get(SVC + "CheckMarketingMemberByMobile", r -> {
            boolean found = Store.first("SupportMember", "MobileNo", r.param("mobileNo")) != null;
            JsonObject reply = new JsonObject();
            reply.addProperty("Found", found);
            reply.addProperty("Message", found ? "Marketing member" : "Not a marketing member");
            reply.addProperty("StatusCode", found ? "200" : "404");
            return reply;
        });
    }
}
