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
 * Adapter for UpdateRegularPostRequestDto. All five properties are optional; absence is tracked
 * separately from null.
 */
public final class UpdateRegularPostRequestDtoJsonAdapter extends DK {
    public final NK options;
    public final DK stringAdapter;
    public final DK mediaIdsAdapter;
    public final DK mentionsAdapter;
    public final DK permissionAdapter;
    public volatile Constructor constructorRef;
    public UpdateRegularPostRequestDtoJsonAdapter(UT moshi) {
        jP.j(moshi, "moshi");
        // The order here fixes the case numbers and mask bits: text 0, url 1, mediaIds 2, mentions
        // 3, permission 4.
        this.options = NK.a("text", "url", "mediaIds", "mentions", "permission");
        // Shared by text and url, since both are String.
        this.stringAdapter = moshi.d(String.class, Zu.a, "text");
        this.mediaIdsAdapter = moshi.d(nm0.e(List.class, String.class), Zu.a, "mediaIds");
        this.mentionsAdapter = moshi.d(nm0.e(List.class, MentionDto.class), Zu.a, "mentions");
        this.permissionAdapter = moshi.d(PostUpdatePermissionDto.class, Zu.a, "permission");
    }

    @Override
    public Object a(PK reader) {
        try {
            jP.j(reader, "reader");
            reader.b();
            // Each cleared bit marks a property present in the JSON
            int mask = -1;
            String text = null;
            String url = null;
            List<String> mediaIds = null;
            List<MentionDto> mentions = null;
            PostUpdatePermissionDto permission = null;

            while (reader.A()) {
                switch (reader.m0(this.options)) {
                    case -1:
                        reader.r0();
                        reader.s0();
                        break;
                    case 0:
                        text = (String) this.stringAdapter.a(reader);
                        mask &= -2;
                        break;
                    case 1:
                        url = (String) this.stringAdapter.a(reader);
                        mask &= -3;
                        break;
                    case 2:
                        mediaIds = (List) this.mediaIdsAdapter.a(reader);
                        mask &= -5;
                        break;
                    case 3:
                        mentions = (List) this.mentionsAdapter.a(reader);
                        mask &= -9;
                        break;
                    case 4:
                        permission = (PostUpdatePermissionDto) this.permissionAdapter.a(reader);
                        // The final case needs no break. Any case added after it would need one.
                        mask &= -17;
                }
            }

            reader.s();
            UpdateRegularPostRequestDto result;
            // -32 is -1 with bits 0 to 4 cleared. Sending only url and mediaIds gives -1 & -3 & -5
            // = -7, so text, mentions and permission take defaults.
            if (mask == -32) {
                result = new UpdateRegularPostRequestDto(text, url, mediaIds, mentions, permission);
            } else {
                // Missing properties fall back to the defaults of the synthetic constructor
                Constructor localConstructor = this.constructorRef;
                if (localConstructor == null) {
                    localConstructor = UpdateRegularPostRequestDto.class.getDeclaredConstructor(String.class, String.class, List.class, List.class, PostUpdatePermissionDto.class, Integer.TYPE, kn0.a_4);
                    this.constructorRef = localConstructor;
                    jP.i(localConstructor, "UpdateRegularPostRequest\u2026his.constructorRef = it }");
                }

                // Bits still set in mask identify the properties that were absent. Null values
                // that were read arrive as given.
                Object newInstance = localConstructor.newInstance(text, url, mediaIds, mentions, permission, mask, null);
                jP.i(newInstance, "localConstructor.newInst\u2026torMarker */ null\n      )");
                result = (UpdateRegularPostRequestDto)newInstance;
            }

            return result;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public void f(UK writer, Object value) {
        UpdateRegularPostRequestDto value_ = (UpdateRegularPostRequestDto) value;
        jP.j(writer, "writer");
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        // All properties are written in fixed order, whether or not they were present when read.
        writer.b();
        writer.x("text");
        this.stringAdapter.f(writer, value_.text);
        writer.x("url");
        this.stringAdapter.f(writer, value_.url);
        writer.x("mediaIds");
        this.mediaIdsAdapter.f(writer, value_.mediaIds);
        writer.x("mentions");
        this.mentionsAdapter.f(writer, value_.mentions);
        writer.x("permission");
        this.permissionAdapter.f(writer, value_.permission);
        writer.n();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(UpdateRegularPostRequestDto)";
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
