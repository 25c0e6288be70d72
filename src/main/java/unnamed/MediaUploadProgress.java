/*
 * An immutable snapshot of one media upload: a required state plus optional progress, last byte
 * received, job id and direct-upload details. equals, hashCode and toString cover all five fields
 * in declaration order, and a null optional field counts as equal to another null.
 */
package unnamed;

import com.lansavio.repository.database.entities.assets.UploadState;
import kotlin.jvm.internal.Intrinsics;

public final class MediaUploadProgress {
    public final UploadState uploadState;
    public final Float progress;
    public final Long lastByteReceived;
    public final UploadJobId assetJob;
    public final DirectUploadInfo directUpload;
    public MediaUploadProgress(UploadState uploadState, Float progress, Long lastByteReceived, UploadJobId assetJob, DirectUploadInfo directUpload) {
        super();
        // A null uploadState throws NullPointerException at construction; the other four fields
        // may be null.
        Intrinsics.checkNotNullParameter(uploadState, "uploadState");
        this.uploadState = uploadState;
        this.progress = progress;
        this.lastByteReceived = lastByteReceived;
        this.assetJob = assetJob;
        this.directUpload = directUpload;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (other instanceof MediaUploadProgress == false) {
            return false;
        }

        MediaUploadProgress that = (MediaUploadProgress) other;
        // uploadState is compared by reference, and the rest use Intrinsics.areEqual, which is
        // null-safe.
        if (this.uploadState != that.uploadState) {
            return false;
        }

        if (!Intrinsics.areEqual(this.progress, that.progress)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.lastByteReceived, that.lastByteReceived)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.assetJob, that.assetJob)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.directUpload, that.directUpload)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Each null field adds 0. With all four optional fields null, the result is
        // uploadState.hashCode() * 31^4, that is times 923521.
        int result = this.uploadState.hashCode() * 31;
        Float progress = this.progress;
        result = (result + (progress == null ? 0 : progress.hashCode())) * 31;
        Long lastByteReceived = this.lastByteReceived;
        result = (result + (lastByteReceived == null ? 0 : lastByteReceived.hashCode())) * 31;
        UploadJobId assetJob = this.assetJob;
        result = (result + (assetJob == null ? 0 : assetJob.hashCode())) * 31;
        DirectUploadInfo directUpload = this.directUpload;
        return result + (directUpload != null ? directUpload.hashCode() : 0);
    }

    @Override
    public String toString() {
        UploadState uploadState = this.uploadState;
        Float progress = this.progress;
        Long lastByteReceived = this.lastByteReceived;
        UploadJobId assetJob = this.assetJob;
        DirectUploadInfo directUpload = this.directUpload;
        return "MediaUploadProgress(uploadState=" + uploadState + ", progress=" + progress + ", lastByteReceived=" + lastByteReceived + ", assetJob=" + assetJob + ", directUpload=" + directUpload + ")";
    }
}
