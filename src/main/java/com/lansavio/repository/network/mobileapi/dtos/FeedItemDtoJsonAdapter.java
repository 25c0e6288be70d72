/*
 * Converts between JSON objects and FeedItemDto instances for Moshi, handing each property to a
 * sub-adapter obtained once in the constructor. Reading matches each name against a fixed option
 * table by index. It rejects an explicit null for the six required properties and records in an
 * int bitmask which of the thirteen optional properties appeared. If all of them appeared, the DTO
 * is built directly; otherwise a synthetic constructor that takes that mask is found by
 * reflection, cached in a volatile field and invoked so the absent properties get their defaults.
 * Writing emits all nineteen names in a fixed order.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

public final class FeedItemDtoJsonAdapter extends JsonAdapter {
    /**
     * The position of each name here is the case number used in fromJson and the bit number in its
     * mask, so reordering the names means renumbering the switch cases, the per-case masks and the
     * final mask comparison.
     */
    public final Options options;
    /**
     * Shared by id and mediaDestinationId; it is requested for the primitive long type, and
     * fromJson casts its results to Long before unboxing them.
     */
    public final JsonAdapter longAdapter;
    public final JsonAdapter kindAdapter;
    /**
     * Used for both the source and destination properties, since both hold AccountInfoDto.
     */
    public final JsonAdapter sourceAdapter;
    public final JsonAdapter destinationRankingAdapter;
    public final JsonAdapter createdDateAdapter;
    public final JsonAdapter actionsAdapter;
    public final JsonAdapter myReactionKindAdapter;
    public final JsonAdapter reactionCountsAdapter;
    public final JsonAdapter recentReactionNameAdapter;
    /**
     * Shared by replyCount and flagCount.
     */
    public final JsonAdapter integerAdapter;
    public final JsonAdapter repliesAdapter;
    public final JsonAdapter postAdapter;
    public final JsonAdapter eventAdapter;
    /**
     * Shared by the newsletter and bulletin properties, which both hold NewsletterFeedItemDto.
     */
    public final JsonAdapter newsletterAdapter;
    public final JsonAdapter noteAdapter;
    /**
     * Synthetic defaults constructor, looked up lazily and null until the first read where an
     * optional property is absent; volatile so a value stored by one thread is visible to others.
     */
    public volatile Constructor constructor;

    public FeedItemDtoJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = Options.of("id",
                "kind",
                "source",
                "destination",
                "destinationRanking",
                "mediaDestinationId",
                "createdDate",
                "actions",
                "myReactionKind",
                "reactionCounts",
                "recentReactionName",
                "replyCount",
                "replies",
                "flagCount",
                "post",
                "event",
                "newsletter",
                "bulletin",
                "note");
        // No qualifier annotations are requested, so each sub-adapter is looked up by type alone;
        // the third argument names the property the lookup is for.
        Set noAnnotations = EmptySet.INSTANCE;
        this.longAdapter = moshi.adapter(long.class, noAnnotations, "id");
        this.kindAdapter = moshi.adapter(FeedItemKind.class, noAnnotations, "kind");
        this.sourceAdapter = moshi.adapter(AccountInfoDto.class, noAnnotations, "source");
        this.destinationRankingAdapter = moshi.adapter(AccountRankingChange.class, noAnnotations, "destinationRanking");
        this.createdDateAdapter = moshi.adapter(String.class, noAnnotations, "createdDate");
        this.actionsAdapter = moshi.adapter(Types.newParameterizedType(List.class, PostAction.class), noAnnotations, "actions");
        this.myReactionKindAdapter = moshi.adapter(ReactionKind.class, noAnnotations, "myReactionKind");
        this.reactionCountsAdapter = moshi.adapter(Types.newParameterizedType(List.class, ReactionCountDto.class), noAnnotations, "reactionCounts");
        this.recentReactionNameAdapter = moshi.adapter(String.class, noAnnotations, "recentReactionName");
        this.integerAdapter = moshi.adapter(Integer.class, noAnnotations, "replyCount");
        this.repliesAdapter = moshi.adapter(Types.newParameterizedType(List.class, ReplyDto.class), noAnnotations, "replies");
        this.postAdapter = moshi.adapter(PostFeedItemDto.class, noAnnotations, "post");
        this.eventAdapter = moshi.adapter(EventFeedItemDto.class, noAnnotations, "event");
        this.newsletterAdapter = moshi.adapter(NewsletterFeedItemDto.class, noAnnotations, "newsletter");
        this.noteAdapter = moshi.adapter(NoteFeedItemDto.class, noAnnotations, "note");
    }

    @Override
    public Object fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // Starts with all bits set; each optional property clears bit n, where n is its option
            // index, once its name is read, even if the value was JSON null, so a bit still set at
            // the end means that name was absent.
            int mask0 = -1;
            Long id = null;
            FeedItemKind feedItemKind = null;
            AccountInfoDto sourceAccount = null;
            AccountInfoDto destinationAccount = null;
            AccountRankingChange destinationRankingChange = null;
            Long mediaDestinationId = null;
            String createdDate = null;
            List actions = null;
            ReactionKind myReactionKind = null;
            List reactionCounts = null;
            String recentReactionName = null;
            Integer replyCount = null;
            List replies = null;
            Integer flagCount = null;
            PostFeedItemDto post = null;
            EventFeedItemDto event = null;
            NewsletterFeedItemDto newsletter = null;
            NewsletterFeedItemDto bulletin = null;
            NoteFeedItemDto note = null;
            // Duplicate names are not rejected: a later occurrence simply overwrites the earlier
            // value.
            while (reader.hasNext()) {
                int fieldMask;
                switch (reader.selectName(options)) {
                    // Names outside the option table are skipped together with their values.
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        id = (Long) longAdapter.fromJson(reader);
                        // An explicit JSON null for a required property fails here at once,
                        // whereas a required name that never appears is only reported after the
                        // object ends.
                        if (id == null) {
                            throw Util.unexpectedNull("id", "id", reader);
                        }
                        break;
                    case 1:
                        feedItemKind = (FeedItemKind) kindAdapter.fromJson(reader);
                        if (feedItemKind == null) {
                            throw Util.unexpectedNull("kind", "kind", reader);
                        }
                        break;
                    case 2:
                        sourceAccount = (AccountInfoDto) sourceAdapter.fromJson(reader);
                        if (sourceAccount == null) {
                            throw Util.unexpectedNull("source", "source", reader);
                        }
                        break;
                    case 3:
                        // The destination is read with the same AccountInfoDto adapter as the
                        // source.
                        destinationAccount = (AccountInfoDto) sourceAdapter.fromJson(reader);
                        if (destinationAccount == null) {
                            throw Util.unexpectedNull("destination", "destination", reader);
                        }
                        break;
                    case 4:
                        destinationRankingChange = (AccountRankingChange) destinationRankingAdapter.fromJson(reader);
                        // -17 is ~16, which clears bit 4 for option index 4.
                        mask0 = mask0 & -17;
                        break;
                    case 5:
                        mediaDestinationId = (Long) longAdapter.fromJson(reader);
                        if (mediaDestinationId == null) {
                            throw Util.unexpectedNull("mediaDestinationId",
                                    "mediaDestinationId",
                                    reader);
                        }
                        break;
                    case 6:
                        createdDate = (String) createdDateAdapter.fromJson(reader);
                        if (createdDate == null) {
                            throw Util.unexpectedNull("createdDate", "createdDate", reader);
                        }
                        break;
                    case 7:
                        actions = (List) actionsAdapter.fromJson(reader);
                        // Each optional case clears its bit with ~(1 << n); for actions, at index
                        // 7, that is ~128 = -129.
                        mask0 = mask0 & -129;
                        break;
                    case 8:
                        myReactionKind = (ReactionKind) myReactionKindAdapter.fromJson(reader);
                        mask0 = mask0 & -257;
                        break;
                    case 9:
                        reactionCounts = (List) reactionCountsAdapter.fromJson(reader);
                        mask0 = mask0 & -513;
                        break;
                    case 10:
                        recentReactionName = (String) recentReactionNameAdapter.fromJson(reader);
                        mask0 = mask0 & -1025;
                        break;
                    case 11:
                        replyCount = (Integer) integerAdapter.fromJson(reader);
                        mask0 = mask0 & -2049;
                        break;
                    case 12:
                        replies = (List) repliesAdapter.fromJson(reader);
                        mask0 = mask0 & -4097;
                        break;
                    case 13:
                        flagCount = (Integer) integerAdapter.fromJson(reader);
                        mask0 = mask0 & -8193;
                        break;
                    case 14:
                        post = (PostFeedItemDto) postAdapter.fromJson(reader);
                        mask0 = mask0 & -16385;
                        break;
                    case 15:
                        event = (EventFeedItemDto) eventAdapter.fromJson(reader);
                        // Same scheme through a temporary: -32769 is ~(1 << 15) for index 15.
                        fieldMask = -32769;
                        mask0 = fieldMask & mask0;
                        break;
                    case 16:
                        newsletter = (NewsletterFeedItemDto) newsletterAdapter.fromJson(reader);
                        fieldMask = -65537;
                        mask0 = fieldMask & mask0;
                        break;
                    case 17:
                        bulletin = (NewsletterFeedItemDto) newsletterAdapter.fromJson(reader);
                        fieldMask = -131073;
                        mask0 = fieldMask & mask0;
                        break;
                    case 18:
                        note = (NoteFeedItemDto) noteAdapter.fromJson(reader);
                        fieldMask = -262145;
                        mask0 = fieldMask & mask0;
                        break;
                    // selectName only returns -1 or an index from 0 to 18 here, so no value
                    // reaches this branch.
                    default:
                }
            }
            // Consumes the closing brace before any required-property check, so an absence is
            // reported only once the whole object has been read.
            reader.endObject();
            // Every property with a default value was present, so the primary constructor can be used.
            if (mask0 == -524177) {
                if (id == null) {
                    throw Util.missingProperty("id", "id", reader);
                } else {
                    // Unboxed here because the constructor takes a primitive long, which the null
                    // check just above makes possible.
                    long idValue = id;
                    if (feedItemKind == null) {
                        throw Util.missingProperty("kind", "kind", reader);
                    } else if (sourceAccount == null) {
                        throw Util.missingProperty("source", "source", reader);
                    } else if (destinationAccount == null) {
                        throw Util.missingProperty("destination", "destination", reader);
                    } else if (mediaDestinationId == null) {
                        throw Util.missingProperty(
                                "mediaDestinationId",
                                "mediaDestinationId",
                                reader);
                    } else {
                        long mediaDestinationIdValue = mediaDestinationId;
                        if (createdDate == null) {
                            throw Util.missingProperty("createdDate", "createdDate", reader);
                        } else {
                            return new FeedItemDto(
                                    idValue,
                                    feedItemKind,
                                    sourceAccount,
                                    destinationAccount,
                                    destinationRankingChange,
                                    mediaDestinationIdValue,
                                    createdDate,
                                    actions,
                                    myReactionKind,
                                    reactionCounts,
                                    recentReactionName,
                                    replyCount,
                                    replies,
                                    flagCount,
                                    post,
                                    event,
                                    newsletter,
                                    bulletin,
                                    note);
                        }
                    }
                }
            } else {
                // The volatile field is read once into a local, so the null check and the later
                // newInstance call use the same reference.
                Constructor localConstructor = this.constructor;
                if (localConstructor == null) {
                    Class dtoClass = FeedItemDto.class;
                    Class stringClass = String.class;
                    Class integerClass = Integer.class;
                    Class listClass = List.class;
                    Class newsletterClass = NewsletterFeedItemDto.class;
                    // The parameter list is the nineteen property types in constructor order, then
                    // an int for the defaults mask and the DEFAULT_CONSTRUCTOR_MARKER type;
                    // Long.TYPE matches the two primitive long parameters.
                    localConstructor = dtoClass.getDeclaredConstructor(
                            new Class[]{
                                    Long.TYPE,
                                    FeedItemKind.class,
                                    AccountInfoDto.class,
                                    AccountInfoDto.class,
                                    AccountRankingChange.class,
                                    Long.TYPE,
                                    stringClass,
                                    listClass,
                                    ReactionKind.class,
                                    listClass,
                                    stringClass,
                                    integerClass,
                                    listClass,
                                    integerClass,
                                    PostFeedItemDto.class,
                                    EventFeedItemDto.class,
                                    newsletterClass,
                                    newsletterClass,
                                    NoteFeedItemDto.class,
                                    Integer.TYPE,
                                    Util.DEFAULT_CONSTRUCTOR_MARKER});
                    // Stored so later reads that take this path skip the reflective lookup.
                    this.constructor = localConstructor;
                    Intrinsics.checkNotNullExpressionValue(localConstructor, "FeedItemDto::class.java.\u2026his.constructorRef = it }");
                }

                // Nineteen property slots, then the mask and the marker.
                Object[] args = new Object[21];
                // Required properties are checked in the same order as on the direct path, so the
                // first missing one in parameter order is the one reported.
                if (id == null) {
                    throw Util.missingProperty("id", "id", reader);
                } else {
                    // Boxed values go in as they are; reflection unboxes id and mediaDestinationId
                    // into the primitive long parameters.
                    args[0] = id;
                    if (feedItemKind == null) {
                        throw Util.missingProperty("kind", "kind", reader);
                    } else {
                        args[1] = feedItemKind;
                        if (sourceAccount == null) {
                            throw Util.missingProperty("source", "source", reader);
                        } else {
                            args[2] = sourceAccount;
                            if (destinationAccount == null) {
                                throw Util.missingProperty("destination",
                                        "destination",
                                        reader);
                            } else {
                                args[3] = destinationAccount;
                                // An absent optional property leaves its slot null, but its
                                // still-set mask bit tells the constructor to use the default
                                // instead of that null.
                                args[4] = destinationRankingChange;
                                if (mediaDestinationId == null) {
                                    throw Util.missingProperty(
                                            "mediaDestinationId",
                                            "mediaDestinationId",
                                            reader);
                                } else {
                                    args[5] = mediaDestinationId;
                                    if (createdDate == null) {
                                        throw Util.missingProperty("createdDate",
                                                "createdDate",
                                                reader);
                                    } else {
                                        args[6] = createdDate;
                                        args[7] = actions;
                                        args[8] = myReactionKind;
                                        args[9] = reactionCounts;
                                        args[10] = recentReactionName;
                                        args[11] = replyCount;
                                        args[12] = replies;
                                        args[13] = flagCount;
                                        args[14] = post;
                                        args[15] = event;
                                        args[16] = newsletter;
                                        args[17] = bulletin;
                                        args[18] = note;
                                        // Example: an object with every optional name except
                                        // replies leaves bit 12 set, so mask0 is -524177 + 4096 =
                                        // -520081 and only replies is defaulted.
                                        args[19] = mask0;
                                        // The marker parameter receives null.
                                        args[20] = null;
                                        // Exceptions thrown inside the DTO constructor arrive
                                        // wrapped in InvocationTargetException, and the catch
                                        // below rethrows that wrapper as it is.
                                        Object instance = localConstructor.newInstance(args);
                                        Intrinsics.checkNotNullExpressionValue(
                                                instance,
                                                "localConstructor.newInst\u2026torMarker */ null\n      )");
                                        return (FeedItemDto) instance;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Throwable thrown) {
            // Every throwable, including JsonDataException from the checks above and checked
            // reflection exceptions, propagates unchanged even though fromJson declares none.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        // A value of another type fails this cast with ClassCastException before anything is
        // written; a null passes the cast and is rejected by requireNonNull below.
        FeedItemDto dto = (FeedItemDto) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(dto, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        // Every property is written, including null ones, in option-table order; how a null value
        // is rendered is left to each sub-adapter and the writer.
        writer.beginObject();
        writer.name("id");
        JsonAdapter adapter = this.longAdapter;
        // The primitive id is autoboxed so it can pass through the untyped adapter;
        // mediaDestinationId is handled the same way below.
        Long boxedValue = dto.id;
        adapter.toJson(writer, boxedValue);
        writer.name("kind");
        kindAdapter.toJson(writer, dto.kind);
        writer.name("source");
        sourceAdapter.toJson(writer, dto.source);
        writer.name("destination");
        // The destination is written with the source adapter, mirroring fromJson.
        sourceAdapter.toJson(writer, dto.destination);
        writer.name("destinationRanking");
        destinationRankingAdapter.toJson(writer, dto.destinationRanking);
        writer.name("mediaDestinationId");
        adapter = this.longAdapter;
        boxedValue = dto.mediaDestinationId;
        adapter.toJson(writer, boxedValue);
        writer.name("createdDate");
        createdDateAdapter.toJson(writer, dto.createdDate);
        writer.name("actions");
        actionsAdapter.toJson(writer, dto.actions);
        writer.name("myReactionKind");
        myReactionKindAdapter.toJson(writer, dto.myReactionKind);
        writer.name("reactionCounts");
        reactionCountsAdapter.toJson(writer, dto.reactionCounts);
        writer.name("recentReactionName");
        recentReactionNameAdapter.toJson(writer, dto.recentReactionName);
        writer.name("replyCount");
        integerAdapter.toJson(writer, dto.replyCount);
        writer.name("replies");
        repliesAdapter.toJson(writer, dto.replies);
        writer.name("flagCount");
        integerAdapter.toJson(writer, dto.flagCount);
        writer.name("post");
        postAdapter.toJson(writer, dto.post);
        writer.name("event");
        eventAdapter.toJson(writer, dto.event);
        writer.name("newsletter");
        newsletterAdapter.toJson(writer, dto.newsletter);
        writer.name("bulletin");
        // The bulletin shares the newsletter adapter.
        newsletterAdapter.toJson(writer, dto.bulletin);
        writer.name("note");
        noteAdapter.toJson(writer, dto.note);
        writer.endObject();
    }

    @Override
    public String toString() {
        // Produces "GeneratedJsonAdapter(FeedItemDto)"; the constructor argument is only an
        // initial capacity.
        StringBuilder builder = new StringBuilder(39);
        builder.append("GeneratedJsonAdapter(");
        builder.append("FeedItemDto");
        builder.append(')');
        String result = builder.toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).…builderAction).toString()");
        return result;
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type parameter is erased, so no check happens at run time and the
        // original throwable is thrown; the RuntimeException return type only lets callers write
        // throw sneakyThrow(...) so the compiler sees the branch end.
        throw (T) thrown;
    }
}
