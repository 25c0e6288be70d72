package unnamed;

/** Stands for the unidentified view interface that ComposerHost extends. */
public interface HostView {
}
