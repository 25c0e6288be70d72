package unnamed;

/** Stands for the unidentified session contract that AbstractSession implements; its callers name no member of it. */
public interface SessionDelegate {
}
