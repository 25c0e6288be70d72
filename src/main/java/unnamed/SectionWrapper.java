/*
 * Value holder that pairs a featured section with an optional background draft post. equals,
 * hashCode and toString all work from both fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SectionWrapper {

    public final FeaturedSectionRecord section;

    public final DraftPostRecord background;

    /**
     * section is required and checked by Intrinsics.checkNotNullParameter; background may be null.
     */
    public SectionWrapper(FeaturedSectionRecord featuredSectionRecord, DraftPostRecord draftPostRecord) {
        Intrinsics.checkNotNullParameter(featuredSectionRecord, "section");
        this.section = featuredSectionRecord;
        this.background = draftPostRecord;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SectionWrapper)) return false;
        SectionWrapper sectionWrapper = (SectionWrapper) other;
        // areEqual is used for both fields, so a null background equals only another null
        // background.
        if (!Intrinsics.areEqual(this.section, sectionWrapper.section)) return false;
        if (!Intrinsics.areEqual(this.background, sectionWrapper.background)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Example: a section hash of 10 with a null background gives 310; with a background hash
        // of 4 it gives 314.
        int result = this.section.hashCode() * 31;
        DraftPostRecord draftPostRecord = this.background;
        return result + (draftPostRecord == null ? 0 : draftPostRecord.hashCode());
    }

    @Override
    public String toString() {
        FeaturedSectionRecord featuredSectionRecord = this.section;
        DraftPostRecord draftPostRecord = this.background;
        // Example output: SectionWrapper(section=…, background=null) when no background is set.
        return "SectionWrapper(section=" + featuredSectionRecord + ", background=" + draftPostRecord + ")";
    }
}
