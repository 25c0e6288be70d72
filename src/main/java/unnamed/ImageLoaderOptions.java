/*
 * Immutable value object holding three image-loader switches, built through a constructor whose
 * bitmask can force any switch on. The equals and hashCode methods both read all three fields, so
 * two instances with the same flags are equal and share a hash code. toString lists each flag by
 * name. No method changes state after construction.
 */
package unnamed;

public final class ImageLoaderOptions {
    public final boolean addLastModifiedToFileCacheKey;
    public final boolean launchInterceptorChainOnMainThread;
    public final boolean networkObserverEnabled;

    /**
     * Each flag counts as 1 or 0 and is folded in as ((a * 31) + b) * 31 + c. With all flags true
     * that gives (31 + 1) * 31 + 1 = 993; with all false it gives 0.
     */
    public final int hashCode() {
        int added = (this.addLastModifiedToFileCacheKey ? 1 : 0);
        int result = (added != 0 ? 1 : added) * 0x1F;
        int flag = (this.launchInterceptorChainOnMainThread ? 1 : 0);
        result = (result + (flag != 0 ? 1 : flag)) * 0x1F;
        flag = (this.networkObserverEnabled ? 1 : 0);
        return result + (flag != 0 ? 1 : flag);
    }

    /**
     * Each set bit in _default forces one flag to true and ignores the value passed in: bit 1 sets
     * z, bit 2 sets z1, bit 4 sets z2. For example, _default 5 makes the first and third flags
     * true and keeps z1 as given.
     */
    public ImageLoaderOptions(boolean z, boolean z1, boolean z2, int _default) {
        if ((_default & 1) != 0) {
            z = true;
        }
        if ((_default & 2) != 0) {
            z1 = true;
        }
        if ((_default & 4) != 0) {
            z2 = true;
        }
        this.addLastModifiedToFileCacheKey = z;
        this.launchInterceptorChainOnMainThread = z1;
        this.networkObserverEnabled = z2;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ImageLoaderOptions)) {
            return false;
        }
        if (this.addLastModifiedToFileCacheKey != ((ImageLoaderOptions)other).addLastModifiedToFileCacheKey) {
            return false;
        }
        if (this.launchInterceptorChainOnMainThread != ((ImageLoaderOptions)other).launchInterceptorChainOnMainThread) {
            return false;
        }
        if (this.networkObserverEnabled != ((ImageLoaderOptions)other).networkObserverEnabled) {
            return false;
        }
        return true;
    }

    public final String toString() {
        StringBuilder builder = StringBuilders.newStringBuilder("ImageLoaderOptions(addLastModifiedToFileCacheKey=");
        builder.append(this.addLastModifiedToFileCacheKey);
        builder.append(", launchInterceptorChainOnMainThread=");
        builder.append(this.launchInterceptorChainOnMainThread);
        builder.append(", networkObserverEnabled=");
        builder.append(this.networkObserverEnabled);
        builder.append(')');
        return builder.toString();
    }
}
