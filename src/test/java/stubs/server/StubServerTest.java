package stubs.server;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selsator.caremetelemedicine.TestServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

/** The server's rules the screens rely on, over HTTP against the seed. */
public class StubServerTest {

    private static JsonElement get(String path, String token, int status) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(TestServer.SERVER.baseUrl() + path).openConnection();
        if (token != null) c.setRequestProperty("Authorization", token);
        assertEquals(status, c.getResponseCode());
        try (Reader in = new InputStreamReader(status < 400 ? c.getInputStream() : c.getErrorStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in);
        }
    }

    private static String ids(JsonElement page) {
        StringBuilder ids = new StringBuilder();
        for (JsonElement e : page.getAsJsonObject().getAsJsonArray("Results")) {
            JsonObject o = e.getAsJsonObject();
            ids.append(o.get("ID")).append(' ');
        }
        return ids.toString().trim();
    }

    @Test
    public void doctorSearchByKeywordInPages() throws IOException {
        assertEquals("2 7", ids(get("api/doctors?keyword=PEDIATRICS&page=1", null, 200)));
        JsonElement all = get("api/doctors?keyword=&page=2", null, 200);
        assertEquals("6 7", ids(all));
        assertEquals(2, all.getAsJsonObject().get("TotalPages").getAsInt());
        assertEquals("", ids(get("api/doctors?keyword=&page=3", null, 200)));
        get("api/doctors?page=0", null, 400);
    }

    @Test
    public void unreadCountSinceTimeAndNotificationPages() throws IOException {
        String member2 = "a7b6c5d4e3f2a1b0c9d8e7f6a5b4c3d2";
        assertEquals(3, get("api/notifications/count?since=", member2, 200).getAsInt());
        assertEquals(2, get("api/notifications/count?since=2024-06-01%2012:00:00", member2, 200).getAsInt());
        get("api/notifications/count?since=yesterday", member2, 400);
        get("api/notifications/count?since=", "unknown", 404);
        assertEquals("3 2 1", ids(get("api/notifications?page=3&pageSize=10", "5f1c0d2a9b7e4c3f8a6d1e2b3c4d5e6f", 200)));
    }
}
