/*
 * Keeps person, topic and group conversations, their messages, threads, read marks and text
 * reactions in the shared maps of BackendStub, and answers the conversation routes that
 * defineRoutes registers with ConversationDto- and MessageDto-shaped JSON. The test-facing methods
 * lock the BackendStub instance while they work. A new message goes through add, which appends it,
 * clears every archive mark, sends a frame on the conversation's realtime socket and sends a
 * {kind, conversationId} frame to the list sockets of each participant. Those list sockets are
 * tracked per user from onOpen until closing or failure, and closeAll shuts them all. A
 * conversation without messages gives a null DTO, so it is left out of the list, and the get route
 * gives 404 for it.
 */
package com.lansavio.stubs;

import com.lansavio.stubs.BackendStub.Auth;
import com.lansavio.stubs.BackendStub.Call;
import com.lansavio.stubs.BackendStub.Conversation;
import com.lansavio.stubs.BackendStub.Group;
import com.lansavio.stubs.BackendStub.Message;
import com.lansavio.stubs.BackendStub.User;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;

/**
 * Stand-in part (not app code): conversations and messages of {@link BackendStub} beyond the
 * unread counts: person, topic and group conversations, messages with threads, edits, deletion
 * and text reactions, recipients and their presence, archiving, the video-chat link, and the
 * realtime frames (RealtimeConversationUpdateDto on the conversation's socket,
 * RealtimeConversationListUpdateDto on each member's conversation-list socket). Answers follow
 * the app's ConversationDto and MessageDto.
 */
public final class Messaging {
    private static final Pattern LINK = Pattern.compile("https?://\\S+");
    private static final Set<String> MESSAGE_KINDS = Set.of("text", "image");

    private final BackendStub s;
    /** userId to that member's open conversation-list sockets. */
    private final Map<Long, List<WebSocket>> listSockets = new HashMap<>();

    Messaging(BackendStub s) {
        this.s = s;
    }

    // ---- Java API (for tests) ------------------------------------------------------------------

    /** A new topic conversation among the creator and the users, without messages yet. */
    public Conversation startTopic(long creatorId, List<Long> userIds, String title) {
        synchronized (s) {
            Set<Long> people = new LinkedHashSet<>();
            people.add(creatorId);
            people.addAll(userIds);
            Conversation conv = new Conversation(s.newId(), people);
            conv.kind = "topic";
            conv.title = title;
            s.conversations.put(conv.id, conv);
            return conv;
        }
    }

    /** The group's conversation (its members take part), made when missing. */
    public Conversation groupConversation(long groupId) {
        synchronized (s) {
            for (Conversation c : s.conversations.values()) {
                if (Long.valueOf(groupId).equals(c.groupId)) {
                    return c;
                }
            }
            Conversation conv = new Conversation(s.newId(), new LinkedHashSet<>());
            conv.kind = "group";
            conv.groupId = groupId;
            s.conversations.put(conv.id, conv);
            return conv;
        }
    }

    /** A text message, as the member would send it; realtime frames go out. */
    public Message post(long conversationId, long fromUserId, String text) {
        synchronized (s) {
            return post(s.conversations.get(conversationId), fromUserId, text);
        }
    }

    /** A member's text reaction to a message (added; see the reactions endpoints for removal). */
    public void react(long conversationId, long messageId, long userId, String reaction) {
        synchronized (s) {
            Message m = message(conversationId, messageId);
            m.reactions.computeIfAbsent(reaction, k -> new LinkedHashSet<>()).add(userId);
            reactionsChanged(s.conversations.get(conversationId), m);
        }
    }

    /** The conversations the member takes part in, in the order they were made. */
    public List<Conversation> conversationsOf(long userId) {
        synchronized (s) {
            List<Conversation> mine = new ArrayList<>();
            for (Conversation conv : s.conversations.values()) {
                if (s.participants(conv).contains(userId)) {
                    mine.add(conv);
                }
            }
            return mine;
        }
    }

    public Message message(long conversationId, long messageId) {
        synchronized (s) {
            Conversation conv = s.conversations.get(conversationId);
            for (Message m : conv == null ? List.<Message>of() : conv.messages) {
                if (m.id == messageId) {
                    return m;
                }
            }
            return null;
        }
    }

    /** Number of conversation-list sockets the member has open. */
    public int listSockets(long userId) {
        synchronized (s) {
            return listSockets.getOrDefault(userId, Collections.emptyList()).size();
        }
    }

    Message post(Conversation conv, long fromUserId, String text) {
        Message m = new Message(s.newId(), conv.id, fromUserId, text);
        add(conv, m);
        return m;
    }

    private void add(Conversation conv, Message m) {
        conv.messages.add(m);
        conv.hiddenFor.clear();
        s.sendRealtime(conv.id, Json.obj("kind", "newMessage", "messageId", m.id, "threadId", m.threadId));
        toLists(conv, "newMessage");
    }

    /** A RealtimeConversationListUpdateDto to the list sockets of everyone in the conversation. */
    private void toLists(Conversation conv, String kind) {
        String frame = Json.write(Json.obj("kind", kind, "conversationId", conv.id));
        for (Long userId : s.participants(conv)) {
            for (WebSocket ws : listSockets.getOrDefault(userId, Collections.emptyList())) {
                ws.send(frame);
            }
        }
    }

    private void reactionsChanged(Conversation conv, Message m) {
        s.sendRealtime(conv.id, Json.obj("kind", "reactionsChanged", "messageId", m.id, "threadId", m.threadId,
                "reactions", reactionsDto(m)));
        toLists(conv, "reactionsChanged");
    }

    // ---- routes ------------------------------------------------------------------------------

    void defineRoutes() {
        String p = "mobile/v1/conversations";
        s.route("GET", p, Auth.USER, this::list);
        s.route("POST", p, Auth.USER, this::byRecipients);
        s.route("POST", p + "/create", Auth.USER, this::createFirst);
        s.route("GET", p + "/realtime", Auth.USER, this::listSocket);
        s.route("GET", p + "/video/url", Auth.USER, this::videoUrl);
        s.route("GET", p + "/{idOrToken}", Auth.USER, this::get);
        s.route("POST", p + "/{id}", Auth.USER, this::archive);
        s.route("GET", p + "/{id}/messages", Auth.USER, this::messages);
        s.route("POST", p + "/{id}/create", Auth.USER, this::create);
        s.route("PUT", p + "/{id}/status", Auth.USER, this::status);
        s.route("GET", p + "/{id}/recipients", Auth.USER, this::recipients);
        s.route("PUT", p + "/{id}/recipients", Auth.USER, this::addRecipients);
        s.route("GET", p + "/{id}/recipients/presence", Auth.USER, this::presence);
        s.route("DELETE", p + "/{id}/recipients/{deleteId}", Auth.USER, this::removeRecipient);
        s.route("GET", p + "/{id}/messages/{messageId}", Auth.USER, this::getMessage);
        s.route("PUT", p + "/{id}/messages/{messageId}", Auth.USER, this::updateMessage);
        s.route("DELETE", p + "/{id}/messages/{messageId}", Auth.USER, this::deleteMessage);
        s.route("GET", p + "/{id}/messages/{messageId}/reactions", Auth.USER,
                c -> withMessage(c, (conv, m) -> BackendStub.ok(Json.obj("reactions", reactionsDto(m)))));
        s.route("PUT", p + "/{id}/messages/{messageId}/reactions", Auth.USER, this::addReaction);
        s.route("DELETE", p + "/{id}/messages/{messageId}/reactions", Auth.USER, this::removeReaction);
    }

    // ---- JSON --------------------------------------------------------------------------------

    private static List<Object> reactionsDto(Message m) {
        List<Object> out = new ArrayList<>();
        m.reactions.forEach((value, ids) -> {
            if (!ids.isEmpty()) {
                out.add(Json.obj("value", value, "sourceIds", new ArrayList<>(ids)));
            }
        });
        return out;
    }

    Map<String, Object> messageDto(Message m) {
        User from = s.users.get(m.fromUserId);
        Matcher link = LINK.matcher(m.text == null ? "" : m.text);
        return Json.obj("id", m.id, "threadId", m.threadId, "kind", m.kind, "creatorId", m.fromUserId,
                "creatorName", from == null ? "" : from.name, "creatorAvatar", from == null ? null : from.avatarUrl,
                "createdDate", m.createdDate, "text", m.text, "imageUrl", m.imageUrl,
                "preview", link.find() ? preview(link.group()) : null,
                "mentions", m.mentions, "reactions", reactionsDto(m), "edited", m.edited);
    }

    private Map<String, Object> preview(String url) {
        try {
            return s.feed.preview(url);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static boolean mentions(Message m, long userId) {
        if (m.mentions == null) {
            return false;
        }
        for (Object o : m.mentions) {
            if (o instanceof Map) {
                Object account = ((Map<?, ?>) o).get("accountMention");
                if (account instanceof Map && ((Map<?, ?>) account).get("accountId") instanceof Number
                        && ((Number) ((Map<?, ?>) account).get("accountId")).longValue() == userId) {
                    return true;
                }
                if (((Map<?, ?>) o).get("aliasMention") != null) {
                    return true;
                }
            }
        }
        return false;
    }

    /** A ConversationDto as the viewer sees it; null while it has no messages. */
    Map<String, Object> conversationDto(Conversation conv, User viewer) {
        if (conv.messages.isEmpty()) {
            return null;
        }
        Set<Long> people = s.participants(conv);
        int unread = 0;
        boolean unreadMention = false;
        for (Message m : conv.messages) {
            if (!m.readBy.contains(viewer.id)) {
                unread++;
                unreadMention |= mentions(m, viewer.id);
            }
        }
        List<Object> avatars = new ArrayList<>();
        String title = conv.title;
        for (Long id : people) {
            User u = s.users.get(id);
            if (u != null && id != viewer.id) {
                if (u.avatarUrl != null) {
                    avatars.add(u.avatarUrl);
                }
                if (conv.kind.equals("person")) {
                    title = u.name;
                }
            }
        }
        Group g = conv.groupId == null ? null : s.groups.get(conv.groupId);
        if (g != null) {
            title = g.name;
        }
        Map<String, Object> avatarsDto = g == null && avatars.isEmpty() ? null
                : Json.obj("group", g == null ? null : g.avatarUrl, "users", avatars.isEmpty() ? null : avatars);
        return Json.obj("id", conv.id, "token", conv.token, "title", title, "kind", conv.kind,
                "groupKind", g == null ? null : g.kind, "unreadCount", unread,
                "latestMessage", messageDto(conv.messages.get(conv.messages.size() - 1)), "avatars", avatarsDto,
                "userCount", people.size(), "hasUnreadMention", unreadMention,
                "actions", Json.obj("seeParticipants", !conv.kind.equals("person"), "startVideoChat", true));
    }

    private Map<String, Object> presenceDto(User u) {
        Instant now = Instant.now();
        String status = u.lastActive != null && Duration.between(u.lastActive, now).toMinutes() < 5 ? "active"
                : u.lastPresence != null && Duration.between(u.lastPresence, now).toMinutes() < 15 ? "passive"
                : "away";
        Instant seen = u.lastActive;
        if (u.lastPresence != null && (seen == null || u.lastPresence.isAfter(seen))) {
            seen = u.lastPresence;
        }
        return Json.obj("status", status, "lastActive", u.lastActive == null ? null : BackendStub.iso(u.lastActive),
                "lastSeen", seen == null ? null : BackendStub.iso(seen));
    }

    private static List<Object> slice(List<?> all, Call c, int defaultSize) {
        int offset = Math.max(0, c.qInt("offset", 0));
        int size = c.qInt("pageSize", defaultSize);
        if (size <= 0) {
            size = defaultSize;
        }
        int end = Math.min(all.size(), offset + size);
        return new ArrayList<>(all.subList(Math.min(offset, end), end));
    }

    // ---- handlers ----------------------------------------------------------------------------

    /** The member's conversation {id} (by id, or by token where noted); null when not theirs. */
    private Conversation mine(Call c, String idOrToken) {
        Conversation conv = null;
        try {
            conv = s.conversations.get(Long.parseLong(idOrToken));
        } catch (NumberFormatException e) {
            for (Conversation x : s.conversations.values()) {
                if (x.token.equals(idOrToken)) {
                    conv = x;
                }
            }
        }
        return conv != null && s.participants(conv).contains(c.user.id) ? conv : null;
    }

    private static MockResponse notFound(String id) {
        return BackendStub.error(404, "No conversation " + id + " for this member.");
    }

    /** Newest first, without archived or empty ones; paged by offset and pageSize. */
    private MockResponse list(Call c) {
        List<Conversation> convs = new ArrayList<>();
        for (Conversation conv : s.conversations.values()) {
            if (!conv.messages.isEmpty() && !conv.hiddenFor.contains(c.user.id)
                    && s.participants(conv).contains(c.user.id)) {
                convs.add(conv);
            }
        }
        convs.sort((a, b) -> Long.compare(b.messages.get(b.messages.size() - 1).id,
                a.messages.get(a.messages.size() - 1).id));
        List<Object> out = new ArrayList<>();
        for (Object conv : slice(convs, c, 25)) {
            out.add(conversationDto((Conversation) conv, c.user));
        }
        return BackendStub.ok(Json.obj("conversations", out));
    }

    /** {userId}: the person conversation with that user; {groupId}: the group's. 404 when none yet. */
    private MockResponse byRecipients(Call c) {
        Map<String, Object> b = c.json();
        Long userId = Json.num(b, "userId");
        Long groupId = Json.num(b, "groupId");
        if ((userId == null) == (groupId == null)) {
            return BackendStub.error(400, "Give either userId or groupId.");
        }
        if (groupId != null) {
            Group g = s.groups.get(groupId);
            if (g == null) {
                return BackendStub.error(404, "No group " + groupId + ".");
            }
            if (!BackendStub.takesPart(g, c.user.id)) {
                return BackendStub.error(403, "Only the group's members write to it.");
            }
        } else if (!s.users.containsKey(userId)) {
            return BackendStub.error(404, "No user " + userId + ".");
        }
        Conversation conv = find(c.user.id, userId, groupId);
        Map<String, Object> dto = conv == null ? null : conversationDto(conv, c.user);
        return dto == null ? BackendStub.error(404, "No conversation has been started.")
                : BackendStub.ok(Json.obj("conversation", dto));
    }

    private Conversation find(long me, Long userId, Long groupId) {
        for (Conversation conv : s.conversations.values()) {
            if (groupId != null ? groupId.equals(conv.groupId)
                    : conv.kind.equals("person") && conv.participantIds.equals(new LinkedHashSet<>(List.of(me, userId)))) {
                return conv;
            }
        }
        return null;
    }

    /** The message of a create request, checked; null with the reason in why[0]. */
    private Message newMessage(Conversation conv, Call c, Map<String, Object> b, String kindKey, String[] why) {
        String kind = Json.str(b, kindKey);
        String text = Json.str(b, "text");
        String media = Json.str(b, "mediaUrl");
        if (kind == null || !MESSAGE_KINDS.contains(kind)) {
            why[0] = kindKey + " must be text or image.";
            return null;
        }
        if (kind.equals("text") ? text == null || text.isBlank() : media == null) {
            why[0] = kind.equals("text") ? "A text message needs text." : "An image message needs mediaUrl.";
            return null;
        }
        Message m = new Message(s.newId(), conv.id, c.user.id, kind.equals("text") ? text : null);
        m.kind = kind;
        m.imageUrl = kind.equals("image") ? media : null;
        m.mentions = Json.list(b, "mentions");
        Long thread = Json.num(b, "threadId");
        if (thread != null) {
            Message root = message(conv.id, thread);
            if (root == null) {
                why[0] = "No message " + thread + " to thread on.";
                return null;
            }
            m.threadId = root.threadId != null ? root.threadId : root.id;
        }
        return m;
    }

    private MockResponse createFirst(Call c) {
        Map<String, Object> b = c.json();
        String kind = Json.str(b, "kind");
        List<Object> ids = Json.list(b, "participantIds");
        if (kind == null || ids == null) {
            return BackendStub.error(400, "participantIds and kind are required.");
        }
        Set<Long> others = new LinkedHashSet<>();
        for (Object o : ids) {
            if (!(o instanceof Number)) {
                return BackendStub.error(400, "participantIds must be numbers.");
            }
            long id = ((Number) o).longValue();
            if (id != c.user.id) {
                others.add(id);
            }
        }
        Conversation conv;
        switch (kind) {
            case "group": {
                Group g = others.size() == 1 ? s.groups.get(others.iterator().next()) : null;
                if (g == null) {
                    return BackendStub.error(400, "A group conversation takes one group id.");
                }
                if (!BackendStub.takesPart(g, c.user.id)) {
                    return BackendStub.error(403, "Only the group's members write to it.");
                }
                conv = groupConversation(g.id);
                break;
            }
            case "person":
            case "topic": {
                for (Long id : others) {
                    if (!s.users.containsKey(id)) {
                        return BackendStub.error(404, "No user " + id + ".");
                    }
                }
                if (others.isEmpty() || (kind.equals("person") && others.size() != 1)) {
                    return BackendStub.error(400, "A " + kind + " conversation needs "
                            + (kind.equals("person") ? "one other person." : "other people."));
                }
                conv = kind.equals("person") ? find(c.user.id, others.iterator().next(), null) : null;
                if (conv == null) {
                    conv = startTopic(c.user.id, new ArrayList<>(others), Json.str(b, "conversationTitle"));
                    conv.kind = kind;
                }
                break;
            }
            default:
                return BackendStub.error(400, "kind must be person, group or topic.");
        }
        String[] why = new String[1];
        Message m = newMessage(conv, c, b, "messageKind", why);
        if (m == null) {
            if (conv.messages.isEmpty()) {
                s.conversations.remove(conv.id);
            }
            return BackendStub.error(400, why[0]);
        }
        add(conv, m);
        return BackendStub.json(201, Json.obj("conversationId", conv.id, "messageId", m.id));
    }

    private MockResponse get(Call c) {
        Conversation conv = mine(c, c.var("idOrToken"));
        Map<String, Object> dto = conv == null ? null : conversationDto(conv, c.user);
        return dto == null ? notFound(c.var("idOrToken")) : BackendStub.ok(Json.obj("conversation", dto));
    }

    private MockResponse archive(Call c) {
        Conversation conv = mine(c, c.var("id"));
        if (conv == null) {
            return notFound(c.var("id"));
        }
        conv.hiddenFor.add(c.user.id);
        return BackendStub.noContent();
    }

    private void markRead(Conversation conv, User u) {
        boolean changed = false;
        for (Message m : conv.messages) {
            changed |= m.readBy.add(u.id);
        }
        if (changed) {
            s.sendRealtime(conv.id, Json.obj("kind", "hasRead", "user", Json.obj("id", u.id, "alias", u.name)));
            toLists(conv, "hasRead");
        }
    }

    /** Newest first, paged by offset and pageSize; threadId keeps that thread only. */
    private MockResponse messages(Call c) {
        Conversation conv = mine(c, c.var("id"));
        if (conv == null) {
            return notFound(c.var("id"));
        }
        String thread = c.q("threadId");
        List<Message> list = new ArrayList<>();
        for (int i = conv.messages.size() - 1; i >= 0; i--) {
            Message m = conv.messages.get(i);
            if (thread == null || thread.equals(String.valueOf(m.threadId)) || thread.equals(String.valueOf(m.id))) {
                list.add(m);
            }
        }
        if ("true".equals(c.q("markRead"))) {
            markRead(conv, c.user);
        }
        List<Object> out = new ArrayList<>();
        for (Object m : slice(list, c, 25)) {
            out.add(messageDto((Message) m));
        }
        return BackendStub.ok(Json.obj("messages", out));
    }

    private MockResponse create(Call c) {
        Conversation conv = mine(c, c.var("id"));
        if (conv == null) {
            return notFound(c.var("id"));
        }
        String[] why = new String[1];
        Message m = newMessage(conv, c, c.json(), "kind", why);
        if (m == null) {
            return BackendStub.error(400, why[0]);
        }
        add(conv, m);
        return BackendStub.json(201, Json.obj("messageId", m.id));
    }

    /** isRead true marks every message read; false marks the latest one unread again. */
    private MockResponse status(Call c) {
        Conversation conv = mine(c, c.var("id"));
        if (conv == null) {
            return notFound(c.var("id"));
        }
        Boolean read = Json.bool(c.json(), "isRead");
        if (read == null) {
            return BackendStub.error(400, "isRead is required.");
        }
        if (read) {
            markRead(conv, c.user);
        } else if (!conv.messages.isEmpty()) {
            conv.messages.get(conv.messages.size() - 1).readBy.remove(c.user.id);
        }
        return BackendStub.noContent();
    }

    /** Everyone in the conversation, the member included, as accounts; paged by offset and limit. */
    private MockResponse recipients(Call c) {
        Conversation conv = mine(c, c.var("id"));
        if (conv == null) {
            return notFound(c.var("id"));
        }
        List<Map<String, Object>> all = new ArrayList<>();
        for (Long id : s.participants(conv)) {
            User u = s.users.get(id);
            if (u != null) {
                all.add(s.userAccount(u));
            }
        }
        return BackendStub.ok(Json.obj("accounts", s.page(all, c)));
    }

    private MockResponse addRecipients(Call c) {
        Conversation conv = mine(c, c.var("id"));
        if (conv == null) {
            return notFound(c.var("id"));
        }
        if (!conv.kind.equals("topic")) {
            return BackendStub.error(400, "Only topic conversations take more people.");
        }
        List<Object> ids = Json.list(c.json(), "accountIds");
        if (ids == null || ids.isEmpty()) {
            return BackendStub.error(400, "accountIds is required.");
        }
        for (Object o : ids) {
            if (!(o instanceof Number) || !s.users.containsKey(((Number) o).longValue())) {
                return BackendStub.error(404, "No user " + o + ".");
            }
        }
        for (Object o : ids) {
            conv.participantIds.add(((Number) o).longValue());
        }
        return BackendStub.noContent();
    }

    private MockResponse presence(Call c) {
        Conversation conv = mine(c, c.var("id"));
        if (conv == null) {
            return notFound(c.var("id"));
        }
        List<Object> out = new ArrayList<>();
        for (Long id : s.participants(conv)) {
            User u = s.users.get(id);
            if (u != null) {
                out.add(Json.obj("account", s.userAccount(u), "presence", presenceDto(u)));
            }
        }
        return BackendStub.ok(Json.obj("recipients", out));
    }

    private MockResponse removeRecipient(Call c) {
        Conversation conv = mine(c, c.var("id"));
        if (conv == null) {
            return notFound(c.var("id"));
        }
        if (!conv.kind.equals("topic")) {
            return BackendStub.error(400, "Only topic conversations let people go.");
        }
        Long id;
        try {
            id = Long.parseLong(c.var("deleteId"));
        } catch (NumberFormatException e) {
            id = null;
        }
        if (id == null || !conv.participantIds.remove(id)) {
            return BackendStub.error(404, c.var("deleteId") + " is not in conversation " + conv.id + ".");
        }
        return BackendStub.noContent();
    }

    private interface MessageHandler {
        MockResponse handle(Conversation conv, Message m);
    }

    private MockResponse withMessage(Call c, MessageHandler h) {
        Conversation conv = mine(c, c.var("id"));
        if (conv == null) {
            return notFound(c.var("id"));
        }
        Message m = null;
        try {
            m = message(conv.id, Long.parseLong(c.var("messageId")));
        } catch (NumberFormatException ignored) {
            // not an id: no such message
        }
        return m == null ? BackendStub.error(404, "No message " + c.var("messageId") + " in " + conv.id + ".")
                : h.handle(conv, m);
    }

    private MockResponse getMessage(Call c) {
        return withMessage(c, (conv, m) -> {
            if ("true".equals(c.q("markRead")) && m.readBy.add(c.user.id)) {
                s.sendRealtime(conv.id, Json.obj("kind", "hasRead", "user", Json.obj("id", c.user.id,
                        "alias", c.user.name)));
            }
            return BackendStub.ok(Json.obj("message", messageDto(m)));
        });
    }

    private MockResponse updateMessage(Call c) {
        Map<String, Object> b = c.json();
        return withMessage(c, (conv, m) -> {
            if (m.fromUserId != c.user.id) {
                return BackendStub.error(403, "Only the sender edits a message.");
            }
            if (m.text == null && m.imageUrl == null) {
                return BackendStub.error(400, "The message was deleted.");
            }
            if (b.containsKey("text")) {
                String text = Json.str(b, "text");
                if (m.kind.equals("text") && (text == null || text.isBlank())) {
                    return BackendStub.error(400, "A text message needs text.");
                }
                m.text = text;
            }
            if (b.containsKey("imageUrl")) {
                m.imageUrl = Json.str(b, "imageUrl");
            }
            if (b.containsKey("mentions")) {
                m.mentions = Json.list(b, "mentions");
            }
            if (b.containsKey("threadId")) {
                Long thread = Json.num(b, "threadId");
                Message root = thread == null ? null : message(conv.id, thread);
                if (thread != null && (root == null || root.id == m.id)) {
                    return BackendStub.error(400, "No message " + thread + " to thread on.");
                }
                m.threadId = root == null ? null : root.threadId != null ? root.threadId : root.id;
            }
            m.edited = true;
            s.sendRealtime(conv.id, Json.obj("kind", "editedMessage", "messageId", m.id, "threadId", m.threadId));
            toLists(conv, "editedMessage");
            return BackendStub.noContent();
        });
    }

    /** The message stays in its place without text or image, which the app shows as deleted. */
    private MockResponse deleteMessage(Call c) {
        return withMessage(c, (conv, m) -> {
            if (m.fromUserId != c.user.id) {
                return BackendStub.error(403, "Only the sender deletes a message.");
            }
            m.text = null;
            m.imageUrl = null;
            m.mentions = null;
            s.sendRealtime(conv.id, Json.obj("kind", "editedMessage", "messageId", m.id, "threadId", m.threadId));
            toLists(conv, "editedMessage");
            return BackendStub.noContent();
        });
    }

    private MockResponse addReaction(Call c) {
        String reaction = Json.str(c.json(), "textReaction");
        return withMessage(c, (conv, m) -> {
            if (reaction == null || reaction.isBlank()) {
                return BackendStub.error(400, "textReaction is required.");
            }
            m.reactions.computeIfAbsent(reaction, k -> new LinkedHashSet<>()).add(c.user.id);
            reactionsChanged(conv, m);
            return BackendStub.ok(Json.obj("reactions", reactionsDto(m)));
        });
    }

    private MockResponse removeReaction(Call c) {
        String reaction = c.q("textReaction");
        return withMessage(c, (conv, m) -> {
            Set<Long> ids = reaction == null ? null : m.reactions.get(reaction);
            if (ids == null || !ids.remove(c.user.id)) {
                return BackendStub.error(404, "You have not reacted with " + reaction + ".");
            }
            if (ids.isEmpty()) {
                m.reactions.remove(reaction);
            }
            reactionsChanged(conv, m);
            return BackendStub.ok(Json.obj("reactions", reactionsDto(m)));
        });
    }

    /**
     * id: one of the member's conversations, else a user (the pair's room). The link is the
     * stub's {@code video/<room>}; the app opens it outside.
     */
    private MockResponse videoUrl(Call c) {
        String id = c.q("id");
        if (id == null) {
            return BackendStub.error(400, "id is required.");
        }
        Conversation conv = mine(c, id);
        String room;
        if (conv != null) {
            room = "c" + conv.id;
        } else {
            long other;
            try {
                other = Long.parseLong(id);
            } catch (NumberFormatException e) {
                return BackendStub.error(404, "No conversation or user " + id + ".");
            }
            if (!s.users.containsKey(other)) {
                return BackendStub.error(404, "No conversation or user " + id + ".");
            }
            room = "u" + Math.min(other, c.user.id) + "-" + Math.max(other, c.user.id);
        }
        return BackendStub.ok(Json.obj("chatUrl", s.url("video/" + room)));
    }

    /**
     * The conversation-list socket (the app has no URL for it; this is the stub's): frames
     * {kind, conversationId} for newMessage, editedMessage, reactionsChanged and hasRead in any of
     * the member's conversations.
     */
    private MockResponse listSocket(Call c) {
        long userId = c.user.id;
        return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                synchronized (s) {
                    listSockets.computeIfAbsent(userId, k -> new CopyOnWriteArrayList<>()).add(webSocket);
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
                synchronized (s) {
                    List<WebSocket> list = listSockets.get(userId);
                    if (list != null) {
                        list.remove(webSocket);
                    }
                }
            }
        });
    }

    void closeAll() {
        for (List<WebSocket> sockets : listSockets.values()) {
            for (WebSocket ws : sockets) {
                ws.close(1001, "server shutting down");
            }
        }
        listSockets.clear();
    }
}
