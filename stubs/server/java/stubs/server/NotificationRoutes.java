/*
 * Notification routes of the REST server stand-in: the app's server is not part of this project,
 * so these answer the app's NotificationApiService from the in-memory state ("notifications", each
 * with ID, MemberID, Title, Body, Type, CreatedDate "yyyy-MM-dd HH:mm:ss" and IsRead). The caller is
 * the member whose userToken is sent in the Authorization header.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class NotificationRoutes {

    private NotificationRoutes() {
    }

    public static void register(StubServer s) {
        // Unread notifications of the caller newer than "since" (all unread ones when it is empty).
        s.route("GET", "/api/notifications/count", r -> {
            List<JsonObject> own = ownNotifications(s, r);
            String since = r.query("since");
            Date from = since == null || since.isEmpty() ? null : parseDate(since);
            int count = 0;
            for (JsonObject n : own) {
                if (!n.get("IsRead").getAsBoolean() && (from == null || parseDate(n.get("CreatedDate").getAsString()).after(from))) {
                    count++;
                }
            }
            return new JsonPrimitive(count);
        });
        // One page of the caller's notifications, newest first; past the last page Results is empty.
        s.route("GET", "/api/notifications", r -> {
            int page = Integer.parseInt(r.query("page"));
            int pageSize = Integer.parseInt(r.query("pageSize"));
            List<JsonObject> own = ownNotifications(s, r);
            own.sort(Comparator.comparing((JsonObject n) -> parseDate(n.get("CreatedDate").getAsString())).reversed());
            JsonArray results = new JsonArray();
            for (int i = (page - 1) * pageSize; i < Math.min(own.size(), page * pageSize); i++) {
                results.add(own.get(i));
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("TotalCount", own.size());
            answer.addProperty("TotalPages", (own.size() + pageSize - 1) / pageSize);
            answer.add("Results", results);
            return answer;
        });
    }

    /** The notifications whose MemberID is the id of the member with the sent token. */
    private static List<JsonObject> ownNotifications(StubServer s, StubServer.Request r) {
        String token = r.header("Authorization");
        if (token != null && token.startsWith("Bearer ")) {
            token = token.substring("Bearer ".length());
        }
        JsonObject member = null;
        for (JsonElement m : s.array("members")) {
            JsonElement memberToken = m.getAsJsonObject().get("userToken");
            if (memberToken != null && !memberToken.isJsonNull() && token.equals(memberToken.getAsString())) {
                member = m.getAsJsonObject();
            }
        }
        if (member == null) {
            throw new StubServer.Fail(404, "No member with this token");
        }
        List<JsonObject> own = new ArrayList<>();
        for (JsonElement n : s.array("notifications")) {
            if (n.getAsJsonObject().get("MemberID").getAsInt() == member.get("id").getAsInt()) {
                own.add(n.getAsJsonObject());
            }
        }
        return own;
    }

    private static Date parseDate(String text) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
            format.setLenient(false);
            return format.parse(text);
        } catch (ParseException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
