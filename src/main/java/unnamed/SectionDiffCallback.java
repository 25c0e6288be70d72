/*
 * DiffUtil callback that compares Section objects with equals for both item identity and contents.
 */
package unnamed;

import androidx.recyclerview.widget.DiffUtil;
import kotlin.jvm.internal.Intrinsics;

import com.lansavio.repository.models.featuredgroup.settings.section.Section;

/**
 * a and b both return the Intrinsics.areEqual result for the same pair, so the two checks always
 * agree.
 */
public final class SectionDiffCallback extends DiffUtil.ItemCallback<Section> {

    public static final SectionDiffCallback INSTANCE = new SectionDiffCallback();

    @Override
    public boolean areItemsTheSame(Section old, Section s) {
        Section oldItem = (Section)old;
        Section newItem = (Section)s;
        // Null arguments fail here with an exception before any comparison.
        Intrinsics.checkNotNullParameter(oldItem, "old");
        Intrinsics.checkNotNullParameter(newItem, "new");
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public boolean areContentsTheSame(Section old, Section s) {
        Section oldItem = (Section)old;
        Section newItem = (Section)s;
        Intrinsics.checkNotNullParameter(oldItem, "old");
        Intrinsics.checkNotNullParameter(newItem, "new");
        return Intrinsics.areEqual(oldItem, newItem);
    }
}
