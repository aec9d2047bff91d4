package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Backend stand-in, beacon tags: which number each tag address is allocated to, and the two calls
 * the app makes about them (the tags allocated to a number, the allocation of one address).
 *
 * <p>Table "Beacon": MacAddress, BeaconName and MobileNo (empty while the tag is in stock). Tags
 * and their allocation are the company's act: tests insert them with {@link Store#insert}.
 * A tag with a number answers Status 1 (allocated), one without Status 0 (free); addresses are
 * compared without regard to case.
 */
public final class BeaconPart implements Backend.Part {
    private static final String SVC = "/web_Services/NeedlyService.svc/";

    @Override
    public void routes() {
        Backend.get(SVC + "GetBeaconListByMobile", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject tag : Store.find("Beacon", "MobileNo", r.param("MobileNo"))) rows.add(answer(tag));
            return Backend.result("GetBeaconListByMobileResult", rows);
        });
        Backend.get(SVC + "CheckBeaconMac", r -> {
            for (JsonObject tag : Store.rows("Beacon")) {
                if (Store.text(tag, "MacAddress").equalsIgnoreCase(r.param("MacAddress"))) {
                    return Backend.result("CheckBeaconMacResult", answer(tag));
                }
            }
            return Backend.result("CheckBeaconMacResult", List.of());
        });
    }

    private static JsonObject answer(JsonObject tag) {
        JsonObject row = tag.deepCopy();
        row.addProperty("Status", Store.text(tag, "MobileNo").isEmpty() ? 0 : 1);
        return row;
    }
}
