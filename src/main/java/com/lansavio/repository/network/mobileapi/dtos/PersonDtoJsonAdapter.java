/*
 * Converts between JSON objects and PersonDto instances using Moshi, for eleven keys from id and
 * name through birthday and weddingDate. The constructor collects typed delegates from the Moshi
 * instance. One String adapter is shared by gender, age and photoUrl, and one ExtendedDateTimeDto
 * adapter by both dates. fromJson requires id and name to be present and non-null. For each of the
 * nine other, defaulted properties it clears that property's bit in a mask when the key is read.
 * Only when all nine were read does it call the eleven-argument constructor directly; otherwise
 * the values and the mask go to a constructor found by reflection and cached in constructorRef.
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
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

public final class PersonDtoJsonAdapter extends JsonAdapter<PersonDto> {
    /**
     * The indices 0 to 10 follow this key order and select the switch cases. Bit n of the mask
     * belongs to the key at index n.
     */
    public final Options options = Options.of("id", "name", "phone", "email", "gender", "age", "locations", "photoUrl", "account", "birthday", "weddingDate");

    /**
     * Requested with the same type and annotations as stringAdapter but kept as a separate field.
     * Reads through it are null-checked; the reads through stringAdapter are not.
     */
    public final JsonAdapter<String> idAdapter;

    public final JsonAdapter<PersonNameDto> nameAdapter;

    public final JsonAdapter<List<PersonPhoneDto>> phoneAdapter;

    public final JsonAdapter<List<String>> emailAdapter;

    /**
     * Requested under the name gender, but also used for age and photoUrl.
     */
    public final JsonAdapter<String> stringAdapter;

    public final JsonAdapter<List<PersonLocationDto>> locationsAdapter;

    public final JsonAdapter<AccountDto> accountAdapter;

    /**
     * Serves both birthday and weddingDate.
     */
    public final JsonAdapter<ExtendedDateTimeDto> extendedDateTimeAdapter;

    public volatile Constructor<PersonDto> constructorRef;

    public PersonDtoJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        Class<String> stringClass = String.class;
        EmptySet annotationSet = EmptySet.INSTANCE;
        JsonAdapter<String> jsonAdapter = moshi.adapter(stringClass, annotationSet, "id");
        this.idAdapter = jsonAdapter;
        JsonAdapter<PersonNameDto> jsonAdapter1 = moshi.adapter(PersonNameDto.class, annotationSet, "name");
        this.nameAdapter = jsonAdapter1;
        // Parameterized List types keep the element type, so phone, email and locations elements
        // are decoded as PersonPhoneDto, String and PersonLocationDto.
        JsonAdapter<List<PersonPhoneDto>> jsonAdapter2 = moshi.adapter(Types.newParameterizedType(List.class, PersonPhoneDto.class), annotationSet, "phone");
        this.phoneAdapter = jsonAdapter2;
        JsonAdapter<List<String>> jsonAdapter3 = moshi.adapter(Types.newParameterizedType(List.class, String.class), annotationSet, "email");
        this.emailAdapter = jsonAdapter3;
        JsonAdapter<String> jsonAdapter4 = moshi.adapter(String.class, annotationSet, "gender");
        this.stringAdapter = jsonAdapter4;
        JsonAdapter<List<PersonLocationDto>> jsonAdapter5 = moshi.adapter(Types.newParameterizedType(List.class, PersonLocationDto.class), annotationSet, "locations");
        this.locationsAdapter = jsonAdapter5;
        JsonAdapter<AccountDto> jsonAdapter6 = moshi.adapter(AccountDto.class, annotationSet, "account");
        this.accountAdapter = jsonAdapter6;
        JsonAdapter<ExtendedDateTimeDto> jsonAdapter7 = moshi.adapter(ExtendedDateTimeDto.class, annotationSet, "birthday");
        this.extendedDateTimeAdapter = jsonAdapter7;
    }

    @Override
    public PersonDto fromJson(final JsonReader reader) throws IOException{
        // checked exceptions from reading and reflection are rethrown unchanged
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // a cleared bit marks a property with a default value that was read
            int mask0 = -1;
            String id = null;
            PersonNameDto name = null;
            List<PersonPhoneDto> phone = null;
            List<String> email = null;
            String gender = null;
            String age = null;
            List<PersonLocationDto> locations = null;
            String photoUrl = null;
            AccountDto account = null;
            ExtendedDateTimeDto birthday = null;
            ExtendedDateTimeDto weddingDate = null;
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    case -1 -> {
                        reader.skipName();
                        reader.skipValue();
                    }
                    case 0 -> {
                        id = this.idAdapter.fromJson(reader);
                        // An explicit null for id or name throws here. An absent key throws
                        // missingProperty only after endObject.
                        if (id == null) throw Util.unexpectedNull("id", "id", reader);
                    }
                    case 1 -> {
                        name = this.nameAdapter.fromJson(reader);
                        if (name == null) throw Util.unexpectedNull("name", "name", reader);
                    }
                    case 2 -> {
                        phone = this.phoneAdapter.fromJson(reader);
                        // Each defaulted key clears the bit for its constructor position: phone
                        // bit 2 (& -5), email bit 3 (& -9), and so on up to weddingDate bit 10 (&
                        // -1025). A JSON null still counts as read.
                        mask0 = mask0 & -5;
                    }
                    case 3 -> {
                        email = this.emailAdapter.fromJson(reader);
                        mask0 = mask0 & -9;
                    }
                    case 4 -> {
                        gender = this.stringAdapter.fromJson(reader);
                        mask0 = mask0 & -17;
                    }
                    case 5 -> {
                        age = this.stringAdapter.fromJson(reader);
                        mask0 = mask0 & -33;
                    }
                    case 6 -> {
                        locations = this.locationsAdapter.fromJson(reader);
                        mask0 = mask0 & -65;
                    }
                    case 7 -> {
                        photoUrl = this.stringAdapter.fromJson(reader);
                        mask0 = mask0 & -129;
                    }
                    case 8 -> {
                        account = this.accountAdapter.fromJson(reader);
                        mask0 = mask0 & -257;
                    }
                    case 9 -> {
                        birthday = this.extendedDateTimeAdapter.fromJson(reader);
                        mask0 = mask0 & -513;
                    }
                    case 10 -> {
                        weddingDate = this.extendedDateTimeAdapter.fromJson(reader);
                        mask0 = mask0 & -1025;
                    }
                    default -> {
                    }
                }
            }
            reader.endObject();
            // all defaulted properties were read: the primary constructor suffices
            if (mask0 == -2045) {
                if (id == null) throw Util.missingProperty("id", "id", reader);
                if (name == null) throw Util.missingProperty("name", "name", reader);
                return new PersonDto(id, name, phone, email, gender, age, locations, photoUrl, account, birthday, weddingDate);
            } else {
                // Example: an object holding only id, name and age gives mask0 = -1 & -33 = -33.
                // This branch runs with the eight other defaulted bits still set.
                Constructor<PersonDto> constructor = this.constructorRef;
                if (constructor == null) {
                    // List.class appears three times because generic parameters are erased at
                    // runtime. The types must match PersonDto's properties in order, or
                    // NoSuchMethodException is thrown.
                    constructor = PersonDto.class.getDeclaredConstructor(
                            String.class,
                            PersonNameDto.class,
                            List.class,
                            List.class,
                            String.class,
                            String.class,
                            List.class,
                            String.class,
                            AccountDto.class,
                            ExtendedDateTimeDto.class,
                            ExtendedDateTimeDto.class,
                            int.class,
                            Util.DEFAULT_CONSTRUCTOR_MARKER
                    );
                    this.constructorRef = constructor;
                    Intrinsics.checkNotNullExpressionValue(constructor, "PersonDto::class.java.ge\u2026his.constructorRef = it }");
                }
                // Thirteen slots: eleven properties, then the mask, then the marker. A defaulted
                // slot holds null when its key was absent, and its set bit marks it as unread.
                Object[] constructorArgs = new Object[13];
                if (id == null) throw Util.missingProperty("id", "id", reader);
                constructorArgs[0] = id;
                if (name == null) throw Util.missingProperty("name", "name", reader);
                constructorArgs[1] = name;
                constructorArgs[2] = phone;
                constructorArgs[3] = email;
                constructorArgs[4] = gender;
                constructorArgs[5] = age;
                constructorArgs[6] = locations;
                constructorArgs[7] = photoUrl;
                constructorArgs[8] = account;
                constructorArgs[9] = birthday;
                constructorArgs[10] = weddingDate;
                constructorArgs[11] = mask0;
                constructorArgs[12] = null;
                Object instance = constructor.newInstance(constructorArgs);
                Intrinsics.checkNotNullExpressionValue(instance, "localConstructor.newInst\u2026torMarker */ null\n      )");
                return (PersonDto) instance;
            }
        } catch (Throwable thrown) {
            // A failure inside the PersonDto constructor arrives wrapped in
            // InvocationTargetException by newInstance and is rethrown in that wrapper.
            throw rethrow(thrown);
        }
    }

    @Override
    public void toJson(final JsonWriter writer, final PersonDto value_) throws IOException{
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null value is rejected before beginObject, so no partial object is written.
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        // All eleven keys are written whatever their values. Reading such output back clears every
        // defaulted bit, so properties written as null come back as explicit nulls instead of
        // defaults.
        writer.name("id");
        this.idAdapter.toJson(writer, value_.id);
        writer.name("name");
        this.nameAdapter.toJson(writer, value_.name);
        writer.name("phone");
        this.phoneAdapter.toJson(writer, value_.phone);
        writer.name("email");
        this.emailAdapter.toJson(writer, value_.email);
        writer.name("gender");
        this.stringAdapter.toJson(writer, value_.gender);
        writer.name("age");
        this.stringAdapter.toJson(writer, value_.age);
        writer.name("locations");
        this.locationsAdapter.toJson(writer, value_.locations);
        writer.name("photoUrl");
        this.stringAdapter.toJson(writer, value_.photoUrl);
        writer.name("account");
        this.accountAdapter.toJson(writer, value_.account);
        writer.name("birthday");
        this.extendedDateTimeAdapter.toJson(writer, value_.birthday);
        writer.name("weddingDate");
        this.extendedDateTimeAdapter.toJson(writer, value_.weddingDate);
        writer.endObject();
    }

    @Override
    public String toString() {
        Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(PersonDto)", "StringBuilder(capacity).\u2026builderAction).toString()");
        return "GeneratedJsonAdapter(PersonDto)";
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
