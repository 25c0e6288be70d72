package com.lansavio.stubs;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import javax.imageio.ImageIO;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * Stand-in tooling (not app code, not a test): a by-hand smoke run of {@link BackendStub} that
 * drives each endpoint family once over real HTTP, the way the app's clients call them (OAuth
 * signed, resumable upload, WebSocket), and prints one line per step. Exit code 1 on a failure.
 * Run: {@code java -cp <test class path> com.lansavio.stubs.StubSmokeRun}.
 */
public final class StubSmokeRun {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private final OkHttpClient http = new OkHttpClient();
    private final List<String> failures = new ArrayList<>();
    private String token;
    private String secret;

    public static void main(String[] args) throws Exception {
        StubSmokeRun run = new StubSmokeRun();
        try (BackendStub stub = BackendStub.start()) {
            run.run(stub);
        }
        run.http.dispatcher().executorService().shutdown();
        run.http.connectionPool().evictAll();
        System.out.println(run.failures.isEmpty() ? "SMOKE RUN OK" : "SMOKE RUN FAILED: " + run.failures);
        System.exit(run.failures.isEmpty() ? 0 : 1);
    }

    private void run(BackendStub stub) throws Exception {
        String auth = stub.authApiUrl();
        String mobile = stub.mobileApiUrl();
        String reg = "users?platform=android&application=ExampleMobile";

        Response r = post(auth + reg, "{\"name\":\"New Person\",\"email\":\"new@x.example\",\"password\":\"secret1\",\"isSolicitable\":false}", false);
        check("register", r.code() == 201, r);
        r = post(auth + reg, "{\"name\":\"Dup\",\"email\":\"NEW@x.example\",\"password\":\"secret1\",\"isSolicitable\":false}", false);
        String dupBody = r.body().string();
        check("register same email -> 400 Email is not available", r.code() == 400 && dupBody.contains("Email is not available"), r);
        r = post(auth + "users/signin", "{\"email\":\"" + BackendStub.DEMO_EMAIL + "\",\"password\":\"wrong\"}", false);
        check("sign in, wrong password -> 400", r.code() == 400, r);
        r = post(auth + "users/signin", "{\"email\":\"nobody@x.example\",\"password\":\"whatever\"}", false);
        check("sign in, unknown email -> 400", r.code() == 400, r);
        r = post(auth + "users/signin", "{\"email\":\"" + BackendStub.DEMO_EMAIL + "\",\"password\":\"" + BackendStub.DEMO_PASSWORD + "\"}", false);
        Map<String, Object> signedIn = Json.readObject(r.body().string());
        @SuppressWarnings("unchecked")
        Map<String, Object> cred = (Map<String, Object>) signedIn.get("accessCredentials");
        token = (String) cred.get("token");
        secret = (String) cred.get("secret");
        check("sign in -> userId + accessCredentials", r.code() == 200 && signedIn.get("userId") != null, r);

        r = get(mobile + "users/current", true);
        String me = r.body().string();
        check("GET users/current signed", r.code() == 200 && me.contains(BackendStub.DEMO_NAME), r);
        r = get(mobile + "users/current", false);
        check("GET users/current unsigned -> 401", r.code() == 401, r);
        Request forged = new Request.Builder().url(mobile + "counts").header("Authorization",
                OAuth1.header("GET", mobile + "counts", BackendStub.CONSUMER_KEY, "not-the-secret", token, secret,
                        "n1", Instant.now().getEpochSecond())).build();
        r = http.newCall(forged).execute();
        check("forged signature -> 401", r.code() == 401, r);
        r.close();
        r = get(mobile + "counts", true);
        String counts = r.body().string();
        check("GET counts " + counts, counts.contains("\"unreadMessages\":1") && counts.contains("\"newNotifications\":1"), r);
        r = post(mobile + "notifications/seeall", "", true);
        r.close();
        r = post(mobile + "conversations/read", "", true);
        r.close();
        r = get(mobile + "counts", true);
        counts = r.body().string();
        check("counts after seeall/read " + counts, counts.contains("\"unreadMessages\":0") && counts.contains("\"newNotifications\":0"), r);

        r = put(mobile + "devices/hw-1/registrations", "{\"model\":\"Pixel\",\"name\":\"My phone\",\"platform\":\"android\",\"operatingSystemVersion\":\"14\",\"notificationToken\":\"fcm1\",\"applicationVersion\":\"4.13.2\"}");
        String regId = (String) Json.readObject(r.body().string()).get("registrationId");
        check("PUT devices/hw-1/registrations -> " + regId, r.code() == 201 && regId != null, r);
        r = patch(mobile + "devices/hw-1/registrations/" + regId, "{\"notificationToken\":\"fcm2\"}");
        check("PATCH registration", r.code() == 204 && "fcm2".equals(stub.device("hw-1").registrations.get(regId).notificationToken), r);
        r = patch(mobile + "devices/hw-2/registrations/" + regId, "{\"notificationToken\":\"fcm2\"}");
        check("PATCH unknown device -> 404", r.code() == 404, r);
        r = post(mobile + "touchpoints/session", "{\"registrationId\":\"" + regId + "\"}", true);
        check("touchpoints/session", r.code() == 204, r);
        r = post(mobile + "presence/passive", "", true);
        check("presence/passive", r.code() == 204 && stub.userByEmail(BackendStub.DEMO_EMAIL).presencePings == 1, r);

        r = get(mobile + "groups/featured/inferred", true);
        String church = r.body().string();
        check("groups/featured/inferred", r.code() == 200 && church.contains(BackendStub.CHURCH_NAME), r);
        r = get(mobile + "groups/pinned?limit=6&offset=0", true);
        String pinned = r.body().string();
        check("groups/pinned " + pinned, r.code() == 200 && pinned.contains("Youth Group"), r);
        r = post(mobile + "feedback", "{\"description\":\"Nice app\",\"hardwareId\":\"hw-1\",\"imageUrls\":[]}", true);
        check("feedback", r.code() == 201 && stub.feedback().size() == 1, r);
        r = post(mobile + "users/current/mailinglist?value=true", "{\"status\":\"granted\"}", true);
        check("mailing list", r.code() == 204, r);
        r = post(mobile + "users/resetpassword", "{\"email\":\"not-an-email\"}", false);
        check("reset password, invalid email -> 400", r.code() == 400, r);
        r = post(mobile + "users/resetpassword", "{\"email\":\"" + BackendStub.DEMO_EMAIL + "\"}", false);
        check("reset password", r.code() == 204, r);

        // Direct upload: start, first half, probe, second half, probe, finish, media.
        r = post(mobile + "media/directUpload/start", "", true);
        Map<String, Object> start = Json.readObject(r.body().string());
        String uploadId = (String) start.get("uploadId");
        String uploadUri = (String) start.get("uploadUri");
        check("directUpload/start", uploadUri != null && uploadUri.startsWith(stub.uploadApiUrl()), r);
        byte[] video = new byte[1000];
        for (int i = 0; i < video.length; i++) {
            video[i] = (byte) i;
        }
        r = upload(uploadUri, java.util.Arrays.copyOfRange(video, 0, 400), "bytes 0-399/1000");
        check("upload part 1 -> 308 bytes=0-399", r.code() == 308 && "bytes=0-399".equals(r.header("Range")), r);
        r = upload(uploadUri, new byte[0], "bytes */1000");
        check("probe -> 308 bytes=0-399", r.code() == 308 && "bytes=0-399".equals(r.header("Range")), r);
        r = upload(uploadUri, java.util.Arrays.copyOfRange(video, 400, 1000), "bytes 400-999/1000");
        check("upload part 2 -> 201", r.code() == 201, r);
        r = upload(uploadUri, new byte[0], "bytes */1000");
        check("probe when done -> 200", r.code() == 200, r);
        r = post(mobile + "media/directUpload/finish", "{\"uploadId\":\"" + uploadId + "\",\"mediaType\":\"video/mp4\",\"totalFileSize\":1000}", true);
        Map<String, Object> finish = Json.readObject(r.body().string());
        @SuppressWarnings("unchecked")
        Map<String, Object> job = (Map<String, Object>) finish.get("assetJob");
        check("directUpload/finish -> assetJob", r.code() == 200 && job != null, r);
        r = get(mobile + "media?assetId=" + job.get("assetId") + "&assetJobId=" + job.get("id"), true);
        String media = r.body().string();
        check("GET media -> video asset", r.code() == 200 && media.contains("\"kind\":\"video\""), r);

        // Asset (image) upload.
        BufferedImage img = new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);
        long seededConversation = stub.sendMessage(stub.userByEmail("pastor@lansavio.example").id,
                List.of(stub.userByEmail(BackendStub.DEMO_EMAIL).id), "photo?").conversationId;
        String assetUrl = mobile + "conversations/" + seededConversation + "/assets";
        Request assetReq = signed(new Request.Builder().url(assetUrl)
                .post(RequestBody.create(png.toByteArray(), MediaType.get("image/png"))), "POST", assetUrl);
        r = http.newCall(assetReq).execute();
        String asset = r.body().string();
        check("POST conversations/{id}/assets -> image 3x2", r.code() == 201 && asset.contains("\"width\":3") && asset.contains("\"height\":2"), r);
        String fileUrl = asset.replaceAll(".*\"url\":\"([^\"]+)\".*", "$1");
        r = http.newCall(new Request.Builder().url(fileUrl).build()).execute();
        check("GET file bytes", r.code() == 200 && r.body().bytes().length == png.size(), r);

        // Web cookie.
        r = get(stub.portalUrl() + "/users/current?setCookie=true", true);
        check("portal cookie", r.code() == 200 && r.header("Set-Cookie") != null, r);

        // Realtime: a frame from the stub reaches the client.
        CountDownLatch got = new CountDownLatch(1);
        CountDownLatch opened = new CountDownLatch(1);
        long conversationId = stub.sendMessage(stub.userByEmail("pastor@lansavio.example").id,
                List.of(stub.userByEmail(BackendStub.DEMO_EMAIL).id), "again").conversationId;
        String wsUrl = stub.websocketUrl() + "conversations/" + conversationId + "/messages/realtime";
        String httpWs = wsUrl.replaceFirst("^ws", "http");
        WebSocket ws = http.newWebSocket(signed(new Request.Builder().url(wsUrl), "GET", httpWs), new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                opened.countDown();
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                if (text.contains("typing")) {
                    got.countDown();
                }
            }
        });
        boolean open = opened.await(5, TimeUnit.SECONDS);
        for (int i = 0; i < 50 && stub.realtimeSockets(conversationId) == 0; i++) {
            Thread.sleep(20);
        }
        stub.sendRealtime(conversationId, Json.obj("kind", "typing"));
        check("realtime socket frame", open && got.await(5, TimeUnit.SECONDS), null);
        ws.close(1000, null);

        feedSteps(stub);
        conversationSteps(stub);
        peopleSteps(stub);
    }

    // ---- the feed, conversations, people: each answer is also dumped (see DUMP) ----------------

    /**
     * With {@code -Dstub.smoke.dump=<dir>}, each answer checked below is written there as
     * {@code <DtoName>.json}, to read it by hand or parse it with the app's adapters.
     */
    private static final String DUMP = System.getProperty("stub.smoke.dump");
    private int code;

    private String send(String method, String url, String json) throws Exception {
        RequestBody body = json == null ? null : RequestBody.create(json, JSON);
        if (body == null && (method.equals("POST") || method.equals("PUT"))) {
            body = RequestBody.create("", JSON);
        }
        try (Response r = http.newCall(signed(new Request.Builder().url(url).method(method, body), method, url)).execute()) {
            code = r.code();
            return r.body() == null ? "" : r.body().string();
        }
    }

    private String dump(String dto, String body) throws Exception {
        if (DUMP != null) {
            java.nio.file.Files.createDirectories(java.nio.file.Path.of(DUMP));
            java.nio.file.Files.writeString(java.nio.file.Path.of(DUMP, dto + ".json"), body);
        }
        return body;
    }

    private void expect(String step, int want, String body, boolean ok) {
        check(step + " -> " + want + (ok && code == want ? "" : " (got " + code + ": " + body + ")"), ok && code == want, null);
    }

    private static long id(String body, String key) {
        return ((Number) Json.readObject(body).get(key)).longValue();
    }

    private void signInAs(BackendStub stub, long userId) {
        BackendStub.Credentials c = stub.issueCredentials(userId);
        token = c.token;
        secret = c.secret;
    }

    private void feedSteps(BackendStub stub) throws Exception {
        String m = stub.mobileApiUrl();
        long demo = stub.userByEmail(BackendStub.DEMO_EMAIL).id;
        long church = stub.groupByName(BackendStub.CHURCH_NAME).id;
        long youth = stub.groupByName("Youth Group").id;
        long choir = stub.groupByName("Choir").id;
        long welcomeId = stub.feed().items().get(0).id;
        Feed.Item sunday = stub.feed().items().get(1);

        String b = dump("GetActivityFeedResponseDto", send("GET", m + "feed?limit=10&sortBy=relevance", null));
        expect("GET feed has the welcome post and the event", 200, b, b.contains("Welcome to our church!") && b.contains("Sunday Service"));
        b = send("POST", m + "posts/regular", "{\"destinationId\":" + church + ",\"text\":\"Hello all\",\"url\":\"https://example.org/page\"}");
        dump("CreateRegularPostResponseDto", b);
        expect("POST posts/regular", 201, b, b.contains("postId"));
        long post = id(b, "postId");
        b = send("POST", m + "posts/prayer", "{\"destinationId\":" + youth + ",\"text\":\"Pray for the trip\",\"prayerKind\":\"intercession\"}");
        expect("POST posts/prayer", 201, b, true);
        b = send("POST", m + "posts/for_sale", "{\"destinationId\":" + youth + ",\"text\":\"Bike\",\"price\":25.5,\"isOrBestOffer\":true}");
        expect("POST posts/for_sale", 201, b, true);
        b = send("POST", m + "posts/article", "{\"destinationId\":" + church + ",\"htmlText\":\"<p>Hi</p>\",\"title\":\"News\"}");
        expect("POST posts/article", 201, b, true);
        b = send("POST", m + "posts/announcement", "{\"destinationId\":" + choir + ",\"title\":\"T\",\"description\":\"D\",\"startAnnouncingDate\":\"2030-01-01T00:00Z\",\"endAnnouncingDate\":\"2030-01-02T00:00Z\"}");
        expect("POST posts/announcement to a group one is not in", 403, b, true);
        b = send("POST", m + "posts/regular", "{\"destinationId\":" + church + "}");
        expect("POST posts/regular without content", 400, b, true);
        b = send("PUT", m + "posts/" + post + "/regular", "{\"text\":\"Hello everyone\"}");
        expect("PUT posts/{id}/regular", 204, b, true);
        b = send("PUT", m + "posts/" + welcomeId + "/regular", "{\"text\":\"mine now\"}");
        expect("PUT another's post", 403, b, true);
        b = dump("GetPostResponseDto", send("GET", m + "posts/" + post, null));
        expect("GET posts/{id} edited, with a link preview", 200, b, b.contains("\"isEdited\":true") && b.contains("example.org"));
        b = dump("EditReactionResultDto", send("POST", m + "feed/" + post + "/reactions", "{\"itemKind\":\"post\",\"reactionKind\":\"amen\"}"));
        expect("POST feed/{id}/reactions", 200, b, b.contains("{\"kind\":\"amen\",\"count\":1}"));
        b = dump("GetReactionsResultDto", send("GET", m + "feed/" + post + "/reactions?itemKind=post", null));
        expect("GET feed/{id}/reactions", 200, b, b.contains(BackendStub.DEMO_NAME));
        b = send("DELETE", m + "feed/" + post + "/reactions?itemKind=post", null);
        expect("DELETE feed/{id}/reactions", 200, b, b.equals("{\"counts\":[]}"));
        b = send("POST", m + "feed/" + post + "/reactions", "{\"itemKind\":\"event\",\"reactionKind\":\"amen\"}");
        expect("react with the wrong itemKind", 400, b, true);
        b = dump("CreateReplyResponseDto", send("POST", m + "feed/" + welcomeId + "/replies", "{\"itemKind\":\"post\",\"text\":\"Thanks!\"}"));
        expect("POST feed/{id}/replies", 201, b, true);
        long reply = id(b, "replyId");
        b = send("POST", m + "feed/" + welcomeId + "/replies/" + reply + "/reactions", "{\"reactionKind\":\"like\"}");
        expect("POST reply reaction", 200, b, b.contains("like"));
        b = send("PUT", m + "feed/" + welcomeId + "/replies/" + reply, "{\"text\":\"Thanks a lot!\"}");
        expect("PUT reply", 204, b, true);
        b = dump("GetRepliesResponseDto", send("GET", m + "feed/" + welcomeId + "/replies?itemKind=post&offset=0&limit=10", null));
        expect("GET replies", 200, b, b.contains("Thanks a lot!") && b.contains("\"isEdited\":true"));
        b = send("POST", m + "feed/" + welcomeId + "/replies/" + reply + "/flag", null);
        expect("flag reply", 204, b, true);
        b = send("DELETE", m + "feed/" + welcomeId + "/replies/" + reply, null);
        expect("DELETE reply", 204, b, true);
        b = send("POST", m + "feed/" + welcomeId + "/flag", "{\"itemKind\":\"post\"}");
        expect("flag item", 204, b, stub.feed().item(welcomeId).flaggedBy.contains(demo));
        b = send("POST", m + "groups/" + church + "/events/" + sunday.calendarItemId + "/rsvp", "{\"attendingStatus\":\"yes\",\"guestCount\":2}");
        expect("rsvp", 200, b, b.contains("\"attendingStatus\":\"yes\""));
        b = send("GET", m + "feed?limit=2&sortBy=createdDate", null);
        Map<String, Object> page = Json.readObject(b);
        expect("feed page 1 of 2 items, newest first", 200, b, "2".equals(page.get("next")) && b.indexOf("News") < b.indexOf("Bike") && b.contains("News"));
        b = send("GET", m + "feed?limit=2&sortBy=createdDate&next=2", null);
        expect("feed page 2", 200, b, b.contains("Hello everyone") || b.contains("Bike"));
        b = send("PUT", m + "accounts/" + church + "/ranking", "{\"rankingChange\":\"mute\"}");
        String muted = send("GET", m + "feed?limit=50", null);
        expect("mute the church hides its items", 200, muted, !muted.contains("Welcome to our church!") && muted.contains("Bike"));
        send("PUT", m + "accounts/" + church + "/ranking", "{\"rankingChange\":\"reset\"}");
        b = dump("GetUrlPreviewResponseDto", send("GET", m + "preview?url=https%3A%2F%2Fexample.org%2Fpage", null));
        expect("GET preview", 200, b, b.contains("\"title\":\"example.org\""));
        b = dump("GetShortLinkInfoResponseDto", send("GET", m + "links/welcome", null));
        expect("GET links/welcome", 200, b, b.contains("/posts/" + welcomeId));
        b = send("GET", m + "links/nope", null);
        expect("GET unknown short link", 404, b, true);
        long pastor = stub.userByEmail("pastor@lansavio.example").id;
        Feed.Item note = stub.feed().addNote(pastor, church, "Grace", "For God so loved the world", "John 3:16");
        b = dump("GetNoteResponseDto", send("GET", m + "notes/" + note.id, null));
        expect("GET notes/{id}", 200, b, b.contains("John 3:16"));
        b = send("DELETE", m + "notes/" + note.id, null);
        expect("DELETE another's note", 403, b, true);
        Feed.Item letter = stub.feed().addNewsletter(church, "newsletter", "March", "News of the month");
        stub.feed().addNewsletter(church, "bulletin", "Sunday bulletin", null);
        stub.feed().addPost(pastor, church, "eventAnnouncement", "Picnic");
        b = send("POST", m + "posts/announcement", "{\"destinationId\":" + church + ",\"title\":\"Choir practice\",\"description\":\"Thursday\",\"startAnnouncingDate\":\"2030-01-01T00:00Z\",\"endAnnouncingDate\":\"2030-01-02T00:00Z\"}");
        expect("POST posts/announcement", 201, b, true);
        b = dump("GetActivityFeedResponseDto", send("GET", m + "feed?limit=50&sortBy=activity", null));
        expect("feed of every kind", 200, b, b.contains("\"bulletin\":") && b.contains("\"note\":") && b.contains("\"eventAnnouncement\":"));
        b = send("DELETE", m + "newsletters/" + letter.id, null);
        expect("DELETE newsletter as a member", 403, b, true);
        b = send("DELETE", m + "posts/events/" + sunday.calendarItemId, null);
        expect("DELETE event as a member", 403, b, true);
        b = send("DELETE", m + "posts/" + post, null);
        expect("DELETE own post", 204, b, stub.feed().item(post) == null);
        b = send("GET", m + "posts/" + post, null);
        expect("GET deleted post", 404, b, true);
    }

    private void conversationSteps(BackendStub stub) throws Exception {
        String m = stub.mobileApiUrl();
        long demo = stub.userByEmail(BackendStub.DEMO_EMAIL).id;
        long pastor = stub.userByEmail("pastor@lansavio.example").id;
        long youth = stub.groupByName("Youth Group").id;

        String b = dump("GetConversationsResponseDto", send("GET", m + "conversations?offset=0&pageSize=25", null));
        expect("GET conversations", 200, b, b.contains("Pat Pastor"));
        b = dump("GetConversationByRecipientsResponseDto", send("POST", m + "conversations", "{\"userId\":" + pastor + "}"));
        expect("POST conversations {userId}", 200, b, b.contains("\"kind\":\"person\""));
        b = send("POST", m + "conversations", "{\"groupId\":" + youth + "}");
        expect("POST conversations {groupId} before any message", 404, b, true);
        b = dump("CreateFirstMessageInConversationResponseDto", send("POST", m + "conversations/create",
                "{\"participantIds\":[" + youth + "],\"kind\":\"group\",\"messageKind\":\"text\",\"text\":\"Hi youth\"}"));
        expect("POST conversations/create (group)", 201, b, true);
        long conv = id(b, "conversationId");
        long first = id(b, "messageId");
        b = send("POST", m + "conversations", "{\"groupId\":" + youth + "}");
        expect("POST conversations {groupId}", 200, b, b.contains("\"id\":" + conv));
        b = dump("CreateMessageResponseDto", send("POST", m + "conversations/" + conv + "/create",
                "{\"kind\":\"text\",\"text\":\"in a thread https://example.org/x\",\"threadId\":" + first + "}"));
        expect("POST conversations/{id}/create in a thread", 201, b, true);
        long second = id(b, "messageId");
        b = dump("GetMessagesResponseDto", send("GET", m + "conversations/" + conv + "/messages?offset=0&pageSize=25&markRead=true", null));
        expect("GET messages, newest first", 200, b, b.indexOf("in a thread") < b.indexOf("Hi youth") && b.contains("\"threadId\":" + first));
        b = send("PUT", m + "conversations/" + conv + "/messages/" + first, "{\"text\":\"Hi, youth group\"}");
        expect("PUT message", 204, b, true);
        b = dump("GetMessageResponseDto", send("GET", m + "conversations/" + conv + "/messages/" + first + "?markRead=true", null));
        expect("GET message edited", 200, b, b.contains("\"edited\":true") && b.contains("Hi, youth group"));
        b = dump("UpdateMessageReactionResponseDto", send("PUT", m + "conversations/" + conv + "/messages/" + first + "/reactions", "{\"textReaction\":\"+1\"}"));
        expect("PUT message reaction", 200, b, b.contains("\"sourceIds\":[" + demo + "]"));
        b = dump("GetMessageReactionResponseDto", send("GET", m + "conversations/" + conv + "/messages/" + first + "/reactions", null));
        expect("GET message reactions", 200, b, b.contains("+1"));
        b = dump("DeleteMessageReactionResponseDto", send("DELETE", m + "conversations/" + conv + "/messages/" + first + "/reactions?textReaction=%2B1", null));
        expect("DELETE message reaction", 200, b, b.equals("{\"reactions\":[]}"));
        b = send("DELETE", m + "conversations/" + conv + "/messages/" + second, null);
        b = send("GET", m + "conversations/" + conv + "/messages/" + second, null);
        expect("deleted message has no text", 200, b, !b.contains("\"text\":"));
        long other = stub.addUser("Other Person", "other@x.example", "secret1").id;
        b = send("POST", m + "conversations/create", "{\"participantIds\":[" + pastor + "],\"kind\":\"topic\",\"conversationTitle\":\"Plans\",\"messageKind\":\"text\",\"text\":\"Let us plan\"}");
        expect("POST conversations/create (topic)", 201, b, true);
        long topic = id(b, "conversationId");
        b = send("PUT", m + "conversations/" + topic + "/recipients", "{\"accountIds\":[" + other + "]}");
        expect("PUT recipients", 204, b, true);
        b = dump("GetConversationRecipientsResponseDto", send("GET", m + "conversations/" + topic + "/recipients?limit=10&offset=0", null));
        expect("GET recipients", 200, b, b.contains("Other Person"));
        b = dump("GetConversationRecipientsWithPresenceResponseDto", send("GET", m + "conversations/" + topic + "/recipients/presence", null));
        expect("GET recipients/presence (the member is active)", 200, b, b.contains("\"status\":\"active\"") && b.contains("\"status\":\"away\""));
        b = send("DELETE", m + "conversations/" + topic + "/recipients/" + other, null);
        expect("DELETE recipient", 204, b, !stub.conversation(topic).participantIds.contains(other));
        long before = id(send("GET", m + "counts", null), "unreadMessages");
        b = send("PUT", m + "conversations/" + conv + "/status", "{\"isRead\":false}");
        String counts = send("GET", m + "counts", null);
        expect("mark unread -> counts one more", 200, counts, id(counts, "unreadMessages") == before + 1);
        b = send("POST", m + "conversations/" + topic, null);
        String list = send("GET", m + "conversations?offset=0&pageSize=25", null);
        expect("archive hides it from the list", 200, list, !list.contains("\"id\":" + topic + ","));
        b = dump("GetConversationVideoChatUrlResponseDto", send("GET", m + "conversations/video/url?id=" + conv, null));
        expect("GET conversations/video/url", 200, b, b.contains("chatUrl"));
        b = dump("GetConversationResponseDto", send("GET", m + "conversations/" + stub.conversation(conv).token, null));
        expect("GET conversations/{token}", 200, b, b.contains("\"title\":\"Youth Group\""));

        CountDownLatch opened = new CountDownLatch(1);
        CountDownLatch got = new CountDownLatch(1);
        String wsUrl = stub.websocketUrl() + "conversations/realtime";
        WebSocket ws = http.newWebSocket(signed(new Request.Builder().url(wsUrl), "GET", wsUrl.replaceFirst("^ws", "http")),
                new WebSocketListener() {
                    @Override
                    public void onOpen(WebSocket webSocket, Response response) {
                        opened.countDown();
                    }

                    @Override
                    public void onMessage(WebSocket webSocket, String text) {
                        if (text.equals("{\"kind\":\"newMessage\",\"conversationId\":" + conv + "}")) {
                            got.countDown();
                        }
                    }
                });
        boolean open = opened.await(5, TimeUnit.SECONDS);
        for (int i = 0; i < 50 && stub.messaging().listSockets(demo) == 0; i++) {
            Thread.sleep(20);
        }
        stub.messaging().post(conv, pastor, "Hello from the pastor");
        check("conversation-list socket gets newMessage", open && got.await(5, TimeUnit.SECONDS), null);
        ws.close(1000, null);
    }

    private void peopleSteps(BackendStub stub) throws Exception {
        String m = stub.mobileApiUrl();
        long demo = stub.userByEmail(BackendStub.DEMO_EMAIL).id;
        long pastor = stub.userByEmail("pastor@lansavio.example").id;
        long church = stub.groupByName(BackendStub.CHURCH_NAME).id;
        long choir = stub.groupByName("Choir").id;

        String b = dump("SearchAccountsResponseDto", send("GET", m + "accounts/search?q=pa", null));
        expect("accounts/search", 200, b, b.contains("Pat Pastor"));
        b = dump("SearchUsersResponseDto", send("GET", m + "users/search?q=&userSearchScope=neighbors&omitCurrentUser=true", null));
        expect("users/search neighbors", 200, b, b.contains("Pat Pastor") && !b.contains(BackendStub.DEMO_NAME) && !b.contains("Other Person"));
        b = dump("SearchGroupsResponseDto", send("GET", m + "groups/search?q=ch&groupSearchScope=joinable", null));
        expect("groups/search joinable", 200, b, b.contains("Choir") && !b.contains(BackendStub.CHURCH_NAME));
        People.Invite invite = stub.people().invite(choir, demo, pastor);
        b = dump("GetGroupInvitesForCurrentUserResponseDto", send("GET", m + "users/current/groups/invites?limit=10&offset=0", null));
        expect("invites", 200, b, b.contains("\"invite\":{\"id\":" + invite.id + "}"));
        b = send("POST", m + "groups/" + choir + "/invites/" + invite.id + "/accept", null);
        expect("accept invite", 204, b, "member".equals(stub.group(choir).members.get(demo)));
        b = dump("GetGroupsResponseDto", send("GET", m + "groups?limit=10&offset=0&sortBy=alias", null));
        expect("groups by alias", 200, b, b.indexOf("Choir") < b.indexOf("Youth Group"));
        b = dump("GetGroupPeopleInfoResponseDto", send("GET", m + "groups/" + church + "/people?limit=1", null));
        expect("people page 1", 200, b, b.contains("\"next\":\"1\""));
        b = send("GET", m + "groups/" + church + "/people?limit=1&next=1", null);
        expect("people page 2", 200, b, !b.contains("\"next\""));
        b = dump("SearchPersonRecordsResponseDto", send("GET", m + "groups/" + church + "/people/search?q=&scope=mine", null));
        expect("people/search scope=mine", 200, b, b.contains(BackendStub.DEMO_NAME) && !b.contains("Pat Pastor"));
        String record = stub.people().personRecord(church, pastor).id;
        b = dump("GetPersonRecordResponseDto", send("GET", m + "groups/" + church + "/people/" + record, null));
        expect("people/{personId}", 200, b, b.contains("Pat Pastor"));
        b = send("POST", m + "groups/" + church + "/interaction", "{\"personRecordId\":\"" + record + "\",\"kind\":\"call\",\"date\":\"2030-01-01\"}");
        expect("interaction as a member", 403, b, true);
        b = dump("GetSermonsInGroupSeriesResponseDto", send("GET", m + "sermons/group/" + church + "?limit=10", null));
        expect("sermons", 200, b, b.contains("Grace Upon Grace") && b.contains("\"kind\":\"audio\""));
        b = dump("CreateCustomizeFeaturedGroupScreenTaskResponseDto", send("POST", m + "groups/featured/" + church + "/customizeScreenTask", "{\"title\":\"Customize\",\"description\":\"Please\",\"htmlDescription\":\"<p>Please</p>\"}"));
        expect("customizeScreenTask", 201, b, stub.people().customizeTasks().size() == 1);
        b = dump("GetFeaturedGroupScreenSettingsResponseDto", send("GET", m + "groups/featured/" + church + "/screenSettings", null));
        expect("screenSettings", 200, b, b.contains("website"));
        b = dump("GetAccountResponseDto", send("GET", m + "accounts/" + pastor, null));
        expect("accounts/{id}", 200, b, b.contains("Pat Pastor"));
        dump("GetCountsResponseDto", send("GET", m + "counts", null));
        dump("GetCurrentUserResponseDto", send("GET", m + "users/current", null));
        dump("GetNotificationsResponseDto", send("GET", m + "notifications?offset=0&limit=25", null));
        dump("GetPinnedGroupsResponseDto", send("GET", m + "groups/pinned?limit=6&offset=0", null));
        dump("GetFeaturedGroupResponseDto", send("GET", m + "groups/featured/inferred", null));
    }

    private void check(String step, boolean ok, Response r) {
        System.out.println((ok ? "ok   " : "FAIL ") + step + (ok || r == null ? "" : " (HTTP " + r.code() + ")"));
        if (!ok) {
            failures.add(step);
        }
        if (r != null) {
            r.close();
        }
    }

    private Request signed(Request.Builder b, String method, String url) {
        return b.header("Authorization", OAuth1.header(method, url, BackendStub.CONSUMER_KEY,
                BackendStub.CONSUMER_SECRET, token, secret, UUID.randomUUID().toString().replace("-", ""),
                Instant.now().getEpochSecond())).build();
    }

    private Response get(String url, boolean sign) throws Exception {
        Request.Builder b = new Request.Builder().url(url);
        return http.newCall(sign ? signed(b, "GET", url) : b.build()).execute();
    }

    private Response post(String url, String json, boolean sign) throws Exception {
        Request.Builder b = new Request.Builder().url(url).post(RequestBody.create(json, JSON));
        return http.newCall(sign ? signed(b, "POST", url) : b.build()).execute();
    }

    private Response put(String url, String json) throws Exception {
        return http.newCall(signed(new Request.Builder().url(url).put(RequestBody.create(json, JSON)), "PUT", url)).execute();
    }

    private Response patch(String url, String json) throws Exception {
        return http.newCall(signed(new Request.Builder().url(url).patch(RequestBody.create(json, JSON)), "PATCH", url)).execute();
    }

    private Response upload(String url, byte[] bytes, String range) throws Exception {
        return http.newCall(new Request.Builder().url(url).header("Content-Range", range)
                .put(RequestBody.create(bytes, MediaType.get("video/mp4"))).build()).execute();
    }
}
