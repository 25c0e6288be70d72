/*
 * Pagination loading state whose equality, hash and text depend only on endOfPaginationReached.
 * Both the shared LOADING instance and the constructor set that flag to false.
 */
package unnamed;

public final class LoadingState extends LoadingStateBase {
    public static final LoadingState LOADING = new LoadingState();

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof LoadingState) && this.endOfPaginationReached == ((LoadingStateBase) ((LoadingState) obj)).endOfPaginationReached;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.endOfPaginationReached);
    }

    @Override
    public String toString() {
        return StringBuilders.newStringBuilder("Loading(endOfPaginationReached=").append(this.endOfPaginationReached).append(')').toString();
    }

    public LoadingState() {
        super(false, null);
    }
}
