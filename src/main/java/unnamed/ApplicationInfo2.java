/*
 * Immutable value holder for an application's identifier, version, display version, installation
 * UUID and development platform name and version. The constructor also takes an Organization and a
 * MessageUtils but stores neither. equals, hashCode and toString therefore stand in a fixed
 * placeholder wherever the organization would appear. hashCode puts a constant 0 in that slot, and
 * toString always prints organization=null.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport.Session.Application.Organization;

public final class ApplicationInfo2 extends ValueType {
	/**
	 * identifier and version are dereferenced directly in equals and hashCode, so both must be
	 * non-null. The four fields after them may be null.
	 */
	public final String identifier;
	public final String version;
	public final String displayVersion;
	public final String installationUuid;
	public final String developmentPlatform;
	public final String developmentPlatformVersion;

	public ApplicationInfo2(String identifier, String version, String displayVersion, Organization organization, String installationUuid, String developmentPlatform, String developmentPlatformVersion, MessageUtils messageUtils) {
		this.identifier = identifier;
		this.version = version;
		this.displayVersion = displayVersion;
		this.installationUuid = installationUuid;
		this.developmentPlatform = developmentPlatform;
		this.developmentPlatformVersion = developmentPlatformVersion;
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		} else if (o instanceof ApplicationInfo2) {
			ApplicationInfo2 other = (ApplicationInfo2) o;
			// identifier and version are compared with a plain equals call. displayVersion,
			// installationUuid, developmentPlatform and developmentPlatformVersion are compared
			// null-safely, so two nulls count as equal.
			return this.identifier.equals(other.identifier) && this.version.equals(other.version) && (this.displayVersion == null ? other.displayVersion == null : this.displayVersion.equals(other.displayVersion)) && ((this.installationUuid == null ? other.installationUuid == null : this.installationUuid.equals(other.installationUuid)) && ((this.developmentPlatform == null ? other.developmentPlatform == null : this.developmentPlatform.equals(other.developmentPlatform)) && (this.developmentPlatformVersion == null ? other.developmentPlatformVersion == null : this.developmentPlatformVersion.equals(other.developmentPlatformVersion))));
		} else {
			return false;
		}
	}

	@Override
	public int hashCode() {
		// Each field is folded in by multiplying by 1000003 and XOR-ing the field's hash, with
		// null contributing 0. The first step starts from 1000003 ^ identifier.hashCode().
		int i = (((((1000003) ^ this.identifier.hashCode()) * 1000003) ^ this.version.hashCode()) * 1000003) ^ (this.displayVersion == null ? 0 : this.displayVersion.hashCode());
		// The "^ 0" step keeps the organization's position in the chain with a constant, so two
		// instances that differ only in the dropped organization hash the same.
		return (((((((((i * 1000003) ^ 0) * 1000003) ^ (this.installationUuid == null ? 0 : this.installationUuid.hashCode())) * 1000003) ^ (this.developmentPlatform == null ? 0 : this.developmentPlatform.hashCode())) * 1000003) ^ (this.developmentPlatformVersion == null ? 0 : this.developmentPlatformVersion.hashCode())));
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder("Application{identifier=");
		builder.append(this.identifier).append(", version=").append(this.version).append(", displayVersion=");
		builder.append(this.displayVersion);
		builder.append(", organization=");
		builder.append((Object) null);
		builder.append(", installationUuid=").append(this.installationUuid).append(", developmentPlatform=").append(this.developmentPlatform);
		builder.append(", developmentPlatformVersion=");
		// BuilderStrings.appendLast adds the last value and the closing brace and returns the
		// finished string.
		return BuilderStrings.appendLast(builder, this.developmentPlatformVersion, "}");
	}
}
