/*
 * Holds a non-null list of log requests as a concrete batched request. Equality, hashing and the
 * string form all come from that one list.
 */
package unnamed;

import java.util.List;

public final class BatchedLogRequest extends com.google.android.datatransport.cct.internal.BatchedLogRequest {
    public final List logRequests;

    /**
     * A null list is rejected here with NullPointerException, so getLogRequests, equals and
     * hashCode never see null.
     */
    public BatchedLogRequest(List logRequests2) {
        if (logRequests2 != null) {
            this.logRequests = logRequests2;
            return;
        }
        throw new NullPointerException("Null logRequests");
    }

    @Override
    public List getLogRequests() {
        return this.logRequests;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any implementation of the base type can compare equal, because only the lists returned
        // by getLogRequests are compared.
        if (o instanceof com.google.android.datatransport.cct.internal.BatchedLogRequest) {
            return this.logRequests.equals(((com.google.android.datatransport.cct.internal.BatchedLogRequest) o).getLogRequests());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixing in 1000003 keeps the hash tied to the list alone, so equal lists give equal
        // hashes.
        return this.logRequests.hashCode() ^ 1000003;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("BatchedLogRequest{logRequests=");
        sb.append(this.logRequests);
        sb.append("}");
        return sb.toString();
    }
}
