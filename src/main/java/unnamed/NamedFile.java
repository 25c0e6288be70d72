/*
 * Holds a crash report attachment as a filename plus its raw bytes, with value-based equality
 * against any File implementation.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

import java.util.Arrays;

public final class NamedFile extends CrashlyticsReport.FilesPayload.File {
    public final String filename;
    public final byte[] contents;

    public NamedFile(String filename, byte[] contents, Object metadata) {
        this.filename = filename;
        this.contents = contents;
    }

    @Override
    public String getFilename() {
        return this.filename;
    }

    @Override
    public byte[] getContents() {
        return this.contents;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any File implementation can equal this one. Filenames must match and contents are
        // compared byte by byte, reading the field directly when the other object is a NamedFile
        // and calling getContents otherwise.
        if (o instanceof CrashlyticsReport.FilesPayload.File) {
            CrashlyticsReport.FilesPayload.File other = (CrashlyticsReport.FilesPayload.File) o;
            return this.filename.equals(other.getFilename())
                && (Arrays.equals(this.contents, other instanceof NamedFile
                ? ((NamedFile) other).contents : other.getContents()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // XORs the filename hash with a fixed constant, multiplies by 1000003, then XORs in the
        // content array's hash. This gives equal hashes for NamedFiles that equals treats as
        // equal. filename must be non-null here and in equals.
        return (this.filename.hashCode() ^ 0xF4243) * 1000003 ^ Arrays.hashCode(this.contents);
    }

    @Override
    public String toString() {
        return new StringBuilder("File{filename=")
            .append(this.filename)
            .append(", contents=")
            .append(Arrays.toString(this.contents))
            .append("}")
            .toString();
    }
}
