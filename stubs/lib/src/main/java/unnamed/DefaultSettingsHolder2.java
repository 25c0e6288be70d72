package unnamed;

/** Stands for the unidentified default implementation held by SettingsHolder2.DEFAULT; SettingsHolder2 declares no member to implement. */
public final class DefaultSettingsHolder2 implements SettingsHolder2 {
}
