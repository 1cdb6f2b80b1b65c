/*
 * Consultation routes of the REST server stand-in: the app's server is not part of this project,
 * so these answer the app's PhotoApi and PatientNoteApi from the in-memory state. "photos" holds
 * each problem photo (id, appointmentid, vouchercode, name, size, photoUrl); only a photo's name
 * and size are kept, not its bytes. "patientNotes" holds one note per appointment (appointmentid,
 * vouchercode, note). An appointment is a booking of "bookings" (the doctor group's seed, ids 1..3),
 * and its photos go with its voucher code.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ConsultationRoutes {

    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    private ConsultationRoutes() {
    }

    public static void register(StubServer s) {
        // The photos of an appointment, oldest first.
        s.route("GET", "/api/appointments/(\\d+)/photos", r -> photosOf(s, appointmentId(s, r)));
        // Stores every file part of a multipart request; answers the stored photos in part order.
        s.route("POST", "/api/appointments/(\\d+)/photos", r -> {
            int appointmentId = appointmentId(s, r);
            String voucherCode = r.query("vouchercode");
            List<String[]> files = fileParts(r);
            for (String[] file : files) {
                if (file[1].isEmpty()) {
                    throw new StubServer.Fail(400, "The photo file " + file[0] + " is empty");
                }
            }
            JsonArray photos = s.array("photos");
            JsonArray stored = new JsonArray();
            int id = 0;
            for (JsonElement p : photos) {
                id = Math.max(id, p.getAsJsonObject().get("id").getAsInt());
            }
            for (String[] file : files) {
                JsonObject photo = new JsonObject();
                photo.addProperty("id", ++id);
                photo.addProperty("appointmentid", appointmentId);
                photo.addProperty("vouchercode", voucherCode);
                photo.addProperty("name", file[0]);
                photo.addProperty("size", file[1].length());
                photo.addProperty("photoUrl", "uploads/" + appointmentId + "/" + id + "-" + file[0]);
                photos.add(photo);
                stored.add(answer(s, photo));
            }
            return stored;
        });
        // Removes one photo; answers the photos its appointment still has.
        s.route("DELETE", "/api/photos/(\\d+)", r -> {
            int id = Integer.parseInt(r.match.group(1));
            for (Iterator<JsonElement> it = s.array("photos").iterator(); it.hasNext(); ) {
                JsonObject photo = it.next().getAsJsonObject();
                if (photo.get("id").getAsInt() == id) {
                    it.remove();
                    return photosOf(s, photo.get("appointmentid").getAsInt());
                }
            }
            throw new StubServer.Fail(404, "No photo " + id);
        });
        // The appointment's note; an empty note while none was saved.
        s.route("GET", "/api/appointments/(\\d+)/note", r -> {
            int appointmentId = appointmentId(s, r);
            JsonObject note = noteOf(s, appointmentId);
            if (note == null) {
                note = new JsonObject();
                note.addProperty("appointmentid", appointmentId);
                note.addProperty("note", "");
            }
            return note;
        });
        // Saves (replaces) the appointment's note.
        s.route("POST", "/api/appointments/(\\d+)/note", r -> {
            int appointmentId = appointmentId(s, r);
            JsonObject body = r.json();
            JsonElement text = body.get("note");
            JsonObject note = noteOf(s, appointmentId);
            if (note == null) {
                note = new JsonObject();
                s.array("patientNotes").add(note);
            }
            note.addProperty("appointmentid", appointmentId);
            JsonElement voucherCode = body.get("vouchercode");
            note.add("vouchercode", voucherCode == null ? note.get("vouchercode") : voucherCode);
            note.addProperty("note", text.getAsString());
            return note;
        });
    }

    /** The path's appointment id, which must be a booking's. */
    private static int appointmentId(StubServer s, StubServer.Request r) {
        int id = Integer.parseInt(r.match.group(1));
        if (booking(s, id) == null) {
            throw new StubServer.Fail(404, "No appointment " + id);
        }
        return id;
    }

    private static JsonObject booking(StubServer s, int appointmentId) {
        for (JsonElement b : s.array("bookings")) {
            JsonElement id = b.getAsJsonObject().get("appointmentid");
            if (id != null && id.getAsInt() == appointmentId) {
                return b.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonArray photosOf(StubServer s, int appointmentId) {
        JsonArray photos = new JsonArray();
        for (JsonElement p : s.array("photos")) {
            if (p.getAsJsonObject().get("appointmentid").getAsInt() == appointmentId) {
                photos.add(answer(s, p.getAsJsonObject()));
            }
        }
        return photos;
    }

    /** A stored photo as answered: its photoUrl made absolute on this server. */
    private static JsonObject answer(StubServer s, JsonObject photo) {
        JsonObject copy = photo.deepCopy();
        copy.addProperty("photoUrl", s.baseUrl() + photo.get("photoUrl").getAsString());
        return copy;
    }

    private static JsonObject noteOf(StubServer s, int appointmentId) {
        for (JsonElement n : s.array("patientNotes")) {
            if (n.getAsJsonObject().get("appointmentid").getAsInt() == appointmentId) {
                return n.getAsJsonObject();
            }
        }
        return null;
    }

    /** The file parts of a multipart/form-data body, each as {file name, content in ISO-8859-1}. */
    private static List<String[]> fileParts(StubServer.Request r) {
        String type = r.contentType();
        int at = type.indexOf("boundary=");
        String boundary = type.substring(at + "boundary=".length()).split(";")[0].replace("\"", "").trim();
        // ISO-8859-1 keeps one char per byte, so lengths are byte counts.
        String body = new String(r.body, StandardCharsets.ISO_8859_1);
        List<String[]> files = new ArrayList<>();
        for (String section : body.split(Pattern.quote("--" + boundary))) {
            int headersEnd = section.indexOf("\r\n\r\n");
            if (!section.startsWith("\r\n") || headersEnd < 0) {
                continue; // the preamble and the closing "--"
            }
            Matcher name = FILENAME.matcher(section.substring(0, headersEnd));
            if (name.find()) {
                String fileName = new String(name.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                int end = Math.max(headersEnd + 4, section.length() - 2); // the part ends with CRLF
                files.add(new String[]{fileName, section.substring(headersEnd + 4, end)});
            }
        }
        return files;
    }
}
