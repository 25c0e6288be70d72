/*
 * Converts CreateArticlePostRequestDto to and from a JSON object with eight named properties. The
 * constructor looks up one adapter per value type and fixes the name order that fromJson's switch
 * indexes into. fromJson gathers values into locals and rejects a null or absent destinationId,
 * htmlText or title. It records in a bit mask which of the five optional properties appeared. With
 * all five present it calls the public constructor; otherwise it calls a defaults constructor
 * found by reflection and cached in constructorRef. toJson always writes all eight names in one
 * fixed order.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import java.io.IOException;
import java.lang.annotation.Annotation;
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

public final class CreateArticlePostRequestDtoJsonAdapter extends JsonAdapter<CreateArticlePostRequestDto> {

	/** Property names selected while reading JSON **/
	public final Options options;

	/** Adapter for type long **/
	public final JsonAdapter<Long> destinationIdAdapter;

	/** Adapter for type String **/
	public final JsonAdapter<String> htmlTextAdapter;

	/** Adapter for nullable type String **/
	public final JsonAdapter<String> heroPhotoMediaIdAdapter;

	/** Adapter for type PostPermissionDto **/
	public final JsonAdapter<PostPermissionDto> permissionAdapter;

	/** Adapter for type List&lt;MentionDto&gt; **/
	public final JsonAdapter<List<MentionDto>> mentionsAdapter;
    
	/** Adapter for type AccountKind **/
	public final JsonAdapter<AccountKind> authorAdapter;

    /** Cached defaults constructor **/
	public volatile Constructor<CreateArticlePostRequestDto> constructorRef;

	
	/**
	 * Creates the adapter.
	 * 
	 * @param moshi Moshi instance used to look up the property adapters
	 */
	public CreateArticlePostRequestDtoJsonAdapter (final Moshi moshi) {
		super();
		Intrinsics.checkNotNullParameter(moshi, "moshi");
		
		// JSON names of the properties
		final Options options = Options.of("destinationId", "htmlText", "title", "heroPhotoMediaId", "heroPhotoCaption",
				"mentions", "permission", "author");
		// The order of these names fixes the indices selectName returns, so cases 0 to 7 in
		// fromJson, the mask bits and the argument slots all depend on it; reordering one without
		// the others mixes up properties.
		this.options = options;

        // No qualifier annotations
		final Set<? extends Annotation> annotations = EmptySet.INSTANCE;

		// Look up adapters
		this.destinationIdAdapter = moshi.adapter(long.class, annotations, "destinationId");
		// htmlText and title both read and write through this adapter; title has none of its own.
		this.htmlTextAdapter = moshi.adapter(String.class, annotations, "htmlText");
		// Same String lookup as htmlTextAdapter, and heroPhotoCaption shares it; nullability comes
		// only from which properties fromJson checks for null.
		this.heroPhotoMediaIdAdapter = moshi.adapter(String.class, annotations, "heroPhotoMediaId");
		this.mentionsAdapter = moshi.adapter(Types.newParameterizedType(List.class, MentionDto.class),
			annotations, "mentions");
		this.permissionAdapter = moshi.adapter(PostPermissionDto.class, annotations, "permission");
		this.authorAdapter = moshi.adapter(AccountKind.class, annotations, "author");
	}
    
    
    @Override
    public CreateArticlePostRequestDto fromJson(final JsonReader reader) {
      try {
        Intrinsics.checkNotNullParameter(reader, "reader");

		Long destinationId = null;
        String htmlText = null;
        String title = null;
        String heroPhotoMediaId = null;
        String heroPhotoCaption = null;
        List<MentionDto> mentions = null;
        PostPermissionDto permission = null;
        AccountKind author = null;

        // All 32 bits start set; each optional property read clears the bit at its argument
        // position (3 to 7), so bits still set afterwards mark optional properties never seen.
        int mask0 = -1;
        reader.beginObject();
        while (reader.hasNext()) {
            // Gives the index of the name in options, or -1 for any name not listed; on -1 the
            // name itself is still unread.
            int selectName = reader.selectName(this.options);
            switch (selectName) {
                case -1:
                    // Unknown properties are dropped: the name is consumed, then its whole value,
                    // however nested, is skipped.
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                	destinationId = this.destinationIdAdapter.fromJson(reader);
                    // An explicit JSON null for a required property fails here with
                    // unexpectedNull, while a property absent altogether fails after the loop with
                    // missingProperty.
                    if (destinationId == null) {
                        throw Util.unexpectedNull("destinationId", "destinationId", reader);
                    }
                    break;
                case 1:
                	htmlText = this.htmlTextAdapter.fromJson(reader);
                    if (htmlText == null) {
						throw Util.unexpectedNull("htmlText", "htmlText", reader);
					}
					break;
            	case 2:
				    title = this.htmlTextAdapter.fromJson(reader);
					if (title == null) {
						throw Util.unexpectedNull("title", "title", reader);
					}
					break;
				case 3:
					// Optional values may be null; a JSON null still counts as present, clears the
					// bit and passes null rather than a default.
					heroPhotoMediaId = this.heroPhotoMediaIdAdapter.fromJson(reader);
					// 0xFFFFFFF7 clears bit 3 (value 8), the heroPhotoMediaId bit; the next cases
					// clear bits 4 to 7 (16, 32, 64, 128).
					mask0 = (int)(mask0 & 0xFFFFFFF7);
					break;
				case 4:
					heroPhotoCaption = this.heroPhotoMediaIdAdapter.fromJson(reader);
					mask0 = (int)(mask0 & 0xFFFFFFEF);
					break;
				case 5:
					mentions = this.mentionsAdapter.fromJson(reader);
					mask0 = (int)(mask0 & 0xFFFFFFDF);
					break;
				case 6:
					permission = this.permissionAdapter.fromJson(reader);
					mask0 = (int)(mask0 & 0xFFFFFFBF);
					break;
				case 7:
					author = this.authorAdapter.fromJson(reader);
					mask0 = (int)(mask0 & 0xFFFFFF7F);
					break;
                default:
                    break;
            }
        }
        reader.endObject();
        
        // All optional properties were read: call the constructor directly
        CreateArticlePostRequestDto result;
        // -1 minus 8+16+32+64+128 = 248 gives -249, reached only when all five optional properties
        // were read; a missing mentions leaves bit 5 set, so mask0 = -217 and the else branch
        // runs.
        if (mask0 == -249) {

			// Check for non-null fields
			if (destinationId == null) {
				throw Util.missingProperty("destinationId", "destinationId", reader);
			}
			long destinationIdLong = destinationId.longValue();
			if (htmlText == null) {
				throw Util.missingProperty("htmlText", "htmlText", reader);
			}
			if (title == null) {
				throw Util.missingProperty("title", "title", reader);
			}

            // Every optional value came from the JSON, so no defaults are needed and reflection is
            // avoided.
            return new CreateArticlePostRequestDto(destinationIdLong, htmlText, title, heroPhotoMediaId, heroPhotoCaption,
            	mentions, permission, author);
        }

        // Some optional properties were absent: use the defaults constructor
        else {
        	// The volatile field is read once; threads racing on the first call may each look the
        	// constructor up, storing an equivalent one.
        	Constructor<CreateArticlePostRequestDto> localConstructor = this.constructorRef;
        	if (localConstructor == null) {
				Class[] constructTypes = {long.class, String.class, String.class, String.class, String.class,
					List.class, PostPermissionDto.class, AccountKind.class, int.class, Util.DEFAULT_CONSTRUCTOR_MARKER};

        		// A missing constructor raises NoSuchMethodException, which reaches the caller
        		// unchanged through sneakyThrow.
        		localConstructor = CreateArticlePostRequestDto.class.getDeclaredConstructor(constructTypes);
        		this.constructorRef = localConstructor;
				Intrinsics.checkNotNullExpressionValue(localConstructor,
					"CreateArticlePostRequest\u2026his.constructorRef = it }");
        	}

        	// Set values
			final Object[] parameters = new Object[10];

			if (destinationId == null) {
				throw Util.missingProperty("destinationId", "destinationId", reader);
			}
			parameters[0] = destinationId.longValue();

			if (htmlText == null) {
				throw Util.missingProperty("htmlText", "htmlText", reader);
			}
			parameters[1] = htmlText;

			if (title == null) {
				throw Util.missingProperty("title", "title", reader);
			}
			parameters[2] = title;
			parameters[3] = heroPhotoMediaId;
			parameters[4] = heroPhotoCaption;
			parameters[5] = mentions;
			parameters[6] = permission;
			parameters[7] = author;

			// The mask goes in as built, bits 3 to 7 set for optional properties not read, for
			// example -217 when only mentions was absent.
			parameters[8] = mask0;
			parameters[9] = null;
			Object object = localConstructor.newInstance(parameters);

			Intrinsics.checkNotNullExpressionValue(object, "localConstructor.newInst\u2026torMarker */ null\n      )");
			result = (CreateArticlePostRequestDto)object;
		}

		return result;
      } catch (Throwable thrown) {
        // fromJson declares no checked exceptions, so IOException from the reader and reflection
        // exceptions are rethrown unchanged, not wrapped.
        throw sneakyThrow(thrown);
      }
    }
    
    @Override
	public void toJson(final JsonWriter writer, final CreateArticlePostRequestDto value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null DTO is refused with NullPointerException; callers needing null support wrap the
        // adapter with nullSafe().
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");

        writer.beginObject();

        writer.name("destinationId");
        this.destinationIdAdapter.toJson(writer, Long.valueOf(value_.destinationId));

        writer.name("htmlText");
        this.htmlTextAdapter.toJson(writer, value_.htmlText);

        writer.name("title");
        this.htmlTextAdapter.toJson(writer, value_.title);

        writer.name("heroPhotoMediaId");
        // Null optional strings are still handed to the adapter, which writes a JSON null; the
        // writer's serializeNulls setting decides whether the name stays in the output.
        this.heroPhotoMediaIdAdapter.toJson(writer, value_.heroPhotoMediaId);

        writer.name("heroPhotoCaption");
        this.heroPhotoMediaIdAdapter.toJson(writer, value_.heroPhotoCaption);

        writer.name("mentions");
        this.mentionsAdapter.toJson(writer, value_.mentions);

        writer.name("permission");
        this.permissionAdapter.toJson(writer, value_.permission);

        writer.name("author");
        this.authorAdapter.toJson(writer, value_.author);

        writer.endObject();
    }
    
    @Override
    public String toString() {
		return new StringBuilder(39).append("GeneratedJsonAdapter(")
			.append("CreateArticlePostRequestDto").append(')').toString();
    }

    // Rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked at run time and the original throwable
        // propagates; the return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
