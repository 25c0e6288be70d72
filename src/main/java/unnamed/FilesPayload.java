/*
 * Value object pairing an EventList of files with an optional orgId. equals, hashCode and toString
 * use only these two fields, and the third constructor argument is not stored.
 */
package unnamed;

public final class FilesPayload extends AbstractFilesPayload {

    public final EventList files;
    public final String orgId;

    public FilesPayload(EventList files, String orgId, CoroutineJobs marker) {
        this.files = files;
        this.orgId = orgId;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof AbstractFilesPayload) {
            FilesPayload other = (FilesPayload) obj;
            String str = this.orgId;
            // files must be non-null, while orgId is compared null-safely, so two null orgIds
            // match.
            if (this.files.equals(other.files) && (str != null ? str.equals(other.orgId) : other.orgId == null)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The files hash is XORed with 1000003 and multiplied by 1000003, then XORed with the
        // orgId hash, or with 0 when orgId is null.
        int hash = (this.files.hashCode() ^ 1000003) * 1000003;
        String str = this.orgId;
        return (str == null ? 0 : str.hashCode()) ^ hash;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("FilesPayload{files=");
        sb.append(this.files);
        sb.append(", orgId=");
        return BuilderStrings.finish(sb, this.orgId, "}");
    }
}
