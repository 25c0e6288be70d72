package com.lansavio.stubs;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.net.InetAddress;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * BACKEND STAND-IN, NOT APP CODE. An in-process (or stand-alone, see {@link #main}) HTTP server
 * on okhttp's MockWebServer that plays the app's servers for tests and for the start command:
 * the auth API, the mobile API, the web portal's cookie endpoint, the resumable direct-upload
 * host, stored media files and the realtime WebSocket. It keeps real in-memory state (accounts
 * and passwords, issued OAuth tokens, devices and their registrations, groups, memberships, pins,
 * notifications, messages, feedback, uploads, assets and asset jobs) and computes every answer
 * from that state; it has no canned replies. Every mobile-API request must carry a valid OAuth
 * 1.0a HMAC-SHA1 signature (consumer pair {@value #CONSUMER_KEY}/{@value #CONSUMER_SECRET} and a
 * token issued at sign-in), checked by rebuilding the signature base string ({@link OAuth1}).
 *
 * <p>Layout under the base URL {@code http://127.0.0.1:<port>/}: {@code auth/v1/},
 * {@code mobile/v1/}, {@code portal} (+ {@code [/v1]/users/current?setCookie=true}),
 * {@code upload/v1/}, {@code files/<assetId>}, and {@code ws://127.0.0.1:<port>/mobile/v1/}.
 * See stubs/README.md for the endpoints and the Java API.
 */
public final class BackendStub implements Closeable {
    public static final String CONSUMER_KEY = "YOUR_CONSUMER_TOKEN";
    public static final String CONSUMER_SECRET = "YOUR_CONSUMER_SECRET";

    /** The seeded member of {@link #start()} (see {@link #seed()}). */
    public static final String DEMO_NAME = "Demo Member";
    public static final String DEMO_EMAIL = "demo@lansavio.example";
    public static final String DEMO_PASSWORD = "lansavio1";
    public static final String CHURCH_NAME = "Grace Community Church";

    /** The app's five URL settings (system properties). */
    public static final String PROP_MOBILE_API = "lansavio.mobileApiUrl";
    public static final String PROP_AUTH_API = "lansavio.authApiUrl";
    public static final String PROP_PORTAL = "lansavio.portalUrl";
    public static final String PROP_UPLOAD_API = "lansavio.uploadApiUrl";
    public static final String PROP_WEBSOCKET = "lansavio.websocketUrl";

    /** Shortest password the auth API accepts at registration. */
    public static final int MIN_PASSWORD_LENGTH = 6;
    /** How far an oauth_timestamp may be from the stub's clock, in seconds. */
    public static final long TIMESTAMP_WINDOW_SECONDS = 15 * 60;

    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");
    private static final SecureRandom RANDOM = new SecureRandom();

    private final MockWebServer server;
    private final String base;
    private final List<Route> routes = new ArrayList<>();
    private long nextId = 1000;
    private volatile String lastAuthFailure;
    private volatile boolean slowConnection;
    private final MockResponse slowBodies = new MockResponse();

    // ---- state -------------------------------------------------------------------------------

    /** A member account. */
    public static final class User {
        public final long id;
        public String name;
        public final String email;
        String password;
        public final boolean isSolicitable;
        public final String token;
        public String avatarUrl;
        public String coverUrl;
        public String title;
        public boolean isBanned;
        public String mailingListStatus;
        public Map<String, String> mailingListParams = new LinkedHashMap<>();
        public final Set<Long> pinnedGroupIds = new LinkedHashSet<>();
        public Long featuredGroupId;
        public int passwordResetRequests;
        public int presencePings;
        public Instant lastPresence;
        /** When the member last made a signed request (presence "active" for 5 minutes after). */
        public Instant lastActive;
        public int touchpointSessions;

        User(long id, String name, String email, String password, boolean isSolicitable, String token) {
            this.id = id;
            this.name = name;
            this.email = email;
            this.password = password;
            this.isSolicitable = isSolicitable;
            this.token = token;
        }
    }

    /** An OAuth token pair issued at sign-in or registration. */
    public static final class Credentials {
        public final long userId;
        public final String token;
        public final String secret;
        public boolean revoked;

        Credentials(long userId, String token, String secret) {
            this.userId = userId;
            this.token = token;
            this.secret = secret;
        }
    }

    /** A group (kind "church" for a featured/church group, "group", "organization", ...). */
    public static final class Group {
        public final long id;
        public final String name;
        public final String kind;
        public final String token;
        public String privacyLevel = "open";
        public String city;
        public String stateAbbreviation;
        public String avatarUrl;
        /** The group's website (GroupDto.organizationUrl), which the church tab shows in website mode. */
        public String organizationUrl;
        /** userId to membership kind (admin, moderator, member, follower). */
        public final Map<Long, String> members = new LinkedHashMap<>();
        /** The church tab's settings, a FeaturedGroupScreenSettingsDto as JSON values. */
        public Map<String, Object> screenSettings = Json.obj("mode", "website");

        Group(long id, String name, String kind, String token) {
            this.id = id;
            this.name = name;
            this.kind = kind;
            this.token = token;
        }
    }

    /** A device (by hardware id) and its push registrations. */
    public static final class Device {
        public final String hardwareId;
        public final Map<String, Registration> registrations = new LinkedHashMap<>();

        Device(String hardwareId) {
            this.hardwareId = hardwareId;
        }
    }

    public static final class Registration {
        public final String id;
        public final long userId;
        public String model;
        public String name;
        public String platform;
        public String operatingSystemVersion;
        public String notificationToken;
        public String applicationVersion;
        public int updates;

        Registration(String id, long userId) {
            this.id = id;
            this.userId = userId;
        }
    }

    public static final class Feedback {
        public final long id;
        public final long userId;
        public final String description;
        public final String hardwareId;
        public final List<String> imageUrls;
        public final Long groupId;

        Feedback(long id, long userId, String description, String hardwareId, List<String> imageUrls, Long groupId) {
            this.id = id;
            this.userId = userId;
            this.description = description;
            this.hardwareId = hardwareId;
            this.imageUrls = imageUrls;
            this.groupId = groupId;
        }
    }

    public static final class Notification {
        public final long id;
        public final long userId;
        public final String text;
        public final String preview;
        public final String lansavioUrl;
        public final String kind;
        public final long groupId;
        public final List<Long> sourceUserIds;
        public final String createdDate;
        public boolean seen;
        public boolean read;

        Notification(long id, long userId, String text, String preview, String lansavioUrl, String kind, long groupId,
                List<Long> sourceUserIds) {
            this.id = id;
            this.userId = userId;
            this.text = text;
            this.preview = preview;
            this.lansavioUrl = lansavioUrl;
            this.kind = kind;
            this.groupId = groupId;
            this.sourceUserIds = sourceUserIds;
            this.createdDate = Instant.now().atZone(ZoneOffset.UTC).toString();
        }
    }

    /**
     * A conversation: "person" (two people), "topic" (people and a title) or "group" (the members
     * of {@link #groupId}, see {@link BackendStub#participants}). Messages are in the order sent.
     */
    public static final class Conversation {
        public final long id;
        public final Set<Long> participantIds;
        public final List<Message> messages = new ArrayList<>();
        public String kind = "person";
        public String title;
        public Long groupId;
        public final String token;
        /** Members who archived (hid) it; a new message shows it again. */
        public final Set<Long> hiddenFor = new LinkedHashSet<>();

        Conversation(long id, Set<Long> participantIds) {
            this.id = id;
            this.participantIds = participantIds;
            this.token = "c" + randomToken(8);
        }
    }

    public static final class Message {
        public final long id;
        public final long conversationId;
        public final long fromUserId;
        /** null once deleted: the app shows a text message without text as deleted. */
        public String text;
        public String kind = "text";
        public Long threadId;
        public String imageUrl;
        public List<Object> mentions;
        public boolean edited;
        public final String createdDate = Instant.now().atZone(ZoneOffset.UTC).toString();
        public final Set<Long> readBy = new LinkedHashSet<>();
        /** Reaction text to the ids of the people who gave it, in the order first given. */
        public final Map<String, Set<Long>> reactions = new LinkedHashMap<>();

        Message(long id, long conversationId, long fromUserId, String text) {
            this.id = id;
            this.conversationId = conversationId;
            this.fromUserId = fromUserId;
            this.text = text;
            readBy.add(fromUserId);
        }
    }

    /** A resumable direct upload. */
    public static final class Upload {
        public final String id;
        public final long userId;
        public final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        public Long total;
        public String contentType;
        public boolean finished;

        Upload(String id, long userId) {
            this.id = id;
            this.userId = userId;
        }

        public long received() {
            return bytes.size();
        }

        public boolean complete() {
            return total != null && bytes.size() == total;
        }
    }

    /** A stored media asset, served at {@code files/<id>}. */
    public static final class Asset {
        public final String id;
        public final long userId;
        public final String kind;
        public final String contentType;
        public final String name;
        public final byte[] bytes;
        public final Integer width;
        public final Integer height;
        public final Long conversationId;

        Asset(String id, long userId, String kind, String contentType, String name, byte[] bytes, Integer width,
                Integer height, Long conversationId) {
            this.id = id;
            this.userId = userId;
            this.kind = kind;
            this.contentType = contentType;
            this.name = name;
            this.bytes = bytes;
            this.width = width;
            this.height = height;
            this.conversationId = conversationId;
        }
    }

    public static final class AssetJob {
        public final String id;
        public final String assetId;
        public final long userId;

        AssetJob(String id, String assetId, long userId) {
            this.id = id;
            this.assetId = assetId;
            this.userId = userId;
        }
    }

    final Map<Long, User> users = new LinkedHashMap<>();
    private final Map<String, Credentials> credentials = new LinkedHashMap<>();
    private final Map<String, Long> webSessions = new LinkedHashMap<>();
    final Map<Long, Group> groups = new LinkedHashMap<>();
    private final Map<String, Device> devices = new LinkedHashMap<>();
    private final List<Feedback> feedback = new ArrayList<>();
    private final List<Notification> notifications = new ArrayList<>();
    final Map<Long, Conversation> conversations = new LinkedHashMap<>();
    private final Map<String, Upload> uploads = new LinkedHashMap<>();
    final Map<String, Asset> assets = new LinkedHashMap<>();
    private final Map<String, AssetJob> assetJobs = new LinkedHashMap<>();
    private final Map<String, Long> signInTokens = new LinkedHashMap<>();
    private final Map<Long, List<WebSocket>> realtime = new HashMap<>();

    // The endpoint families added on top, each with its own state (see their class comments).
    final Feed feed = new Feed(this);
    final Messaging messaging = new Messaging(this);
    final People people = new People(this);

    // ---- lifecycle -----------------------------------------------------------------------------

    private BackendStub(int port, boolean seed) throws IOException {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return handle(request);
            }

            @Override
            public MockResponse peek() {
                // The server reads a request body chunk by chunk, each at the connection's speed, before
                // it is dispatched.
                return slowConnection ? slowBodies : super.peek();
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), port);
        base = "http://127.0.0.1:" + server.getPort() + "/";
        defineRoutes();
        if (seed) {
            seed();
        }
    }

    /** Starts on a free port with the seeded world (demo member, church, groups). */
    public static BackendStub start() {
        return start(0);
    }

    private static BackendStub shared;

    /**
     * One stand-in for every test of a run, with the app's URL settings pointing at it: the app reads
     * its base URLs once, when their classes load, and keeps them for the rest of the run.
     */
    public static synchronized BackendStub shared() {
        if (shared == null) {
            shared = start().applySystemProperties();
        }
        return shared;
    }

    /** Starts on the given port (0 = any free one) with the seeded world. */
    public static BackendStub start(int port) {
        try {
            return new BackendStub(port, true);
        } catch (IOException e) {
            throw new IllegalStateException("Could not start the backend stub", e);
        }
    }

    /** Starts on a free port with no accounts or groups at all. */
    public static BackendStub startEmpty() {
        try {
            return new BackendStub(0, false);
        } catch (IOException e) {
            throw new IllegalStateException("Could not start the backend stub", e);
        }
    }

    /** {@code http://127.0.0.1:<port>/}. */
    public String baseUrl() {
        return base;
    }

    public int port() {
        return server.getPort();
    }

    /** The base URL plus a prefix, e.g. {@code url("mobile/v1/")}. */
    public String url(String prefix) {
        return base + (prefix.startsWith("/") ? prefix.substring(1) : prefix);
    }

    public String mobileApiUrl() {
        return url("mobile/v1/");
    }

    public String authApiUrl() {
        return url("auth/v1/");
    }

    /** The cookie host; its endpoint is {@code portalUrl() + "/v1/users/current?setCookie=true"}. */
    public String portalUrl() {
        return url("portal");
    }

    public String uploadApiUrl() {
        return url("upload/v1/");
    }

    public String websocketUrl() {
        return "ws://127.0.0.1:" + server.getPort() + "/mobile/v1/";
    }

    /** The five URL settings of the app, pointing at this stub. */
    public Map<String, String> urlProperties() {
        Map<String, String> m = new LinkedHashMap<>();
        m.put(PROP_MOBILE_API, mobileApiUrl());
        m.put(PROP_AUTH_API, authApiUrl());
        m.put(PROP_PORTAL, portalUrl());
        m.put(PROP_UPLOAD_API, uploadApiUrl());
        m.put(PROP_WEBSOCKET, websocketUrl());
        return m;
    }

    /** Sets the five lansavio.* URL system properties to this stub; returns this. */
    public BackendStub applySystemProperties() {
        urlProperties().forEach(System::setProperty);
        return this;
    }

    /** Static form: sets the five URL system properties to the stub at {@code baseUrl}. */
    public static void setUrlProperties(String baseUrl) {
        String b = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
        System.setProperty(PROP_MOBILE_API, b + "mobile/v1/");
        System.setProperty(PROP_AUTH_API, b + "auth/v1/");
        System.setProperty(PROP_PORTAL, b + "portal");
        System.setProperty(PROP_UPLOAD_API, b + "upload/v1/");
        System.setProperty(PROP_WEBSOCKET, b.replaceFirst("^http", "ws") + "mobile/v1/");
    }

    /** Removes the five URL system properties. */
    public static void clearSystemProperties() {
        for (String p : new String[] {PROP_MOBILE_API, PROP_AUTH_API, PROP_PORTAL, PROP_UPLOAD_API, PROP_WEBSOCKET}) {
            System.clearProperty(p);
        }
    }

    public void shutdown() {
        synchronized (this) {
            for (List<WebSocket> sockets : realtime.values()) {
                for (WebSocket s : sockets) {
                    s.close(1001, "server shutting down");
                }
            }
            realtime.clear();
            messaging.closeAll();
        }
        try {
            server.shutdown();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void close() {
        shutdown();
    }

    /** Number of requests the server has received. */
    public int requestCount() {
        return server.getRequestCount();
    }

    /** Why the last request was refused with 401 (null if none was), for test diagnostics. */
    public String lastAuthFailure() {
        return lastAuthFailure;
    }

    /** Runs the stub as its own process: port from argv[0], -Dlansavio.stub.port or 8080. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("lansavio.stub.port", 8080);
        BackendStub stub = start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(stub::shutdown));
        System.out.println(stub.baseUrl());
        System.out.println("# backend stand-in running; app settings:");
        stub.urlProperties().forEach((k, v) -> System.out.println("-D" + k + "=" + v));
        System.out.println("# seeded member: " + DEMO_EMAIL + " / " + DEMO_PASSWORD);
        System.out.flush();
        Thread.currentThread().join();
    }

    // ---- seeding and inspection (Java API for tests) --------------------------------------------

    /** The seeded world: the demo member, admin of the church and member of a small group. */
    private void seed() {
        User demo = addUser(DEMO_NAME, DEMO_EMAIL, DEMO_PASSWORD);
        User pastor = addUser("Pat Pastor", "pastor@lansavio.example", "shepherd1");
        Group church = addGroup(CHURCH_NAME, "church");
        church.city = "Springfield";
        church.stateAbbreviation = "IL";
        Group youth = addGroup("Youth Group", "group");
        Group choir = addGroup("Choir", "group");
        addMember(church.id, pastor.id, "admin");
        addMember(church.id, demo.id, "member");
        addMember(youth.id, demo.id, "member");
        addMember(choir.id, pastor.id, "admin");
        pinGroup(demo.id, youth.id);
        Feed.Item welcome = feed.addPost(pastor.id, church.id, "regular", "Welcome to our church!");
        Instant sunday = Instant.now().plusSeconds(7 * 86400).truncatedTo(java.time.temporal.ChronoUnit.HOURS);
        feed.addEvent(pastor.id, church.id, "Sunday Service", iso(sunday), iso(sunday.plusSeconds(5400)));
        feed.addShortLink("welcome", "https://portal.example/posts/" + welcome.id);
        People.Sermon sermon = people.addSermon(church.id, "Grace Upon Grace", pastor.name,
                iso(Instant.now().minusSeconds(3 * 86400).truncatedTo(java.time.temporal.ChronoUnit.HOURS)), 1L, "John");
        sermon.speakerAccountId = pastor.id;
        sermon.passages.add("John 1:16");
        addNotification(demo.id, pastor.name + " posted in " + church.name, "Welcome to our church!",
                "posts/" + welcome.id, church.id, List.of(pastor.id));
        sendMessage(pastor.id, List.of(demo.id), "Hello and welcome!");
    }

    public synchronized User addUser(String name, String email, String password) {
        String key = email.toLowerCase(Locale.ROOT);
        for (User u : users.values()) {
            if (u.email.equals(key)) {
                throw new IllegalArgumentException("Email is not available: " + email);
            }
        }
        User u = new User(++nextId, name, key, password, false, "u" + randomToken(10));
        users.put(u.id, u);
        return u;
    }

    public synchronized User user(long id) {
        return users.get(id);
    }

    public synchronized User userByEmail(String email) {
        String key = email.toLowerCase(Locale.ROOT);
        for (User u : users.values()) {
            if (u.email.equals(key)) {
                return u;
            }
        }
        return null;
    }

    /** Signs in without HTTP: a fresh token pair, as POST users/signin would issue. */
    public synchronized Credentials issueCredentials(long userId) {
        if (!users.containsKey(userId)) {
            throw new IllegalArgumentException("No user " + userId);
        }
        Credentials c = new Credentials(userId, "t" + randomToken(16), randomToken(24));
        credentials.put(c.token, c);
        return c;
    }

    /** Ends the member's web sessions: the web pages then find no signed-in user behind their cookie. */
    public synchronized void endWebSessions(long userId) {
        webSessions.values().removeIf(id -> id == userId);
    }

    /** Stores a file of the member's, served at {@code files/<id>} and {@code files/<id>/<name>}. */
    public synchronized Asset addFile(long userId, String contentType, String name, byte[] bytes) {
        return storeAsset(userId, contentType, name, bytes, null);
    }

    /** Reads request bodies at most this many bytes a second, as a slow connection does; 0 for full speed. */
    public void setSlowConnection(long bytesPerSecond) {
        // A body still being read goes on at the new speed from its next chunk.
        if (bytesPerSecond > 0) {
            slowBodies.throttleBody(bytesPerSecond / 100, 10, java.util.concurrent.TimeUnit.MILLISECONDS);
        } else {
            slowBodies.throttleBody(Long.MAX_VALUE, 0, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        slowConnection = bytesPerSecond > 0;
    }

    /** Revokes a token: later requests signed with it get 401. */
    public synchronized void revokeToken(String token) {
        Credentials c = credentials.get(token);
        if (c != null) {
            c.revoked = true;
        }
    }

    public synchronized List<Credentials> credentialsOf(long userId) {
        List<Credentials> out = new ArrayList<>();
        for (Credentials c : credentials.values()) {
            if (c.userId == userId) {
                out.add(c);
            }
        }
        return out;
    }

    public synchronized Group addGroup(String name, String kind) {
        Group g = new Group(++nextId, name, kind, "g" + randomToken(8));
        groups.put(g.id, g);
        return g;
    }

    public synchronized Group group(long id) {
        return groups.get(id);
    }

    public synchronized Group groupByName(String name) {
        for (Group g : groups.values()) {
            if (g.name.equals(name)) {
                return g;
            }
        }
        return null;
    }

    public synchronized void addMember(long groupId, long userId, String membershipKind) {
        groups.get(groupId).members.put(userId, membershipKind);
    }

    public synchronized void pinGroup(long userId, long groupId) {
        users.get(userId).pinnedGroupIds.add(groupId);
    }

    public synchronized Notification addNotification(long userId, String text, String preview, String lansavioUrl,
            long groupId, List<Long> sourceUserIds) {
        Notification n = new Notification(++nextId, userId, text, preview, lansavioUrl, "post", groupId,
                new ArrayList<>(sourceUserIds));
        notifications.add(n);
        return n;
    }

    /** A message from one person to others, in the conversation among exactly those people. */
    public synchronized Message sendMessage(long fromUserId, List<Long> toUserIds, String text) {
        Set<Long> people = new LinkedHashSet<>();
        people.add(fromUserId);
        people.addAll(toUserIds);
        Conversation conv = null;
        for (Conversation c : conversations.values()) {
            if (!c.kind.equals("group") && c.participantIds.equals(people)) {
                conv = c;
            }
        }
        if (conv == null) {
            conv = new Conversation(++nextId, people);
            conv.kind = people.size() == 2 ? "person" : "topic";
            conversations.put(conv.id, conv);
        }
        return messaging.post(conv, fromUserId, text);
    }

    /** Who is in a conversation now: its people, or for a group conversation the group's members. */
    public synchronized Set<Long> participants(Conversation conv) {
        if (conv.groupId == null) {
            return conv.participantIds;
        }
        Set<Long> out = new LinkedHashSet<>();
        Group g = groups.get(conv.groupId);
        if (g != null) {
            g.members.forEach((userId, kind) -> {
                if (!kind.equals("follower")) {
                    out.add(userId);
                }
            });
        }
        return out;
    }

    /** A fresh id from the one sequence shared by accounts, items, messages and the rest. */
    synchronized long newId() {
        return ++nextId;
    }

    public synchronized Conversation conversation(long id) {
        return conversations.get(id);
    }

    public synchronized Device device(String hardwareId) {
        return devices.get(hardwareId);
    }

    public synchronized List<Feedback> feedback() {
        return new ArrayList<>(feedback);
    }

    public synchronized Upload upload(String id) {
        return uploads.get(id);
    }

    public synchronized Asset asset(String id) {
        return assets.get(id);
    }

    public synchronized List<Asset> assets() {
        return new ArrayList<>(assets.values());
    }

    /** Sends a realtime frame (a JSON object) to every socket open on the conversation. */
    public synchronized int sendRealtime(long conversationId, Map<String, Object> frame) {
        List<WebSocket> sockets = realtime.getOrDefault(conversationId, Collections.emptyList());
        String text = Json.write(frame);
        for (WebSocket s : sockets) {
            s.send(text);
        }
        return sockets.size();
    }

    /** Closes every realtime socket open on the conversation with [code], as a server going away does. */
    public synchronized int closeRealtime(long conversationId, int code) {
        List<WebSocket> sockets = realtime.getOrDefault(conversationId, Collections.emptyList());
        int count = sockets.size();
        for (WebSocket s : sockets) {
            s.close(code, "Closed by the stand-in.");
        }
        sockets.clear();
        return count;
    }

    /** The feed: posts, events, newsletters, bulletins, notes, replies, reactions, previews, short links. */
    public Feed feed() {
        return feed;
    }

    /** Conversations and messages beyond {@link #sendMessage}: kinds, reactions, the list socket. */
    public Messaging messaging() {
        return messaging;
    }

    /** Searches, invites, person records, interactions, sermons and church-tab tasks. */
    public People people() {
        return people;
    }

    /** Number of realtime sockets open on the conversation. */
    public synchronized int realtimeSockets(long conversationId) {
        return realtime.getOrDefault(conversationId, Collections.emptyList()).size();
    }

    // ---- dispatch ----------------------------------------------------------------------------

    interface Handler {
        MockResponse handle(Call call);
    }

    enum Auth {
        /** No check. */
        NONE,
        /** Consumer signature checked when an Authorization header is sent; a user token optional. */
        CONSUMER_OPTIONAL,
        /** A valid signature with an issued, unrevoked user token is required. */
        USER
    }

    private static final class Route {
        final String method;
        final String[] pattern;
        final Auth auth;
        final Handler handler;

        Route(String method, String pattern, Auth auth, Handler handler) {
            this.method = method;
            this.pattern = pattern.split("/");
            this.auth = auth;
            this.handler = handler;
        }
    }

    /** One request as the handlers see it. */
    static final class Call {
        RecordedRequest request;
        String method;
        String rawPath;
        String rawQuery;
        List<String[]> query;
        byte[] body;
        Map<String, String> vars = new HashMap<>();
        User user;

        String q(String name) {
            for (String[] p : query) {
                if (p[0].equals(name)) {
                    return p[1];
                }
            }
            return null;
        }

        Integer qInt(String name, Integer dflt) {
            String v = q(name);
            if (v == null || v.isEmpty()) {
                return dflt;
            }
            try {
                return Integer.parseInt(v);
            } catch (NumberFormatException e) {
                throw new Json.BadRequest("'" + name + "' must be a number.");
            }
        }

        Map<String, Object> json() {
            return Json.readObject(body);
        }

        String var(String name) {
            return vars.get(name);
        }
    }

    void route(String method, String pattern, Auth auth, Handler handler) {
        routes.add(new Route(method, pattern, auth, handler));
    }

    private MockResponse handle(RecordedRequest request) {
        Call call = new Call();
        call.request = request;
        call.method = request.getMethod();
        String target = request.getPath() == null ? "/" : request.getPath();
        int qm = target.indexOf('?');
        call.rawPath = qm < 0 ? target : target.substring(0, qm);
        call.rawQuery = qm < 0 ? null : target.substring(qm + 1);
        call.query = OAuth1.parsePairs(call.rawQuery);
        call.body = request.getBody().readByteArray();
        String[] segs = call.rawPath.replaceFirst("^/", "").split("/", -1);
        List<String> path = new ArrayList<>();
        for (String s : segs) {
            path.add(OAuth1.percentDecode(s));
        }
        if (!path.isEmpty() && path.get(path.size() - 1).isEmpty()) {
            path.remove(path.size() - 1);
        }
        try {
            synchronized (this) {
                boolean pathMatched = false;
                for (Route r : routes) {
                    if (!matches(r, path, call.vars)) {
                        continue;
                    }
                    pathMatched = true;
                    if (!r.method.equals(call.method)) {
                        call.vars.clear();
                        continue;
                    }
                    MockResponse refused = authenticate(r.auth, call);
                    if (refused != null) {
                        return refused;
                    }
                    return r.handler.handle(call);
                }
                return pathMatched ? error(405, "Method " + call.method + " not allowed on " + call.rawPath)
                        : error(404, "No such endpoint: " + call.method + " " + call.rawPath);
            }
        } catch (Json.BadRequest e) {
            return error(400, e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            return error(500, "Stub failure: " + e);
        }
    }

    private static boolean matches(Route r, List<String> path, Map<String, String> vars) {
        if (r.pattern.length != path.size()) {
            return false;
        }
        Map<String, String> found = new HashMap<>();
        for (int i = 0; i < r.pattern.length; i++) {
            String p = r.pattern[i];
            if (p.startsWith("{") && p.endsWith("}")) {
                found.put(p.substring(1, p.length() - 1), path.get(i));
            } else if (!p.equals(path.get(i))) {
                return false;
            }
        }
        vars.putAll(found);
        return true;
    }

    /** Checks the OAuth 1.0a signature as the route asks; null when the request may go on. */
    private MockResponse authenticate(Auth auth, Call call) {
        if (auth == Auth.NONE) {
            return null;
        }
        String header = call.request.getHeader("Authorization");
        if (header == null) {
            return auth == Auth.USER ? unauthorized("parameter_absent", "no Authorization header") : null;
        }
        Map<String, String> oauth = OAuth1.parseHeader(header);
        if (oauth == null) {
            return unauthorized("parameter_rejected", "Authorization is not an OAuth header: " + header);
        }
        for (String p : new String[] {"oauth_consumer_key", "oauth_signature_method", "oauth_signature",
                "oauth_timestamp", "oauth_nonce"}) {
            if (oauth.get(p) == null) {
                return unauthorized("parameter_absent", "missing " + p);
            }
        }
        if (!CONSUMER_KEY.equals(oauth.get("oauth_consumer_key"))) {
            return unauthorized("consumer_key_unknown", "consumer key " + oauth.get("oauth_consumer_key"));
        }
        if (!"HMAC-SHA1".equals(oauth.get("oauth_signature_method"))) {
            return unauthorized("signature_method_rejected", oauth.get("oauth_signature_method"));
        }
        if (oauth.get("oauth_version") != null && !"1.0".equals(oauth.get("oauth_version"))) {
            return unauthorized("version_rejected", oauth.get("oauth_version"));
        }
        long ts;
        try {
            ts = Long.parseLong(oauth.get("oauth_timestamp"));
        } catch (NumberFormatException e) {
            return unauthorized("timestamp_refused", "oauth_timestamp " + oauth.get("oauth_timestamp"));
        }
        if (Math.abs(Instant.now().getEpochSecond() - ts) > TIMESTAMP_WINDOW_SECONDS) {
            return unauthorized("timestamp_refused", "oauth_timestamp " + ts + " is too far from now");
        }
        String token = oauth.get("oauth_token");
        Credentials cred = null;
        if (token != null && !token.isEmpty()) {
            cred = credentials.get(token);
            if (cred == null || cred.revoked) {
                return unauthorized(cred == null ? "token_rejected" : "token_revoked", "oauth_token " + token);
            }
        } else if (auth == Auth.USER) {
            return unauthorized("parameter_absent", "missing oauth_token");
        }
        List<String[]> params = new ArrayList<>(call.query);
        String contentType = call.request.getHeader("Content-Type");
        if (contentType != null && contentType.toLowerCase(Locale.ROOT).startsWith("application/x-www-form-urlencoded")) {
            params.addAll(OAuth1.parsePairs(new String(call.body, java.nio.charset.StandardCharsets.UTF_8)));
        }
        for (Map.Entry<String, String> e : oauth.entrySet()) {
            if (!e.getKey().equals("oauth_signature") && !e.getKey().equals("realm")) {
                params.add(new String[] {e.getKey(), e.getValue()});
            }
        }
        String host = call.request.getHeader("Host");
        if (host == null) {
            host = "127.0.0.1:" + server.getPort();
        }
        host = host.toLowerCase(Locale.ROOT);
        if (host.endsWith(":80")) {
            host = host.substring(0, host.length() - 3);
        }
        String baseUri = "http://" + host + call.rawPath;
        String baseString = OAuth1.baseString(call.method, baseUri, params);
        String expected = OAuth1.sign(baseString, CONSUMER_SECRET, cred == null ? null : cred.secret);
        if (!OAuth1.same(expected, oauth.get("oauth_signature"))) {
            return unauthorized("signature_invalid", "base string was: " + baseString);
        }
        if (cred != null) {
            call.user = users.get(cred.userId);
            call.user.lastActive = Instant.now();
        }
        return null;
    }

    private MockResponse unauthorized(String problem, String detail) {
        lastAuthFailure = problem + ": " + detail;
        System.err.println("[BackendStub] 401 " + lastAuthFailure);
        return json(401, Json.obj("message", "OAuth refused: " + problem))
                .setHeader("WWW-Authenticate", "OAuth realm=\"lansavio\", oauth_problem=" + problem);
    }

    static MockResponse json(int code, Object body) {
        return new MockResponse().setResponseCode(code)
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(Json.write(body));
    }

    static MockResponse ok(Object body) {
        return json(200, body);
    }

    static MockResponse noContent() {
        return new MockResponse().setResponseCode(204);
    }

    static MockResponse error(int code, String message) {
        return json(code, Json.obj("message", message));
    }

    // ---- endpoints ---------------------------------------------------------------------------

    private void defineRoutes() {
        // Auth API.
        route("POST", "auth/v1/users", Auth.CONSUMER_OPTIONAL, this::register);
        route("POST", "auth/v1/users/signin", Auth.CONSUMER_OPTIONAL, this::signIn);

        // Web portal: the cookie for the web pages.
        // lansavio.portalUrl is read by WebAuthenticator as its AUTH_URL_BASE (".../v1" by default),
        // so both forms are served.
        route("GET", "portal/users/current", Auth.USER, this::portalCookie);
        route("GET", "portal/v1/users/current", Auth.USER, this::portalCookie);

        // Mobile API, anonymous.
        route("POST", "mobile/v1/users/resetpassword", Auth.NONE, this::resetPassword);

        // Mobile API, signed.
        route("GET", "mobile/v1/users/current", Auth.USER, c -> ok(Json.obj("currentUser", currentUserDto(c.user))));
        route("GET", "mobile/v1/users/current/singleUseSignInToken", Auth.USER, this::singleUseToken);
        route("POST", "mobile/v1/users/current/mailinglist", Auth.USER, this::mailingList);
        route("GET", "mobile/v1/counts", Auth.USER, this::counts);
        route("PUT", "mobile/v1/devices/{hw}/registrations", Auth.USER, this::createOrEditRegistration);
        route("DELETE", "mobile/v1/devices/{hw}/registrations", Auth.USER, this::deleteRegistrations);
        route("PATCH", "mobile/v1/devices/{hw}/registrations/{reg}", Auth.USER, this::updateRegistration);
        route("DELETE", "mobile/v1/devices/{hw}", Auth.USER, this::deleteDevice);
        route("POST", "mobile/v1/presence/passive", Auth.USER, this::presence);
        route("POST", "mobile/v1/touchpoints/session", Auth.USER, this::touchpointSession);
        route("GET", "mobile/v1/groups", Auth.USER, this::myGroups);
        route("GET", "mobile/v1/groups/featured", Auth.USER, this::featuredGroups);
        route("GET", "mobile/v1/groups/featured/inferred", Auth.USER, this::inferredFeaturedGroup);
        route("GET", "mobile/v1/groups/featured/search", Auth.USER, this::searchFeaturedGroups);
        route("GET", "mobile/v1/groups/featured/{id}/screenSettings", Auth.USER, this::screenSettings);
        route("GET", "mobile/v1/groups/pinned", Auth.USER, this::pinnedGroups);
        route("POST", "mobile/v1/groups/{id}/pin", Auth.USER, this::pin);
        route("POST", "mobile/v1/groups/{idOrToken}/join", Auth.USER, this::join);
        route("GET", "mobile/v1/accounts/{idOrToken}", Auth.USER, this::account);
        route("POST", "mobile/v1/feedback", Auth.USER, this::createFeedback);
        route("GET", "mobile/v1/notifications", Auth.USER, this::listNotifications);
        route("POST", "mobile/v1/notifications/seeall", Auth.USER, this::seeAllNotifications);
        route("POST", "mobile/v1/notifications/readall", Auth.USER, this::readAllNotifications);
        route("POST", "mobile/v1/notifications/{id}/read", Auth.USER, this::readNotification);
        route("POST", "mobile/v1/conversations/read", Auth.USER, this::readAllConversations);
        route("GET", "mobile/v1/conversations/{id}/messages/realtime", Auth.USER, this::realtimeSocket);
        route("POST", "mobile/v1/media/directUpload/start", Auth.USER, this::startDirectUpload);
        route("POST", "mobile/v1/media/directUpload/finish", Auth.USER, this::finishDirectUpload);
        route("GET", "mobile/v1/media", Auth.USER, this::media);
        route("POST", "mobile/v1/conversations/{id}/assets", Auth.USER, this::uploadAsset);
        route("POST", "mobile/v1/feedback/assets", Auth.USER, this::uploadAsset);

        // Upload host (the upload URI is the capability; no signature).
        route("PUT", "upload/v1/uploads/{id}", Auth.NONE, this::putUpload);
        route("POST", "upload/v1/uploads/{id}", Auth.NONE, this::putUpload);

        // Stored media.
        route("GET", "files/{id}", Auth.NONE, this::file);
        route("GET", "files/{id}/{name}", Auth.NONE, this::file);
        // The web pages of the app's sites, one per path, under the portal setting (see webPage).
        route("GET", "portal/{a}", Auth.NONE, this::webPage);
        route("GET", "portal/{a}/{b}", Auth.NONE, this::webPage);
        route("GET", "portal/{a}/{b}/{c}", Auth.NONE, this::webPage);
        route("GET", "portal/{a}/{b}/{c}/{d}", Auth.NONE, this::webPage);

        feed.defineRoutes();
        messaging.defineRoutes();
        people.defineRoutes();
        // A literal segment wins over a {variable} in the same place (accounts/search before
        // accounts/{idOrToken}), whatever the order of definition. The sort is stable.
        routes.sort((a, b) -> {
            if (a.pattern.length != b.pattern.length) {
                return Integer.compare(a.pattern.length, b.pattern.length);
            }
            for (int i = 0; i < a.pattern.length; i++) {
                boolean va = a.pattern[i].startsWith("{");
                boolean vb = b.pattern[i].startsWith("{");
                if (va != vb) {
                    return va ? 1 : -1;
                }
            }
            return 0;
        });
    }

    // -- auth

    private MockResponse register(Call c) {
        if (!"android".equals(c.q("platform")) || c.q("application") == null || c.q("application").isEmpty()) {
            return error(400, "platform=android and an application are required.");
        }
        Map<String, Object> body = c.json();
        String name = Json.str(body, "name");
        String email = Json.str(body, "email");
        String password = Json.str(body, "password");
        Boolean solicitable = Json.bool(body, "isSolicitable");
        if (name == null || name.isBlank()) {
            return error(400, "A name is required.");
        }
        if (email == null || !EMAIL.matcher(email.trim()).matches()) {
            return error(400, "A valid email is required.");
        }
        if (password == null || password.length() < MIN_PASSWORD_LENGTH) {
            return error(400, "The password must have at least " + MIN_PASSWORD_LENGTH + " characters.");
        }
        if (userByEmail(email.trim()) != null) {
            return error(400, "Email is not available.");
        }
        User u = new User(++nextId, name.trim(), email.trim().toLowerCase(Locale.ROOT), password,
                Boolean.TRUE.equals(solicitable), "u" + randomToken(10));
        users.put(u.id, u);
        return json(201, authenticatedUser(issueCredentials(u.id)));
    }

    private MockResponse signIn(Call c) {
        Map<String, Object> body = c.json();
        String email = Json.str(body, "email");
        String password = Json.str(body, "password");
        if (email == null || password == null) {
            return error(400, "Email and password are required.");
        }
        User u = userByEmail(email.trim());
        if (u == null || !u.password.equals(password)) {
            return error(400, "The email or password is incorrect.");
        }
        return ok(authenticatedUser(issueCredentials(u.id)));
    }

    private static Map<String, Object> authenticatedUser(Credentials cred) {
        return Json.obj("userId", cred.userId,
                "accessCredentials", Json.obj("token", cred.token, "secret", cred.secret));
    }

    private MockResponse portalCookie(Call c) {
        if (!"true".equals(c.q("setCookie"))) {
            return ok(currentUserDto(c.user));
        }
        String session = "s" + randomToken(20);
        webSessions.put(session, c.user.id);
        return ok(currentUserDto(c.user))
                .addHeader("Set-Cookie", "lansavio_session=" + session + "; Path=/; HttpOnly");
    }

    /**
     * A web page of the app's sites, for its path: it tells the page script whether the
     * {@code lansavio_session} cookie names a live web session (window.lansavio.isUserAuthenticated),
     * and whether the page is a group's (its first segment a group's id or token), which has a sidebar.
     */
    private MockResponse webPage(Call c) {
        String path = c.rawPath.substring(c.rawPath.indexOf("/portal/") + "/portal".length());
        Long userId = null;
        String cookies = c.request.getHeader("Cookie");
        if (cookies != null) {
            for (String cookie : cookies.split(";\\s*")) {
                if (cookie.startsWith("lansavio_session=")) {
                    userId = webSessions.get(cookie.substring("lansavio_session=".length()));
                }
            }
        }
        User u = userId == null ? null : users.get(userId);
        Group g = groupByIdOrToken(c.var("a"));
        String title = g != null ? g.name : path;
        String html = "<!DOCTYPE html><html><head><title>" + title + "</title></head><body>"
                + "<script>window.lansavio = {isUserAuthenticated: " + (u != null) + ", hasGroupSidebar: " + (g != null)
                + "};</script><h1>" + title + "</h1>" + (u == null ? "" : "<p>" + u.name + "</p>") + "</body></html>";
        return new MockResponse().setResponseCode(200).setHeader("Content-Type", "text/html; charset=utf-8").setBody(html);
    }

    private MockResponse resetPassword(Call c) {
        String email = Json.str(c.json(), "email");
        if (email == null || !EMAIL.matcher(email.trim()).matches()) {
            return error(400, "A valid email is required.");
        }
        User u = userByEmail(email.trim());
        if (u == null) {
            return error(404, "No account uses that email.");
        }
        u.passwordResetRequests++;
        return noContent();
    }

    // -- users

    private Map<String, Object> currentUserDto(User u) {
        return Json.obj("alias", u.name, "email", u.email, "avatarUrl", u.avatarUrl, "coverUrl", u.coverUrl,
                "token", u.token, "isBanned", u.isBanned);
    }

    private MockResponse singleUseToken(Call c) {
        String t = "sso" + randomToken(16);
        signInTokens.put(t, c.user.id);
        return ok(Json.obj("identityToken", t));
    }

    private MockResponse mailingList(Call c) {
        String status = Json.str(c.json(), "status");
        if (status == null || !(status.equals("granted") || status.equals("dismissed"))) {
            return error(400, "status must be granted or dismissed.");
        }
        c.user.mailingListStatus = status;
        c.user.mailingListParams.clear();
        for (String[] p : c.query) {
            c.user.mailingListParams.put(p[0], p[1]);
        }
        return noContent();
    }

    private MockResponse counts(Call c) {
        long unreadConversations = 0;
        for (Conversation conv : conversations.values()) {
            if (!participants(conv).contains(c.user.id)) {
                continue;
            }
            for (Message m : conv.messages) {
                if (!m.readBy.contains(c.user.id)) {
                    unreadConversations++;
                    break;
                }
            }
        }
        long newNotifications = 0;
        for (Notification n : notifications) {
            if (n.userId == c.user.id && !n.seen) {
                newNotifications++;
            }
        }
        return ok(Json.obj("unreadMessages", unreadConversations, "newNotifications", newNotifications));
    }

    // -- devices

    private MockResponse createOrEditRegistration(Call c) {
        Map<String, Object> body = c.json();
        String model = Json.str(body, "model");
        String name = Json.str(body, "name");
        String platform = Json.str(body, "platform");
        if (model == null || name == null || platform == null) {
            return error(400, "model, name and platform are required.");
        }
        Device d = devices.computeIfAbsent(c.var("hw"), Device::new);
        Registration reg = null;
        for (Registration r : d.registrations.values()) {
            if (r.userId == c.user.id) {
                reg = r;
            }
        }
        boolean created = reg == null;
        if (created) {
            reg = new Registration("reg" + (++nextId), c.user.id);
            d.registrations.put(reg.id, reg);
        } else {
            reg.updates++;
        }
        reg.model = model;
        reg.name = name;
        reg.platform = platform;
        reg.operatingSystemVersion = Json.str(body, "operatingSystemVersion");
        reg.notificationToken = Json.str(body, "notificationToken");
        reg.applicationVersion = Json.str(body, "applicationVersion");
        return json(created ? 201 : 200, Json.obj("registrationId", reg.id));
    }

    private MockResponse updateRegistration(Call c) {
        Device d = devices.get(c.var("hw"));
        Registration reg = d == null ? null : d.registrations.get(c.var("reg"));
        if (reg == null || reg.userId != c.user.id) {
            return error(404, "No registration " + c.var("reg") + " for device " + c.var("hw") + ".");
        }
        Map<String, Object> body = c.json();
        if (body.containsKey("name")) {
            reg.name = Json.str(body, "name");
        }
        if (body.containsKey("operatingSystemVersion")) {
            reg.operatingSystemVersion = Json.str(body, "operatingSystemVersion");
        }
        if (body.containsKey("notificationToken")) {
            reg.notificationToken = Json.str(body, "notificationToken");
        }
        if (body.containsKey("applicationVersion")) {
            reg.applicationVersion = Json.str(body, "applicationVersion");
        }
        reg.updates++;
        return noContent();
    }

    private MockResponse deleteRegistrations(Call c) {
        Device d = devices.get(c.var("hw"));
        if (d == null) {
            return error(404, "No device " + c.var("hw") + ".");
        }
        d.registrations.values().removeIf(r -> r.userId == c.user.id);
        return noContent();
    }

    private MockResponse deleteDevice(Call c) {
        Device d = devices.get(c.var("hw"));
        if (d == null) {
            return error(404, "No device " + c.var("hw") + ".");
        }
        for (Registration r : d.registrations.values()) {
            if (r.userId != c.user.id) {
                return error(403, "The device has another member's registration.");
            }
        }
        devices.remove(d.hardwareId);
        return noContent();
    }

    private MockResponse presence(Call c) {
        c.user.presencePings++;
        c.user.lastPresence = Instant.now();
        return noContent();
    }

    private MockResponse touchpointSession(Call c) {
        String regId = Json.str(c.json(), "registrationId");
        if (regId == null) {
            return error(400, "registrationId is required.");
        }
        for (Device d : devices.values()) {
            Registration r = d.registrations.get(regId);
            if (r != null && r.userId == c.user.id) {
                c.user.touchpointSessions++;
                return noContent();
            }
        }
        return error(404, "No registration " + regId + ".");
    }

    // -- groups

    Map<String, Object> groupAccount(Group g, User viewer) {
        String membership = g.members.getOrDefault(viewer.id, "none");
        boolean member = !membership.equals("none") && !membership.equals("follower");
        boolean manager = membership.equals("admin") || membership.equals("moderator");
        long memberCount = 0;
        long followerCount = 0;
        for (String k : g.members.values()) {
            if (k.equals("follower")) {
                followerCount++;
            } else {
                memberCount++;
            }
        }
        Map<String, Object> group = Json.obj(
                "memberCount", memberCount,
                "followerCount", followerCount,
                "kind", g.kind,
                "city", g.city,
                "stateAbbreviation", g.stateAbbreviation,
                "isPinned", viewer.pinnedGroupIds.contains(g.id),
                "availableActions", Json.obj("createPost", member, "seeMembers", member || g.privacyLevel.equals("open"),
                        "sendGroupMessage", member, "manageMembers", manager, "createFile", manager),
                "invite", people.inviteDto(g.id, viewer.id),
                "privacyLevel", g.privacyLevel,
                "organizationUrl", g.organizationUrl,
                "membershipKind", membership);
        return Json.obj("id", g.id, "kind", "group", "alias", g.name, "avatarUrl", g.avatarUrl, "token", g.token,
                "group", group);
    }

    /** An AccountInfoDto of a user or group id; null when the id is neither. */
    Map<String, Object> accountInfo(long id) {
        User u = users.get(id);
        if (u != null) {
            return Json.obj("id", u.id, "kind", "user", "alias", u.name, "avatarUrl", u.avatarUrl, "token", u.token);
        }
        Group g = groups.get(id);
        if (g != null) {
            return Json.obj("id", g.id, "kind", "group", "alias", g.name, "avatarUrl", g.avatarUrl, "token", g.token,
                    "groupKind", g.kind);
        }
        return null;
    }

    /** An AccountDto of a user or group id as the viewer sees it; null when the id is neither. */
    Map<String, Object> accountDto(long id, User viewer) {
        User u = users.get(id);
        if (u != null) {
            return userAccount(u);
        }
        Group g = groups.get(id);
        return g == null ? null : groupAccount(g, viewer);
    }

    /** The user's membership kind in the group, or "none". */
    static String membership(Group g, long userId) {
        return g.members.getOrDefault(userId, "none");
    }

    /** Admins and moderators manage a group. */
    static boolean manages(Group g, long userId) {
        String k = membership(g, userId);
        return k.equals("admin") || k.equals("moderator");
    }

    /** Members, moderators and admins take part (post, reply, react); followers only read. */
    static boolean takesPart(Group g, long userId) {
        String k = membership(g, userId);
        return !k.equals("none") && !k.equals("follower");
    }

    static String iso(Instant t) {
        return t.atZone(ZoneOffset.UTC).toString();
    }

    Map<String, Object> userAccount(User u) {
        return Json.obj("id", u.id, "kind", "user", "alias", u.name, "avatarUrl", u.avatarUrl, "token", u.token,
                "user", Json.obj("email", u.email, "title", u.title, "coverUrl", u.coverUrl));
    }

    /**
     * A page by the String cursor {@code next} (an offset written as text) and {@code limit}, as
     * {@code {<listName>: [...], next}}; next is left out on the last page.
     */
    static Map<String, Object> cursorPage(List<?> all, Call c, String listName, int defaultLimit) {
        int offset = 0;
        String next = c.q("next");
        if (next != null && !next.isEmpty()) {
            try {
                offset = Math.max(0, Integer.parseInt(next));
            } catch (NumberFormatException e) {
                throw new Json.BadRequest("Unknown cursor '" + next + "'.");
            }
        }
        int limit = c.qInt("limit", defaultLimit);
        if (limit <= 0) {
            limit = defaultLimit;
        }
        int end = Math.min(all.size(), offset + limit);
        List<Object> out = new ArrayList<>(all.subList(Math.min(offset, end), end));
        return Json.obj(listName, out, "next", end < all.size() ? Integer.toString(end) : null);
    }

    List<Object> page(List<Map<String, Object>> all, Call c) {
        int offset = Math.max(0, c.qInt("offset", 0));
        int limit = c.qInt("limit", 50);
        if (limit <= 0) {
            limit = 50;
        }
        List<Object> out = new ArrayList<>();
        for (int i = offset; i < all.size() && out.size() < limit; i++) {
            out.add(all.get(i));
        }
        return out;
    }

    /** The member's groups; sortBy=alias orders them by name, other orders keep joining order. */
    private MockResponse myGroups(Call c) {
        List<Group> mine = new ArrayList<>();
        for (Group g : groups.values()) {
            if (g.members.containsKey(c.user.id)) {
                mine.add(g);
            }
        }
        if ("alias".equals(c.q("sortBy"))) {
            mine.sort((a, b) -> a.name.compareToIgnoreCase(b.name));
        }
        List<Map<String, Object>> all = new ArrayList<>();
        for (Group g : mine) {
            all.add(groupAccount(g, c.user));
        }
        return ok(Json.obj("accounts", page(all, c)));
    }

    private MockResponse featuredGroups(Call c) {
        List<Map<String, Object>> all = new ArrayList<>();
        for (Group g : groups.values()) {
            if (g.kind.equals("church") && g.members.containsKey(c.user.id)) {
                all.add(groupAccount(g, c.user));
            }
        }
        return ok(Json.obj("groups", page(all, c)));
    }

    private MockResponse searchFeaturedGroups(Call c) {
        String q = c.q("q") == null ? c.q("query") : c.q("q");
        String needle = q == null ? "" : q.toLowerCase(Locale.ROOT);
        List<Map<String, Object>> all = new ArrayList<>();
        for (Group g : groups.values()) {
            if (g.kind.equals("church") && g.name.toLowerCase(Locale.ROOT).contains(needle)) {
                all.add(groupAccount(g, c.user));
            }
        }
        return ok(Json.obj("groups", page(all, c)));
    }

    /** The chosen featured group, else the first church the member belongs to. */
    private Group inferredChurch(User u) {
        if (u.featuredGroupId != null && groups.containsKey(u.featuredGroupId)) {
            return groups.get(u.featuredGroupId);
        }
        for (Group g : groups.values()) {
            if (g.kind.equals("church") && g.members.containsKey(u.id)) {
                return g;
            }
        }
        return null;
    }

    private MockResponse inferredFeaturedGroup(Call c) {
        Group g = inferredChurch(c.user);
        if (g == null) {
            return error(404, "No featured group for this member.");
        }
        return ok(Json.obj("group", groupAccount(g, c.user)));
    }

    Group groupByIdOrToken(String idOrToken) {
        try {
            Group g = groups.get(Long.parseLong(idOrToken));
            if (g != null) {
                return g;
            }
        } catch (NumberFormatException ignored) {
            // a token
        }
        for (Group g : groups.values()) {
            if (g.token.equals(idOrToken)) {
                return g;
            }
        }
        return null;
    }

    private MockResponse screenSettings(Call c) {
        Group g = groupByIdOrToken(c.var("id"));
        if (g == null || !g.kind.equals("church")) {
            return error(404, "No featured group " + c.var("id") + ".");
        }
        return ok(Json.obj("settings", g.screenSettings));
    }

    private MockResponse pinnedGroups(Call c) {
        List<Map<String, Object>> all = new ArrayList<>();
        for (Long id : c.user.pinnedGroupIds) {
            Group g = groups.get(id);
            if (g != null) {
                all.add(groupAccount(g, c.user));
            }
        }
        return ok(Json.obj("accounts", page(all, c)));
    }

    private MockResponse pin(Call c) {
        Group g = groupByIdOrToken(c.var("id"));
        if (g == null) {
            return error(404, "No group " + c.var("id") + ".");
        }
        Boolean pinned = Json.bool(c.json(), "isPinned");
        if (pinned == null) {
            return error(400, "isPinned is required.");
        }
        if (pinned) {
            if (!g.members.containsKey(c.user.id)) {
                return error(403, "Only members can pin a group.");
            }
            c.user.pinnedGroupIds.add(g.id);
        } else {
            c.user.pinnedGroupIds.remove(g.id);
        }
        return noContent();
    }

    private MockResponse join(Call c) {
        Group g = groupByIdOrToken(c.var("idOrToken"));
        if (g == null) {
            return error(404, "No group " + c.var("idOrToken") + ".");
        }
        boolean changed = !g.members.containsKey(c.user.id) || g.members.get(c.user.id).equals("follower");
        if (changed) {
            if (g.privacyLevel.equals("secret")) {
                return error(403, "This group is by invitation only.");
            }
            g.members.put(c.user.id, "member");
        }
        return ok(Json.obj("group", groupAccount(g, c.user), "membershipKindHasChanged", changed));
    }

    private MockResponse account(Call c) {
        String key = c.var("idOrToken");
        Group g = groupByIdOrToken(key);
        if (g != null) {
            return ok(Json.obj("account", groupAccount(g, c.user)));
        }
        for (User u : users.values()) {
            if (u.token.equals(key) || Long.toString(u.id).equals(key)) {
                return ok(Json.obj("account", userAccount(u)));
            }
        }
        return error(404, "No account " + key + ".");
    }

    // -- feedback, notifications, conversations

    private MockResponse createFeedback(Call c) {
        Map<String, Object> body = c.json();
        String description = Json.str(body, "description");
        if (description == null || description.isBlank()) {
            return error(400, "A description is required.");
        }
        List<String> imageUrls = new ArrayList<>();
        List<Object> urls = Json.list(body, "imageUrls");
        if (urls != null) {
            for (Object o : urls) {
                imageUrls.add(String.valueOf(o));
            }
        }
        Feedback f = new Feedback(++nextId, c.user.id, description, Json.str(body, "hardwareId"), imageUrls,
                Json.num(body, "groupId"));
        feedback.add(f);
        return json(201, Json.obj("id", f.id));
    }

    private MockResponse listNotifications(Call c) {
        List<Map<String, Object>> all = new ArrayList<>();
        for (int i = notifications.size() - 1; i >= 0; i--) {
            Notification n = notifications.get(i);
            if (n.userId != c.user.id) {
                continue;
            }
            List<Object> sources = new ArrayList<>();
            for (Long id : n.sourceUserIds) {
                User u = users.get(id);
                if (u != null) {
                    sources.add(userAccount(u));
                }
            }
            Group g = groups.get(n.groupId);
            all.add(Json.obj("id", n.id, "isRead", n.read, "text", n.text, "preview", n.preview,
                    "createdDate", n.createdDate, "destination", g == null ? null : groupAccount(g, c.user),
                    "sources", sources, "lansavioUrl", n.lansavioUrl, "kind", n.kind));
        }
        return ok(Json.obj("notifications", page(all, c)));
    }

    private MockResponse seeAllNotifications(Call c) {
        for (Notification n : notifications) {
            if (n.userId == c.user.id) {
                n.seen = true;
            }
        }
        return noContent();
    }

    private MockResponse readAllNotifications(Call c) {
        for (Notification n : notifications) {
            if (n.userId == c.user.id) {
                n.seen = true;
                n.read = true;
            }
        }
        return noContent();
    }

    private MockResponse readNotification(Call c) {
        for (Notification n : notifications) {
            if (Long.toString(n.id).equals(c.var("id")) && n.userId == c.user.id) {
                n.seen = true;
                n.read = true;
                return noContent();
            }
        }
        return error(404, "No notification " + c.var("id") + ".");
    }

    private MockResponse readAllConversations(Call c) {
        for (Conversation conv : conversations.values()) {
            if (participants(conv).contains(c.user.id)) {
                for (Message m : conv.messages) {
                    m.readBy.add(c.user.id);
                }
            }
        }
        return noContent();
    }

    private MockResponse realtimeSocket(Call c) {
        long conversationId;
        try {
            conversationId = Long.parseLong(c.var("id"));
        } catch (NumberFormatException e) {
            return error(404, "No conversation " + c.var("id") + ".");
        }
        Conversation conv = conversations.get(conversationId);
        if (conv == null || !participants(conv).contains(c.user.id)) {
            return error(404, "No conversation " + conversationId + " for this member.");
        }
        return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                synchronized (BackendStub.this) {
                    realtime.computeIfAbsent(conversationId, k -> new CopyOnWriteArrayList<>()).add(webSocket);
                }
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                // A client frame (typing, stopTyping, hasRead, ...) goes to the other sockets.
                synchronized (BackendStub.this) {
                    for (WebSocket other : realtime.getOrDefault(conversationId, Collections.emptyList())) {
                        if (other != webSocket) {
                            other.send(text);
                        }
                    }
                }
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                webSocket.close(code, reason);
                forget(webSocket);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                forget(webSocket);
            }

            private void forget(WebSocket webSocket) {
                synchronized (BackendStub.this) {
                    List<WebSocket> list = realtime.get(conversationId);
                    if (list != null) {
                        list.remove(webSocket);
                    }
                }
            }
        });
    }

    // -- media

    private MockResponse startDirectUpload(Call c) {
        Upload u = new Upload("up" + (++nextId) + randomToken(6), c.user.id);
        uploads.put(u.id, u);
        return ok(Json.obj("uploadId", u.id, "uploadUri", uploadApiUrl() + "uploads/" + u.id));
    }

    /** Resumable PUT: "bytes a-b/total" appends, "bytes *&#47;total" probes, no range = whole body. */
    private MockResponse putUpload(Call c) {
        Upload u = uploads.get(c.var("id"));
        if (u == null) {
            return error(404, "No upload " + c.var("id") + ".");
        }
        String range = c.request.getHeader("Content-Range");
        String contentType = c.request.getHeader("Content-Type");
        if (range == null) {
            if (c.body.length == 0) {
                // No range and no bytes: a status query.
                return uploadStatus(u, false);
            }
            u.bytes.reset();
            u.bytes.writeBytes(c.body);
            u.total = (long) c.body.length;
            if (contentType != null) {
                u.contentType = contentType;
            }
            return uploadStatus(u, true);
        }
        java.util.regex.Matcher probe = Pattern.compile("^bytes \\*/(\\d+|\\*)$").matcher(range.trim());
        if (probe.matches()) {
            if (!probe.group(1).equals("*")) {
                long total = Long.parseLong(probe.group(1));
                if (u.total != null && u.total != total) {
                    return error(400, "Total size " + total + " differs from " + u.total + ".");
                }
                u.total = total;
            }
            return uploadStatus(u, false);
        }
        java.util.regex.Matcher part = Pattern.compile("^bytes (\\d+)-(\\d+)/(\\d+)$").matcher(range.trim());
        if (!part.matches()) {
            return error(400, "Bad Content-Range: " + range);
        }
        long first = Long.parseLong(part.group(1));
        long last = Long.parseLong(part.group(2));
        long total = Long.parseLong(part.group(3));
        if (last < first || last >= total || c.body.length != last - first + 1) {
            return error(400, "Content-Range " + range + " does not match a body of " + c.body.length + " bytes.");
        }
        if (u.total != null && u.total != total) {
            return error(400, "Total size " + total + " differs from " + u.total + ".");
        }
        if (first > u.received()) {
            return new MockResponse().setResponseCode(416)
                    .setHeader("Range", "bytes=0-" + (u.received() - 1))
                    .setBody("Resume from byte " + u.received());
        }
        u.total = total;
        if (first < u.received()) {
            // The client re-sends bytes it is unsure of: keep the first part, take the rest anew.
            byte[] kept = java.util.Arrays.copyOf(u.bytes.toByteArray(), (int) first);
            u.bytes.reset();
            u.bytes.writeBytes(kept);
        }
        boolean wasComplete = u.complete();
        u.bytes.writeBytes(c.body);
        if (contentType != null) {
            u.contentType = contentType;
        }
        return uploadStatus(u, !wasComplete);
    }

    /** 201 on the write that completed the upload, 200 once complete, else 308 with the Range held. */
    private static MockResponse uploadStatus(Upload u, boolean justWritten) {
        if (u.complete()) {
            return json(justWritten ? 201 : 200, Json.obj("uploadId", u.id, "size", u.received()));
        }
        MockResponse r = new MockResponse().setResponseCode(308);
        if (u.received() > 0) {
            r.setHeader("Range", "bytes=0-" + (u.received() - 1));
        }
        return r.setHeader("Content-Length", "0");
    }

    private MockResponse finishDirectUpload(Call c) {
        Map<String, Object> body = c.json();
        String uploadId = Json.str(body, "uploadId");
        Long totalFileSize = Json.num(body, "totalFileSize");
        String mediaType = Json.str(body, "mediaType");
        if (uploadId == null || totalFileSize == null || mediaType == null) {
            return error(400, "uploadId, mediaType and totalFileSize are required.");
        }
        Upload u = uploads.get(uploadId);
        if (u == null || u.userId != c.user.id) {
            return error(404, "No upload " + uploadId + ".");
        }
        if (u.finished) {
            return error(409, "Upload " + uploadId + " is already finished.");
        }
        if (!u.complete() || u.received() != totalFileSize) {
            return error(400, "Upload " + uploadId + " holds " + u.received() + " of " + totalFileSize + " bytes.");
        }
        byte[] bytes = u.bytes.toByteArray();
        String md5 = Json.str(body, "md5Hash");
        if (md5 != null && !md5.isEmpty() && !md5Matches(bytes, md5)) {
            return error(400, "md5Hash does not match the uploaded bytes.");
        }
        String type = u.contentType != null ? u.contentType : mediaType;
        if (!type.contains("/")) {
            type = mediaType.contains("/") ? mediaType : "application/octet-stream";
        }
        u.finished = true;
        Long destination = Json.num(body, "destinationId");
        Asset a = storeAsset(c.user.id, type, uploadId, bytes, destination);
        AssetJob job = new AssetJob("job" + (++nextId), a.id, c.user.id);
        assetJobs.put(job.id, job);
        return ok(Json.obj("assetJob", Json.obj("id", job.id, "assetId", a.id)));
    }

    private static boolean md5Matches(byte[] bytes, String given) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(bytes);
            return given.equalsIgnoreCase(HexFormat.of().formatHex(digest))
                    || given.equals(Base64.getEncoder().encodeToString(digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private MockResponse media(Call c) {
        String assetId = c.q("assetId");
        String jobId = c.q("assetJobId");
        AssetJob job = jobId == null ? null : assetJobs.get(jobId);
        if (job != null && (job.userId != c.user.id || (assetId != null && !assetId.equals(job.assetId)))) {
            return error(404, "No asset job " + jobId + ".");
        }
        String id = job != null ? job.assetId : assetId;
        Asset a = id == null ? null : assets.get(id);
        if (a == null) {
            return error(404, "No media " + (assetId != null ? assetId : jobId) + ".");
        }
        return ok(Json.obj("asset", assetDto(a), "assetJob", job == null ? null : Json.obj("id", job.id,
                "assetId", job.assetId)));
    }

    private MockResponse uploadAsset(Call c) {
        String type = c.request.getHeader("Content-Type");
        if (type == null || !type.toLowerCase(Locale.ROOT).startsWith("image/")) {
            return error(415, "Only images can be uploaded here (Content-Type was " + type + ").");
        }
        if (c.body.length == 0) {
            return error(400, "The image is empty.");
        }
        // The owner: a conversation of the member's, or for a post's image the group it goes to
        // (one the member takes part in) or the member's own wall.
        Long ownerId = null;
        if (c.var("id") != null) {
            long id = -1;
            try {
                id = Long.parseLong(c.var("id"));
            } catch (NumberFormatException ignored) {
                // not an id: no such owner
            }
            Conversation conv = conversations.get(id);
            Group g = groups.get(id);
            boolean owns = conv != null ? participants(conv).contains(c.user.id)
                    : g != null ? takesPart(g, c.user.id) : id == c.user.id;
            if (!owns) {
                return error(404, "No conversation, group or wall " + c.var("id") + " for this member.");
            }
            ownerId = id;
        }
        Asset a = storeAsset(c.user.id, type, "image", c.body, ownerId);
        if (a.width == null) {
            assets.remove(a.id);
            return error(400, "The body is not a readable image.");
        }
        return json(201, Json.obj("asset", assetDto(a)));
    }

    Asset storeAsset(long userId, String contentType, String name, byte[] bytes, Long destination) {
        String ct = contentType.toLowerCase(Locale.ROOT);
        String kind = ct.startsWith("image/") ? "image" : ct.startsWith("video/") ? "video" : "file";
        Integer w = null;
        Integer h = null;
        if (kind.equals("image")) {
            try {
                BufferedImage img = ImageIO.read(new ByteArrayInputStream(bytes));
                if (img != null) {
                    w = img.getWidth();
                    h = img.getHeight();
                }
            } catch (IOException | RuntimeException ignored) {
                // not decodable: no dimension
            }
        }
        Asset a = new Asset("a" + (++nextId) + randomToken(6), userId, kind, contentType, name, bytes, w, h,
                destination);
        assets.put(a.id, a);
        return a;
    }

    Map<String, Object> assetDto(Asset a) {
        String url = url("files/" + a.id);
        switch (a.kind) {
            case "image": {
                Map<String, Object> dim = a.width == null ? null : Json.obj("height", a.height, "width", a.width);
                Map<String, Object> image = Json.obj("url", url, "dimension", dim);
                return Json.obj("id", a.id, "kind", "image",
                        "images", Json.obj("large", image, "small", image, "source", image));
            }
            case "video":
                return Json.obj("id", a.id, "kind", "video", "video", Json.obj("url", url));
            default:
                return Json.obj("id", a.id, "kind", "file",
                        "file", Json.obj("kind", fileKind(a.contentType), "name", a.name, "url", url));
        }
    }

    private static String fileKind(String contentType) {
        String ct = contentType.toLowerCase(Locale.ROOT);
        if (ct.equals("application/pdf")) {
            return "pdf";
        }
        if (ct.startsWith("audio/")) {
            return "audio";
        }
        if (ct.startsWith("text/")) {
            return "text";
        }
        if (ct.contains("zip")) {
            return "archive";
        }
        return "other";
    }

    private MockResponse file(Call c) {
        Asset a = assets.get(c.var("id"));
        if (a == null) {
            return error(404, "No file " + c.var("id") + ".");
        }
        return new MockResponse().setResponseCode(200).setHeader("Content-Type", a.contentType)
                .setBody(new Buffer().write(a.bytes));
    }

    static String randomToken(int length) {
        String alphabet = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(alphabet.charAt(RANDOM.nextInt(alphabet.length())));
        }
        return sb.toString();
    }
}
