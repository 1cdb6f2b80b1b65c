/*
 * Doctor, chat and chatroom routes of the REST server stand-in: the app's server is not part of
 * this project, so these answer the app's DoctorApiService from the in-memory state. "doctors"
 * (shaped like DoctorModel), "clinics" (ClinicModel) and "clinicSchedules" (ClinicScheduleListModel,
 * each tying a DoctorID to a ClinicID); "bookings" (a user's telemedicine bookings: ChatRoomModel's
 * fields plus userid, hospitalid, hospitaladdress, doctorspecialtymyan, isconsult); "chatMessages"
 * (ChatModel, RoomCode = "<user id>_<doctor app id>").
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class DoctorRoutes {

    static final int DOCTOR_PAGE_SIZE = 5;
    static final int MESSAGE_PAGE_SIZE = 10;

    private DoctorRoutes() {
    }

    public static void register(StubServer s) {
        // One page (from 1) of the doctors whose name or specialty (either language) holds the
        // keyword, by id; an empty keyword matches all. Past the last page Results is empty.
        s.route("GET", "/api/doctors", r -> {
            String keyword = r.query("keyword") == null ? "" : r.query("keyword").trim().toLowerCase(Locale.ROOT);
            int page = Integer.parseInt(r.query("page") == null ? "1" : r.query("page"));
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject d : objects(s.array("doctors"))) {
                if (!d.get("IsDeleted").getAsBoolean() && matches(d, keyword)) {
                    found.add(d);
                }
            }
            found.sort(Comparator.comparingInt(d -> d.get("ID").getAsInt()));
            JsonArray results = new JsonArray();
            for (int i = (page - 1) * DOCTOR_PAGE_SIZE; i < Math.min(found.size(), page * DOCTOR_PAGE_SIZE); i++) {
                results.add(withClinic(s, found.get(i)));
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("TotalCount", found.size());
            answer.addProperty("TotalPages", (found.size() + DOCTOR_PAGE_SIZE - 1) / DOCTOR_PAGE_SIZE);
            answer.add("Results", results);
            return answer;
        });
        // The doctor with each clinic the doctor has schedules at, and those schedules.
        s.route("GET", "/api/doctors/(\\d+)", r -> {
            JsonObject doctor = find(s.array("doctors"), "ID", r.match.group(1));
            if (doctor == null || doctor.get("IsDeleted").getAsBoolean()) {
                throw new StubServer.Fail(404, "No doctor with id " + r.match.group(1));
            }
            JsonArray clinicInfo = new JsonArray();
            for (JsonObject schedule : schedulesOf(s, doctor)) {
                String clinicId = schedule.get("ClinicID").getAsString();
                JsonObject info = null;
                for (JsonElement e : clinicInfo) {
                    if (e.getAsJsonObject().getAsJsonObject("clinic").get("ID").getAsString().equals(clinicId)) {
                        info = e.getAsJsonObject();
                    }
                }
                if (info == null) {
                    info = new JsonObject();
                    info.add("clinic", find(s.array("clinics"), "ID", clinicId));
                    info.add("clinicScheduleList", new JsonArray());
                    clinicInfo.add(info);
                }
                info.getAsJsonArray("clinicScheduleList").add(schedule);
            }
            JsonObject answer = new JsonObject();
            answer.add("doctor", withClinic(s, doctor));
            answer.add("clinicinfo", clinicInfo);
            return answer;
        });
        // One page of the messages between the user and the doctor, newest first; page_result is
        // the next (older) page, null on the last page.
        s.route("GET", "/api/chat/messages", r -> {
            String room = room(s, r.query("userid"), r.query("toappid"));
            String pageText = r.query("page");
            int page = pageText == null || pageText.isEmpty() ? 1 : Integer.parseInt(pageText);
            List<JsonObject> messages = new ArrayList<>();
            for (JsonObject m : objects(s.array("chatMessages"))) {
                if (room.equals(m.get("RoomCode").getAsString())) {
                    messages.add(m);
                }
            }
            messages.sort(Comparator.comparing((JsonObject m) -> m.get("Accesstime").getAsString()).reversed());
            JsonArray pageMessages = new JsonArray();
            for (int i = (page - 1) * MESSAGE_PAGE_SIZE; i < Math.min(messages.size(), page * MESSAGE_PAGE_SIZE); i++) {
                pageMessages.add(messages.get(i));
            }
            JsonObject answer = new JsonObject();
            answer.add("messages", pageMessages);
            answer.addProperty("page_result", messages.size() > page * MESSAGE_PAGE_SIZE ? String.valueOf(page + 1) : null);
            return answer;
        });
        // Stores a message of the user to the doctor (ChatPostBody) and answers it as a ChatModel.
        s.route("POST", "/api/chat/messages", r -> {
            JsonObject body = r.json();
            String toAppId = text(body, "ToAppID");
            String room = room(s, r.query("userid"), toAppId);
            String fromAppId = text(body, "FromAppID");
            String messageBody = text(body, "MessageBody");
            JsonObject member = find(s.array("members"), "id", r.query("userid"));
            JsonObject userInfo = new JsonObject();
            userInfo.addProperty("from", member != null && text(member, "name") != null ? text(member, "name") : fromAppId);
            userInfo.addProperty("from_appid", fromAppId);
            JsonObject message = new JsonObject();
            message.addProperty("RoomCode", room);
            message.addProperty("FromAppID", fromAppId);
            message.addProperty("ToAppID", toAppId);
            message.addProperty("UserInfo", userInfo.toString());
            message.addProperty("MessageBody", messageBody);
            message.addProperty("sentUserType", text(body, "SentUserType"));
            message.addProperty("Accesstime", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).format(new Date()));
            s.array("chatMessages").add(message);
            return message;
        });
        // The user's bookings (as ChatRoomModel), newest appointment first.
        s.route("GET", "/api/chatrooms", r -> {
            String userId = r.query("userid");
            List<JsonObject> own = new ArrayList<>();
            for (JsonObject b : objects(s.array("bookings"))) {
                if (userId.equals(b.get("userid").getAsString())) {
                    own.add(b);
                }
            }
            own.sort(Comparator.comparing((JsonObject b) -> b.get("appointmentdate").getAsString()).reversed());
            JsonArray answer = new JsonArray();
            for (JsonObject b : own) {
                JsonObject room = new JsonObject();
                for (String field : new String[]{"appointmentid", "bookingnumber", "patientage", "patientageday",
                        "patientagemonth", "doctorname", "doctorspecialty", "appointmentdate", "status", "patientname",
                        "patientphone", "vouchercode", "hospitalname", "hospitalphone", "weburl", "isFillInfo"}) {
                    room.add(field, b.get(field));
                }
                answer.add(room);
            }
            return answer;
        });
        // One booking's chatroom detail (as ChatRoomDetailModel) by appointment id.
        s.route("GET", "/api/chatrooms/(\\d+)", r -> {
            JsonObject b = find(s.array("bookings"), "appointmentid", r.match.group(1));
            if (b == null) {
                throw new StubServer.Fail(404, "No booking with appointment id " + r.match.group(1));
            }
            JsonObject detail = new JsonObject();
            for (String field : new String[]{"appointmentid", "vouchercode", "patientname", "doctorname",
                    "doctorspecialty", "doctorspecialtymyan", "hospitalname", "hospitalid", "hospitaladdress",
                    "status", "isconsult", "weburl"}) {
                detail.add(field, b.get(field));
            }
            detail.add("bookingno", b.get("bookingnumber"));
            detail.add("appointmentdatetime", b.get("appointmentdate"));
            return detail;
        });
    }

    /** The chat room of a user and a doctor; 404 for an unknown doctor. */
    private static String room(StubServer s, String userId, String doctorAppId) {
        if (find(s.array("doctors"), "AppID", doctorAppId) == null) {
            throw new StubServer.Fail(404, "No doctor with app id " + doctorAppId);
        }
        return userId + "_" + doctorAppId;
    }

    private static boolean matches(JsonObject doctor, String keyword) {
        if (keyword.isEmpty()) {
            return true;
        }
        for (String field : new String[]{"Name", "NameMyan", "Specialty", "SpecialtyMyan"}) {
            String value = text(doctor, field);
            if (value != null && value.toLowerCase(Locale.ROOT).contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    /** The doctor's schedules, by id. */
    private static List<JsonObject> schedulesOf(StubServer s, JsonObject doctor) {
        List<JsonObject> schedules = new ArrayList<>();
        for (JsonObject schedule : objects(s.array("clinicSchedules"))) {
            if (schedule.get("DoctorID").getAsInt() == doctor.get("ID").getAsInt()
                    && !schedule.get("IsDeleted").getAsBoolean()) {
                schedules.add(schedule);
            }
        }
        schedules.sort(Comparator.comparingInt(x -> x.get("ID").getAsInt()));
        return schedules;
    }

    /** A copy of the doctor with ClinicName and ClinicAddress of the doctor's first clinic. */
    private static JsonObject withClinic(StubServer s, JsonObject doctor) {
        JsonObject copy = doctor.deepCopy();
        List<JsonObject> schedules = schedulesOf(s, doctor);
        if (!schedules.isEmpty()) {
            JsonObject clinic = find(s.array("clinics"), "ID", schedules.get(0).get("ClinicID").getAsString());
            copy.addProperty("ClinicName", text(clinic, "Name"));
            copy.addProperty("ClinicAddress", text(clinic, "Township") + ", " + text(clinic, "State"));
            copy.addProperty("ClinicPhone", text(clinic, "Phone"));
        }
        return copy;
    }

    private static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    /** The element whose field reads as this text, or null. */
    private static JsonObject find(JsonArray array, String field, String value) {
        for (JsonObject o : objects(array)) {
            if (value != null && value.equals(text(o, field))) {
                return o;
            }
        }
        return null;
    }

    private static String text(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
