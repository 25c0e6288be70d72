/*
 * Immutable value holding a device snapshot for a Crashlytics session event: battery level and
 * velocity, proximity, orientation, RAM use and disk use. The getters return the constructor
 * values, and equals, hashCode and toString all cover the same six fields.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

public final class DeviceStatus
        extends CrashlyticsReport.Session.Event.Device {

    /**
     * Boxed so that a battery level can be absent; equals and hashCode handle null separately.
     */
    public final Double batteryLevel;
    public final int batteryVelocity;
    public final boolean proximityOn;
    public final int orientation;
    public final long ramUsed;
    public final long diskUsed;


    public DeviceStatus(Double batteryLevel, int batteryVelocity, boolean proximityOn, int orientation, long ramUsed, long diskUsed, mn ignored) {
        this.batteryLevel = batteryLevel;
        this.batteryVelocity = batteryVelocity;
        this.proximityOn = proximityOn;
        this.orientation = orientation;
        this.ramUsed = ramUsed;
        this.diskUsed = diskUsed;
    }

    @Override
    public Double getBatteryLevel() {
        return this.batteryLevel;
    }

    @Override
    public int getBatteryVelocity() {
        return this.batteryVelocity;
    }

    @Override
    public boolean isProximityOn() {
        return this.proximityOn;
    }

    @Override
    public int getOrientation() {
        return this.orientation;
    }

    @Override
    public long getRamUsed() {
        return this.ramUsed;
    }

    @Override
    public long getDiskUsed() {
        return this.diskUsed;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof CrashlyticsReport.Session.Event.Device) {
            CrashlyticsReport.Session.Event.Device other = (CrashlyticsReport.Session.Event.Device) obj;
            // A null batteryLevel matches only a null batteryLevel; the other five fields are
            // compared by value.
            if (((this.batteryLevel == null) ? ((DeviceStatus) other).batteryLevel == null : this.batteryLevel.equals(((DeviceStatus) other).batteryLevel))
                    && this.batteryVelocity == ((DeviceStatus) other).batteryVelocity && this.proximityOn == ((DeviceStatus) other).proximityOn && this.orientation == ((DeviceStatus) other).orientation && this.ramUsed == ((DeviceStatus) other).ramUsed && this.diskUsed == ((DeviceStatus) other).diskUsed) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step XORs in a field and multiplies by 1000003. A null batteryLevel counts as 0,
        // and the boolean counts as 1231 for true and 1237 for false.
        int hash = (((this.batteryLevel != null ? this.batteryLevel.hashCode() : 0) ^ 1000003) * 1000003 ^ this.batteryVelocity) * 1000003 ^ (this.proximityOn ? 1231 : 1237);
        int orient = this.orientation;
        long ram = this.ramUsed;
        long disk = this.diskUsed;
        // Each long is folded to an int by XORing its high and low 32 bits; for ramUsed =
        // 0x100000002 that gives 1 ^ 2 = 3.
        return ((((hash * 1000003) ^ orient) * 1000003 ^ (((int) (ram >>> 32)) ^ ((int) ram))) * 1000003) ^ (((int) (disk >>> 32)) ^ ((int) disk));
    }

    @Override
    public String toString() {
        // Prints every field under the name Device, e.g. Device{batteryLevel=null,
        // batteryVelocity=0, ...}.
        return "Device{batteryLevel=" + this.batteryLevel + ", batteryVelocity=" + this.batteryVelocity + ", proximityOn=" + this.proximityOn + ", orientation=" + this.orientation + ", ramUsed=" + this.ramUsed + ", diskUsed=" + this.diskUsed + "}";
    }


}
