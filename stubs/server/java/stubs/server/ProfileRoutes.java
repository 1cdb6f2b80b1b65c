/*
 * Profile routes of the REST server stand-in: the app's server is not part of this project, so
 * these answer the app's MemberApiService from the in-memory "members" (shared with the sign-in
 * routes, shaped like MemberModel's JSON): one member by id, and the update of a member's name,
 * phone, gender, age group and photo.
 */
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Base64;

public final class ProfileRoutes {

    private ProfileRoutes() {
    }

    public static void register(StubServer s) {
        s.route("GET", "/api/members/(\\d+)", r -> member(s, r.match.group(1)));
        // The body is the member as the app holds it; only the editable fields are taken from it.
        s.route("PUT", "/api/members", r -> {
            JsonObject body = r.json();
            JsonObject member = member(s, text(body, "id"));
            String name = text(body, "name");
            if (name == null || name.trim().isEmpty()) throw new StubServer.Fail(400, "name is required");
            String phone = text(body, "phone");
            if (phone != null && !phone.matches("[\\p{Nd}+\\- ]{5,20}")) {
                throw new StubServer.Fail(400, "phone is not a phone number: " + phone);
            }
            String gender = text(body, "gender");
            String ageGroup = text(body, "ageGroup");
            String photoUrl = photoUrl(text(body, "photo"));
            member.addProperty("name", name.trim());
            member.addProperty("phone", phone);
            member.addProperty("gender", gender);
            member.addProperty("ageGroup", ageGroup);
            if (photoUrl != null) member.addProperty("photoUrl", photoUrl);
            return member;
        });
    }

    /** The member with this id; 404 when there is none or it was deleted. */
    static JsonObject member(StubServer s, String id) {
        for (JsonElement e : s.array("members")) {
            JsonObject m = e.getAsJsonObject();
            if (id.equals(text(m, "id")) && !(m.has("isDeleted") && m.get("isDeleted").getAsBoolean())) {
                return m;
            }
        }
        throw new StubServer.Fail(404, "No member with id " + id);
    }

    /**
     * The address of an uploaded photo: the app sends "data:image/jpeg:base64,<Base64 of a JPEG>"
     * (the Base64 with line breaks), or "...,null" when no new photo was chosen (null is returned:
     * the photo stays). The photo is kept as a data URL, which Glide loads.
     */
    static String photoUrl(String photo) {
        if (photo == null) return null;
        String payload = photo.substring(photo.indexOf(',') + 1).replaceAll("\\s", "");
        if (payload.isEmpty() || payload.equals("null")) return null;
        byte[] bytes = Base64.getDecoder().decode(payload);
        boolean png = bytes.length > 3 && bytes[1] == 'P' && bytes[2] == 'N' && bytes[3] == 'G';
        return "data:image/" + (png ? "png" : "jpeg") + ";base64," + Base64.getEncoder().encodeToString(bytes);
    }

    /** The field's text, or null when it is absent, null or empty. */
    private static String text(JsonObject o, String field) {
        JsonElement e = o.get(field);
        if (e == null || e.isJsonNull() || e.getAsString().isEmpty()) return null;
        return e.getAsString();
    }
}
