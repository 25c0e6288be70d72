/*
 * Keeps in-memory invites, directory person records, recorded interactions, sermons and church-tab
 * tasks for one BackendStub, and answers the search, invite, directory, interaction, sermon and
 * task routes that defineRoutes registers on it. The test-facing methods lock on the shared
 * BackendStub instance while they read or change these collections, and ids come from its newId,
 * so invite, sermon and record ids share one counter. Directory records for members are made
 * lazily: recordsOf calls personRecord for each non-follower member, which copies name, email and
 * avatar from the user the first time. addSermon points each sermon's audio at one silent WAV,
 * which silentAudio stores as a stub asset on first use and reuses after.
 */
package com.lansavio.stubs;

import com.lansavio.stubs.BackendStub.Auth;
import com.lansavio.stubs.BackendStub.Call;
import com.lansavio.stubs.BackendStub.Group;
import com.lansavio.stubs.BackendStub.User;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import okhttp3.mockwebserver.MockResponse;

/**
 * Stand-in part (not app code): people and groups of {@link BackendStub} beyond memberships:
 * account, user and group searches, group invites, the member directory's person records and
 * interactions, sermons, and the church-tab customizing tasks. Answers follow the app's
 * AccountDto, PersonDto and SermonDto.
 */
public final class People {
    private static final Set<String> INTERACTIONS = Set.of("call", "email", "conversation", "hospitalVisit",
            "homeVisit", "class", "course");

    /** An invitation of a user into a group. */
    public static final class Invite {
        public final long id;
        public final long groupId;
        public final long userId;
        public final long fromUserId;

        Invite(long id, long groupId, long userId, long fromUserId) {
            this.id = id;
            this.groupId = groupId;
            this.userId = userId;
            this.fromUserId = fromUserId;
        }
    }

    /** A person record of a group's directory, for a member (userId) or for someone without an account. */
    public static final class PersonRecord {
        public final String id;
        public final long groupId;
        public final Long userId;
        public String first;
        public String display;
        public final List<String> emails = new ArrayList<>();
        /** PersonPhoneDto values: number, line, canCall, canText. */
        public final List<Map<String, Object>> phones = new ArrayList<>();
        /** PersonLocationDto values: address, lat, long. */
        public final List<Map<String, Object>> locations = new ArrayList<>();
        public String gender;
        public String age;
        public String photoUrl;
        public String birthday;
        public String weddingDate;

        PersonRecord(String id, long groupId, Long userId) {
            this.id = id;
            this.groupId = groupId;
            this.userId = userId;
        }
    }

    /** An interaction recorded with a person (POST groups/{id}/interaction). */
    public static final class Interaction {
        public final long groupId;
        public final long byUserId;
        public final String personRecordId;
        public final String kind;
        public final String date;
        public final String notes;
        public final List<Object> completedByRecordIds;

        Interaction(long groupId, long byUserId, String personRecordId, String kind, String date, String notes,
                List<Object> completedByRecordIds) {
            this.groupId = groupId;
            this.byUserId = byUserId;
            this.personRecordId = personRecordId;
            this.kind = kind;
            this.date = date;
            this.notes = notes;
            this.completedByRecordIds = completedByRecordIds;
        }
    }

    public static final class Sermon {
        public final long id;
        public final long groupId;
        public String title;
        public String speakerName;
        public Long speakerAccountId;
        /** ISO date-time. */
        public String datePresented;
        public Long seriesId;
        public String seriesTitle;
        public String description;
        public String notesWikiText;
        public final List<String> passages = new ArrayList<>();
        public String audioUrl;
        public String videoUrl;
        public String thumbnailUrl;

        Sermon(long id, long groupId) {
            this.id = id;
            this.groupId = groupId;
        }
    }

    /** A customize-the-church-tab task a member asked for. */
    public static final class CustomizeTask {
        public final String id;
        public final long groupId;
        public final long userId;
        public final String title;
        public final String description;
        public final String htmlDescription;

        CustomizeTask(String id, long groupId, long userId, String title, String description, String htmlDescription) {
            this.id = id;
            this.groupId = groupId;
            this.userId = userId;
            this.title = title;
            this.description = description;
            this.htmlDescription = htmlDescription;
        }
    }

    private final BackendStub s;
    private final Map<Long, Invite> invites = new LinkedHashMap<>();
    private final Map<String, PersonRecord> records = new LinkedHashMap<>();
    private final List<Interaction> interactions = new ArrayList<>();
    private final Map<Long, Sermon> sermons = new LinkedHashMap<>();
    private final List<CustomizeTask> tasks = new ArrayList<>();
    private String silentAudioAssetId;

    People(BackendStub s) {
        this.s = s;
    }

    // ---- Java API (for tests) ------------------------------------------------------------------

    public Invite invite(long groupId, long userId, long fromUserId) {
        synchronized (s) {
            Invite i = new Invite(s.newId(), groupId, userId, fromUserId);
            invites.put(i.id, i);
            return i;
        }
    }

    public List<Invite> invites() {
        synchronized (s) {
            return new ArrayList<>(invites.values());
        }
    }

    /** The member's record in the group's directory, made from the account when missing. */
    public PersonRecord personRecord(long groupId, long userId) {
        synchronized (s) {
            for (PersonRecord r : records.values()) {
                if (r.groupId == groupId && Long.valueOf(userId).equals(r.userId)) {
                    return r;
                }
            }
            User u = s.users.get(userId);
            PersonRecord r = new PersonRecord("pr" + s.newId(), groupId, userId);
            r.display = u.name;
            r.first = u.name.split(" ")[0];
            r.emails.add(u.email);
            r.photoUrl = u.avatarUrl;
            records.put(r.id, r);
            return r;
        }
    }

    /** A directory record for someone without an account. */
    public PersonRecord addPersonRecord(long groupId, String first, String display) {
        synchronized (s) {
            PersonRecord r = new PersonRecord("pr" + s.newId(), groupId, null);
            r.first = first;
            r.display = display;
            records.put(r.id, r);
            return r;
        }
    }

    public List<Interaction> interactions() {
        synchronized (s) {
            return new ArrayList<>(interactions);
        }
    }

    /** A sermon of the group with a playable (silent WAV) audio file stored in the stub. */
    public Sermon addSermon(long groupId, String title, String speakerName, String datePresented, Long seriesId,
            String seriesTitle) {
        synchronized (s) {
            Sermon sermon = new Sermon(s.newId(), groupId);
            sermon.title = title;
            sermon.speakerName = speakerName;
            sermon.datePresented = datePresented;
            sermon.seriesId = seriesId;
            sermon.seriesTitle = seriesTitle;
            sermon.audioUrl = s.url("files/" + silentAudio());
            sermons.put(sermon.id, sermon);
            return sermon;
        }
    }

    public List<Sermon> sermons() {
        synchronized (s) {
            return new ArrayList<>(sermons.values());
        }
    }

    public List<CustomizeTask> customizeTasks() {
        synchronized (s) {
            return new ArrayList<>(tasks);
        }
    }

    /** One second of 8 kHz 8-bit mono silence as a WAV file, stored once. */
    private String silentAudio() {
        if (silentAudioAssetId == null) {
            int samples = 8000;
            ByteBuffer h = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
            h.put("RIFF".getBytes()).putInt(36 + samples).put("WAVE".getBytes()).put("fmt ".getBytes())
                    .putInt(16).putShort((short) 1).putShort((short) 1).putInt(8000).putInt(8000)
                    .putShort((short) 1).putShort((short) 8).put("data".getBytes()).putInt(samples);
            ByteArrayOutputStream wav = new ByteArrayOutputStream();
            wav.writeBytes(h.array());
            byte[] silence = new byte[samples];
            java.util.Arrays.fill(silence, (byte) 128);
            wav.writeBytes(silence);
            silentAudioAssetId = s.storeAsset(0, "audio/wav", "sermon.wav", wav.toByteArray(), null).id;
        }
        return silentAudioAssetId;
    }

    /** The pending invite of the user into the group as an InviteDto, else null. */
    Map<String, Object> inviteDto(long groupId, long userId) {
        for (Invite i : invites.values()) {
            if (i.groupId == groupId && i.userId == userId) {
                return Json.obj("id", i.id);
            }
        }
        return null;
    }

    // ---- routes ------------------------------------------------------------------------------

    void defineRoutes() {
        String m = "mobile/v1/";
        s.route("GET", m + "accounts/search", Auth.USER, this::searchAccounts);
        s.route("GET", m + "users/search", Auth.USER, c -> searchAccounts(c, false, true));
        s.route("GET", m + "groups/search", Auth.USER, c -> searchAccounts(c, true, false));
        s.route("GET", m + "users/current/groups/invites", Auth.USER, this::myInvites);
        s.route("POST", m + "groups/{groupId}/invites/{inviteId}/accept", Auth.USER, c -> answerInvite(c, true));
        s.route("POST", m + "groups/{groupId}/invites/{inviteId}/ignore", Auth.USER, c -> answerInvite(c, false));
        s.route("GET", m + "groups/{groupId}/people", Auth.USER, c -> people(c, false));
        s.route("GET", m + "groups/{groupId}/people/search", Auth.USER, c -> people(c, true));
        s.route("GET", m + "groups/{groupId}/people/{personId}", Auth.USER, this::person);
        s.route("POST", m + "groups/{groupId}/interaction", Auth.USER, this::interaction);
        s.route("GET", m + "sermons/group/{groupId}", Auth.USER, this::sermons);
        s.route("POST", m + "groups/featured/{groupId}/customizeScreenTask", Auth.USER, this::customizeTask);
    }

    // ---- searches ----------------------------------------------------------------------------

    private static boolean matches(String q, String... values) {
        String needle = q == null ? "" : q.trim().toLowerCase(Locale.ROOT);
        for (String v : values) {
            if (v != null && v.toLowerCase(Locale.ROOT).contains(needle)) {
                return true;
            }
        }
        return false;
    }

    private boolean sharesGroup(long a, long b) {
        for (Group g : s.groups.values()) {
            if (g.members.containsKey(a) && g.members.containsKey(b)) {
                return true;
            }
        }
        return false;
    }

    /** Both kinds unless only the other kind's scope is given. */
    private MockResponse searchAccounts(Call c) {
        boolean groupScope = c.q("groupSearchScope") != null;
        boolean userScope = c.q("userSearchScope") != null;
        return searchAccounts(c, groupScope || !userScope, userScope || !groupScope);
    }

    /**
     * Accounts whose name (or a user's email) contains q, groups first, each by name; paged by
     * offset and limit. Group scopes: mine, joinable (not a member, not secret), all (not secret,
     * or mine). User scopes: all, neighbors (sharing a group). omitCurrentUser leaves the member out.
     */
    private MockResponse searchAccounts(Call c, boolean withGroups, boolean withUsers) {
        String q = c.q("q");
        String groupScope = c.q("groupSearchScope") == null ? "all" : c.q("groupSearchScope");
        String userScope = c.q("userSearchScope") == null ? "all" : c.q("userSearchScope");
        if (!Set.of("all", "mine", "joinable").contains(groupScope) || !Set.of("all", "neighbors").contains(userScope)) {
            return BackendStub.error(400, "Unknown search scope.");
        }
        List<Group> groups = new ArrayList<>();
        if (withGroups) {
            for (Group g : s.groups.values()) {
                boolean member = g.members.containsKey(c.user.id);
                boolean inScope = groupScope.equals("mine") ? member
                        : groupScope.equals("joinable") ? !member && !g.privacyLevel.equals("secret")
                        : member || !g.privacyLevel.equals("secret");
                if (inScope && matches(q, g.name)) {
                    groups.add(g);
                }
            }
            groups.sort(Comparator.comparing(g -> g.name.toLowerCase(Locale.ROOT)));
        }
        List<User> users = new ArrayList<>();
        if (withUsers) {
            boolean omit = "true".equals(c.q("omitCurrentUser"));
            for (User u : s.users.values()) {
                boolean inScope = userScope.equals("all") || u.id == c.user.id || sharesGroup(u.id, c.user.id);
                if (inScope && !(omit && u.id == c.user.id) && matches(q, u.name, u.email)) {
                    users.add(u);
                }
            }
            users.sort(Comparator.comparing(u -> u.name.toLowerCase(Locale.ROOT)));
        }
        List<Map<String, Object>> all = new ArrayList<>();
        for (Group g : groups) {
            all.add(s.groupAccount(g, c.user));
        }
        for (User u : users) {
            all.add(s.userAccount(u));
        }
        return BackendStub.ok(Json.obj("accounts", s.page(all, c)));
    }

    // ---- invites -----------------------------------------------------------------------------

    private MockResponse myInvites(Call c) {
        List<Map<String, Object>> all = new ArrayList<>();
        for (Invite i : invites.values()) {
            Group g = s.groups.get(i.groupId);
            if (i.userId == c.user.id && g != null) {
                all.add(s.groupAccount(g, c.user));
            }
        }
        return BackendStub.ok(Json.obj("accounts", s.page(all, c)));
    }

    private MockResponse answerInvite(Call c, boolean accept) {
        Invite i = null;
        try {
            i = invites.get(Long.parseLong(c.var("inviteId")));
        } catch (NumberFormatException ignored) {
            // not an id: no such invite
        }
        if (i == null || i.userId != c.user.id || !Long.toString(i.groupId).equals(c.var("groupId"))) {
            return BackendStub.error(404, "No invite " + c.var("inviteId") + " into group " + c.var("groupId") + ".");
        }
        invites.remove(i.id);
        Group g = s.groups.get(i.groupId);
        if (accept && g != null && !BackendStub.takesPart(g, c.user.id)) {
            g.members.put(c.user.id, "member");
        }
        return BackendStub.noContent();
    }

    // ---- member directory --------------------------------------------------------------------

    /** The group of {groupId} (id or token) whose members the member may see; else the answer. */
    private Group directory(Call c, MockResponse[] refused) {
        Group g = s.groupByIdOrToken(c.var("groupId"));
        if (g == null) {
            refused[0] = BackendStub.error(404, "No group " + c.var("groupId") + ".");
            return null;
        }
        if (!BackendStub.takesPart(g, c.user.id) && !g.privacyLevel.equals("open")) {
            refused[0] = BackendStub.error(403, "Only members see this group's people.");
            return null;
        }
        return g;
    }

    /** The group's records: one per member (not followers) and those without an account, by name. */
    private List<PersonRecord> recordsOf(Group g) {
        g.members.forEach((userId, kind) -> {
            if (!kind.equals("follower")) {
                personRecord(g.id, userId);
            }
        });
        List<PersonRecord> out = new ArrayList<>();
        for (PersonRecord r : records.values()) {
            if (r.groupId == g.id && (r.userId == null || BackendStub.takesPart(g, r.userId))) {
                out.add(r);
            }
        }
        out.sort(Comparator.comparing((PersonRecord r) -> r.display == null ? "" : r.display.toLowerCase(Locale.ROOT))
                .thenComparing(r -> r.id));
        return out;
    }

    private Map<String, Object> personDto(PersonRecord r) {
        List<Object> locations = new ArrayList<>(r.locations);
        User u = r.userId == null ? null : s.users.get(r.userId);
        return Json.obj("id", r.id, "name", Json.obj("first", r.first, "display", r.display),
                "phone", new ArrayList<Object>(r.phones), "email", new ArrayList<Object>(r.emails),
                "gender", r.gender, "age", r.age, "locations", locations, "photoUrl", r.photoUrl,
                "account", u == null ? null : s.userAccount(u),
                "birthday", r.birthday == null ? null : Json.obj("display", r.birthday),
                "weddingDate", r.weddingDate == null ? null : Json.obj("display", r.weddingDate));
    }

    /** Paged by the cursor next; the search takes q and scope (mine: the member's own record). */
    private MockResponse people(Call c, boolean search) {
        MockResponse[] refused = new MockResponse[1];
        Group g = directory(c, refused);
        if (g == null) {
            return refused[0];
        }
        String scope = search && c.q("scope") != null ? c.q("scope") : "all";
        if (!scope.equals("all") && !scope.equals("mine")) {
            return BackendStub.error(400, "scope must be all or mine.");
        }
        List<Object> all = new ArrayList<>();
        for (PersonRecord r : recordsOf(g)) {
            boolean inScope = scope.equals("all") || Long.valueOf(c.user.id).equals(r.userId);
            if (inScope && (!search || matches(c.q("q"), r.display, r.first, String.join(" ", r.emails)))) {
                all.add(personDto(r));
            }
        }
        return BackendStub.ok(BackendStub.cursorPage(all, c, "people", 50));
    }

    /** {personId} is a record id, or a member's user id. */
    private MockResponse person(Call c) {
        MockResponse[] refused = new MockResponse[1];
        Group g = directory(c, refused);
        if (g == null) {
            return refused[0];
        }
        String id = c.var("personId");
        for (PersonRecord r : recordsOf(g)) {
            if (r.id.equals(id) || String.valueOf(r.userId).equals(id)) {
                return BackendStub.ok(Json.obj("person", personDto(r)));
            }
        }
        return BackendStub.error(404, "No person " + id + " in group " + g.id + ".");
    }

    private MockResponse interaction(Call c) {
        Group g = s.groupByIdOrToken(c.var("groupId"));
        if (g == null) {
            return BackendStub.error(404, "No group " + c.var("groupId") + ".");
        }
        if (!BackendStub.manages(g, c.user.id)) {
            return BackendStub.error(403, "Only the group's admins record interactions.");
        }
        Map<String, Object> b = c.json();
        String personId = Json.str(b, "personRecordId");
        String kind = Json.str(b, "kind");
        String date = Json.str(b, "date");
        if (kind == null || !INTERACTIONS.contains(kind) || date == null || date.isBlank()) {
            return BackendStub.error(400, "kind (one of " + INTERACTIONS + ") and date are required.");
        }
        PersonRecord r = personId == null ? null : records.get(personId);
        if (r == null || r.groupId != g.id) {
            return BackendStub.error(404, "No person " + personId + " in group " + g.id + ".");
        }
        List<Object> by = Json.list(b, "completedByRecordIds");
        interactions.add(new Interaction(g.id, c.user.id, personId, kind, date, Json.str(b, "notes"),
                by == null ? List.of() : by));
        return BackendStub.noContent();
    }

    // ---- sermons and the church tab ----------------------------------------------------------

    private Map<String, Object> sermonDto(Sermon x) {
        List<Object> assets = new ArrayList<>();
        if (x.audioUrl != null) {
            assets.add(Json.obj("kind", "audio", "url", x.audioUrl));
        }
        if (x.videoUrl != null) {
            assets.add(Json.obj("kind", "bigVideo", "url", x.videoUrl));
        }
        if (x.thumbnailUrl != null) {
            assets.add(Json.obj("kind", "thumbnail", "url", x.thumbnailUrl));
        }
        List<Object> passages = new ArrayList<>();
        for (String p : x.passages) {
            passages.add(Json.obj("raw", p, "rendered", p));
        }
        return Json.obj("id", x.id, "authorId", x.speakerAccountId,
                "speaker", x.speakerName == null ? null : Json.obj("name", x.speakerName, "accountId", x.speakerAccountId),
                "title", x.title, "datePresented", x.datePresented, "thumbnailUrl", x.thumbnailUrl,
                "playbackAssets", assets, "passageReferences", passages, "seriesId", x.seriesId,
                "seriesTitle", x.seriesTitle, "description", x.description, "notesWikiText", x.notesWikiText);
    }

    /** Newest first; seriesId keeps one series; paged by the cursor next. */
    private MockResponse sermons(Call c) {
        Group g = s.groupByIdOrToken(c.var("groupId"));
        if (g == null) {
            return BackendStub.error(404, "No group " + c.var("groupId") + ".");
        }
        String series = c.q("seriesId");
        List<Sermon> list = new ArrayList<>();
        for (Sermon x : sermons.values()) {
            if (x.groupId == g.id && (series == null || series.equals(String.valueOf(x.seriesId)))) {
                list.add(x);
            }
        }
        list.sort(Comparator.comparing((Sermon x) -> x.datePresented == null ? "" : x.datePresented).reversed());
        List<Object> all = new ArrayList<>();
        for (Sermon x : list) {
            all.add(sermonDto(x));
        }
        return BackendStub.ok(BackendStub.cursorPage(all, c, "sermons", 20));
    }

    private MockResponse customizeTask(Call c) {
        Group g = s.groupByIdOrToken(c.var("groupId"));
        if (g == null || !g.kind.equals("church")) {
            return BackendStub.error(404, "No featured group " + c.var("groupId") + ".");
        }
        if (!BackendStub.takesPart(g, c.user.id)) {
            return BackendStub.error(403, "Only the church's members ask for this.");
        }
        Map<String, Object> b = c.json();
        String title = Json.str(b, "title");
        if (title == null || title.isBlank()) {
            return BackendStub.error(400, "title is required.");
        }
        CustomizeTask t = new CustomizeTask("task" + s.newId(), g.id, c.user.id, title, Json.str(b, "description"),
                Json.str(b, "htmlDescription"));
        tasks.add(t);
        return BackendStub.json(201, Json.obj("taskId", t.id));
    }
}
