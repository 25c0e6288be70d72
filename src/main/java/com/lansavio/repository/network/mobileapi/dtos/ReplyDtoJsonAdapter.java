/*
 * Converts ReplyDto objects to and from JSON objects with Moshi, using one delegate adapter per
 * property type, each obtained from the Moshi instance in the constructor. fromJson matches keys
 * against a fixed options table and collects each value into a local. It fails when id, itemId or
 * isEdited is null or absent, and it records in a bit mask which of the ten optional properties
 * appeared. When all ten appeared it calls the primary constructor directly; otherwise it calls,
 * through reflection, the constructor that takes that mask, caching it in a volatile field. toJson
 * writes all thirteen keys in the table's order.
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

public final class ReplyDtoJsonAdapter extends JsonAdapter {


    /**
     * Key table for selectName. The position of each name is the case number handled in fromJson
     * and, for optional properties, the mask bit 1 << position. Reordering the table means
     * renumbering both the cases and the bits.
     */
    public final  Options options;

  /**
   * Long.TYPE adapter, used to read and write both id and itemId.
   */
  public final  JsonAdapter idAdapter;

  public final  JsonAdapter sourceAdapter;

  /**
   * String adapter shared by text and createdDate.
   */
  public final  JsonAdapter textAdapter;

  public final  JsonAdapter mentionsAdapter;

  public final  JsonAdapter previewAdapter;

  public final  JsonAdapter assetsAdapter;

  public final  JsonAdapter isEditedAdapter;

  public final  JsonAdapter actionsAdapter;

  public final  JsonAdapter myReactionKindAdapter;

  public final  JsonAdapter reactionCountsAdapter;

  public final  JsonAdapter flagCountAdapter;

  /**
   * Set by the first fromJson call that needs the defaults constructor. It is volatile so the
   * stored value is visible to other threads; if two threads race, both just repeat the same
   * lookup.
   */
  public volatile Constructor constructorRef;

  public ReplyDtoJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    this.options = Options.of("id", "itemId", "source", "text", "mentions", "preview",
        "assets", "isEdited", "createdDate", "actions", "myReactionKind", "reactionCounts",
         "flagCount");

    this.idAdapter = moshi.adapter(Long.TYPE, Util.NO_ANNOTATIONS, "id");
    this.sourceAdapter = moshi.adapter(AccountInfoDto.class, Util.NO_ANNOTATIONS, "source");
    this.textAdapter = moshi.adapter(String.class, Util.NO_ANNOTATIONS, "text");
    this.mentionsAdapter = moshi.adapter(Types.newParameterizedType(List.class, MentionDto.class), Util.NO_ANNOTATIONS, "mentions");
    this.previewAdapter = moshi.adapter(PreviewDto.class, Util.NO_ANNOTATIONS, "preview");
    this.assetsAdapter = moshi.adapter(Types.newParameterizedType(List.class, AmberAssetDto.class), Util.NO_ANNOTATIONS, "assets");
    this.isEditedAdapter = moshi.adapter(Boolean.TYPE, Util.NO_ANNOTATIONS, "isEdited");

    this.actionsAdapter = moshi.adapter(Types.newParameterizedType(List.class, PostAction.class), Util.NO_ANNOTATIONS, "actions");
    this.myReactionKindAdapter = moshi.adapter(ReactionKind.class, Util.NO_ANNOTATIONS, "myReactionKind");
    this.reactionCountsAdapter = moshi.adapter(Types.newParameterizedType(List.class, ReactionCountDto.class), Util.NO_ANNOTATIONS, "reactionCounts");
    this.flagCountAdapter = moshi.adapter(Integer.class, Util.NO_ANNOTATIONS, "flagCount");

  }

  
  @Override public Object fromJson(JsonReader reader)  {
    try {
    Intrinsics.checkNotNullParameter(reader, "reader");
    reader.beginObject();

    Long id = null;

    Long itemId = null;

    Boolean isEdited = null;
    AccountInfoDto source = null;
    String text = null;
    List<MentionDto> mentions = null;
    PreviewDto preview = null;
    List<AmberAssetDto> assets = null;
    String createdDate = null;
    List<PostAction> actions = null;
    ReactionKind myReactionKind = null;
    List<ReactionCountDto> reactionCounts = null;
    Integer flagCount = null;
    // A cleared bit marks an optional property that was present in the JSON.
    int mask0 = -1;
    while (reader.hasNext()) {
      switch (reader.selectName(this.options)) {
        // Keys missing from the options table are skipped along with their values, so extra fields
        // in the JSON are ignored.
        case -1:


          reader.skipName();
          reader.skipValue();
          break;
        case 0:

          // id is required and has no mask bit. An explicit JSON null fails here at once, while an
          // absent key is caught after the loop.
          id = (Long) this.idAdapter.fromJson(reader);

          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader);
          }

          break;
        case 1:

          // itemId reuses the id adapter because both are long values; like id, it has no mask
          // bit.
          itemId = (Long) this.idAdapter.fromJson(reader);

          if (itemId == null) {
            throw Util.unexpectedNull("itemId", "itemId", reader);
          }

          break;
        case 2:
          source = (AccountInfoDto) this.sourceAdapter.fromJson(reader);
          // source is parameter 2, so it clears bit 1 << 2 = 4. An explicit JSON null still clears
          // the bit, so that null is passed on instead of the default. A duplicate key keeps the
          // last value.
          mask0 &= ~4;
          break;
        case 3:
          text = (String) this.textAdapter.fromJson(reader);
          mask0 &= ~8;
          break;

        case 4:
          mentions = (List<MentionDto>) this.mentionsAdapter.fromJson(reader);
          mask0 &= ~16;
          break;
        case 5:
          preview = (PreviewDto) this.previewAdapter.fromJson(reader);
          mask0 &= ~32;
          break;

        case 6:
          assets = (List<AmberAssetDto>) this.assetsAdapter.fromJson(reader);
          mask0 &= ~64;
          break;

        case 7:

          // isEdited is required, so bit 128 (index 7) is never cleared.
          isEdited = (Boolean) this.isEditedAdapter.fromJson(reader);

          if (isEdited == null) {
            throw Util.unexpectedNull("isEdited", "isEdited", reader);
          }

          break;
        case 8:
          // createdDate goes through the same String adapter as text and clears bit 256 for index
          // 8.
          createdDate = (String) this.textAdapter.fromJson(reader);
          mask0 &= ~256;
          break;

        case 9:
          actions = (List<PostAction>) this.actionsAdapter.fromJson(reader);
          mask0 &= ~512;
          break;
        case 10:
          myReactionKind = (ReactionKind) this.myReactionKindAdapter.fromJson(reader);
          mask0 &= ~1024;
          break;
        case 11:
          reactionCounts = (List<ReactionCountDto>) this.reactionCountsAdapter.fromJson(reader);
          mask0 &= ~2048;
          break;
        case 12:
          flagCount = (Integer) this.flagCountAdapter.fromJson(reader);
          mask0 &= ~4096;
          break;

      }
    }
    reader.endObject();

    Constructor<ReplyDto> constructorLV;
    ReplyDto instance;
    // All optional properties present: use the primary constructor, otherwise the defaults constructor.
    if (mask0 == -8061) {
      if (id == null) {
        throw Util.missingProperty("id", "id", reader);
      }
      // Unboxing happens only after the null check, so these conversions cannot throw on a null
      // value.
      long idValue = id;

      if (itemId == null) {
        throw Util.missingProperty("itemId", "itemId", reader);
      }
      long itemIdValue = itemId;

      if (isEdited == null) {
        throw Util.missingProperty("isEdited", "isEdited", reader);
      }
      boolean isEditedValue = isEdited;
        instance = new ReplyDto(idValue, itemIdValue, source, text, mentions, preview, assets, isEditedValue, createdDate, actions, myReactionKind, reactionCounts, flagCount);
    } else {
      // Example: JSON that lacks only flagCount leaves bit 4096 set, so mask0 = -1 - 3964 = -3965
      // and control comes here.
      constructorLV = this.constructorRef;
      if (constructorLV == null) {
        // Signature of the defaults constructor: the thirteen properties in declaration order,
        // then the int mask and the marker class. If it does not match a declared ReplyDto
        // constructor exactly, getDeclaredConstructor throws NoSuchMethodException.
        Class[] clsArr = new Class[15];
        clsArr[0] = Long.TYPE;
        clsArr[1] = Long.TYPE;

        clsArr[2] = AccountInfoDto.class;

        clsArr[3] = String.class;

        clsArr[4] = List.class;

        clsArr[5] = PreviewDto.class;

        clsArr[6] = List.class;

        clsArr[7] = Boolean.TYPE;

        clsArr[8] = String.class;

        clsArr[9] = List.class;

        clsArr[10] = ReactionKind.class;
        clsArr[11] = List.class;

        clsArr[12] = Integer.class;
        // Integer.TYPE here is the primitive int mask, unlike the boxed flagCount at index 12.
        clsArr[13] = Integer.TYPE;
        clsArr[14] = Util.DEFAULT_CONSTRUCTOR_MARKER;

       
        Constructor it = ReplyDto.class.getDeclaredConstructor(clsArr);
          this.constructorRef = it;

        Intrinsics.checkNotNullExpressionValue(it, "ReplyDto::class.java.get…his.constructorRef = it }");
        constructorLV = it;
      }

      // The arguments mirror clsArr. The required properties are checked again because this branch
      // bypasses the checks in the branch above.
      Object[] objArr = new Object[15];
      if (id == null) {
        throw Util.missingProperty("id", "id", reader);
      }
      objArr[0] = id.longValue();

      if (itemId == null) {
        throw Util.missingProperty("itemId", "itemId", reader);
      }
      objArr[1] = itemId.longValue();

      objArr[2] = source;
      objArr[3] = text;
      objArr[4] = mentions;
      objArr[5] = preview;
      objArr[6] = assets;

      if (isEdited == null) {
        throw Util.missingProperty("isEdited", "isEdited", reader);
      }
      objArr[7] = isEdited.booleanValue();
      objArr[8] = createdDate;
      objArr[9] = actions;
      objArr[10] = myReactionKind;
      objArr[11] = reactionCounts;
      objArr[12] = flagCount;
      // A set bit tells the constructor to use that parameter's default, so absent properties take
      // defaults while present ones keep their parsed values.
      objArr[13] = mask0;
      // The marker slot is always null; only its type matters, to select this signature.
      objArr[14] = null;

      instance = constructorLV.newInstance(objArr);
      Intrinsics.checkNotNullExpressionValue(instance, "localConstructor.newInst…torMarker */ null\n      )");
    }
    return instance;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  




  /**
   * Writes every key, including nullable ones, in options-table order. A null ReplyDto fails
   * requireNonNull with a NullPointerException rather than producing JSON null.
   */
  @Override public void toJson(JsonWriter writer, Object value) throws IOException {
      ReplyDto value_ = (ReplyDto) value;
      Intrinsics.checkNotNullParameter(writer, "writer");
      Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");

    writer.beginObject();
    writer.name("id");
    // Each helper writes the value and then the name of the next property.
     this.idAdapter.toJson(writer, value_.id); writer.name("itemId");
     this.idAdapter.toJson(writer, value_.itemId); writer.name("source");
    this.sourceAdapter.toJson(writer,  value_.source);

    writer.name("text");
    this.textAdapter.toJson(writer,  value_.text);
    writer.name("mentions");
    this.mentionsAdapter.toJson(writer,  value_.mentions);
    writer.name("preview");
    this.previewAdapter.toJson(writer,  value_.preview);
    writer.name("assets");
    this.assetsAdapter.toJson(writer,  value_.assets);
    writer.name("isEdited");
    // createdDate is written with the same String adapter as text.
    this.isEditedAdapter.toJson(writer, value_.isEdited); writer.name("createdDate");
   
    this.textAdapter.toJson(writer,  value_.createdDate);
    writer.name("actions");
    this.actionsAdapter.toJson(writer,  value_.actions);

    writer.name("myReactionKind");
    this.myReactionKindAdapter.toJson(writer,  value_.myReactionKind);
    writer.name("reactionCounts");
    this.reactionCountsAdapter.toJson(writer,  value_.reactionCounts);
    writer.name("flagCount");
    this.flagCountAdapter.toJson(writer,  value_.flagCount);
    writer.endObject();
  }

 

  /**
   * Fixed label naming the target type, for diagnostics.
   */
  @Override public String toString() {
    String sb = "GeneratedJsonAdapter(ReplyDto)";
    return sb;
  }

  // Rethrows checked reflection exceptions without wrapping them.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to the inferred type parameter lets a checked throwable escape without a throws
    // clause. The RuntimeException return type is never produced; it exists only so callers can
    // write throw rethrow(...).
    throw (T) thrown;
  }
}
