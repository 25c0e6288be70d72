/*
 * Implements a codec scorer, a four-value header test, a JSON reader that builds
 * NativeLibraryInfo, a Context-to-target-SDK converter and an extractor factory. Only
 * createExtractors reads type; every other method behaves the same for each instance. The TYPE
 * constants let callers reuse instances instead of constructing new ones.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Base64;
import android.util.JsonReader;

import java.io.IOException;
import java.util.Objects;
import java.util.regex.Pattern;

/**
 * Shared implementation of several single-method interfaces; {@code type} selects the variant
 * where a method depends on it.
 */
public final class NativeLibraryAdapter implements JsonObjectParser, ExtractorFactory, CodecScorer, ComponentFactory.Converter, HeaderMatcher {
    public final static NativeLibraryAdapter TYPE_2 = new NativeLibraryAdapter(2);
    public final static NativeLibraryAdapter TYPE_3 = new NativeLibraryAdapter(3);
    public final static NativeLibraryAdapter TYPE_4 = new NativeLibraryAdapter(4);
    public final static NativeLibraryAdapter TYPE_5 = new NativeLibraryAdapter(5);
    public final static NativeLibraryAdapter TYPE_7 = new NativeLibraryAdapter(7);
    public final static NativeLibraryAdapter TYPE_8 = new NativeLibraryAdapter(8);

    public NativeLibraryAdapter(int type) {
        this.type = type;
    }

    public final int type;

    @Override
    public int score(Object dst) {
        MemberFilter np = (MemberFilter) dst;
        Pattern pattern = CodecNames.PATTERN;
        // Names that begin with OMX.google score 1 and all others 0, so a higher score marks those
        // codecs.
        return np.name.startsWith("OMX.google") ? 1 : 0;
    }
    @Override
    public boolean matches(int kind, int first, int second, int third, int fourth) {
        int headerId = HeaderConstants.HEADER_ID;
        // Accepts two fixed four-value sequences; when kind is 2, the fourth value is not checked
        // for either sequence.
        return first == 67 && second == 79 && third == 77 && (fourth == 77 || kind == 2) || first == 77 && second == 76 && third == 76 && (fourth == 84 || kind == 2);
    }
    @Override
    public Object parse(JsonReader dst) throws IOException {
        JsonConfig parser = JsonParser.CONFIG;

        dst.beginObject();
        Long baseAddress = null;
        Long size = null;
        String layoutName = null;
        String nativeHash = null;

        while(dst.hasNext()) {

            // Keys may arrive in any order; unknown keys are skipped so extra fields do not break
            // parsing, and a repeated key keeps its last value.
            switch ( JsonReaderUtils.nextName(dst) ) {

                case "baseAddress":
                    baseAddress = dst.nextLong();
                    break;

                case "size":
                    size = dst.nextLong();
                    break;

                case "name":
                    layoutName = dst.nextString();
                    Objects.requireNonNull(layoutName, "Null name");
                    break;

                case "uuid":
                    // uuid arrives as Base64 text and is decoded to a string with
                    // TextEncoding.CHARSET; it is optional and stays null when absent.
                    byte[] decodedValue = Base64.decode( dst.nextString(), Base64.NO_WRAP);
                    nativeHash = new String( decodedValue, TextEncoding.CHARSET);
                    break;

                default:
                    dst.skipValue();
            }
        }

        dst.endObject();
        String errorMsg = "";
        // Each missing required field is added to errorMsg before a single IllegalStateException
        // is thrown, so with size and name absent both are reported together.
        if (baseAddress == null) errorMsg += " baseAddress";
        if (size == null) errorMsg = StringUtil2.concat(errorMsg, " size");
        if (layoutName == null) errorMsg = StringUtil2.concat(errorMsg, " name");
        if ( !errorMsg.isEmpty() )
            throw new IllegalStateException( StringUtil2.concat("Missing required properties:", errorMsg ));

        return new NativeLibraryInfo(baseAddress, size, layoutName, nativeHash, null);
    }
    @Override
    public String convert(Object inner) {
        ApplicationInfo applicationInfo = ((Context) inner).getApplicationInfo();
        String targetSdk;
        // Gives the target SDK as decimal text, or an empty string when the Context has no
        // ApplicationInfo; inner must be a Context or the cast throws.
        if (applicationInfo != null) {
            targetSdk = String.valueOf(applicationInfo.targetSdkVersion);
        } else {
            targetSdk = "";
        }
        return targetSdk;
    }
    @Override
    public Extractor[] createExtractors() {
        // Type 3 gets an AlternateExtractor; every other type, including values not among the
        // constants, gets a DefaultExtractor.
        switch (type) {
            case 3:
                return new Extractor[]{new AlternateExtractor()};

            default:
                return new Extractor[]{new DefaultExtractor()};
        }
    }
}
