/*
 * Immutable value describing an operating system by platform code, version, build version and
 * jailbroken flag, with equality and hashing over all four fields.
 */
package unnamed;

public final class OperatingSystemInfo extends AutoValueHolder {
    public final int platform;
    public final String version;
    public final String buildVersion;
    public final boolean jailbroken;

    public OperatingSystemInfo(int platform, String version,
            String buildVersion,
            boolean jailbroken, BuilderMarker marker) {
        this.platform = platform;
        this.version = version;
        this.buildVersion = buildVersion;
        this.jailbroken = jailbroken;
    }

    @Override
    public String toString() {
        // The text is labelled OperatingSystem rather than with the class name.
        return "OperatingSystem{"
                + "platform=" + platform + ", "
                + "version=" + version + ", "
                + "buildVersion=" + buildVersion + ", "
                + "jailbroken=" + jailbroken
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof OperatingSystemInfo) {
            OperatingSystemInfo that = (OperatingSystemInfo) o;
            // Versions are compared with equals, so two instances built from equal but distinct
            // strings are equal.
            return (this.platform == that.platform)
                    && (this.version.equals(that.version))
                    && (this.buildVersion.equals(that.buildVersion))
                    && (this.jailbroken == that.jailbroken);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 1000003 and then XORs in the next field, so field order affects
        // the result; the boolean contributes 1231 for true or 1237 for false, as Boolean.hashCode
        // does.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= platform;
        h$ *= 1000003;
        h$ ^= version.hashCode();
        h$ *= 1000003;
        h$ ^= buildVersion.hashCode();
        h$ *= 1000003;
        h$ ^= jailbroken ? 1231 : 1237;
        return h$;
    }

}
