/*
 * Implements a codec adapter factory, a selection policy and a codec filter, and also holds small
 * helpers. create gets a MediaCodec by name through createCodec, then configures and starts it
 * inside trace sections and wraps it in a synchronous wrapper. If any step throws, create releases
 * the codec. getCodecSupport reduces primary and secondary search results to a sign. The other
 * methods build navigation actions, scene transitions, paging results and arguments, or do small
 * conversions.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.graphics.Rect;
import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.Bundle;
import android.util.Pair;
import android.view.Surface;
import android.view.View;

import com.lansavio.mobile.infrastructure.media.gallery.GalleryViewModel;

import java.io.IOException;
import java.time.ZonedDateTime;
import java.util.List;
import java.util.Objects;

public class MediaCodecFactory implements CodecAdapterFactory, SelectionPolicy, CodecFilter {
    public static MediaCodecFactory instance;

    /**
     * The int argument is ignored, and the object holds no state.
     */
    public MediaCodecFactory(int i) {
    }

    public static MediaCodecFactory makeSceneTransition(Activity activity, Pair5... pairArr) {
        Pair[] pairArr2;
        // A null pair array is passed on as null rather than as an empty array.
        if (pairArr != null) {
            pairArr2 = new Pair[pairArr.length];
            for (int i = 0; i < pairArr.length; i++) {
                // Each custom pair becomes an Android Pair of a shared view and its transition
                // name.
                pairArr2[i] = Pair.create((View) pairArr[i].first, (String) pairArr[i].second);
            }
        } else {
            pairArr2 = null;
        }
        return new ActivityOptionsBundle(ActivityOptions.makeSceneTransitionAnimation(activity, pairArr2));
    }

    public static NavigationAction newGalleryView(MediaCodecFactory mediaCodecFactory, GalleryViewModel[] galleryViewModelArr, int i, boolean z, int i2) {
        // i2 is a mask of defaulted arguments: bit 2 forces the index to 0 and bit 4 forces the
        // flag to true. For example, mask 6 with index 3 and false yields index 0 and true.
        int i3 = i2 & 2;
        int i5 = i3 != 0 ? 0 : i;
        boolean z2 = (i2 & 4) != 0 ? true : z;
        return new ShowGalleryAction(galleryViewModelArr, i5, z2);
    }

    @Override
    public MediaCodecWrapper create(CodecConfiguration codecConfiguration) throws IOException {
        // Declared outside the try so the catch can release a codec that was created before
        // configure or start failed.
        MediaCodec mediaCodec = null;
        try {
            mediaCodec = createCodec(codecConfiguration);
            DataUtils.beginTrace("configureCodec");
            mediaCodec.configure((MediaFormat) codecConfiguration.format, (Surface) codecConfiguration.surface, (MediaCrypto) codecConfiguration.crypto, codecConfiguration.flags);
            DataUtils.endTrace();
            DataUtils.beginTrace("startCodec");
            mediaCodec.start();
            DataUtils.endTrace();
            return new SyncCodecWrapper(mediaCodec, null);
        } catch (IOException | RuntimeException e) {
            if (mediaCodec != null) {
                mediaCodec.release();
            }
            // The original exception is rethrown after the release.
            throw e;
        }
    }

    public PageInsert createRefreshResult(List list, int i, int i2, SelectionState selectionState, SelectionState selectionState2) {
        Intrinsics.checkNotNullParameter(list, "pages");
        Intrinsics.checkNotNullParameter(selectionState, "sourceLoadStates");
        return new PageInsert(SelectionAnchor.REFRESH, list, i, i2, selectionState, selectionState2);
    }

    public int computeHashTableSize(int i) {
        // Inputs below 1 are clamped to 1, so the result is at least highestOneBit(3) = 2. For
        // example, 5 gives highestOneBit(15) = 8.
        if (i < 1) {
            i = 1;
        }
        return Integer.highestOneBit(i * 3);
    }

    public int bitLength(int i) {
        // Returns the leading-zero count plus one. For example, 1 has 31 leading zeros and gives
        // 32, while 0 gives 33.
        return Integer.numberOfLeadingZeros(i) + 1;
    }

    public MediaCodec createCodec(CodecConfiguration codecConfiguration) throws IOException {
        // A configuration without a member filter fails here with NullPointerException before any
        // codec exists.
        MemberFilter memberFilter = (MemberFilter) Objects.requireNonNull((MemberFilter) codecConfiguration.memberFilter);
        String str = memberFilter.name;
        DataUtils.beginTrace("createCodec:".concat(String.valueOf(str)));
        // An IOException from this call reaches create while mediaCodec is still null, so nothing
        // is released.
        MediaCodec createByCodecName = MediaCodec.createByCodecName(str);
        DataUtils.endTrace();
        return createByCodecName;
    }

    @Override
    public CodecSupport getCodecSupport(Context context, String str, CodecSearch codecSearch) {
        CodecSupport codecSupport = new CodecSupport();
        int findPrimary = codecSearch.findPrimary(context, str);
        codecSupport.primary = findPrimary;
        int i2 = 0;
        int findSecondary;
        // The secondary search gets the flag true only when the primary search returned 0.
        if (findPrimary != 0) {
            findSecondary = codecSearch.findSecondary(context, str, false);
            codecSupport.secondary = findSecondary;
        } else {
            findSecondary = codecSearch.findSecondary(context, str, true);
            codecSupport.secondary = findSecondary;
        }
        // i2 stays 0 when the primary is 0, so the secondary is then compared against 0.
        int i = codecSupport.primary;
        if (i == 0) {
            if (findSecondary == 0) {
                // Both searches are 0, so the result is 0.
                codecSupport.result = 0;
                return codecSupport;
            }
        } else {
            i2 = i;
        }
        // The result is 1 when secondary >= primary and -1 otherwise. For example, primary 3 with
        // secondary 5 gives 1, and primary 5 with secondary 3 gives -1.
        if (findSecondary >= i2) {
            codecSupport.result = 1;
        } else {
            codecSupport.result = -1;
        }
        return codecSupport;
    }

    public ConversationArgs getArgs(Bundle bundle) {
        // When hasRequiredArg reports conversation_id as absent, this throws
        // IllegalArgumentException instead of returning a default.
        if (BundleUtils.hasRequiredArg(bundle, "bundle", ConversationArgs.class, "conversation_id")) {
            return new ConversationArgs(bundle.getLong("conversation_id"));
        }
        throw new IllegalArgumentException("Required argument \"conversation_id\" is missing and does not have an android:defaultValue");
    }

    /**
     * Casts the argument to ViewHolderHost and fills rect with its view's bounds in the parent.
     * Any other type throws ClassCastException.
     */
    public void getViewBounds(Object obj, Rect rect) {
        ((ViewHolderHost) obj).view.getBoundsInParent(rect);
    }

    public ZonedDateTime parseZonedDateTime(String str) {
        // Null input yields null. A non-null string must match ZonedDateTime.parse's ISO format,
        // or DateTimeParseException is thrown.
        if (str != null) {
            return ZonedDateTime.parse(str);
        }
        return null;
    }

    public Bundle getEmptyBundle() {
        // Returns null rather than an empty Bundle.
        return null;
    }
}
