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
