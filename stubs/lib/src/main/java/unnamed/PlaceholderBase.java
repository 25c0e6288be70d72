package unnamed;

/** Stands for the unidentified base of PlaceholderSubclass, which adds nothing to it. */
public class PlaceholderBase {
}
