/*
 * Immutable record for one asset row: a required string id, optional image set, video and local
 * asset ids, an optional section index and a numeric row id. Equality, hashing and text output all
 * cover the same six fields, so two instances with equal field values are interchangeable as map
 * keys or list entries. The second constructor fills unwanted fields from a bit mask.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class AmberAsset2 {
    public final String assetId;
    public final Long imageSetId;
    public final Long videoId;
    public final Long localAssetId;
    public final Integer sectionIndex;
    public final long rowId;

    /**
     * The id must be non-null and fails fast through checkNotNullParameter; every other reference
     * field may be null.
     */
    public AmberAsset2(String str, Long l, Long l2, Long l3, Integer num, long j) {
        Intrinsics.checkNotNullParameter(str, "id");
        this.assetId = str;
        this.imageSetId = l;
        this.videoId = l2;
        this.localAssetId = l3;
        this.sectionIndex = num;
        this.rowId = j;
    }

    /**
     * Each set bit in i replaces one argument with its default: 2 clears imageSetId, 4 videoId, 8
     * localAssetId, 16 sectionIndex, and 32 sets rowId to 0. The id has no bit, so it is always
     * taken as passed. For example, i = 6 makes imageSetId and videoId null while keeping the
     * rest.
     */
    public AmberAsset2(String str, Long l, Long l2, Long l3, Integer num, long j, int i) {
        this(str, (i & 2) != 0 ? null : l, (i & 4) != 0 ? null : l2, (i & 8) != 0 ? null : l3, (i & 16) != 0 ? null : num, (i & 32) != 0 ? 0 : j);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AmberAsset2)) {
            return false;
        }
        AmberAsset2 amberAsset2 = (AmberAsset2) obj;
        if (!Intrinsics.areEqual(this.assetId, amberAsset2.assetId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageSetId, amberAsset2.imageSetId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.videoId, amberAsset2.videoId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.localAssetId, amberAsset2.localAssetId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sectionIndex, amberAsset2.sectionIndex)) {
            return false;
        }
        return this.rowId == amberAsset2.rowId;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31, counting each null field as 0,
        // so the hash stays consistent with equals.
        int hashCode = this.assetId.hashCode() * 31;
        Long l = this.imageSetId;
        int i = 0;
        int hashCode2 = (hashCode + (l == null ? 0 : l.hashCode())) * 31;
        Long l2 = this.videoId;
        int hashCode3 = (hashCode2 + (l2 == null ? 0 : l2.hashCode())) * 31;
        Long l3 = this.localAssetId;
        int hashCode4 = (hashCode3 + (l3 == null ? 0 : l3.hashCode())) * 31;
        Integer num = this.sectionIndex;
        if (num != null) {
            i = num.hashCode();
        }
        return ((hashCode4 + i) * 31) + Long.hashCode(this.rowId);
    }

    @Override
    public String toString() {
        return "AmberAsset(id=" + this.assetId + ", imageSetId=" + this.imageSetId + ", videoId=" + this.videoId + ", localAssetId=" + this.localAssetId + ", sectionIndex=" + this.sectionIndex + ", rowId=" + this.rowId + ')';
    }
}
