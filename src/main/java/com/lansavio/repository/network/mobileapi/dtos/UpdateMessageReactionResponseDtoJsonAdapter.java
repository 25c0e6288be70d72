package com.lansavio.repository.network.mobileapi.dtos;

import java.lang.reflect.Constructor;
import java.util.List;
import java.util.Objects;

import unnamed.DK;
import unnamed.NK;
import unnamed.PK;
import unnamed.UK;
import unnamed.UT;
import unnamed.Zu;
import unnamed.jP;
import unnamed.kn0;
import unnamed.nm0;

/**
 * Adapter where reactions is optional and may be null. Only whether the key was present decides
 * which constructor builds the result.
 */
public final class UpdateMessageReactionResponseDtoJsonAdapter extends DK {
    public final NK options;
    public final DK reactionsAdapter;
    /**
     * Caches the reflective constructor across reads. Concurrent first reads may each look it up,
     * and each stores an equivalent constructor.
     */
    public volatile Constructor constructorRef;
    public UpdateMessageReactionResponseDtoJsonAdapter(UT moshi) {
        jP.j(moshi, "moshi");
        this.options = NK.a("reactions");
        this.reactionsAdapter = moshi.d(nm0.e(List.class, TextReactionDto.class), Zu.a, "reactions");
    }

    @Override
    public Object a(PK reader) {
        try {
            jP.j(reader, "reader");
            reader.b();
            // Each cleared bit marks a property present in the JSON
            int mask = -1;
            List<TextReactionDto> reactions = null;
            while (reader.A()) {
                switch (reader.m0(this.options)) {
                    case -1:
                        reader.r0();
                        reader.s0();
                        continue;
                    case 0:
                        // Unlike the required-property adapters, a null list is accepted here and
                        // still counts as present.
                        reactions = (List) this.reactionsAdapter.a(reader);
                        mask &= -2;
                        continue;
                    default:
                }
            }
            reader.s();
            UpdateMessageReactionResponseDto result;
            // -2 is -1 with bit 0 cleared, so reactions was present and the plain constructor
            // takes the value as read.
            if (mask == -2) {
                result = new UpdateMessageReactionResponseDto(reactions);
            } else {
                // Missing properties fall back to the defaults of the synthetic constructor
                Constructor localConstructor = this.constructorRef;
                if (localConstructor == null) {
                    localConstructor = UpdateMessageReactionResponseDto.class.getDeclaredConstructor(List.class, Integer.TYPE, kn0.a_4);
                    this.constructorRef = localConstructor;
                    jP.i(localConstructor, "UpdateMessageReactionRes\u2026his.constructorRef = it }");
                }

                // Bit 0 is still set on this path, which marks reactions as missing so the
                // constructor applies its default. The trailing null fills the final marker
                // parameter.
                Object newInstance = localConstructor.newInstance(reactions, mask, null);
                jP.i(newInstance, "localConstructor.newInst\u2026torMarker */ null\n      )");
                result = (UpdateMessageReactionResponseDto)newInstance;
            }

            return result;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public void f(UK writer, Object value) {
        UpdateMessageReactionResponseDto value_ = (UpdateMessageReactionResponseDto) value;
        jP.j(writer, "writer");
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.b();
        writer.x("reactions");
        this.reactionsAdapter.f(writer, value_.reactions);
        writer.n();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(UpdateMessageReactionResponseDto)";
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
