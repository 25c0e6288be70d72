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
 * Adapter for UpdateMessageRequestDto. All four properties are optional, and each may be missing
 * or null.
 */
public final class UpdateMessageRequestDtoJsonAdapter extends DK {
    public final NK options;
    public final DK threadIdAdapter;
    public final DK textAdapter;
    public final DK mentionsAdapter;
    public volatile Constructor constructorRef;
    public UpdateMessageRequestDtoJsonAdapter(UT moshi) {
        jP.j(moshi, "moshi");
        // A name's position here is both its case number and the mask bit it clears: threadId 0,
        // text 1, mentions 2, imageUrl 3.
        this.options = NK.a("threadId", "text", "mentions", "imageUrl");
        this.threadIdAdapter = moshi.d(Long.class, Zu.a, "threadId");
        this.textAdapter = moshi.d(String.class, Zu.a, "text");
        this.mentionsAdapter = moshi.d(nm0.e(List.class, MentionDto.class), Zu.a, "mentions");
    }

    @Override
    public Object a(PK reader) {
        try {
            jP.j(reader, "reader");
            reader.b();
            // Each cleared bit marks a property present in the JSON
            int mask = -1;
            Long threadId = null;
            String text = null;
            List<MentionDto> mentions = null;
            String imageUrl = null;
            while (reader.A()) {
                switch (reader.m0(this.options)) {
                    case -1:
                        reader.r0();
                        reader.s0();
                        break;
                    case 0:
                        threadId = (Long) this.threadIdAdapter.a(reader);
                        mask &= -2;
                        break;
                    case 1:
                        text = (String) this.textAdapter.a(reader);
                        mask &= -3;
                        break;
                    case 2:
                        mentions = (List) this.mentionsAdapter.a(reader);
                        mask &= -5;
                        break;
                    case 3:
                        // imageUrl reuses textAdapter because both are String, so replacing
                        // textAdapter changes both. This case has no break, which works only while
                        // it is the last case.
                        imageUrl = (String) this.textAdapter.a(reader);
                        mask &= -9;
                }
            }
            reader.s();
            UpdateMessageRequestDto result;
            // -16 is -1 with bits 0 to 3 cleared, meaning all four keys were seen. With only text
            // sent, mask is -1 & -3 = -3, and the other three take defaults.
            if (mask == -16) {
                result = new UpdateMessageRequestDto(threadId, text, mentions, imageUrl);
            } else {
                // Missing properties fall back to the defaults of the synthetic constructor
                Constructor localConstructor = this.constructorRef;
                if (localConstructor == null) {
                    // The parameter types must mirror the property order, followed by the int mask
                    // and the marker. Otherwise the lookup throws NoSuchMethodException.
                    localConstructor = UpdateMessageRequestDto.class.getDeclaredConstructor(Long.class, String.class, List.class, String.class, Integer.TYPE, kn0.a_4);
                    this.constructorRef = localConstructor;
                    jP.i(localConstructor, "UpdateMessageRequestDto:\u2026his.constructorRef = it }");
                }

                Object newInstance = localConstructor.newInstance(threadId, text, mentions, imageUrl, mask, null);
                jP.i(newInstance, "localConstructor.newInst\u2026torMarker */ null\n      )");
                result = (UpdateMessageRequestDto)newInstance;
            }

            return result;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public void f(UK writer, Object value) {
        UpdateMessageRequestDto value_ = (UpdateMessageRequestDto) value;
        jP.j(writer, "writer");
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.b();
        // Every property is written in a fixed order, whether or not it was present when read.
        writer.x("threadId");
        this.threadIdAdapter.f(writer, value_.threadId);
        writer.x("text");
        this.textAdapter.f(writer, value_.text);
        writer.x("mentions");
        this.mentionsAdapter.f(writer, value_.mentions);
        writer.x("imageUrl");
        this.textAdapter.f(writer, value_.imageUrl);
        writer.n();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(UpdateMessageRequestDto)";
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
