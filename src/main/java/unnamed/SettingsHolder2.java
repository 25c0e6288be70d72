/*
 * Interface exposing one shared DEFAULT, a DefaultSettingsHolder2 created once.
 */
package unnamed;

public interface SettingsHolder2 {
   SettingsHolder2 DEFAULT = new DefaultSettingsHolder2();
}
