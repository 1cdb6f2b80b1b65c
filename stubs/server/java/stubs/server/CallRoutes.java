/*
 * Call routes of the REST server stand-in: the app's server is not part of this project, so these
 * answer the app's CallApi and StatusApi from the in-memory state: "videorooms" (one per booking,
 * keyed by its voucherCode, with the appointment the app shows), "userstatus" (the last time each
 * member was seen online, by id of "members") and "callreports" (each reject/miss report of a room).
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

public final class CallRoutes {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private CallRoutes() {
    }

    public static void register(StubServer s) {
        // The appointment of the video room with this voucher code.
        s.route("GET", "/api/videorooms/([^/]+)", r -> room(s, r.match.group(1)));
        // A reject or miss of a call in the room, kept in "callreports".
        s.route("POST", "/api/videorooms/([^/]+)/reports", r -> {
            JsonObject room = room(s, r.match.group(1));
            String status = r.query("status");
            JsonObject report = new JsonObject();
            report.add("voucherCode", room.get("voucherCode"));
            report.add("appointmentId", room.get("appointmentId"));
            report.addProperty("status", status);
            report.addProperty("time", LocalDateTime.now().format(TIME));
            s.array("callreports").add(report);
            return new JsonPrimitive("ok");
        });
        // The member is online now: one "userstatus" entry per member, updated in place.
        s.route("POST", "/api/users/([^/]+)/status", r -> {
            String userId = r.match.group(1);
            if (find(s.array("members"), "id", userId) == null) {
                throw new StubServer.Fail(404, "No such user");
            }
            JsonObject entry = find(s.array("userstatus"), "userId", userId);
            if (entry == null) {
                entry = new JsonObject();
                entry.addProperty("userId", userId);
                s.array("userstatus").add(entry);
            }
            entry.addProperty("status", "online");
            entry.addProperty("lastSeen", LocalDateTime.now().format(TIME));
            return new JsonPrimitive("ok");
        });
    }

    private static JsonObject room(StubServer s, String voucherCode) {
        JsonObject room = find(s.array("videorooms"), "voucherCode", voucherCode);
        if (room == null) {
            throw new StubServer.Fail(404, "Invalid Room");
        }
        return room;
    }

    /** The first object of the array whose field, as text, equals value. */
    private static JsonObject find(JsonArray array, String field, String value) {
        for (JsonElement e : array) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(value)) {
                return o;
            }
        }
        return null;
    }
}
