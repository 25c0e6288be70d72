package unnamed;

/** Stands for the unidentified DAO that ServiceHolder stores; no caller names a member of it. */
public interface ServiceDao {
}
