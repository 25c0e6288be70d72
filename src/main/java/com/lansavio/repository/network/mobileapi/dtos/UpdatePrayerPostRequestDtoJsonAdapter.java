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
 * Adapter for UpdatePrayerPostRequestDto. All five properties are optional, and each may be absent
 * or null.
 */
public final class UpdatePrayerPostRequestDtoJsonAdapter extends DK {
    public final NK options;
    public final DK stringAdapter;
    public final DK mediaIdsAdapter;
    public final DK mentionsAdapter;
    public final DK permissionAdapter;
    public volatile Constructor constructorRef;
    public UpdatePrayerPostRequestDtoJsonAdapter(UT moshi) {
        jP.j(moshi, "moshi");
        // A name's position sets both its case number and its mask bit: text 0, url 1, mediaIds 2,
        // mentions 3, permission 4.
        this.options = NK.a( "text", "url", "mediaIds", "mentions", "permission");
        // One String adapter serves both text and url.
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
                        // No break is needed only because this is the final case. A case added
                        // after it would be fallen into.
                        mask &= -17;
                }
            }

            reader.s();
            UpdatePrayerPostRequestDto result;
            // -32 is -1 with bits 0 to 4 cleared, meaning all five keys were seen. With only text
            // and permission, mask is -1 & -2 & -17 = -18, and url, mediaIds and mentions take
            // defaults.
            if (mask == -32) {
                result = new UpdatePrayerPostRequestDto(text, url, mediaIds, mentions, permission);
            } else {
                // Missing properties fall back to the defaults of the synthetic constructor
                Constructor localConstructor = this.constructorRef;
                if (localConstructor == null) {
                    localConstructor = UpdatePrayerPostRequestDto.class.getDeclaredConstructor(String.class, String.class, List.class, List.class, PostUpdatePermissionDto.class, Integer.TYPE, kn0.a_4);
                    this.constructorRef = localConstructor;
                    jP.i(localConstructor, "UpdatePrayerPostRequestD\u2026his.constructorRef = it }");
                }

                // A JSON null clears its bit like any value, so an explicit null overrides the
                // default while an absent key keeps it.
                Object newInstance = localConstructor.newInstance(text, url, mediaIds, mentions, permission, mask, null);
                jP.i(newInstance, "localConstructor.newInst\u2026torMarker */ null\n      )");
                result = (UpdatePrayerPostRequestDto)newInstance;
            }

            return result;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public void f(UK writer, Object value) {
        UpdatePrayerPostRequestDto value_ = (UpdatePrayerPostRequestDto) value;
        jP.j(writer, "writer");
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.b();
        // Every property is always written in this order, including any that were missing when
        // read.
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
        return "GeneratedJsonAdapter(UpdatePrayerPostRequestDto)";
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
