/*
 * Value pair of a job id and an asset id, with equality and hashing over both fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class UploadJobId {

    public final String jobId;
    public final String assetId;

    @Override
    public boolean equals(Object other) {
        // Equal only to another UploadJobId whose jobId and assetId both match; areEqual also
        // treats two nulls as equal.
        if (this == other) return true;
        if (!(other instanceof UploadJobId)) return false;
        UploadJobId that = (UploadJobId) other;
        if (!Intrinsics.areEqual(this.jobId, that.jobId)) return false;
        if (!Intrinsics.areEqual(this.assetId, that.assetId)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Computes 31 times the jobId hash plus the assetId hash; both fields must be non-null
        // here, because hashCode is called on each of them directly.
        return this.assetId.hashCode() + this.jobId.hashCode() * 31;
    }

    @Override
    public String toString() {
        return "AmberUploadJob(jobId=" + this.jobId + ", assetId=" + this.assetId + ")";
    }

    public UploadJobId(String jobId, String assetId) {
        super();
        this.jobId = jobId;
        this.assetId = assetId;
    }
}
