/*
 * Reads and writes UpdateAnnouncementPostRequestDto as a JSON object with eight keys, none of them
 * required. fromJson records which keys appeared in an int bit mask. When all eight are present,
 * it calls the plain constructor. Otherwise it calls, through a cached reflective lookup, the
 * constructor that also takes the mask and a marker, whose set bits mark the parameters left out.
 * toJson always writes all eight keys in a fixed order.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.List;
import java.util.Objects;

import com.squareup.moshi.internal.Util;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

public final class UpdateAnnouncementPostRequestDtoJsonAdapter extends JsonAdapter<UpdateAnnouncementPostRequestDto> {

    /**
     * This order fixes the switch indices 0 to 7 and the mask bit each case clears: title is bit
     * 0, description bit 1, and so on up to permission at bit 7.
     */
    public final Options options = Options.of("title", "description", "webAddress", "startAnnouncingDate", "endAnnouncingDate", "banner", "mentions", "permission");
    public final JsonAdapter<String> stringAdapter;
    public final JsonAdapter<AnnouncementPostBannerDto> bannerAdapter;
    public final JsonAdapter<List<MentionDto>> mentionsAdapter;
    public final JsonAdapter<PostUpdatePermissionDto> permissionAdapter;
    /**
     * Holds the mask-taking constructor after the first lookup. Volatile makes a stored value
     * visible to other threads. Two threads that both see null look it up twice, but both store
     * the same constructor.
     */
    public volatile Constructor<UpdateAnnouncementPostRequestDto> constructorRef;

    public UpdateAnnouncementPostRequestDtoJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // This one string adapter is reused for description, webAddress and both announcing dates,
        // not just for title.
        this.stringAdapter = moshi.adapter(String.class, Util.NO_ANNOTATIONS, "title");
        this.bannerAdapter = moshi.adapter(AnnouncementPostBannerDto.class, Util.NO_ANNOTATIONS, "banner");
        this.mentionsAdapter = moshi.adapter(Types.newParameterizedType(List.class, MentionDto.class), Util.NO_ANNOTATIONS, "mentions");
        this.permissionAdapter = moshi.adapter(PostUpdatePermissionDto.class, Util.NO_ANNOTATIONS, "permission");
    }

    @Override
    public UpdateAnnouncementPostRequestDto fromJson(JsonReader reader) throws IOException{
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // Starts with every bit set; each key read clears its own bit, so any low bit still
            // set afterwards marks a key that never appeared.
            int mask = -1;
            String title = null;
            String description = null;
            String webAddress = null;
            String startAnnouncingDate = null;
            String endAnnouncingDate = null;
            AnnouncementPostBannerDto banner = null;
            List<MentionDto> mentions = null;
            PostUpdatePermissionDto permission = null;
            while (reader.hasNext()) {
                // A repeated key overwrites the earlier value, and clearing a bit that is already
                // clear changes nothing.
                switch (reader.selectName(this.options)) {
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        // No null check follows, so whatever the adapter returns for an explicit
                        // JSON null is kept and the bit is still cleared, unlike an absent key.
                        title = this.stringAdapter.fromJson(reader);
                        mask &= 0xfffffffe;
                        break;
                    case 1:
                        description = this.stringAdapter.fromJson(reader);
                        mask &= 0xfffffffd;
                        break;
                    case 2:
                        webAddress = this.stringAdapter.fromJson(reader);
                        mask &= 0xfffffffb;
                        break;
                    case 3:
                        startAnnouncingDate = this.stringAdapter.fromJson(reader);
                        mask &= 0xfffffff7;
                        break;
                    case 4:
                        endAnnouncingDate = this.stringAdapter.fromJson(reader);
                        mask &= 0xffffffef;
                        break;
                    case 5:
                        banner = this.bannerAdapter.fromJson(reader);
                        mask &= 0xffffffdf;
                        break;
                    case 6:
                        mentions = this.mentionsAdapter.fromJson(reader);
                        mask &= 0xffffffbf;
                        break;
                    case 7:
                        permission = this.permissionAdapter.fromJson(reader);
                        mask &= 0xffffff7f;
                        break;
                }
            }
            reader.endObject();
            UpdateAnnouncementPostRequestDto updateAnnouncementPostReq;
            // -256 is 0xffffff00, the value left only when all eight low bits were cleared. With
            // only title and banner present, the mask is 0xffffffde and the else branch runs
            // instead.
            if (mask == -256) {
                updateAnnouncementPostReq = new UpdateAnnouncementPostRequestDto(title, description, webAddress, startAnnouncingDate, endAnnouncingDate, banner, mentions, permission);
            } else {
                Constructor<UpdateAnnouncementPostRequestDto> localConstructor = this.constructorRef;
                if (localConstructor == null) {
                    // The parameter types must match the eight fields in order, followed by the
                    // int mask and the marker class; any mismatch makes getDeclaredConstructor
                    // throw NoSuchMethodException.
                    localConstructor = UpdateAnnouncementPostRequestDto.class.getDeclaredConstructor(String.class, String.class, String.class, String.class, String.class, AnnouncementPostBannerDto.class, List.class, PostUpdatePermissionDto.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructorRef = localConstructor;
                    Intrinsics.checkNotNullExpressionValue(localConstructor, "UpdateAnnouncementPostRe…his.constructorRef = it }");
                }

                // Passes the mask boxed as an Integer, then null for the marker parameter; the
                // field values go in the same order as in the plain constructor call.
                UpdateAnnouncementPostRequestDto updateAnnouncementPostRequestDto = localConstructor.newInstance(title, description, webAddress, startAnnouncingDate, endAnnouncingDate, banner, mentions, permission, Integer.valueOf(mask), null);
                Intrinsics.checkNotNullExpressionValue(updateAnnouncementPostRequestDto, "localConstructor.newInst…torMarker */ null\n      )");
                updateAnnouncementPostReq = updateAnnouncementPostRequestDto;
            }
            return updateAnnouncementPostReq;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, UpdateAnnouncementPostRequestDto value) throws IOException{
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null request is never written as JSON null; callers must wrap the adapter with
        // nullSafe.
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        // Every key is written on every call, each by its field's adapter, so what appears for a
        // null field depends on that adapter.
        writer.name("title");
        this.stringAdapter.toJson(writer, value.title);
        writer.name("description");
        this.stringAdapter.toJson(writer, value.description);
        writer.name("webAddress");
        this.stringAdapter.toJson(writer, value.webAddress);
        writer.name("startAnnouncingDate");
        this.stringAdapter.toJson(writer, value.startAnnouncingDate);
        writer.name("endAnnouncingDate");
        this.stringAdapter.toJson(writer, value.endAnnouncingDate);
        writer.name("banner");
        this.bannerAdapter.toJson(writer, value.banner);
        writer.name("mentions");
        this.mentionsAdapter.toJson(writer, value.mentions);
        writer.name("permission");
        this.permissionAdapter.toJson(writer, value.permission);
        writer.endObject();
    }

    @Override
    public String toString() {
        StringBuilder builderAction = new StringBuilder(51);
        builderAction.append("GeneratedJsonAdapter(UpdateAnnouncementPostRequestDto)");
        String string = builderAction.toString();
        Intrinsics.checkNotNullExpressionValue(string, "StringBuilder(capacity).…builderAction).toString()");
        return string;
    }

    // Rethrows the reflection's checked exceptions unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
