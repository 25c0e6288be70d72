/*
 * Declares nothing of its own; it only extends HostView.
 */
package unnamed;

public interface ComposerHost extends HostView {}
