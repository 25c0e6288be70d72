package com.lansavio.stubs;

import com.lansavio.stubs.BackendStub.Asset;
import com.lansavio.stubs.BackendStub.Auth;
import com.lansavio.stubs.BackendStub.Call;
import com.lansavio.stubs.BackendStub.Group;
import com.lansavio.stubs.BackendStub.User;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URI;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.imageio.ImageIO;
import okhttp3.mockwebserver.MockResponse;

/**
 * Stand-in part (not app code): the activity feed of {@link BackendStub}. It keeps the feed items
 * (posts of the six kinds, events, newsletters, bulletins, notes), their replies, reactions, flags
 * and event answers, each member's account rankings, the short links and the link previews, and
 * computes every answer from them. Field names follow the app's DTOs (FeedItemDto, PostDto,
 * NoteDto, ReplyDto, CalendarItemDto, ...). A feed item's id is also its post or note id.
 */
public final class Feed {
    /** The reaction kinds the app knows (ReactionKind less unknown). */
    static final Set<String> REACTIONS = Set.of("like", "amen", "praying", "agree", "praiseTheLord", "standFirm");
    private static final Set<String> RANKINGS = Set.of("more", "less", "mute", "reset");
    private static final Set<String> ATTENDANCE = Set.of("yes", "no", "maybe");

    /** One feed item. */
    public static final class Item {
        public final long id;
        /** post, event, newsletter, bulletin or note. */
        public final String kind;
        /** The member who made it. */
        public final long authorUserId;
        /** Shown as its source: the author, or a group the author posted as. */
        public long sourceId;
        /** A group, or a person. */
        public final long destinationId;
        public final Instant created = Instant.now();
        public Instant lastActivity = created;
        /** For posts: regular, forSale, prayer, announcement, article or eventAnnouncement. */
        public String postKind;
        public String text;
        public String title;
        /** The link its preview is made from. */
        public String url;
        public final List<String> mediaIds = new ArrayList<>();
        public List<Object> mentions;
        public Map<String, Object> permission;
        public boolean edited;
        /**
         * The kind's own fields by their JSON names: price, isOrBestOffer, isSold, location
         * (forSale); prayerKind, prayerRecipient, prayerContent (prayer); webAddress,
         * startAnnouncingDate, endAnnouncingDate, bannerAssetId (announcement, eventAnnouncement);
         * caption, heroAssetId (article); subtitle, coverUrl (newsletter, bulletin); verse,
         * reference (note); start, end, allDay, location, description, allowGuests (event).
         */
        public final Map<String, Object> fields = new LinkedHashMap<>();
        /** Events and event announcements: the calendar item id. */
        public String calendarItemId;
        /** userId to reaction kind; the last entry is the most recent. */
        public final Map<Long, String> reactions = new LinkedHashMap<>();
        public final Set<Long> flaggedBy = new LinkedHashSet<>();
        public final List<Reply> replies = new ArrayList<>();
        /** Event answers: userId to {attendingStatus, guestCount, occurrenceDate}. */
        public final Map<Long, Map<String, Object>> rsvps = new LinkedHashMap<>();

        Item(long id, String kind, long authorUserId, long destinationId) {
            this.id = id;
            this.kind = kind;
            this.authorUserId = authorUserId;
            this.sourceId = authorUserId;
            this.destinationId = destinationId;
        }
    }

    /** A reply to a feed item. */
    public static final class Reply {
        public final long id;
        public final long itemId;
        public final long authorUserId;
        public long sourceId;
        public String text;
        public String url;
        public List<Object> mentions;
        public final List<String> mediaIds = new ArrayList<>();
        public boolean edited;
        public final Instant created = Instant.now();
        public final Map<Long, String> reactions = new LinkedHashMap<>();
        public final Set<Long> flaggedBy = new LinkedHashSet<>();

        Reply(long id, long itemId, long authorUserId) {
            this.id = id;
            this.itemId = itemId;
            this.authorUserId = authorUserId;
            this.sourceId = authorUserId;
        }
    }

    private final BackendStub s;
    private final Map<Long, Item> items = new LinkedHashMap<>();
    /** viewer id to (account id to more/less/mute). */
    private final Map<Long, Map<Long, String>> rankings = new HashMap<>();
    private final Map<String, String> shortLinks = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> linkPreviews = new LinkedHashMap<>();
    private String defaultBannerAssetId;
    /** While set, GET feed answers 503 with this message, as a feed service that is down would. */
    public volatile String outage;

    Feed(BackendStub s) {
        this.s = s;
    }

    // ---- Java API (for tests) ------------------------------------------------------------------

    /**
     * A post as the member would make it, without checks. The kind's required fields get plain
     * defaults (prayerKind petition for someone and something, price 0, the text as an announcement's or article's title, a
     * generated banner, an event announcement's calendar item of a week); set {@link Item#fields}
     * for others.
     */
    public Item addPost(long authorUserId, long destinationId, String postKind, String text) {
        synchronized (s) {
            Item it = add("post", authorUserId, destinationId);
            it.postKind = postKind;
            it.text = text;
            switch (postKind) {
                case "prayer":
                    it.fields.put("prayerKind", "petition");
                    it.fields.put("prayerRecipient", "someone");
                    it.fields.put("prayerContent", "something");
                    break;
                case "forSale":
                    it.fields.put("price", 0.0);
                    it.fields.put("isOrBestOffer", false);
                    it.fields.put("isSold", false);
                    break;
                case "announcement":
                case "eventAnnouncement":
                    it.title = text;
                    it.fields.put("startAnnouncingDate", BackendStub.iso(it.created));
                    it.fields.put("endAnnouncingDate", BackendStub.iso(it.created.plusSeconds(7 * 86400)));
                    it.fields.put("bannerAssetId", defaultBanner(authorUserId));
                    if (postKind.equals("eventAnnouncement")) {
                        it.calendarItemId = "ev" + it.id;
                        it.fields.put("start", it.fields.get("startAnnouncingDate"));
                        it.fields.put("end", it.fields.get("endAnnouncingDate"));
                        it.fields.put("allDay", true);
                        it.fields.put("allowGuests", false);
                    }
                    break;
                case "article":
                    it.title = text;
                    break;
                default:
                    break;
            }
            return it;
        }
    }

    /** An event in a group; start and end are ISO date-times. Guests are allowed. */
    public Item addEvent(long authorUserId, long groupId, String title, String start, String end) {
        synchronized (s) {
            Item it = add("event", authorUserId, groupId);
            it.sourceId = groupId;
            it.title = title;
            it.calendarItemId = "ev" + it.id;
            it.fields.put("start", start);
            it.fields.put("end", end);
            it.fields.put("allDay", false);
            it.fields.put("allowGuests", true);
            return it;
        }
    }

    /** A newsletter or bulletin ({@code kind}) of a group, shown as from the group. */
    public Item addNewsletter(long groupId, String kind, String title, String subtitle) {
        synchronized (s) {
            if (!kind.equals("newsletter") && !kind.equals("bulletin")) {
                throw new IllegalArgumentException("kind must be newsletter or bulletin: " + kind);
            }
            Group g = s.groups.get(groupId);
            long author = g.members.keySet().stream().filter(u -> BackendStub.manages(g, u)).findFirst()
                    .orElse(groupId);
            Item it = add(kind, author, groupId);
            it.sourceId = groupId;
            it.title = title;
            it.fields.put("subtitle", subtitle);
            return it;
        }
    }

    /** A Bible note by a member, with the verse text and its reference (e.g. "John 3:16"). */
    public Item addNote(long userId, long destinationId, String text, String verse, String reference) {
        synchronized (s) {
            Item it = add("note", userId, destinationId);
            it.text = text;
            it.fields.put("verse", verse);
            it.fields.put("reference", reference);
            return it;
        }
    }

    public Reply addReply(long itemId, long userId, String text) {
        synchronized (s) {
            Item it = items.get(itemId);
            Reply r = new Reply(s.newId(), itemId, userId);
            r.text = text;
            it.replies.add(r);
            it.lastActivity = r.created;
            return r;
        }
    }

    /** A member's reaction to an item (kind null removes it). */
    public void react(long itemId, long userId, String reactionKind) {
        synchronized (s) {
            Map<Long, String> reactions = items.get(itemId).reactions;
            reactions.remove(userId);
            if (reactionKind != null) {
                reactions.put(userId, reactionKind);
            }
        }
    }

    public Item item(long id) {
        synchronized (s) {
            return items.get(id);
        }
    }

    public List<Item> items() {
        synchronized (s) {
            return new ArrayList<>(items.values());
        }
    }

    /** Removes an item as its author would delete it elsewhere; true when there was one. */
    public boolean removeItem(long id) {
        synchronized (s) {
            return items.remove(id) != null;
        }
    }

    public Item eventByCalendarItemId(String calendarItemId) {
        synchronized (s) {
            for (Item it : items.values()) {
                if (calendarItemId.equals(it.calendarItemId)) {
                    return it;
                }
            }
            return null;
        }
    }

    /** The viewer's ranking of an account (more, less, mute), or null. */
    public String ranking(long viewerId, long accountId) {
        synchronized (s) {
            return rankings.getOrDefault(viewerId, Map.of()).get(accountId);
        }
    }

    /** GET links/{code} answers {fullUrl}. */
    public void addShortLink(String code, String fullUrl) {
        synchronized (s) {
            shortLinks.put(code, fullUrl);
        }
    }

    /** What GET preview?url= (and a post's preview) says of a link; imageUrl may be null. */
    public void addLinkPreview(String url, String title, String description, String imageUrl) {
        synchronized (s) {
            linkPreviews.put(url, Json.obj("title", title, "description", description,
                    "image", imageUrl == null ? null : Json.obj("url", imageUrl)));
        }
    }

    private Item add(String kind, long authorUserId, long destinationId) {
        Item it = new Item(s.newId(), kind, authorUserId, destinationId);
        items.put(it.id, it);
        return it;
    }

    /** A generated 4x2 PNG, stored once, for announcements made without a banner. */
    private String defaultBanner(long userId) {
        if (defaultBannerAssetId == null) {
            BufferedImage img = new BufferedImage(4, 2, BufferedImage.TYPE_INT_RGB);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            try {
                ImageIO.write(img, "png", png);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            defaultBannerAssetId = s.storeAsset(userId, "image/png", "banner.png", png.toByteArray(), null).id;
        }
        return defaultBannerAssetId;
    }

    // ---- routes ------------------------------------------------------------------------------

    void defineRoutes() {
        String m = "mobile/v1/";
        s.route("GET", m + "feed", Auth.USER, this::feed);
        s.route("POST", m + "posts/regular", Auth.USER, c -> createPost(c, "regular"));
        s.route("POST", m + "posts/prayer", Auth.USER, c -> createPost(c, "prayer"));
        s.route("POST", m + "posts/for_sale", Auth.USER, c -> createPost(c, "forSale"));
        s.route("POST", m + "posts/announcement", Auth.USER, c -> createPost(c, "announcement"));
        s.route("POST", m + "posts/article", Auth.USER, c -> createPost(c, "article"));
        s.route("PUT", m + "posts/{id}/regular", Auth.USER, c -> updatePost(c, "regular"));
        s.route("PUT", m + "posts/{id}/prayer", Auth.USER, c -> updatePost(c, "prayer"));
        s.route("PUT", m + "posts/{id}/for_sale", Auth.USER, c -> updatePost(c, "forSale"));
        s.route("PUT", m + "posts/{id}/announcement", Auth.USER, c -> updatePost(c, "announcement"));
        s.route("PUT", m + "posts/{id}/article", Auth.USER, c -> updatePost(c, "article"));
        s.route("GET", m + "posts/{id}", Auth.USER, this::getPost);
        s.route("DELETE", m + "posts/{id}", Auth.USER, c -> delete(c, itemOf(c.var("id"), "post")));
        s.route("DELETE", m + "posts/events/{calendarItemId}", Auth.USER,
                c -> delete(c, eventByCalendarItemId(c.var("calendarItemId"))));
        s.route("GET", m + "notes/{id}", Auth.USER, this::getNote);
        s.route("DELETE", m + "notes/{id}", Auth.USER, c -> delete(c, itemOf(c.var("id"), "note")));
        s.route("DELETE", m + "newsletters/{id}", Auth.USER, c -> delete(c, itemOf(c.var("id"), "newsletter")));
        s.route("DELETE", m + "bulletins/{id}", Auth.USER, c -> delete(c, itemOf(c.var("id"), "bulletin")));
        s.route("GET", m + "feed/{id}/reactions", Auth.USER, this::getReactions);
        s.route("POST", m + "feed/{id}/reactions", Auth.USER, this::createReaction);
        s.route("DELETE", m + "feed/{id}/reactions", Auth.USER, this::deleteReaction);
        s.route("POST", m + "feed/{id}/flag", Auth.USER, this::flag);
        s.route("GET", m + "feed/{id}/replies", Auth.USER, this::getReplies);
        s.route("POST", m + "feed/{id}/replies", Auth.USER, this::createReply);
        s.route("PUT", m + "feed/{feedItemId}/replies/{id}", Auth.USER, this::updateReply);
        s.route("DELETE", m + "feed/{feedItemId}/replies/{id}", Auth.USER, this::deleteReply);
        s.route("GET", m + "feed/{feedItemId}/replies/{id}/reactions", Auth.USER, this::getReplyReactions);
        s.route("POST", m + "feed/{feedItemId}/replies/{id}/reactions", Auth.USER, this::createReplyReaction);
        s.route("DELETE", m + "feed/{feedItemId}/replies/{id}/reactions", Auth.USER, this::deleteReplyReaction);
        s.route("POST", m + "feed/{feedItemId}/replies/{id}/flag", Auth.USER, this::flagReply);
        s.route("POST", m + "groups/{groupId}/events/{calendarItemId}/rsvp", Auth.USER, this::rsvp);
        s.route("PUT", m + "accounts/{id}/ranking", Auth.USER, this::ranking);
        s.route("GET", m + "preview", Auth.USER, this::preview);
        s.route("GET", m + "links/{shortLink}", Auth.USER, this::shortLink);
    }

    // ---- rules -------------------------------------------------------------------------------

    private boolean canSee(Item it, User u) {
        Group g = s.groups.get(it.destinationId);
        return g == null || g.members.containsKey(u.id) || g.privacyLevel.equals("open");
    }

    /** Reply and react: members of the group; anyone on a person's wall. */
    private boolean takesPart(Item it, User u) {
        Group g = s.groups.get(it.destinationId);
        return g == null || BackendStub.takesPart(g, u.id);
    }

    private boolean manages(Item it, User u) {
        Group g = s.groups.get(it.destinationId);
        return g != null && BackendStub.manages(g, u.id);
    }

    /** In the member's feed: items of their groups and of their own wall, less muted accounts. */
    private boolean inFeed(Item it, User u) {
        Map<Long, String> mine = rankings.getOrDefault(u.id, Map.of());
        if ("mute".equals(mine.get(it.destinationId)) || "mute".equals(mine.get(it.sourceId))) {
            return false;
        }
        Group g = s.groups.get(it.destinationId);
        if (g != null) {
            return g.members.containsKey(u.id);
        }
        return it.destinationId == u.id || it.authorUserId == u.id;
    }

    private List<Object> actions(Item it, User u) {
        Set<String> a = new LinkedHashSet<>();
        if (takesPart(it, u)) {
            a.add("reply");
            a.add("react");
        }
        if (it.authorUserId == u.id) {
            if (it.kind.equals("post") || it.kind.equals("note")) {
                a.add("edit");
            }
            a.add("delete");
        }
        if (manages(it, u)) {
            a.add("delete");
            a.add("pin");
            a.add("replyAsGroup");
        }
        return new ArrayList<>(a);
    }

    private List<Object> replyActions(Item it, Reply r, User u) {
        Set<String> a = new LinkedHashSet<>();
        if (takesPart(it, u)) {
            a.add("react");
        }
        if (r.authorUserId == u.id) {
            a.add("edit");
            a.add("delete");
        }
        if (manages(it, u) || it.authorUserId == u.id) {
            a.add("delete");
        }
        return new ArrayList<>(a);
    }

    // ---- JSON --------------------------------------------------------------------------------

    private static List<Object> reactionCounts(Map<Long, String> reactions) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (String k : reactions.values()) {
            counts.merge(k, 1, Integer::sum);
        }
        List<Object> out = new ArrayList<>();
        counts.forEach((k, n) -> out.add(Json.obj("kind", k, "count", n)));
        return out;
    }

    private List<Object> reactionInfos(Map<Long, String> reactions) {
        Map<String, List<Object>> users = new LinkedHashMap<>();
        reactions.forEach((userId, k) -> users.computeIfAbsent(k, x -> new ArrayList<>()).add(s.accountInfo(userId)));
        List<Object> out = new ArrayList<>();
        users.forEach((k, list) -> out.add(Json.obj("kind", k, "users", list)));
        return out;
    }

    private String recentReactionName(Map<Long, String> reactions) {
        Long last = null;
        for (Long id : reactions.keySet()) {
            last = id;
        }
        User u = last == null ? null : s.users.get(last);
        return u == null ? null : u.name;
    }

    /** The fields FeedItemDto, PostDto and NoteDto share. */
    private Map<String, Object> common(Item it, User viewer) {
        return Json.obj("id", it.id,
                "source", s.accountInfo(it.sourceId),
                "destination", s.accountInfo(it.destinationId),
                "mediaDestinationId", it.destinationId,
                "createdDate", BackendStub.iso(it.created),
                "actions", actions(it, viewer),
                "myReactionKind", it.reactions.get(viewer.id),
                "reactionCounts", reactionCounts(it.reactions),
                "recentReactionName", recentReactionName(it.reactions),
                "replyCount", it.replies.size(),
                "flagCount", it.flaggedBy.size());
    }

    Map<String, Object> feedItemDto(Item it, User viewer) {
        Map<String, Object> m = common(it, viewer);
        m.put("kind", it.kind);
        List<Object> latest = new ArrayList<>();
        for (int i = Math.max(0, it.replies.size() - 2); i < it.replies.size(); i++) {
            latest.add(replyDto(it, it.replies.get(i), viewer));
        }
        m.put("replies", latest);
        switch (it.kind) {
            case "post":
                m.put("post", postBody(it, viewer));
                break;
            case "event":
                m.put("event", Json.obj("permission", it.permission, "details", calendarItem(it, viewer)));
                break;
            case "note":
                m.put("note", noteBody(it));
                break;
            default:
                m.put(it.kind, Json.obj("title", it.title, "subtitle", it.fields.get("subtitle"),
                        "coverUrl", it.fields.get("coverUrl")));
                break;
        }
        return m;
    }

    private Map<String, Object> permissionOf(Item it) {
        if (it.permission != null) {
            return it.permission;
        }
        return Json.obj("destinationKind", s.groups.containsKey(it.destinationId) ? "group" : "user");
    }

    /** A PostFeedItemDto: the post's kind, text and its kind's own part. */
    private Map<String, Object> postBody(Item it, User viewer) {
        Map<String, Object> m = Json.obj("kind", it.postKind, "text", it.text, "mentions", it.mentions,
                "permission", permissionOf(it), "isEdited", it.edited);
        m.put(it.postKind, kindPart(it, viewer));
        return m;
    }

    private Map<String, Object> kindPart(Item it, User viewer) {
        Map<String, Object> f = it.fields;
        switch (it.postKind) {
            case "forSale":
                return Json.obj("price", f.get("price"), "isOrBestOffer", f.get("isOrBestOffer"),
                        "isSold", f.get("isSold"), "location", f.get("location"), "assets", assets(it.mediaIds),
                        "preview", it.url == null ? null : preview(it.url));
            case "prayer":
                return Json.obj("kind", f.get("prayerKind"), "recipient", f.get("prayerRecipient"),
                        "content", f.get("prayerContent"), "assets", assets(it.mediaIds),
                        "preview", it.url == null ? null : preview(it.url));
            case "announcement":
                return Json.obj("title", it.title, "startAnnouncingDate", f.get("startAnnouncingDate"),
                        "endAnnouncingDate", f.get("endAnnouncingDate"), "banner", banner(it),
                        "webAddress", f.get("webAddress"));
            case "article":
                return Json.obj("title", it.title, "caption", f.get("caption"),
                        "heroImage", f.get("heroAssetId") == null ? null : assetDto((String) f.get("heroAssetId")));
            case "eventAnnouncement":
                return Json.obj("banner", banner(it), "event", calendarItem(it, viewer));
            default:
                return Json.obj("assets", assets(it.mediaIds), "preview", it.url == null ? null : preview(it.url));
        }
    }

    private Map<String, Object> banner(Item it) {
        Object url = it.fields.get("bannerUrl");
        if (url != null) {
            Map<String, Object> image = Json.obj("url", url);
            return Json.obj("id", "banner" + it.id, "kind", "image",
                    "images", Json.obj("large", image, "small", image, "source", image));
        }
        return assetDto((String) it.fields.get("bannerAssetId"));
    }

    private Map<String, Object> assetDto(String assetId) {
        Asset a = assetId == null ? null : s.assets.get(assetId);
        return a == null ? null : s.assetDto(a);
    }

    private List<Object> assets(List<String> mediaIds) {
        List<Object> out = new ArrayList<>();
        for (String id : mediaIds) {
            Map<String, Object> a = assetDto(id);
            if (a != null) {
                out.add(a);
            }
        }
        return out;
    }

    private Map<String, Object> calendarItem(Item it, User viewer) {
        Map<String, Object> f = it.fields;
        Map<String, Object> mine = it.rsvps.get(viewer.id);
        return Json.obj("id", it.calendarItemId, "title", it.title, "start", f.get("start"), "end", f.get("end"),
                "allDay", f.get("allDay"), "location", f.get("location"), "description", f.get("description"),
                "rsvp", Json.obj("attendingStatus", mine == null ? null : mine.get("attendingStatus"),
                        "guestCount", mine == null ? null : mine.get("guestCount"),
                        "allowGuests", f.get("allowGuests")));
    }

    private Map<String, Object> noteBody(Item it) {
        Object ref = it.fields.get("reference");
        return Json.obj("text", it.text, "title", it.title,
                "verse", Json.obj("verse", it.fields.get("verse"), "reference", ref),
                "reference", ref == null ? null : Json.obj("raw", ref, "rendered", ref));
    }

    private Map<String, Object> postDto(Item it, User viewer) {
        Map<String, Object> m = common(it, viewer);
        m.putAll(postBody(it, viewer));
        return m;
    }

    private Map<String, Object> noteDto(Item it, User viewer) {
        Map<String, Object> m = common(it, viewer);
        m.putAll(noteBody(it));
        return m;
    }

    private Map<String, Object> replyDto(Item it, Reply r, User viewer) {
        return Json.obj("id", r.id, "itemId", it.id, "source", s.accountInfo(r.sourceId), "text", r.text,
                "mentions", r.mentions, "preview", r.url == null ? null : preview(r.url),
                "assets", assets(r.mediaIds), "isEdited", r.edited, "createdDate", BackendStub.iso(r.created),
                "actions", replyActions(it, r, viewer), "myReactionKind", r.reactions.get(viewer.id),
                "reactionCounts", reactionCounts(r.reactions), "flagCount", r.flaggedBy.size());
    }

    /**
     * A PreviewDto of a link: what {@link #addLinkPreview} registered, an image stored here
     * (files/...), else the host as title and the path as description.
     */
    Map<String, Object> preview(String url) {
        Map<String, Object> link = linkPreviews.get(url);
        if (link == null) {
            URI uri = URI.create(url);
            String prefix = s.url("files/");
            Asset a = url.startsWith(prefix) ? s.assets.get(url.substring(prefix.length())) : null;
            link = Json.obj("title", a != null ? a.name : uri.getHost(),
                    "description", uri.getPath() == null || uri.getPath().isEmpty() ? null : uri.getPath(),
                    "image", a != null && a.kind.equals("image")
                            ? Json.obj("url", url, "height", a.height, "width", a.width) : null);
        }
        return Json.obj("url", url, "link", link);
    }

    // ---- handlers ----------------------------------------------------------------------------

    private Item itemOf(String id, String kind) {
        try {
            Item it = items.get(Long.parseLong(id));
            return it != null && (kind == null || it.kind.equals(kind)) ? it : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The item of {id} that the member may see; else the 404/403 answer in {@code refused[0]}. */
    private Item visible(Call c, String id, MockResponse[] refused) {
        Item it = itemOf(id, null);
        if (it == null) {
            refused[0] = BackendStub.error(404, "No feed item " + id + ".");
        } else if (!canSee(it, c.user)) {
            refused[0] = BackendStub.error(403, "Feed item " + id + " is in a group you are not in.");
            it = null;
        } else if (c.q("itemKind") != null && !c.q("itemKind").equals(it.kind)) {
            refused[0] = BackendStub.error(400, "Feed item " + id + " is a " + it.kind + ", not a " + c.q("itemKind") + ".");
            it = null;
        }
        return it;
    }

    /** Paged by the cursor next; sortBy relevance (more, plain, less), createdDate or activity. */
    private MockResponse feed(Call c) {
        if (outage != null) {
            return BackendStub.error(503, outage);
        }
        String sort = c.q("sortBy") == null ? "relevance" : c.q("sortBy");
        Map<Long, String> mine = rankings.getOrDefault(c.user.id, Map.of());
        List<Item> list = new ArrayList<>();
        for (Item it : items.values()) {
            if (inFeed(it, c.user)) {
                list.add(it);
            }
        }
        Comparator<Item> newest = Comparator.comparing((Item it) -> it.created).thenComparingLong(it -> it.id).reversed();
        switch (sort) {
            case "activity":
                list.sort(Comparator.comparing((Item it) -> it.lastActivity).thenComparingLong(it -> it.id).reversed());
                break;
            case "createdDate":
                list.sort(newest);
                break;
            case "relevance":
                list.sort(Comparator.comparingInt((Item it) -> tier(mine, it)).thenComparing(newest));
                break;
            default:
                return BackendStub.error(400, "Unknown sortBy " + sort + ".");
        }
        List<Object> dtos = new ArrayList<>();
        for (Item it : list) {
            dtos.add(feedItemDto(it, c.user));
        }
        return BackendStub.ok(BackendStub.cursorPage(dtos, c, "feedItems", 20));
    }

    private static int tier(Map<Long, String> mine, Item it) {
        for (long account : new long[] {it.destinationId, it.sourceId}) {
            String r = mine.get(account);
            if ("more".equals(r)) {
                return 0;
            }
            if ("less".equals(r)) {
                return 2;
            }
        }
        return 1;
    }

    private MockResponse createPost(Call c, String postKind) {
        Map<String, Object> b = c.json();
        Long dest = Json.num(b, "destinationId");
        if (dest == null) {
            return BackendStub.error(400, "destinationId is required.");
        }
        Group g = s.groups.get(dest);
        if (g == null && !s.users.containsKey(dest)) {
            return BackendStub.error(404, "No account " + dest + ".");
        }
        if (g != null ? !BackendStub.takesPart(g, c.user.id) : dest != c.user.id) {
            return BackendStub.error(403, "You cannot post to " + dest + ".");
        }
        boolean asGroup = "group".equals(Json.str(b, "author"));
        if (asGroup && (g == null || !BackendStub.manages(g, c.user.id))) {
            return BackendStub.error(403, "Only the group's admins post as the group.");
        }
        Item it = new Item(s.newId(), "post", c.user.id, dest);
        it.postKind = postKind;
        if (asGroup) {
            it.sourceId = g.id;
        }
        String refused = apply(it, b, true);
        if (refused != null) {
            return BackendStub.error(400, refused);
        }
        items.put(it.id, it);
        return BackendStub.json(201, Json.obj("postId", it.id));
    }

    private MockResponse updatePost(Call c, String postKind) {
        Item it = itemOf(c.var("id"), "post");
        if (it == null) {
            return BackendStub.error(404, "No post " + c.var("id") + ".");
        }
        if (!it.postKind.equals(postKind)) {
            return BackendStub.error(400, "Post " + it.id + " is a " + it.postKind + " post, not " + postKind + ".");
        }
        if (it.authorUserId != c.user.id) {
            return BackendStub.error(403, "Only the author edits a post.");
        }
        String refused = apply(it, c.json(), false);
        if (refused != null) {
            return BackendStub.error(400, refused);
        }
        it.edited = true;
        return BackendStub.noContent();
    }

    /**
     * Takes a create or update request's fields (update: only those given) into the post; returns
     * why it is refused, or null.
     */
    private String apply(Item it, Map<String, Object> b, boolean create) {
        Map<String, Object> f = it.fields;
        if (b.containsKey("mentions")) {
            it.mentions = Json.list(b, "mentions");
        }
        if (b.get("permission") instanceof Map) {
            @SuppressWarnings("unchecked")
            Map<String, Object> p = (Map<String, Object>) b.get("permission");
            it.permission = p;
        }
        if (b.containsKey("mediaIds")) {
            it.mediaIds.clear();
            for (Object o : Json.list(b, "mediaIds")) {
                if (!s.assets.containsKey(String.valueOf(o))) {
                    return "No media " + o + ".";
                }
                it.mediaIds.add(String.valueOf(o));
            }
        }
        switch (it.postKind) {
            case "announcement":
                for (String k : new String[] {"webAddress", "startAnnouncingDate", "endAnnouncingDate"}) {
                    if (b.containsKey(k)) {
                        f.put(k, Json.str(b, k));
                    }
                }
                if (b.containsKey("title")) {
                    it.title = Json.str(b, "title");
                }
                if (b.containsKey("description")) {
                    it.text = Json.str(b, "description");
                }
                if (b.get("banner") instanceof Map) {
                    @SuppressWarnings("unchecked")
                    Map<String, Object> banner = (Map<String, Object>) b.get("banner");
                    String assetId = Json.str(banner, "assetId");
                    String url = Json.str(banner, "url");
                    if (assetId != null && !s.assets.containsKey(assetId)) {
                        return "No banner asset " + assetId + ".";
                    }
                    f.put("bannerAssetId", assetId == null && url == null ? defaultBanner(it.authorUserId) : assetId);
                    f.put("bannerUrl", assetId == null ? url : null);
                } else if (create) {
                    f.put("bannerAssetId", defaultBanner(it.authorUserId));
                }
                if (create && (it.title == null || it.text == null || f.get("startAnnouncingDate") == null
                        || f.get("endAnnouncingDate") == null)) {
                    return "title, description, startAnnouncingDate and endAnnouncingDate are required.";
                }
                return null;
            case "article":
                if (b.containsKey("title")) {
                    it.title = Json.str(b, "title");
                }
                if (b.containsKey("htmlText")) {
                    it.text = Json.str(b, "htmlText");
                }
                if (b.containsKey("heroPhotoCaption")) {
                    f.put("caption", Json.str(b, "heroPhotoCaption"));
                }
                if (b.containsKey("heroPhotoMediaId")) {
                    // An empty id is an article without a cover, as the app's update sends it.
                    String hero = Json.str(b, "heroPhotoMediaId");
                    hero = hero == null || hero.isEmpty() ? null : hero;
                    if (hero != null && !s.assets.containsKey(hero)) {
                        return "No media " + hero + ".";
                    }
                    f.put("heroAssetId", hero);
                }
                if (create && (it.title == null || it.title.isBlank() || it.text == null || it.text.isBlank())) {
                    return "title and htmlText are required.";
                }
                return null;
            default:
                break;
        }
        if (b.containsKey("text")) {
            it.text = Json.str(b, "text");
        }
        if (b.containsKey("url") || b.containsKey("previewUrl")) {
            it.url = Json.str(b, b.containsKey("url") ? "url" : "previewUrl");
        }
        if (it.postKind.equals("prayer")) {
            for (String k : new String[] {"prayerKind", "prayerRecipient", "prayerContent"}) {
                if (b.containsKey(k)) {
                    f.put(k, Json.str(b, k));
                }
            }
            if (create && f.get("prayerKind") == null) {
                return "prayerKind is required.";
            }
        }
        if (it.postKind.equals("forSale")) {
            Object price = b.get("price");
            if (price != null && !(price instanceof Number)) {
                return "price must be a number.";
            }
            if (price != null) {
                f.put("price", ((Number) price).doubleValue());
            } else if (create) {
                return "price is required.";
            }
            f.putIfAbsent("isSold", false);
            f.putIfAbsent("isOrBestOffer", false);
            for (String k : new String[] {"isOrBestOffer", "isSold"}) {
                if (b.get(k) != null) {
                    f.put(k, Json.bool(b, k));
                }
            }
            if (b.containsKey("location")) {
                f.put("location", Json.str(b, "location"));
            }
        }
        boolean empty = (it.text == null || it.text.isBlank()) && it.url == null && it.mediaIds.isEmpty();
        return empty && !it.postKind.equals("forSale") ? "A post needs text, a link or media." : null;
    }

    private MockResponse getPost(Call c) {
        MockResponse[] refused = new MockResponse[1];
        Item it = visible(c, c.var("id"), refused);
        if (it != null && !it.kind.equals("post")) {
            return BackendStub.error(404, "No post " + c.var("id") + ".");
        }
        return it == null ? refused[0] : BackendStub.ok(Json.obj("post", postDto(it, c.user)));
    }

    private MockResponse getNote(Call c) {
        MockResponse[] refused = new MockResponse[1];
        Item it = visible(c, c.var("id"), refused);
        if (it != null && !it.kind.equals("note")) {
            return BackendStub.error(404, "No note " + c.var("id") + ".");
        }
        return it == null ? refused[0] : BackendStub.ok(Json.obj("note", noteDto(it, c.user)));
    }

    /** The author or a manager of the group deletes an item. */
    private MockResponse delete(Call c, Item it) {
        if (it == null) {
            return BackendStub.error(404, "No such item.");
        }
        if (it.authorUserId != c.user.id && !manages(it, c.user)) {
            return BackendStub.error(403, "Only the author or the group's admins delete this.");
        }
        items.remove(it.id);
        return BackendStub.noContent();
    }

    private MockResponse getReactions(Call c) {
        MockResponse[] refused = new MockResponse[1];
        Item it = visible(c, c.var("id"), refused);
        return it == null ? refused[0] : BackendStub.ok(Json.obj("counts", reactionCounts(it.reactions),
                "infos", reactionInfos(it.reactions)));
    }

    private MockResponse createReaction(Call c) {
        Map<String, Object> b = c.json();
        String kind = Json.str(b, "reactionKind");
        String itemKind = Json.str(b, "itemKind");
        MockResponse[] refused = new MockResponse[1];
        Item it = visible(c, c.var("id"), refused);
        if (it == null) {
            return refused[0];
        }
        if (itemKind != null && !itemKind.equals(it.kind)) {
            return BackendStub.error(400, "Feed item " + it.id + " is a " + it.kind + ", not a " + itemKind + ".");
        }
        return react(c, it.reactions, takesPart(it, c.user), kind);
    }

    private MockResponse react(Call c, Map<Long, String> reactions, boolean allowed, String kind) {
        if (!allowed) {
            return BackendStub.error(403, "Only members react here.");
        }
        if (kind == null || !REACTIONS.contains(kind)) {
            return BackendStub.error(400, "reactionKind must be one of " + REACTIONS + ".");
        }
        reactions.remove(c.user.id);
        reactions.put(c.user.id, kind);
        return BackendStub.ok(Json.obj("counts", reactionCounts(reactions)));
    }

    private MockResponse deleteReaction(Call c) {
        MockResponse[] refused = new MockResponse[1];
        Item it = visible(c, c.var("id"), refused);
        if (it == null) {
            return refused[0];
        }
        it.reactions.remove(c.user.id);
        return BackendStub.ok(Json.obj("counts", reactionCounts(it.reactions)));
    }

    private MockResponse flag(Call c) {
        String itemKind = Json.str(c.json(), "itemKind");
        MockResponse[] refused = new MockResponse[1];
        Item it = visible(c, c.var("id"), refused);
        if (it == null) {
            return refused[0];
        }
        if (itemKind != null && !itemKind.equals(it.kind)) {
            return BackendStub.error(400, "Feed item " + it.id + " is a " + it.kind + ", not a " + itemKind + ".");
        }
        it.flaggedBy.add(c.user.id);
        return BackendStub.noContent();
    }

    /** Oldest first, paged by offset and limit. */
    private MockResponse getReplies(Call c) {
        MockResponse[] refused = new MockResponse[1];
        Item it = visible(c, c.var("id"), refused);
        if (it == null) {
            return refused[0];
        }
        // Newest first, as the app lists them (a new reply goes to the top, earlier ones below).
        List<Map<String, Object>> all = new ArrayList<>();
        for (int i = it.replies.size() - 1; i >= 0; i--) {
            all.add(replyDto(it, it.replies.get(i), c.user));
        }
        return BackendStub.ok(Json.obj("replies", s.page(all, c)));
    }

    private MockResponse createReply(Call c) {
        Map<String, Object> b = c.json();
        MockResponse[] refused = new MockResponse[1];
        Item it = visible(c, c.var("id"), refused);
        if (it == null) {
            return refused[0];
        }
        String itemKind = Json.str(b, "itemKind");
        if (itemKind == null || !itemKind.equals(it.kind)) {
            return BackendStub.error(400, "itemKind must be " + it.kind + ".");
        }
        if (!takesPart(it, c.user)) {
            return BackendStub.error(403, "Only members reply here.");
        }
        Reply r = new Reply(s.newId(), it.id, c.user.id);
        Long creator = Json.num(b, "creatorId");
        if (creator != null && creator != c.user.id) {
            if (!manages(it, c.user) || creator != it.destinationId) {
                return BackendStub.error(403, "You cannot reply as " + creator + ".");
            }
            r.sourceId = creator;
        }
        r.text = Json.str(b, "text");
        r.url = Json.str(b, "url");
        r.mentions = Json.list(b, "mentions");
        List<Object> media = Json.list(b, "mediaIds");
        if (media != null) {
            for (Object o : media) {
                if (!s.assets.containsKey(String.valueOf(o))) {
                    return BackendStub.error(400, "No media " + o + ".");
                }
                r.mediaIds.add(String.valueOf(o));
            }
        }
        if ((r.text == null || r.text.isBlank()) && r.url == null && r.mediaIds.isEmpty()) {
            return BackendStub.error(400, "A reply needs text, a link or media.");
        }
        it.replies.add(r);
        it.lastActivity = r.created;
        return BackendStub.json(201, Json.obj("replyId", r.id));
    }

    /** The reply {id} of item {feedItemId}, visible to the member; else the answer in refused[0]. */
    private Reply reply(Call c, MockResponse[] refused) {
        Item it = visible(c, c.var("feedItemId"), refused);
        if (it == null) {
            return null;
        }
        for (Reply r : it.replies) {
            if (Long.toString(r.id).equals(c.var("id"))) {
                return r;
            }
        }
        refused[0] = BackendStub.error(404, "No reply " + c.var("id") + " on item " + it.id + ".");
        return null;
    }

    private MockResponse updateReply(Call c) {
        MockResponse[] refused = new MockResponse[1];
        Reply r = reply(c, refused);
        if (r == null) {
            return refused[0];
        }
        if (r.authorUserId != c.user.id) {
            return BackendStub.error(403, "Only the author edits a reply.");
        }
        Map<String, Object> b = c.json();
        if (b.containsKey("text")) {
            r.text = Json.str(b, "text");
        }
        if (b.containsKey("url")) {
            r.url = Json.str(b, "url");
        }
        if (b.containsKey("mentions")) {
            r.mentions = Json.list(b, "mentions");
        }
        r.edited = true;
        return BackendStub.noContent();
    }

    private MockResponse deleteReply(Call c) {
        MockResponse[] refused = new MockResponse[1];
        Reply r = reply(c, refused);
        if (r == null) {
            return refused[0];
        }
        Item it = items.get(r.itemId);
        if (r.authorUserId != c.user.id && it.authorUserId != c.user.id && !manages(it, c.user)) {
            return BackendStub.error(403, "Only its author, the item's author or the group's admins delete a reply.");
        }
        it.replies.remove(r);
        return BackendStub.noContent();
    }

    private MockResponse getReplyReactions(Call c) {
        MockResponse[] refused = new MockResponse[1];
        Reply r = reply(c, refused);
        return r == null ? refused[0] : BackendStub.ok(Json.obj("counts", reactionCounts(r.reactions),
                "infos", reactionInfos(r.reactions)));
    }

    private MockResponse createReplyReaction(Call c) {
        String kind = Json.str(c.json(), "reactionKind");
        MockResponse[] refused = new MockResponse[1];
        Reply r = reply(c, refused);
        return r == null ? refused[0] : react(c, r.reactions, takesPart(items.get(r.itemId), c.user), kind);
    }

    private MockResponse deleteReplyReaction(Call c) {
        MockResponse[] refused = new MockResponse[1];
        Reply r = reply(c, refused);
        if (r == null) {
            return refused[0];
        }
        r.reactions.remove(c.user.id);
        return BackendStub.ok(Json.obj("counts", reactionCounts(r.reactions)));
    }

    private MockResponse flagReply(Call c) {
        MockResponse[] refused = new MockResponse[1];
        Reply r = reply(c, refused);
        if (r == null) {
            return refused[0];
        }
        r.flaggedBy.add(c.user.id);
        return BackendStub.noContent();
    }

    private MockResponse rsvp(Call c) {
        Item it = eventByCalendarItemId(c.var("calendarItemId"));
        if (it == null || !Long.toString(it.destinationId).equals(c.var("groupId"))) {
            return BackendStub.error(404, "No event " + c.var("calendarItemId") + " in group " + c.var("groupId") + ".");
        }
        Group g = s.groups.get(it.destinationId);
        if (g == null || !g.members.containsKey(c.user.id)) {
            return BackendStub.error(403, "Only the group's members answer its events.");
        }
        Map<String, Object> b = c.json();
        String status = Json.str(b, "attendingStatus");
        if (status == null || !ATTENDANCE.contains(status)) {
            return BackendStub.error(400, "attendingStatus must be yes, no or maybe.");
        }
        Long guests = Json.num(b, "guestCount");
        if (guests != null && guests > 0 && !Boolean.TRUE.equals(it.fields.get("allowGuests"))) {
            return BackendStub.error(400, "This event takes no guests.");
        }
        it.rsvps.put(c.user.id, Json.obj("attendingStatus", status, "guestCount", guests,
                "occurrenceDate", Json.str(b, "occurrenceDate")));
        return BackendStub.ok(Json.obj("rsvp", calendarItem(it, c.user).get("rsvp")));
    }

    private MockResponse ranking(Call c) {
        long id;
        try {
            id = Long.parseLong(c.var("id"));
        } catch (NumberFormatException e) {
            return BackendStub.error(404, "No account " + c.var("id") + ".");
        }
        if (s.accountInfo(id) == null) {
            return BackendStub.error(404, "No account " + id + ".");
        }
        String change = Json.str(c.json(), "rankingChange");
        if (change == null || !RANKINGS.contains(change)) {
            return BackendStub.error(400, "rankingChange must be one of " + RANKINGS + ".");
        }
        Map<Long, String> mine = rankings.computeIfAbsent(c.user.id, k -> new HashMap<>());
        if (change.equals("reset")) {
            mine.remove(id);
        } else {
            mine.put(id, change);
        }
        return BackendStub.noContent();
    }

    private MockResponse preview(Call c) {
        String url = c.q("url");
        if (url == null || !(url.startsWith("http://") || url.startsWith("https://"))) {
            return BackendStub.error(400, "url must be an http(s) link.");
        }
        try {
            return BackendStub.ok(Json.obj("preview", preview(url)));
        } catch (IllegalArgumentException e) {
            return BackendStub.error(400, "Malformed url: " + url);
        }
    }

    private MockResponse shortLink(Call c) {
        String full = shortLinks.get(c.var("shortLink"));
        return full == null ? BackendStub.error(404, "No short link " + c.var("shortLink") + ".")
                : BackendStub.ok(Json.obj("fullUrl", full));
    }
}
