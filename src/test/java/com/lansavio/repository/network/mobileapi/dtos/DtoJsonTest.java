/*
 * Builds Moshi with a fallback adapter for each DTO enum and tests DTO serialization through it.
 * The first test reads a nested conversation JSON, including an unknown kind and an extra field,
 * checks values deep in the tree, and then checks that writing and re-reading gives an equal
 * object. The second test checks that the keyword-clashing constant InteractionKind.class_ is
 * written as "class" and read back.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.adapters.EnumJsonAdapter;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

/**
 * DTOs go through their own *JsonAdapter classes on a Moshi built the way ServiceContainer builds
 * it: every DTO enum registered as an EnumJsonAdapter falling back to its unknown constant.
 */
public class DtoJsonTest {

    /**
     * Unknown strings fall back to the given constant instead of throwing. nullSafe makes JSON
     * null read as a Java null.
     */
    private static <T extends Enum<T>> void addEnum(Moshi.Builder builder, Class<T> type, T unknown) {
        builder.add(type, EnumJsonAdapter.create(type).withUnknownFallback(unknown).nullSafe());
    }

    /**
     * Builds a fresh Moshi for each test, so no adapter state is shared between tests.
     */
    private static Moshi moshi() {
        Moshi.Builder builder = new Moshi.Builder();
        addEnum(builder, ConversationKind.class, ConversationKind.unknown);
        addEnum(builder, MessageKind.class, MessageKind.unknown);
        addEnum(builder, MentionKind.class, MentionKind.unknown);
        addEnum(builder, AliasKind.class, AliasKind.unknown);
        addEnum(builder, InteractionKind.class, InteractionKind.unknown);
        return builder.build();
    }

    @Test
    public void conversationRoundTripsThroughItsAdapterAndUnknownKindFallsBack() throws Exception {
        JsonAdapter<ConversationDto> adapter = moshi().adapter(ConversationDto.class);
        // The adapter's text must name the generated adapter, which proves a class-specific
        // adapter was chosen over a reflective one.
        assertTrue(adapter.toString(), adapter.toString().contains("GeneratedJsonAdapter(ConversationDto)"));

        // The name "extra" has no field to match, so reading must skip it. The kind "channel" is
        // expected to fall back to unknown.
        String json = "{\"id\":7,\"kind\":\"channel\",\"unreadCount\":2,\"userCount\":3,"
                + "\"avatars\":{\"group\":\"g.png\",\"users\":[\"a.png\",\"b.png\"]},"
                + "\"latestMessage\":{\"id\":11,\"kind\":\"text\",\"creatorId\":5,\"creatorName\":\"Ann\","
                + "\"createdDate\":\"2024-01-02T03:04:05Z\",\"text\":\"hi @Bob\",\"edited\":false,"
                + "\"mentions\":[{\"kind\":\"alias\",\"textOffset\":3,\"textLength\":4,"
                + "\"aliasMention\":{\"kind\":\"everyone\"}}],"
                + "\"reactions\":[{\"value\":\"+1\",\"sourceIds\":[5,6]}]},"
                + "\"extra\":{\"ignored\":true}}";
        ConversationDto dto = adapter.fromJson(json);

        assertEquals(7L, dto.id);
        assertEquals(ConversationKind.unknown, dto.kind);
        assertEquals(Arrays.asList("a.png", "b.png"), dto.avatars.users);
        assertEquals(MessageKind.text, dto.latestMessage.kind);
        assertEquals(AliasKind.everyone, dto.latestMessage.mentions.get(0).aliasMention.kind);
        assertEquals(Arrays.asList(5L, 6L), dto.latestMessage.reactions.get(0).sourceIds);

        // Writes the parsed object and reads it back; the two must compare equal, which needs
        // value-based equality on the DTOs. The unknown kind is written out as its own constant
        // and reads back the same.
        assertEquals(dto, adapter.fromJson(adapter.toJson(dto)));
    }

    @Test
    public void interactionKindClassUsesTheJsonStringClass() throws Exception {
        JsonAdapter<CreatePersonInteractionRequestDto> adapter =
                moshi().adapter(CreatePersonInteractionRequestDto.class);
        CreatePersonInteractionRequestDto dto = new CreatePersonInteractionRequestDto(
                "p1", null, Collections.singletonList("r2"), InteractionKind.class_, "2024-05-06");

        String json = adapter.toJson(dto);

        // The enum adapter writes the constant's JSON name, so class_ must appear as "class" in
        // the output.
        assertTrue(json, json.contains("\"kind\":\"class\""));
        assertEquals(InteractionKind.class_, adapter.fromJson(json).kind);
    }
}
