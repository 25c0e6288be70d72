/*
 * Collects unrelated static helpers: suspending on an OkHttp call, list builders, JSON path
 * rendering, string interleaving, full reads from ExoPlayer inputs, animator grouping, typed
 * Bundle access and mappings between post DTOs and domain models. The helpers share no state and
 * can be called in any order. The post mappers rely on AccountMapper and DtoSwitchMaps for enum
 * conversion, and several throw NoWhenBranchMatchedException when an input falls outside the cases
 * they handle.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.os.Bundle;

import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.upstream.DataReader;
import com.lansavio.repository.infrastructure.OkHttpExtensionsKt$await$2$1;
import com.lansavio.repository.models.accounts.MembershipKind;
import com.lansavio.repository.models.bible.Reference;
import com.lansavio.repository.models.post.PostAction;
import com.lansavio.repository.models.post.PostTarget;
import com.lansavio.repository.network.mobileapi.dtos.AccountKind;
import com.lansavio.repository.network.mobileapi.dtos.GroupMembershipKind;
import com.lansavio.repository.network.mobileapi.dtos.PostPermissionDto;
import com.lansavio.repository.network.mobileapi.dtos.PostUpdatePermissionDto;
import com.lansavio.repository.network.mobileapi.dtos.ReferenceDto;
import com.lansavio.repository.network.mobileapi.dtos.UserPostAudience;

import java.io.EOFException;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuationImpl;

import okhttp3.Call;

public abstract class MiscUtils {

    /**
     * Enqueues the call with a callback that resumes the suspended caller with its response or
     * failure.
     */
    public static final Object awaitResponse(Call copyable, Continuation continuation) {
        // The caller's continuation is intercepted so that resuming it goes through its
        // dispatcher.
        CancellableContinuationImpl suspendCoroutine = new CancellableContinuationImpl(kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(continuation), 1);
        // Cancellability is set up before the callback is enqueued, so the caller can be cancelled
        // while the call is still in flight.
        suspendCoroutine.initCancellability();
        OkHttpExtensionsKt$await$2$1 callback = new OkHttpExtensionsKt$await$2$1(suspendCoroutine, copyable);
        copyable.enqueue(callback);
        // getResult returns the coroutine suspension marker while the call is pending, so the
        // caller suspends until the callback resumes it; if the call has already finished, the
        // value comes back directly.
        return suspendCoroutine.getResult();
    }

    public static final int lastIndex(List list) {
        Intrinsics.checkNotNullParameter(list, "$this$lastIndex");
        // An empty list gives -1.
        return list.size() - 1;
    }

    /**
     * Builds a path string from the first i stack entries: scopes 1 and 2 append an index in
     * brackets from iArr2, scopes 3, 4 and 5 append a dot and the name from strArr when one is
     * set, and other scopes append nothing. For example, scopes {1,3}, names {null,"id"} and
     * indices {2,0} give "$[2].id".
     */
    public static String buildJsonPath(int i, int[] iArr, String[] strArr, int[] iArr2) {
        StringBuilder sb = new StringBuilder();
        sb.append('$');
        for (int i2 = 0; i2 < i; i2++) {
            int i3 = iArr[i2];
            if (i3 != 1 && i3 != 2) {
                if (i3 == 3 || i3 == 4 || i3 == 5) {
                    sb.append('.');
                    if (strArr[i2] != null) {
                        sb.append(strArr[i2]);
                    }
                }
            } else {
                sb.append('[');
                sb.append(iArr2[i2]);
                sb.append(']');
            }
        }
        return sb.toString();
    }

    public static final <T> List<T> singletonListOf(T t) {
        List<T> singletonList = Collections.singletonList(t);
        Intrinsics.checkNotNullExpressionValue(singletonList, "java.util.Collections.singletonList(element)");
        return singletonList;
    }

    public static final List listOfArgs(Object... objArr) {
        Intrinsics.checkNotNullParameter(objArr, "elements");
        // An empty array yields the shared empty list; otherwise the array itself is wrapped as a
        // list.
        return objArr.length > 0 ? ArraysKt.asList(objArr) : CollectionsKt.emptyList();
    }

    /**
     * Null arguments are skipped, so the result can be shorter than the argument list; the result
     * is always a new ArrayList.
     */
    public static final List<Object> listOfNonNull(Object... objArr) {
        ArrayList arrayList = new ArrayList();
        for (Object obj : objArr) {
            if (obj != null) {
                arrayList.add(obj);
            }
        }
        return arrayList;
    }

    /**
     * Alternates characters of str and str2, starting with str; for example "ace" and "bd" give
     * "abcde".
     */
    public static String interleave(String str, String str2) {
        int length = str.length() - str2.length();
        // str must be as long as str2 or exactly one character longer; any other difference
        // throws.
        if (length < 0 || length > 1) {
            throw new IllegalArgumentException("Invalid input received");
        }
        StringBuilder sb = new StringBuilder(str.length() + str2.length());
        for (int i = 0; i < str.length(); i++) {
            sb.append(str.charAt(i));
            if (str2.length() > i) {
                sb.append(str2.charAt(i));
            }
        }
        return sb.toString();
    }

    public static final List<Object> mutableListOf(Object... objArr) {
        Intrinsics.checkNotNullParameter(objArr, "elements");
        // Both branches build a new ArrayList, so changes to the result do not reach the argument
        // array.
        return objArr.length == 0 ? new ArrayList<>() : new ArrayList<>(ArraysKt.asList(objArr));
    }

    /**
     * Empty and one-element lists are replaced with immutable equivalents; the caller's own list
     * is returned only when it holds two or more elements.
     */
    public static final List normalizeList(List list) {
        int size = list.size();
        if (size == 0) {
            return CollectionsKt.emptyList();
        }
        return size != 1 ? list : singletonListOf(list.get(0));
    }

    public static boolean readFullyOrEof(ExtractorInput dataReader, byte[] bArr, int i, int i2, boolean z) throws IOException {
        try {
            return dataReader.readFully(bArr, i, i2, z);
        } catch (EOFException e) {
            // Only when z allows end of input does an EOFException become a false result;
            // otherwise it propagates.
            if (!z) {
                throw e;
            }
            return false;
        }
    }

    /**
     * Reads repeatedly into bArr from offset i until i2 bytes have arrived or the reader returns
     * -1. The returned count falls below i2 only when the input ends first.
     */
    public static int readFully(DataReader dataReader, byte[] bArr, int i, int i2) throws IOException {
        int i3 = 0;
        while (i3 < i2) {
            int k = dataReader.read(bArr, i + i3, i2 - i3);
            if (k == -1) {
                break;
            }
            i3 += k;
        }
        return i3;
    }

    /**
     * Prepends a ValueAnimator that animates 0 to 0 and lasts as long as the longest start delay
     * plus duration, so the set spans every animator. Delays 0 and 100 with durations 300 and 150
     * give max(300, 250) = 300. The caller's list must be mutable, because it grows by one.
     */
    public static void playAnimatorsTogether(AnimatorSet animatorSet, List<Animator> list) {
        int size = list.size();
        long j = 0;
        for (int i = 0; i < size; i++) {
            Animator animator = list.get(i);
            j = Math.max(j, animator.getStartDelay() + animator.getDuration());
        }
        ValueAnimator ofInt = ValueAnimator.ofInt(0, 0);
        ofInt.setDuration(j);
        list.add(0, ofInt);
        animatorSet.playTogether(list);
    }

    public static final void throwCountOverflow() {
        throw new ArithmeticException("Count overflow has happened.");
    }

    public static final void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    public static final PostPermissionDto toPostPermissionDto(PostTarget postTarget) {
        PostPermissionDto postPermissionDto;
        Intrinsics.checkNotNullParameter(postTarget, "<this>");
        if (postTarget instanceof PostTarget.MyLansavio) {
            AccountKind accountKind = AccountKind.user;
            // Audience ordinal 0 maps to everyone and 1 to neighbors; any further ordinal throws.
            int ordinal = ((PostTarget.MyLansavio) postTarget).audience.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    throw new NoWhenBranchMatchedException();
                }
                postPermissionDto = new PostPermissionDto(accountKind, UserPostAudience.neighbors, null);
            } else {
                postPermissionDto = new PostPermissionDto(accountKind, UserPostAudience.everyone, null);
            }
        } else if (postTarget instanceof PostTarget.Group) {
            // A group target carries no user audience, only its converted membership kind.
            postPermissionDto = new PostPermissionDto(AccountKind.group, null, AccountMapper.toGroupMembershipKind(((PostTarget.Group) postTarget).membership));
        } else {
            // Only MyLansavio and Group targets are mapped; any other subtype throws.
            throw new NoWhenBranchMatchedException();
        }
        return postPermissionDto;
    }

    public static final Reference toReference(ReferenceDto referenceDto) {
        Intrinsics.checkNotNullParameter(referenceDto, "<this>");
        return new Reference(referenceDto.raw, referenceDto.url, referenceDto.rendered);
    }

    public static final PostAction toPostAction(com.lansavio.repository.network.mobileapi.dtos.PostAction postAction) {
        Intrinsics.checkNotNullParameter(postAction, "<this>");
        // DtoSwitchMaps turns the DTO ordinal into the case numbers below. Case 7 has no domain
        // action and gives null, and an ordinal the map does not cover throws.
        switch (DtoSwitchMaps.$SwitchMap$com$lansavio$repository$network$mobileapi$dtos$PostAction[postAction.ordinal()]) {
            case 1:
                return PostAction.EDIT;
            case 2:
                return PostAction.DELETE;
            case 3:
                return PostAction.REPLY;
            case 4:
                return PostAction.REPLY_AS_GROUP;
            case 5:
                return PostAction.REACT;
            case 6:
                return PostAction.PIN;
            case 7:
                return null;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Returns null when no target can be built: a user destination without a recognised audience,
     * a group destination whose membership kind is missing or cannot be converted, or any other
     * destination kind.
     */
    public static final PostTarget toPostTarget(PostPermissionDto postPermissionDto) {
        PostTarget postTarget = null;
        switch (postPermissionDto.destinationKind) {
            case user:
                UserPostAudience userPostAudience = postPermissionDto.minUserAudience;
                if (userPostAudience != null) {
                    com.lansavio.repository.models.post.UserPostAudience userPostAudience2 = null;
                    switch (userPostAudience) {
                        case neighbors:
                            userPostAudience2 = com.lansavio.repository.models.post.UserPostAudience.NEIGHBORS;
                            break;
                        case everyone:
                            userPostAudience2 = com.lansavio.repository.models.post.UserPostAudience.EVERYONE;
                            break;
                    }
                    if (userPostAudience2 != null) {
                        postTarget = new PostTarget.MyLansavio(userPostAudience2);
                        break;
                    }
                }
                break;
            case group:
                GroupMembershipKind groupMembershipKind = postPermissionDto.minMembershipKind;
                if (groupMembershipKind != null) {
                    MembershipKind q = AccountMapper.toMembershipKind(groupMembershipKind);
                    if (q != null) {
                        postTarget = new PostTarget.Group(q);
                        // This break leaves the outer switch, so the group target is returned
                        // unchanged.
                        break;
                    }
                }
                break;
        }
        return postTarget;
    }

    /**
     * Only group targets produce an update permission; every other target, null included, gives
     * null.
     */
    public static final PostUpdatePermissionDto toPostUpdatePermissionDto(PostTarget postTarget) {
        if (postTarget instanceof PostTarget.Group) {
            return new PostUpdatePermissionDto(AccountKind.group, AccountMapper.toGroupMembershipKind(((PostTarget.Group) postTarget).membership));
        }
        return null;
    }

    /**
     * Returns the default when the key is missing or holds null, returns the stored value when it
     * is an instance of cls, and otherwise throws IllegalStateException naming the key and both
     * types.
     */
    public static Object getBundleValue(Bundle bundle, String str, Class cls, Object obj) {
        Object obj2 = bundle.get(str);
        if (obj2 == null) {
            return obj;
        }
        if (cls.isAssignableFrom(obj2.getClass())) {
            return obj2;
        }
        throw new IllegalStateException(String.format("Invalid conditional user property field type. '%s' expected [%s] but was [%s]", str, cls.getCanonicalName(), obj2.getClass().getCanonicalName()));
    }

    /**
     * Stores obj under the fixed key "value" as a double or a long when it has that boxed type,
     * and otherwise as its toString text, so an Integer or Boolean arrives as a string.
     */
    public static void putBundleValue(Bundle bundle, Object obj) {
        if (obj instanceof Double) {
            bundle.putDouble("value", ((Double) obj).doubleValue());
        } else if (obj instanceof Long) {
            bundle.putLong("value", ((Long) obj).longValue());
        } else {
            bundle.putString("value", obj.toString());
        }
    }
}
