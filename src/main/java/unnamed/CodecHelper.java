/*
 * Answers codec-list queries through the platform MediaCodecList and compares two codec counts
 * from a CodecSearch. It also offers standalone helpers that scan a URL-like string between pos
 * and limit for a scheme end, a run of slashes, a colon outside brackets and a port. Other helpers
 * find a socket class's OpenSSLSocketImpl superclass and the navigator name for a class. Instances
 * hold no state; getNavigatorName reads and fills the static NavigatorRegistry.registry map, so
 * names are shared across calls.
 */
package unnamed;

import android.content.Context;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Bundle;
import android.os.Parcelable;

import com.lansavio.mobile.messages.models.PendingMessage;
import com.lansavio.repository.network.mobileapi.dtos.ConversationKind;

import java.io.Serializable;
import java.util.Map;

public final class CodecHelper implements CodecListProvider, CodecFilter {
    /**
     * The int argument is ignored; nothing is stored.
     */
    public CodecHelper(int i) {}

    @Override
    public int getCodecCount() {
        return MediaCodecList.getCodecCount();
    }

    @Override
    public boolean isSecurePlaybackSupported(String codecName, String mimeType, MediaCodecInfo.CodecCapabilities capabilities) {
        return "secure-playback".equals(codecName) && "video/avc".equals(mimeType);
    }

    @Override
    public boolean isTunnelingSupported(String codecName, String mimeType, MediaCodecInfo.CodecCapabilities capabilities) {
        return false;
    }

    @Override
    public boolean isSoftwareOnly() {
        return false;
    }

    @Override
    public MediaCodecInfo getCodecInfo(int index) {
        return MediaCodecList.getCodecInfoAt(index);
    }

    @Override
    public CodecSupport queryCodec(Context context, String codecName, CodecSearch search) {
        CodecSupport result = new CodecSupport();
        // The second count passes true only when this first count is zero.
        result.primary = search.countAll(context, codecName);

        if (result.primary != 0) {
            result.secondary = search.countCodecs(context, codecName, false);
        } else {
            result.secondary = search.countCodecs(context, codecName, true);
        }

        int primary = result.primary;
        int secondary = result.secondary;
        // Result is 0 when both counts are zero, -1 when primary is at least secondary, and 1
        // otherwise; e.g. primary 2 and secondary 1 give -1, while primary 0 and secondary 3 give
        // 1.
        if (primary == 0 && secondary == 0) {
            result.result = 0;
        } else if (primary >= secondary) {
            result.result = -1;
        } else {
            result.result = 1;
        }

        return result;
    }

    public SocketWrapper findOpenSslSocketSuperclass(Class<?> socketClass) throws NoSuchMethodException {

        Class<?> clazz = socketClass;
        // Climbs superclasses until one's simple name is OpenSSLSocketImpl, and throws
        // AssertionError if the chain ends before a match.
        while (clazz != null && !jP.c(clazz.getSimpleName(), "OpenSSLSocketImpl")) {
            clazz = clazz.getSuperclass();

            if (clazz == null) {
                StringBuilder sb = new StringBuilder();
                sb.append("No OpenSSLSocketImpl superclass of socket of type ");
                sb.append(socketClass);
                throw new AssertionError(sb.toString());
            }
        }

        Object defaults = SocketWrapper.DEFAULT;
        jP.h(clazz);
        return new SocketWrapper(clazz);
    }

    public String getNavigatorName(Class<?> kClass) {
        String navigatorName;
        Map allNavigatorNames = NavigatorRegistry.registry;
        // On a cache hit the stored name is returned directly; on a miss the annotation value is
        // read and checked, then stored for later calls.
        if ((navigatorName = (String) allNavigatorNames.get(kClass)) == null) {
            GW.a annotationName = kClass.getAnnotation(GW.a.class);
            String aValue = null;
            if (annotationName != null) {
                aValue = annotationName.value();
            }
            // A missing annotation and an empty value both end here with IllegalArgumentException,
            // and nothing is cached.
            if (!isNotEmpty(aValue)) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("No @Navigator.Name annotation found for ");
                stringBuilder.append(kClass.getSimpleName());
                String str = stringBuilder.toString();
                throw new IllegalArgumentException(str);
            }
            allNavigatorNames.put(kClass, aValue);
            navigatorName = aValue;
        }
        jP.h(navigatorName);
        return navigatorName;
    }

    public int parsePort(String str, int pos, int limit) {
        int result = -1;
        try {
            // Values outside 1 to 65535, or text that does not parse as an int, give -1; e.g.
            // "8080" gives 8080 and "0" gives -1.
            int port = Integer.parseInt(PercentCodec.canonicalize(CharacterSets.PORT, str, pos, limit, "", false, false, false, false, null, 248));
            if (1 <= port && 65535 >= port) {
                result = port;
            }
        } catch (NumberFormatException ignored) {
        }
        return result;
    }

    /**
     * Returns the index of the first ':' in [j, i), ignoring colons inside a "[...]" section, or i
     * if there is none; e.g. "[::1]:80" scanned from 0 returns 5.
     */
    public int findColon(String input, int j, int i) {
        int colonIndex = j;
        while (colonIndex < i) {
            char colonChar = input.charAt(colonIndex);
            if (colonChar == ':') {
                return colonIndex;
            }
            if (colonChar == '[') {
                // After this inner scan colonIndex sits on ']' or at i, and the shared increment
                // below steps past it.
                colonIndex += 1;
                while (colonIndex < i) {
                    if (input.charAt(colonIndex) == ']') {
                        break;
                    }
                    colonIndex += 1;
                }
            }
            colonIndex += 1;
        }
        return i;
    }

    public int parseSchemeEnd(String rawAuthority, int pos, int limit) {
        int schemeEnd = -1;
        if (limit - pos < 2) {
            return -1;
        }
        char first = rawAuthority.charAt(pos);

        // The scheme must start with an ASCII letter.
        if (jP.l(first, 97) >= 0 && jP.l(first, 122) <= 0 || jP.l(first, 65) >= 0 && jP.l(first, 90) <= 0) {
            char charAt;
            do {
                pos++;
                if (pos >= limit) {
                    return schemeEnd;
                }
                charAt = rawAuthority.charAt(pos);
            } while ('a' <= charAt && 'z' >= charAt || 'A' <= charAt && 'Z' >= charAt
                    || '0' <= charAt && '9' >= charAt || charAt == '+' || charAt == '-' || charAt == '.');
            if (charAt == ':') {
                schemeEnd = pos;
            }
        }
        return schemeEnd;
    }

    /**
     * Counts the leading run of '/' and '\' from pos, stopping at limit or at the first other
     * char; e.g. "//host" gives 2.
     */
    public int countSlashes(String str, int pos, int limit) {
        int curPos;
        for (curPos = 0; pos < limit; pos++) {
            char curChar = str.charAt(pos);
            if (!(curChar == '\\' || curChar == '/')) {
                break;
            }
            curPos++;
        }
        return curPos;
    }

    public boolean isNotEmpty(String charSequence) {
        // True only for a non-null string of length above zero.
        boolean isNotEmpty = (charSequence != null) && charSequence.length() > 0;
        return isNotEmpty;
    }
}
