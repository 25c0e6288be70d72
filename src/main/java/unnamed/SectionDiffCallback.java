package unnamed;

import com.lansavio.repository.models.featuredgroup.settings.section.Section;

/**
 * a and b both return the jP.c result for the same pair, so the two checks always agree.
 */
public final class SectionDiffCallback extends Cq {

    public static final SectionDiffCallback INSTANCE = new SectionDiffCallback();

    @Override
    public boolean a(Object old, Object s) {
        Section oldItem = (Section)old;
        Section newItem = (Section)s;
        jP.j(oldItem, "old");
        jP.j(newItem, "new");
        return jP.c(oldItem, newItem);
    }

    @Override
    public boolean b(Object old, Object s) {
        Section oldItem = (Section)old;
        Section newItem = (Section)s;
        jP.j(oldItem, "old");
        jP.j(newItem, "new");
        return jP.c(oldItem, newItem);
    }
}
