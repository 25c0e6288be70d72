package unnamed;

public final class NetworkConnectionInfo extends AbstractNetworkConnectionInfo {
    public final NetworkType networkType;
    public final MobileSubtype mobileSubtype;

    public NetworkConnectionInfo(NetworkType networkType, MobileSubtype mobileSubtype, MessageUtils messageUtils) {
        this.networkType = networkType;
        this.mobileSubtype = mobileSubtype;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof AbstractNetworkConnectionInfo) {
            AbstractNetworkConnectionInfo that = (AbstractNetworkConnectionInfo) other;
            NetworkType type = this.networkType;
            // A null field matches only a null field on the other side, so two instances with both
            // fields null are equal.
            if (type == null ? ((NetworkConnectionInfo) that).networkType == null : type.equals(((NetworkConnectionInfo) that).networkType)) {
                MobileSubtype subtype = this.mobileSubtype;
                if (subtype == null ? ((NetworkConnectionInfo) that).mobileSubtype == null : subtype.equals(((NetworkConnectionInfo) that).mobileSubtype)) {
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
        // The hash is ((h(networkType) ^ 1000003) * 1000003) ^ h(mobileSubtype), with null hashing
        // as 0. With both fields null, 1000003 * 1000003 overflows int and gives -721379959.
        int hash = ((type == null ? 0 : type.hashCode()) ^ 1000003) * 1000003;
        MobileSubtype subtype = this.mobileSubtype;
        if (subtype != null) {
            hashCode = subtype.hashCode();
        }
        return hash ^ hashCode;
    }

    @Override
    public final String toString() {
        return new StringBuilder("NetworkConnectionInfo{networkType=").append(this.networkType).append(", mobileSubtype=").append(this.mobileSubtype).append("}").toString();
    }
}
