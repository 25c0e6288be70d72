/*
 * Converts the device registration request between JSON and
 * CreateOrEditRegistrationForDeviceRequestDto. Model, name, platform, operating system version and
 * application version are required and non-null. notificationToken is the only optional field and
 * the only one tracked in the mask. fromJson gathers values in one pass over the object. It then
 * calls the plain constructor when notificationToken appeared, or else a cached, reflectively
 * found constructor that receives the mask so the token can take its default. toJson writes all
 * six fields back in a fixed order through the same adapters.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Objects;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.internal.Util;

/**
 * Цель: Мапить JSON тела параметров для создания или редактирования регистрации устройства.
 */
public final class CreateOrEditRegistrationForDeviceRequestDtoJsonAdapter extends
        JsonAdapter<CreateOrEditRegistrationForDeviceRequestDto> {

    /**
     * Indexes 0 to 5 match the case labels in fromJson; reordering names here without changing the
     * cases would put values into the wrong fields.
     */
    public final Options options = Options.of("model", "name", "platform", "operatingSystemVersion", "notificationToken",
            "applicationVersion");

    /**
     * One String adapter for model, name, operatingSystemVersion and applicationVersion. The null
     * checks after each read, not the adapter, make those fields required.
     */
    public final JsonAdapter<String> stringAdapter;

    public final JsonAdapter<OperatingSystem> platformAdapter;

    /**
     * A separate adapter for the token, whose reads are not checked for null.
     */
    public final JsonAdapter<String> notificationTokenAdapter;

    /**
     * Filled on the first fromJson call that lacks notificationToken and reused afterwards;
     * volatile so the stored reference is visible across threads.
     */
    public volatile Constructor<CreateOrEditRegistrationForDeviceRequestDto> cachedConstructor;

    public CreateOrEditRegistrationForDeviceRequestDtoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "model");
        this.platformAdapter = moshi.adapter(OperatingSystem.class, EmptySet.INSTANCE, "platform");
        this.notificationTokenAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "notificationToken");
    }

    @Override
    public CreateOrEditRegistrationForDeviceRequestDto fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");

            reader.beginObject();

            // Only bit 4, the constructor position of notificationToken, is ever cleared; -17 is
            // -1 with that bit off.
            int mask = (-1);
            String model = null;
            String name = null;
            OperatingSystem platform = null;
            String operatingSystemVersion = null;
            String notificationToken = null;
            String applicationVersion = null;
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        model = this.stringAdapter.fromJson(reader);
                        if (model == null) {
                            throw Util.unexpectedNull("model", "model", reader);
                        }
                        break;
                    case 1:
                        name = this.stringAdapter.fromJson(reader);
                        if (name == null) {
                            throw Util.unexpectedNull("name", "name", reader);
                        }
                        break;
                    case 2:
                        platform = this.platformAdapter.fromJson(reader);
                        if (platform == null) {
                            throw Util.unexpectedNull("platform", "platform", reader);
                        }
                        break;
                    case 3:
                        operatingSystemVersion = this.stringAdapter.fromJson(reader);
                        if (operatingSystemVersion == null) {
                            throw Util.unexpectedNull("operatingSystemVersion", "operatingSystemVersion", reader);
                        }
                        break;
                    case 4:
                        notificationToken = this.notificationTokenAdapter.fromJson(reader);
                        // Clears bit 4 whether the token is a string or an explicit null, so a
                        // null token is kept as null rather than replaced by the default.
                        mask &= -17;
                        break;
                    case 5:
                        applicationVersion = this.stringAdapter.fromJson(reader);
                        if (applicationVersion == null) {
                            throw Util.unexpectedNull("applicationVersion", "applicationVersion", reader);
                        }
                        break;
                }
            }

            reader.endObject();

            CreateOrEditRegistrationForDeviceRequestDto dto;
            // Example: a body with all six names gives mask -17 and uses the plain constructor. A
            // body without notificationToken leaves the mask at -1 and goes to the reflective
            // branch.
            if (mask == -17) {
                // Both branches run the same missing-property checks, so an absent required field
                // fails with its own name whichever constructor would have been used.
                if (model == null) {
                    throw Util.missingProperty("model", "model", reader);
                }

                if (name == null) {
                    throw Util.missingProperty("name", "name", reader);
                }

                if (platform == null) {
                    throw Util.missingProperty("platform", "platform", reader);
                }

                if (operatingSystemVersion == null) {
                    throw Util.missingProperty("operatingSystemVersion", "operatingSystemVersion", reader);
                }

                if (applicationVersion == null) {
                    throw Util.missingProperty("applicationVersion", "applicationVersion", reader);
                }

                dto = new CreateOrEditRegistrationForDeviceRequestDto(
                        model, name, platform,
                        operatingSystemVersion, notificationToken, applicationVersion
                );
            } else {
                // The first caller looks up the constructor and stores it; later calls only read
                // the cached reference.
                Constructor<CreateOrEditRegistrationForDeviceRequestDto> localConstructor = this.cachedConstructor;
                if (localConstructor == null) {
                    // The parameter list is the six field types, then int for the mask, then the
                    // marker class, and it must line up exactly with a constructor the DTO
                    // declares.
                    localConstructor =
                            CreateOrEditRegistrationForDeviceRequestDto.class.getDeclaredConstructor(String.class,
                                    String.class, OperatingSystem.class,
                                    String.class, String.class, String.class, int.class, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.cachedConstructor = localConstructor;
                    Intrinsics.checkNotNullExpressionValue(localConstructor, "CreateOrEditRegistration\u2026his.constructorRef = it }");
                }

                // Arguments are assembled in constructor order: six fields, the mask at index 6
                // and a null marker at index 7. Each required field is checked for absence before
                // it is stored.
                Object[] args = new Object[8];
                if (model == null) {
                    throw Util.missingProperty("model", "model", reader);
                }
                args[0] = model;
                if (name == null) {
                    throw Util.missingProperty("name", "name", reader);
                }
                args[1] = name;
                if (platform == null) {
                    throw Util.missingProperty("platform", "platform", reader);
                }
                args[2] = platform;
                if (operatingSystemVersion == null) {
                    throw Util.missingProperty("operatingSystemVersion", "operatingSystemVersion", reader);
                }
                args[3] = operatingSystemVersion;
                args[4] = notificationToken;
                if (applicationVersion == null) {
                    throw Util.missingProperty("applicationVersion", "applicationVersion", reader);
                }
                args[5] = applicationVersion;
                // When the token was absent, bit 4 is still set, which tells the constructor to
                // apply the token's default.
                args[6] = mask;
                args[7] = null;
                Object instance = localConstructor.newInstance(args);
                Intrinsics.checkNotNullExpressionValue(instance, "localConstructor.newInst\u2026torMarker */ null\n      )");
                dto = (CreateOrEditRegistrationForDeviceRequestDto) instance;
            }
            return dto;
        } catch (Throwable thrown) {
            // Sends reflection failures, IOException and data errors out unchanged despite the
            // missing throws clause.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, CreateOrEditRegistrationForDeviceRequestDto value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null DTO fails here; use nullSafe() on the adapter to allow writing null.
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("model");
        this.stringAdapter.toJson(writer, value_.model);
        writer.name("name");
        this.stringAdapter.toJson(writer, value_.name);
        writer.name("platform");
        this.platformAdapter.toJson(writer, value_.platform);
        writer.name("operatingSystemVersion");
        this.stringAdapter.toJson(writer, value_.operatingSystemVersion);
        writer.name("notificationToken");
        // The token is always offered to the writer, even when null; the writer's serializeNulls
        // setting decides whether a null appears in the output.
        this.notificationTokenAdapter.toJson(writer, value_.notificationToken);
        writer.name("applicationVersion");
        this.stringAdapter.toJson(writer, value_.applicationVersion);
        writer.endObject();
    }

    @Override
    public String toString() {
        // Produces GeneratedJsonAdapter(CreateOrEditRegistrationForDeviceRequestDto); the capacity
        // argument is only an initial size.
        StringBuilder capacity = new StringBuilder(61);
        capacity.append("GeneratedJsonAdapter");
        capacity.append("(CreateOrEditRegistrationForDeviceRequestDto)");
        Intrinsics.checkNotNullExpressionValue(capacity.toString(), "StringBuilder(capacity).\u2026builderAction).toString()");
        return capacity.toString();
    }

    // Rethrows any exception, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
