package unnamed;

/** Stands for the unidentified base of DefaultCardHelper, which adds nothing to it. */
public class ComponentBase {
}
