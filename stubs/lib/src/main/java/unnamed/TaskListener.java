package unnamed;

/**
 * Stands for the Play services tasks library's obfuscated completion-listener interface that its
 * executor-bound listeners (ExecutorSession) implement.
 */
public interface TaskListener {
}
