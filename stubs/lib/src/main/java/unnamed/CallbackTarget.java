package unnamed;

/**
 * Stands for the unidentified library object that CompositeCallback kind 9 is built around (no
 * method of the hub serves kind 9); no jar on the class path has it.
 */
public class CallbackTarget {
}
