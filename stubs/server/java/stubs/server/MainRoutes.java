/*
 * Sign-in and device routes of the REST server stand-in: the app's server is not part of this
 * project, so these answer the app's MainApi from the in-memory state: "members" (shared with the
 * profile routes, shaped like MemberModel's JSON) and "devices" (shaped like SaveDeviceModel's JSON,
 * one per member's device).
 */
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.UUID;

public final class MainRoutes {

    private MainRoutes() {
    }

    public static void register(StubServer s) {
        // The member with the sent FacebookID or GoogleID; a new one (with a new id, app id and
        // token, and the sent name) when none has it yet.
        s.route("POST", "/api/members/signin", r -> {
            JsonObject body = r.json();
            String facebookId = text(body, "FacebookID");
            String googleId = text(body, "GoogleID");
            String key = facebookId != null ? "FacebookID" : "GoogleID";
            String accountId = facebookId != null ? facebookId : googleId;
            JsonObject member = find(s, key, accountId);
            if (member == null) {
                int id = nextId(s, "members");
                member = new JsonObject();
                member.addProperty("id", id);
                member.addProperty("name", text(body, "name"));
                member.addProperty("userAppID", "CM" + String.format("%06d", id));
                member.addProperty("userToken", UUID.randomUUID().toString().replace("-", ""));
                member.addProperty(key, accountId);
                member.addProperty("isDeleted", false);
                s.array("members").add(member);
            }
            return member;
        });
        // Registers the device of a member's app, or updates the one with the same manufacturer
        // and model.
        s.route("POST", "/api/devices", r -> {
            JsonObject body = r.json();
            String userAppId = text(body, "userAppID");
            if (find(s, "userAppID", userAppId) == null) {
                throw new StubServer.Fail(404, "No member with app id " + userAppId);
            }
            JsonObject device = null;
            for (JsonElement e : s.array("devices")) {
                JsonObject d = e.getAsJsonObject();
                if (userAppId.equals(text(d, "userAppID"))
                        && String.valueOf(text(d, "deviceManufacturer")).equals(String.valueOf(text(body, "deviceManufacturer")))
                        && String.valueOf(text(d, "deviceModel")).equals(String.valueOf(text(body, "deviceModel")))) {
                    device = d;
                }
            }
            if (device == null) {
                device = new JsonObject();
                device.addProperty("id", nextId(s, "devices"));
                s.array("devices").add(device);
            }
            for (String field : new String[]{"userAppID", "deviceModel", "deviceManufacturer", "deviceBrand", "deviceAPI"}) {
                device.add(field, body.get(field));
            }
            return device;
        });
        // Keeps the sent FirebaseID (push token) on the member with the sent app id.
        s.route("POST", "/api/members/firebase", r -> {
            JsonObject body = r.json();
            String userAppId = text(body, "userAppID");
            String firebaseId = text(body, "FirebaseID");
            JsonObject member = find(s, "userAppID", userAppId);
            if (member == null) {
                throw new StubServer.Fail(404, "No member with app id " + userAppId);
            }
            member.addProperty("FirebaseID", firebaseId);
            return member;
        });
    }

    /** The member whose field has this value, or null. */
    static JsonObject find(StubServer s, String field, String value) {
        for (JsonElement e : s.array("members")) {
            JsonObject m = e.getAsJsonObject();
            if (value.equals(text(m, field))) {
                return m;
            }
        }
        return null;
    }

    private static int nextId(StubServer s, String key) {
        int max = 0;
        for (JsonElement e : s.array(key)) {
            max = Math.max(max, e.getAsJsonObject().get("id").getAsInt());
        }
        return max + 1;
    }

    /** The field's text, or null when it is absent, null or empty. */
    private static String text(JsonObject o, String field) {
        JsonElement e = o.get(field);
        if (e == null || e.isJsonNull() || e.getAsString().isEmpty()) return null;
        return e.getAsString();
    }
}
