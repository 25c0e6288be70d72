/*
 * Converts ForSalePostDto values to and from JSON objects for Moshi, using the six keys price,
 * isOrBestOffer, isSold, location, assets and preview. The constructor gets one delegate adapter
 * per value type from the Moshi instance, and fromJson and toJson send each key through them. On
 * reading, price and both booleans must be present and non-null, while location, assets and
 * preview are optional. A bit mask records which optional keys appeared, so the result is built
 * either with the six-argument constructor or, through reflection, with the constructor that fills
 * in defaults. That reflected constructor is looked up once and cached in a shared field.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.List;

import kotlin.collections.EmptySet;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

/**
 * @see ForSalePostDto
 */
public final class ForSalePostDtoJsonAdapter extends JsonAdapter {
    /**
     * Key names in the order that selectName reports as indexes 0 to 5; the switch in fromJson
     * depends on this order, so reordering the names means renumbering the cases.
     */
    public final Options options;

    public final JsonAdapter priceAdapter;

    /**
     * Shared by isOrBestOffer and isSold, since both are plain booleans.
     */
    public final JsonAdapter booleanAdapter;

    public final JsonAdapter stringAdapter;

    /**
     * Reads and writes a List of AmberAssetDto; building the type with Types.newParameterizedType
     * lets Moshi pick the element adapter.
     */
    public final JsonAdapter assetsAdapter;

    public final JsonAdapter previewAdapter;

    /**
     * Reflected default-arguments constructor, set by fromJson on first use; volatile so other
     * threads see the stored reference, and two threads racing only look up the same constructor
     * twice.
     */
    public volatile Constructor constructor;

    public ForSalePostDtoJsonAdapter(final Moshi moshi) {
        final Options options = Options.of("price", "isOrBestOffer", "isSold", "location", "assets", "preview");
        this.options = options;
        final JsonAdapter priceAdapter = moshi.adapter(double.class, EmptySet.INSTANCE, "price");
        this.priceAdapter = priceAdapter;
        final JsonAdapter booleanAdapter = moshi.adapter(boolean.class, EmptySet.INSTANCE, "isOrBestOffer");
        this.booleanAdapter = booleanAdapter;
        final JsonAdapter stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "location");
        this.stringAdapter = stringAdapter;
        final JsonAdapter assetsAdapter = moshi.adapter(Types.newParameterizedType(List.class, AmberAssetDto.class), EmptySet.INSTANCE, "assets");
        this.assetsAdapter = assetsAdapter;
        final JsonAdapter previewAdapter = moshi.adapter(PreviewDto.class, EmptySet.INSTANCE, "preview");
        this.previewAdapter = previewAdapter;
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder(42);
        return builder.append("GeneratedJsonAdapter(").append("ForSalePostDto").append(')').toString();
    }

    @Override
    public Object fromJson(final JsonReader reader) {
        try {
            reader.beginObject();
            // All bits start set, and each optional key that is read clears its own bit, so bits
            // still set at the end mark parameters absent from the JSON.
            int mask = -1;
            Double price = null;
            Boolean isOrBestOffer = null;
            Boolean isSold = null;
            String location = null;
            List assets = null;
            PreviewDto preview = null;

            while(reader.hasNext()) {
                switch(reader.selectName(this.options)) {
                    case -1:
                        // An unknown key is skipped with its whole value, nested or not, so extra
                        // fields do not fail the read.
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        // An explicit JSON null is rejected here with unexpectedNull, while a key
                        // that never appears is caught after the loop as missingProperty; a
                        // repeated key simply overwrites the earlier value.
                        price = (Double) this.priceAdapter.fromJson(reader);
                        if(price == null) {
                            throw Util.unexpectedNull("price", "price", reader);
                        }
                        break;
                    case 1:
                        isOrBestOffer = (Boolean) this.booleanAdapter.fromJson(reader);
                        if(isOrBestOffer == null) {
                            throw Util.unexpectedNull("isOrBestOffer", "isOrBestOffer", reader);
                        }
                        break;
                    case 2:
                        isSold = (Boolean) this.booleanAdapter.fromJson(reader);
                        if(isSold == null) {
                            throw Util.unexpectedNull("isSold", "isSold", reader);
                        }
                        break;
                    case 3:
                        location = (String) this.stringAdapter.fromJson(reader);
                        // Clears bit 3, the position of location among the constructor parameters;
                        // an explicit null still counts as present and is passed on as null rather
                        // than defaulted.
                        mask &= -9;
                        break;
                    case 4:
                        assets = (List) this.assetsAdapter.fromJson(reader);
                        // Clears bit 4, the position of assets.
                        mask &= -17;
                        break;
                    case 5:
                        preview = (PreviewDto) this.previewAdapter.fromJson(reader);
                        // Clears bit 5, the position of preview.
                        mask &= -33;
                }
            }

            reader.endObject();
            // All optional properties were present: use the primary constructor.
            if(mask == -57) {
                // -57 is -1 with bits 3, 4 and 5 cleared (-1 - 8 - 16 - 32); the required checks
                // appear in both branches because a required key can be absent even when every
                // optional key was read.
                if(price == null) {
                    throw Util.missingProperty("price", "price", reader);
                } else {
                    if(isOrBestOffer == null) {
                        throw Util.missingProperty("isOrBestOffer", "isOrBestOffer", reader);
                    } else {
                        if(isSold == null) {
                            throw Util.missingProperty("isSold", "isSold", reader);
                        } else {
                            return new ForSalePostDto(price, isOrBestOffer, isSold, location, assets, preview);
                        }
                    }
                }
            } else {
                // Reads the volatile field once into a local so the null check and the later call
                // use the same reference.
                Constructor constructorRef = this.constructor;
                if(constructorRef == null) {
                    // The parameter list is the six properties followed by the int mask and
                    // Moshi's marker type; a NoSuchMethodException from this lookup leaves through
                    // rethrow.
                    constructorRef = ForSalePostDto.class.getDeclaredConstructor(new Class[]{double.class, Boolean.TYPE, Boolean.TYPE, String.class, List.class, PreviewDto.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER});
                    this.constructor = constructorRef;
                }

                if(price == null) {
                    throw Util.missingProperty("price", "price", reader);
                }
                if(isOrBestOffer == null) {
                    throw Util.missingProperty("isOrBestOffer", "isOrBestOffer", reader);
                }
                if(isSold == null) {
                    throw Util.missingProperty("isSold", "isSold", reader);
                }
                // Example: JSON with the three required keys plus location gives mask -9, leaving
                // bits 4 and 5 set so assets and preview take their defaults; the trailing null
                // fills the marker parameter, and exceptions thrown inside the constructor arrive
                // wrapped in InvocationTargetException.
                final Object object = constructorRef.newInstance(price, isOrBestOffer, isSold, location, assets, preview, mask, null);
                return (ForSalePostDto)object;
            }
        } catch (Throwable thrown) {
            // Every Throwable, including IOException and the reflection exceptions, leaves
            // unchanged.
            throw rethrow(thrown);
        }
    }

    @Override
    public void toJson(final JsonWriter writer, final Object value) throws IOException {
        final ForSalePostDto dto = (ForSalePostDto) value;
        // The cast above lets null through, so this check is what rejects it.
        if(dto == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            // Keys are written in the same order as the options list, and optional values that are
            // null are still handed to their adapters as they are.
            writer.beginObject();
            writer.name("price");
            // The primitive fields are boxed because the delegate adapters take objects.
            this.priceAdapter.toJson(writer, Double.valueOf(dto.price));
            writer.name("isOrBestOffer");
            this.booleanAdapter.toJson(writer, Boolean.valueOf(dto.isOrBestOffer));
            writer.name("isSold");
            this.booleanAdapter.toJson(writer, Boolean.valueOf(dto.isSold));
            writer.name("location");
            this.stringAdapter.toJson(writer, dto.location);
            writer.name("assets");
            this.assetsAdapter.toJson(writer, dto.assets);
            writer.name("preview");
            this.previewAdapter.toJson(writer, dto.preview);
            writer.endObject();
        }
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // T is erased, so the cast checks nothing and the original throwable propagates unchanged;
        // the RuntimeException return type only lets callers write throw rethrow(...), since this
        // method never returns.
        throw (T) thrown;
    }
}
