/*
 * Immutable snapshot of an install, holding a status code, an error code and a package name,
 * rendered as text by toString.
 */
package unnamed;

public final class InstallState {
    public final int status;
    public final int errorCode;
    public final String packageName;

    public InstallState(int status, int errorCode, String packageName) {
        this.status = status;
        this.errorCode = errorCode;
        this.packageName = packageName;
    }

    @Override
    public final String toString() {
        // The capacity is the package name's length, where a null name counts as the four letters
        // of "null", plus 69: 47 characters of fixed text and 11 for each int.
        StringBuilder sb = new StringBuilder(String.valueOf(this.packageName).length() + 69);
        sb.append("InstallState{packageName=").append(this.packageName).append(", status=").append(this.status).append(", errorCode=").append(this.errorCode).append("}");
        return sb.toString();
    }
}
