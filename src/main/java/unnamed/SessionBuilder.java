/*
 * Mutable builder for a crash session. Fields are set directly or copied from an existing
 * CrashSession. build checks that generator, identifier, startedAt, crashed, app and generatorType
 * are present before it constructs a new CrashSession. endedAt, device, os, user and events may
 * stay null.
 */
package unnamed;

public final class SessionBuilder {
    public String generator;
    public String identifier;
    public Long startedAt;
    public Long endedAt;
    public Boolean crashed;
    public ValueType app;
    public DeviceData2 device;
    public AutoValueHolder os;
    public DeviceData user;
    public EventList events;
    public Integer generatorType;

    public SessionBuilder() {

    }

    /**
     * Only the value is read, and it must be a CrashSession or the cast throws ClassCastException.
     */
    public SessionBuilder(AutoValueBase value, AccountHelper helper) {
        CrashSession session = (CrashSession) value;
        this.generator = session.generator;
        this.identifier = session.identifier;
        this.startedAt = session.startedAt;
        this.endedAt = session.endedAt;
        this.crashed = session.crashed;
        this.app = session.app;
        this.device = session.user;
        this.os = session.os;
        this.user = session.device;
        this.events = session.events;
        this.generatorType = session.generatorType;
    }

    public AutoValueBase build() {
        // Each missing name is appended with a leading space, so missing identifier and app
        // produce "Missing required properties: identifier app".
        String signature = "";
        if (this.generator == null) {
            StringBuilder sb = new StringBuilder();
            sb.append(signature);
            sb.append(" generator");
            signature = sb.toString();
        }
        if (this.identifier == null) {
            StringBuilder sb = new StringBuilder();
            sb.append(signature);
            sb.append(" identifier");
            signature = sb.toString();
        }
        if (this.startedAt == null) {
            StringBuilder sb = new StringBuilder();
            sb.append(signature);
            sb.append(" startedAt");
            signature = sb.toString();
        }
        if (this.crashed == null) {
            StringBuilder sb = new StringBuilder();
            sb.append(signature);
            sb.append(" crashed");
            signature = sb.toString();
        }
        if (this.app == null) {
            StringBuilder sb = new StringBuilder();
            sb.append(signature);
            sb.append(" app");
            signature = sb.toString();
        }
        if (this.generatorType == null) {
            StringBuilder sb = new StringBuilder();
            sb.append(signature);
            sb.append(" generatorType");
            signature = sb.toString();
        }
        // Reports all missing fields in one IllegalStateException instead of stopping at the
        // first.
        if (!signature.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            sb.append("Missing required properties:");
            sb.append(signature);
            throw new IllegalStateException(sb.toString());
        }
        return new CrashSession(this.generator, this.identifier, this.startedAt, this.endedAt, this.crashed, this.app, this.device, this.os, this.user, this.events, this.generatorType, null);
    }

    public SessionBuilder setCrashed(boolean z) {
        // The primitive is autoboxed, which counts as present for build.
        this.crashed = z;
        return this;
    }
}
