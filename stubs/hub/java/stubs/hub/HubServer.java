// Stand-in for the video call's SignalR hub ("teleMedHub"), because the app's hub server is not part
// of this project. It speaks SignalR's JSON hub protocol: POST <hub>/negotiate answers with a
// connection id and the WebSockets transport, and the WebSocket (Java-WebSocket) takes the
// handshake and JSON records each ended by 0x1E. A client that connects joins the room named by its
// roomName query parameter; every client of that room is then sent
// UserJoined(roomName, username, uuid, members), members being everyone in the room with the query
// parameters they connected with (roomName, username, namechar, userid, role, type, calltype,
// userappid, uuid) and their socketId. One port serves both: a small front reads each request's head
// and answers negotiate itself or passes the WebSocket upgrade on to the WebSocket server behind it.
// Start: HubServer.start(port) (0 = a free port).
package stubs.hub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class HubServer {

    private static final String RS = "\u001e";
    private static final Gson GSON = new Gson();

    private final ServerSocket front;
    private final Hub hub;
    private final ScheduledExecutorService pings;
    /** Members of each room, in the order they joined. */
    private final Map<String, List<Member>> rooms = new LinkedHashMap<>();

    private static final class Member {
        final WebSocket socket;
        final Map<String, String> fields;

        Member(WebSocket socket, Map<String, String> fields) {
            this.socket = socket;
            this.fields = fields;
        }
    }

    private HubServer(int port) throws IOException, InterruptedException {
        hub = new Hub(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
        hub.setReuseAddr(true);
        hub.start();
        if (!hub.started.await(10, TimeUnit.SECONDS)) {
            throw new IOException("the WebSocket server did not start");
        }
        front = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(this::acceptLoop, "hub-front");
        accept.setDaemon(true);
        accept.start();
        // Clients drop a connection that is silent for 30 s.
        pings = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "hub-ping");
            t.setDaemon(true);
            return t;
        });
        // Pings go only to clients that have finished the handshake and joined a room, every 10 s,
        // where ASP.NET Core SignalR pings every connection every 15 s by default.
        pings.scheduleAtFixedRate(this::pingAll, 10, 10, TimeUnit.SECONDS);
    }

    public static HubServer start(int port) throws IOException {
        try {
            return new HubServer(port);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + front.getLocalPort() + "/";
    }

    public void stop() {
        pings.shutdownNow();
        try {
            front.close();
        } catch (IOException ignored) {
        }
        try {
            hub.stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The members of a room, each as the fields it is sent in UserJoined. */
    public synchronized List<Map<String, String>> members(String roomName) {
        List<Map<String, String>> list = new ArrayList<>();
        for (Member m : rooms.getOrDefault(roomName, new ArrayList<>())) {
            list.add(new LinkedHashMap<>(m.fields));
        }
        return list;
    }

    private void acceptLoop() {
        while (!front.isClosed()) {
            try {
                Socket client = front.accept();
                Thread t = new Thread(() -> serve(client), "hub-client");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    /** Negotiate is answered here; a WebSocket upgrade is piped to the WebSocket server. */
    private void serve(Socket client) {
        try {
            InputStream in = client.getInputStream();
            byte[] head = readHead(in);
            String text = new String(head, StandardCharsets.ISO_8859_1);
            String[] lines = text.split("\r\n");
            String[] requestLine = lines[0].split(" ");
            Map<String, String> headers = new LinkedHashMap<>();
            for (int i = 1; i < lines.length; i++) {
                int colon = lines[i].indexOf(':');
                if (colon > 0) {
                    headers.put(lines[i].substring(0, colon).trim().toLowerCase(Locale.ROOT), lines[i].substring(colon + 1).trim());
                }
            }
            String path = requestLine.length > 1 ? requestLine[1].split("\\?")[0] : "";
            if ("POST".equals(requestLine[0]) && path.endsWith("/negotiate")) {
                int length = Integer.parseInt(headers.getOrDefault("content-length", "0"));
                // The body is read past unused and the negotiateVersion query parameter is never
                // looked at, so the answer always has version 0 and only the WebSockets transport
                // with text frames, where an ASP.NET Core SignalR hub by default also offers
                // Server-Sent Events and long polling and answers version 1, with a connection
                // token apart from the id, to clients that ask for it.
                in.readNBytes(length);
                String id = UUID.randomUUID().toString().replace("-", "");
                JsonObject transport = new JsonObject();
                transport.addProperty("transport", "WebSockets");
                JsonArray formats = new JsonArray();
                formats.add("Text");
                transport.add("transferFormats", formats);
                JsonArray transports = new JsonArray();
                transports.add(transport);
                JsonObject answer = new JsonObject();
                answer.addProperty("connectionId", id);
                answer.addProperty("connectionToken", id);
                answer.addProperty("negotiateVersion", 0);
                answer.add("availableTransports", transports);
                respond(client, "200 OK", answer.toString());
            } else if ("GET".equals(requestLine[0]) && "websocket".equalsIgnoreCase(headers.get("upgrade"))) {
                // Any upgrade is passed on whatever its id parameter, so a connection that never
                // negotiated or gives an unknown id is still taken, where an ASP.NET Core SignalR
                // hub refuses an id it did not hand out with 404.
                Socket backend = new Socket(InetAddress.getLoopbackAddress(), hub.getPort());
                backend.getOutputStream().write(head);
                Thread up = new Thread(() -> pipe(in, backend), "hub-pipe-up");
                up.setDaemon(true);
                up.start();
                pipe(backend.getInputStream(), client);
                backend.close();
            } else {
                respond(client, "404 Not Found", "{\"message\":\"No such endpoint\"}");
            }
        } catch (IOException | RuntimeException e) {
            // the client went away or sent no HTTP request
        } finally {
            try {
                client.close();
            } catch (IOException ignored) {
            }
        }
    }

    private static byte[] readHead(InputStream in) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        int matched = 0;
        while (matched < 4) {
            int b = in.read();
            if (b < 0 || head.size() > 65536) {
                throw new IOException("incomplete request head");
            }
            head.write(b);
            matched = (b == (matched % 2 == 0 ? '\r' : '\n')) ? matched + 1 : (b == '\r' ? 1 : 0);
        }
        return head.toByteArray();
    }

    private static void respond(Socket client, String status, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        OutputStream out = client.getOutputStream();
        out.write(("HTTP/1.1 " + status + "\r\nContent-Type: application/json\r\nContent-Length: " + body.length
                + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
        out.write(body);
        out.flush();
    }

    /** Copies until either side closes, then closes the target. */
    private static void pipe(InputStream from, Socket to) {
        byte[] buffer = new byte[8192];
        try {
            OutputStream out = to.getOutputStream();
            int n;
            while ((n = from.read(buffer)) >= 0) {
                out.write(buffer, 0, n);
                out.flush();
            }
        } catch (IOException ignored) {
            // one side closed
        } finally {
            try {
                to.close();
            } catch (IOException ignored) {
            }
        }
    }

    private synchronized void pingAll() {
        for (List<Member> room : rooms.values()) {
            for (Member m : room) {
                if (m.socket.isOpen()) {
                    m.socket.send("{\"type\":6}" + RS);
                }
            }
        }
    }

    /** After the handshake: the client joins its room and the whole room hears UserJoined. */
    private synchronized void join(WebSocket socket) {
        Map<String, String> query = socket.getAttachment();
        Map<String, String> fields = new LinkedHashMap<>();
        for (String name : new String[]{"roomName", "username", "namechar", "userid", "role", "type", "calltype", "userappid", "uuid"}) {
            fields.put(name, query.get(name));
        }
        fields.put("socketId", query.get("id"));
        String roomName = String.valueOf(fields.get("roomName"));
        List<Member> room = rooms.computeIfAbsent(roomName, k -> new ArrayList<>());
        room.add(new Member(socket, fields));
        JsonArray members = new JsonArray();
        for (Member m : room) {
            members.add(GSON.toJsonTree(m.fields));
        }
        JsonArray arguments = new JsonArray();
        arguments.add(roomName);
        arguments.add(fields.get("username"));
        arguments.add(fields.get("uuid"));
        arguments.add(members);
        JsonObject invocation = new JsonObject();
        invocation.addProperty("type", 1);
        invocation.addProperty("target", "UserJoined");
        invocation.add("arguments", arguments);
        for (Member m : room) {
            if (m.socket.isOpen()) {
                m.socket.send(invocation + RS);
            }
        }
    }

    private synchronized void leave(WebSocket socket) {
        for (List<Member> room : rooms.values()) {
            room.removeIf(m -> m.socket == socket);
        }
        rooms.values().removeIf(List::isEmpty);
    }

    private static Map<String, String> parseQuery(String resource) {
        Map<String, String> query = new LinkedHashMap<>();
        int mark = resource.indexOf('?');
        if (mark < 0) {
            return query;
        }
        for (String pair : resource.substring(mark + 1).split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            query.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return query;
    }

    /** The WebSocket side: SignalR's handshake and records. */
    private final class Hub extends WebSocketServer {
        final CountDownLatch started = new CountDownLatch(1);

        Hub(InetSocketAddress address) {
            super(address);
        }

        @Override
        public void onStart() {
            started.countDown();
        }

        @Override
        public void onOpen(WebSocket socket, ClientHandshake handshake) {
            socket.setAttachment(parseQuery(handshake.getResourceDescriptor()));
        }

        @Override
        public void onMessage(WebSocket socket, String message) {
            for (String record : message.split(RS)) {
                if (record.trim().isEmpty()) {
                    continue;
                }
                JsonObject json = JsonParser.parseString(record).getAsJsonObject();
                if (!json.has("type")) {
                    // the handshake request
                    if (json.has("protocol") && "json".equals(json.get("protocol").getAsString())) {
                        socket.send("{}" + RS);
                        join(socket);
                    } else {
                        socket.send("{\"error\":\"Only the json protocol is supported.\"}" + RS);
                        socket.close();
                    }
                    continue;
                }
                int type = json.get("type").getAsInt();
                // An invocation without an invocationId gets no answer and runs nothing, where a
                // SignalR hub would call the named hub method; stream invocations and
                // cancellations, types 4 and 5, are dropped as well.
                if (type == 1 && json.has("invocationId")) {
                    // no hub methods: an invocation that waits for an answer completes with no result
                    JsonObject completion = new JsonObject();
                    completion.addProperty("type", 3);
                    completion.add("invocationId", json.get("invocationId"));
                    // A SignalR hub lacking the called method would send a completion with an
                    // error naming the unknown method instead of this null result.
                    completion.add("result", null);
                    socket.send(completion + RS);
                } else if (type == 7) {
                    socket.close();
                }
            }
        }

        @Override
        public void onClose(WebSocket socket, int code, String reason, boolean remote) {
            leave(socket);
        }

        @Override
        public void onError(WebSocket socket, Exception ex) {
            if (socket != null) {
                leave(socket);
            }
        }
    }
}
