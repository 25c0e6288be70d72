/*
 * Packs a major.minor.patch triple, each part 0 to 255, into one int as major << 16 plus minor <<
 * 8 plus patch, and compares, hashes and prints by that int.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class Version implements Comparable {
    /**
     * 1.5.31 packs to 65536 + 1280 + 31 = 66847.
     */
    public static final Version CURRENT = new Version(1, 5, 31);
    public final int versionCode;

    public Version(int var1, int var2, int var3) {
        boolean var4;
        // Each part must fit in 8 bits so the shifted fields cannot overlap; for example 1.256.0
        // is rejected with IllegalArgumentException.
        if (0 <= (long) var1 && (long) var1 < 256L && 0 <= (long) var2 && (long) var2 < 256L && 0 <= (long) var3 && (long) var3 < 256L) {
            var4 = true;
        } else {
            var4 = false;
        }

        if (var4) {
            this.versionCode = (var1 << 16) + (var2 << 8) + var3;
        } else {
            StringBuilder var5 = new StringBuilder();
            var5.append("Version components are out of range: ");
            var5.append(var1);
            var5.append('.');
            var5.append(var2);
            var5.append('.');
            var5.append(var3);
            throw new IllegalArgumentException(var5.toString().toString());
        }
    }

    @Override
    public int compareTo(Object var1) {
        Version var2 = (Version) var1;
        Intrinsics.checkNotNullParameter(var2, "other");
        // Both codes lie in 0 to 16777215, so the difference cannot overflow and its sign gives
        // the order.
        return this.versionCode - var2.versionCode;
    }

    @Override
    public boolean equals(Object var1) {
        if (this == var1) {
            return true;
        }
        Version var2 = var1 instanceof Version ? (Version) var1 : null;
        if (var2 != null) {
            return this.versionCode == var2.versionCode;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.versionCode;
    }

    @Override
    public String toString() {
        // Unpacks by shifting and masking with 255; 66847 prints as 1.5.31.
        return (this.versionCode >> 16) + "." + ((this.versionCode >> 8) & 255) + "." + (this.versionCode & 255);
    }
}
