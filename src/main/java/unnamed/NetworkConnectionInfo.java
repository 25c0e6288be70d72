/*
 * Immutable value pairing a network type with a mobile subtype. It implements the datatransport
 * NetworkConnectionInfo getters and bases equals, hashCode and toString on the two fields.
 */
package unnamed;

import com.google.android.datatransport.cct.internal.NetworkConnectionInfo.MobileSubtype;

import com.google.android.datatransport.cct.internal.NetworkConnectionInfo.NetworkType;

public final class NetworkConnectionInfo extends com.google.android.datatransport.cct.internal.NetworkConnectionInfo {
    public final NetworkType networkType;
    public final MobileSubtype mobileSubtype;

    public NetworkConnectionInfo(NetworkType networkType, MobileSubtype mobileSubtype, MessageUtils messageUtils) {
        this.networkType = networkType;
        this.mobileSubtype = mobileSubtype;
    }

    @Override
    public NetworkType getNetworkType() {
        return this.networkType;
    }

    @Override
    public MobileSubtype getMobileSubtype() {
        return this.mobileSubtype;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // Any instance of the base type can match, since it is compared through its getters, so
        // equality does not depend on the concrete class.
        if (other instanceof com.google.android.datatransport.cct.internal.NetworkConnectionInfo) {
            com.google.android.datatransport.cct.internal.NetworkConnectionInfo that = (com.google.android.datatransport.cct.internal.NetworkConnectionInfo) other;
            NetworkType type = this.networkType;
            // A null field matches only a null value from the other object.
            if (type == null ? that.getNetworkType() == null : type.equals(that.getNetworkType())) {
                MobileSubtype subtype = this.mobileSubtype;
                if (subtype == null ? that.getMobileSubtype() == null : subtype.equals(that.getMobileSubtype())) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = 0;
        NetworkType type = this.networkType;
        // Example: with both fields null, (0 ^ 1000003) * 1000003 overflows int to -721379959, and
        // XOR with 0 leaves -721379959.
        int hash = ((type == null ? 0 : type.hashCode()) ^ 1000003) * 1000003;
        MobileSubtype subtype = this.mobileSubtype;
        if (subtype != null) {
            hashCode = subtype.hashCode();
        }
        return hash ^ hashCode;
    }

    @Override
    public final String toString() {
        // StringBuilder.append writes null as the text null, so an empty instance prints
        // NetworkConnectionInfo{networkType=null, mobileSubtype=null}.
        return new StringBuilder("NetworkConnectionInfo{networkType=").append(this.networkType).append(", mobileSubtype=").append(this.mobileSubtype).append("}").toString();
    }
}
