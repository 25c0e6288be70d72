package unnamed;

/** Stands for the unidentified result that BaseCoroutineHandler.handle takes; its callers name no member of it. */
public interface StageResult {
}
