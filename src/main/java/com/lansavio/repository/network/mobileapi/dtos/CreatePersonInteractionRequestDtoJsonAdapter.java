/*
 * Converts a request that records an interaction with a person between JSON and
 * CreatePersonInteractionRequestDto. personRecordId, kind and date are required and rejected when
 * null or absent. notes and completedByRecordIds are optional and tracked by bits 1 and 2 of a
 * mask. fromJson reads the object in one pass. It then uses the plain constructor when both
 * optional fields appeared, and otherwise a cached, reflectively found constructor that receives
 * the mask so missing optional fields take their defaults. toJson writes the five fields back in a
 * fixed order.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.List;
import java.util.Objects;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

/**
 * Цель: Мапить JSON тела запроса создания взаимодействия с человеком.
 */
public final class CreatePersonInteractionRequestDtoJsonAdapter extends JsonAdapter<CreatePersonInteractionRequestDto> {

    /**
     * The case labels in fromJson follow this order: 0 personRecordId, 1 notes, 2
     * completedByRecordIds, 3 kind, 4 date.
     */
    public final Options options = Options.of("personRecordId", "notes", "completedByRecordIds", "kind", "date");

    /**
     * Also used for date, so personRecordId and date share one String adapter; the null checks
     * after each read make both fields required.
     */
    public final JsonAdapter<String> personRecordIdAdapter;

    /**
     * A separate String adapter for the optional notes, whose reads are not null-checked.
     */
    public final JsonAdapter<String> notesAdapter;

    public final JsonAdapter<List<String>> completedByRecordIdsAdapter;

    public final JsonAdapter<InteractionKind> kindAdapter;

    /**
     * Looked up once, on the first body missing an optional field, then reused; volatile so other
     * threads see the stored reference.
     */
    public volatile Constructor<CreatePersonInteractionRequestDto> cachedConstructor;

    public CreatePersonInteractionRequestDtoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.personRecordIdAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "personRecordId");
        this.notesAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "notes");
        this.completedByRecordIdsAdapter = moshi.adapter(Types.newParameterizedType(List.class, String.class), EmptySet.INSTANCE, "completedByRecordIds");
        kindAdapter = moshi.adapter(InteractionKind.class, EmptySet.INSTANCE, "kind");
    }

    @Override
    public CreatePersonInteractionRequestDto fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");

            reader.beginObject();

            // Bits 1 and 2 match the constructor positions of notes and completedByRecordIds, and
            // no other bit is ever cleared.
            int mask = (-1);
            String personRecordId = null;
            String notes = null;
            List<String> completedByRecordIds = null;
            InteractionKind kind = null;
            String date = null;
            while (reader.hasNext()) {
                switch (reader.selectName(options)) {
                    case (-1):
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case (0):
                        personRecordId = personRecordIdAdapter.fromJson(reader);
                        if (personRecordId == null) {
                            throw Util.unexpectedNull("personRecordId", "personRecordId", reader);
                        }
                        break;
                    case (1):
                        notes = notesAdapter.fromJson(reader);
                        // Cleared even for an explicit null, so null notes stay null instead of
                        // taking the default; the same holds for the list below.
                        mask &= ~(1 << 1);
                        break;
                    case (2):
                        completedByRecordIds = completedByRecordIdsAdapter.fromJson(reader);
                        mask &= ~(1 << 2);
                        break;
                    case (3):
                        kind = kindAdapter.fromJson(reader);
                        if (kind == null) {
                            throw Util.unexpectedNull("kind", "kind", reader);
                        }
                        break;
                    case (4):
                        // date reuses the personRecordId String adapter and, like personRecordId,
                        // must not be null.
                        date = personRecordIdAdapter.fromJson(reader);
                        if (date == null) {
                            throw Util.unexpectedNull("date", "date", reader);
                        }
                        break;
                }
            }
            reader.endObject();

            CreatePersonInteractionRequestDto local1;

            // -7 is -1 with bits 1 and 2 off, which holds only when both notes and
            // completedByRecordIds appeared. Example: a body with just personRecordId, kind and
            // date leaves the mask at -1. One with notes but no list gives -1 & ~2 = -3. Both of
            // these go to the reflective branch.
            if (mask == -7) {
                if (personRecordId == null) {
                    throw Util.missingProperty("personRecordId", "personRecordId", reader);
                }

                if (kind == null) {
                    throw  Util.missingProperty("kind", "kind", reader);
                }

                if (date == null) {
                    throw Util.missingProperty("date", "date", reader);
                }

                local1 = new CreatePersonInteractionRequestDto(personRecordId, notes, completedByRecordIds,
                        kind, date
                );
            } else {
                Constructor<CreatePersonInteractionRequestDto> localConstructor = this.cachedConstructor;
                if (localConstructor == null) {
                    localConstructor =
                            CreatePersonInteractionRequestDto.class.getDeclaredConstructor(String.class,
                                    String.class, List.class,
                                    InteractionKind.class, String.class, int.class, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.cachedConstructor = localConstructor;
                    Intrinsics.checkNotNullExpressionValue(localConstructor, "CreatePersonInteractionR\u2026his.constructorRef = it }");
                }

                // Seven slots: the five fields in constructor order, then the mask, then a null
                // marker. Required fields are checked for absence before each is stored.
                Object[] args = new Object[7];
                if (personRecordId == null) {
                    throw Util.missingProperty("personRecordId", "personRecordId", reader);
                }
                args[0] = personRecordId;
                args[1] = notes;
                args[2] = completedByRecordIds;
                if (kind == null) {
                    throw Util.missingProperty("kind", "kind", reader);
                }
                args[3] = kind;
                if (date == null) {
                    throw Util.missingProperty("date", "date", reader);
                }
                args[4] = date;
                // Bits still set here mark the optional fields the constructor replaces with
                // defaults.
                args[5] = mask;
                args[6] = null;
                Object instance = localConstructor.newInstance(args);
                Intrinsics.checkNotNullExpressionValue(instance, "localConstructor.newInst\u2026torMarker */ null\n      )");
                local1 = (CreatePersonInteractionRequestDto) instance;
            }


            return local1;
        } catch (Throwable thrown) {
            // Rethrows reflection failures, IOException and data errors as they are, although
            // fromJson declares no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, CreatePersonInteractionRequestDto value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null DTO fails here; wrap the adapter with nullSafe() to write null.
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();

        writer.name("personRecordId");
        this.personRecordIdAdapter.toJson(writer, value_.personRecordId);

        writer.name("notes");
        this.notesAdapter.toJson(writer, value_.notes);

        writer.name("completedByRecordIds");
        this.completedByRecordIdsAdapter.toJson(writer, value_.completedByRecordIds);

        writer.name("kind");
        this.kindAdapter.toJson(writer, value_.kind);

        writer.name("date");
        // date is written with the same adapter it was read with, keeping reading and writing
        // symmetric.
        this.personRecordIdAdapter.toJson(writer, value_.date);

        writer.endObject();
    }

    @Override
    public String toString() {
        // Produces GeneratedJsonAdapter(CreatePersonInteractionRequestDto); the capacity argument
        // only sets the builder's starting size.
        StringBuilder capacity = new StringBuilder(50);
        capacity.append("GeneratedJsonAdapter");
        capacity.append("(CreatePersonInteractionRequestDto)");
        Intrinsics.checkNotNullExpressionValue(capacity.toString(), "StringBuilder(capacity).\u2026builderAction).toString()");
        return capacity.toString();
    }

    // Rethrows any exception, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
