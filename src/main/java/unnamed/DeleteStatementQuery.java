/*
 * Supplies the delete statement for StatementPool, picking the table by the constructor used. The
 * MemberDirectoryReader overload clears PersonRemoteKey, and the AccountDao2 overload clears
 * PinnedGroup.
 */
package unnamed;

public class DeleteStatementQuery extends StatementPool {
    public final int variant;

    public DeleteStatementQuery(MemberDirectoryReader memberDirectoryReader, AppDatabase2 appDatabase) {
        super(appDatabase);
        this.variant = 0;
    }

    public DeleteStatementQuery(
            AccountDao2 accountDao, AppDatabase2 appDatabase) {
        super(appDatabase);
        this.variant = 1;
    }

    @Override
    public String getDeleteQuery() {
        // Any variant other than 0 falls through to the PinnedGroup statement.
        switch(this.variant) {
            case 0:
                return "DELETE FROM PersonRemoteKey";
        }
        return "DELETE FROM PinnedGroup";
    }
}
