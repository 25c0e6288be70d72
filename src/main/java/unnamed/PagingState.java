/*
 * Immutable snapshot of paging state: the loaded pages, an optional anchor position, the paging
 * config, and the count of leading placeholders. The constructor requires a non-null config.
 * equals and hashCode cover all four fields consistently.
 */
package unnamed;

import androidx.paging.PagingConfig;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PagingState {
    public final Integer anchorPosition;
    public final PagingConfig config;
    public final int leadingPlaceholderCount;
    public final List pages;

    /**
     * Only config is null-checked. pages is not checked here, but hashCode dereferences it, so a
     * null list makes hashCode throw.
     */
    public PagingState(List list, Integer n, PagingConfig pageConfig, int n2) {
        Intrinsics.checkNotNullParameter((Object) pageConfig, "config");
        this.pages = list;
        this.anchorPosition = n;
        this.config = pageConfig;
        this.leadingPlaceholderCount = n2;
    }

    @Override
    public boolean equals(Object object) {
        if (object instanceof PagingState) {
            List list = this.pages;
            object = (PagingState)object;
            // All four fields must match. The list and config are compared with equals, the anchor
            // is compared null-safely, and the placeholder count is compared by value.
            if (Intrinsics.areEqual(list, ((PagingState)object).pages) && Intrinsics.areEqual(this.anchorPosition, ((PagingState)object).anchorPosition) && Intrinsics.areEqual(this.config, ((PagingState)object).config)) {
                if (this.leadingPlaceholderCount == ((PagingState)object).leadingPlaceholderCount) {
                    boolean bl = true;
                    return bl;
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int n2;
        int n3 = this.pages.hashCode();
        Integer n4 = this.anchorPosition;
        if (n4 != null) {
            // The anchor contributes its own int value, and a null anchor contributes 0.
            n2 = n4;
        }else {
            n2 = 0;
        }

        // The hash is a plain sum of the four parts, with no multiplier. Example: a pages hash of
        // 10, anchor 5, config hash 7 and 2 placeholders give 24.
        return this.leadingPlaceholderCount + (n3 + n2 + this.config.hashCode());
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("PagingState(pages=");
        stringBuilder.append(this.pages);
        stringBuilder.append(", anchorPosition=");
        stringBuilder.append(this.anchorPosition);
        stringBuilder.append(", config=");
        stringBuilder.append(this.config);
        stringBuilder.append(", leadingPlaceholderCount=");
        stringBuilder.append(this.leadingPlaceholderCount);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
