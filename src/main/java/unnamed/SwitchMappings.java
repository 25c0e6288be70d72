/*
 * Static lookup tables that turn enum constants into small case numbers for switch statements.
 * Each array is indexed by ordinal() and holds a label starting at 1. Any constant left unset
 * keeps the default 0, which matches no case. All tables are built once in the static initializer
 * when the class is first used. Each array is sized from values().length, so it covers every
 * constant.
 */
package unnamed;

import com.lansavio.repository.database.entities.featuredgroup.ForegroundKind;
import com.lansavio.repository.database.entities.featuredgroup.Mode;
import com.lansavio.repository.models.featuredgroup.settings.section.SectionKind;
import com.lansavio.repository.network.mobileapi.dtos.FeaturedGroupScreenSectionBibleApp;
import com.lansavio.repository.network.mobileapi.dtos.FeaturedGroupScreenSettingsLayout;
import com.lansavio.repository.network.mobileapi.dtos.FeaturedGroupScreenSettingsMode;
import com.lansavio.repository.network.mobileapi.dtos.FeaturedGroupScreenSettingsRowStyle;
import com.lansavio.repository.network.mobileapi.dtos.FeaturedGroupSectionAlignment;
import com.lansavio.repository.network.mobileapi.dtos.FeaturedGroupSectionForegroundKind;
import com.lansavio.repository.network.mobileapi.dtos.FeaturedGroupSectionKind;
import com.lansavio.repository.network.mobileapi.dtos.FeaturedGroupSectionRelativeIconPosition;

/**
 * The class is abstract and has only static members, so it is never instantiated; callers read the
 * arrays directly.
 */
public abstract class SwitchMappings {
    /**
     * The field suffix names the enum whose ordinal indexes the array. A switch over that enum
     * looks up table[value.ordinal()] and branches on the returned label.
     */
    public static final int[] $SwitchMap$com$lansavio$repository$network$mobileapi$dtos$FeaturedGroupScreenSettingsMode;
    public static final int[] $SwitchMap$com$lansavio$repository$database$entities$featuredgroup$Mode;
    public static final int[] $SwitchMap$com$lansavio$repository$network$mobileapi$dtos$FeaturedGroupScreenSettingsRowStyle;
    public static final int[] $SwitchMap$com$lansavio$repository$models$featuredgroup$settings$section$SectionKind;
    public static final int[] $SwitchMap$com$lansavio$repository$network$mobileapi$dtos$FeaturedGroupSectionKind;
    public static final int[] $SwitchMap$com$lansavio$repository$network$mobileapi$dtos$FeaturedGroupSectionForegroundKind;
    public static final int[] $SwitchMap$com$lansavio$repository$database$entities$featuredgroup$ForegroundKind;
    public static final int[] $SwitchMap$com$lansavio$repository$network$mobileapi$dtos$FeaturedGroupSectionRelativeIconPosition;

    static {
        // These entries are keyed by named constants, so they stay correct if the enum is
        // reordered. For example, unknown maps to 2 whatever its ordinal is.
        int[] settingsModeMap = new int[FeaturedGroupScreenSettingsMode.values().length];
        settingsModeMap[FeaturedGroupScreenSettingsMode.website.ordinal()] = 1;
        settingsModeMap[FeaturedGroupScreenSettingsMode.unknown.ordinal()] = 2;
        settingsModeMap[FeaturedGroupScreenSettingsMode.custom.ordinal()] = 3;
        $SwitchMap$com$lansavio$repository$network$mobileapi$dtos$FeaturedGroupScreenSettingsMode = settingsModeMap;
        // Mode is keyed by literal ordinals 0 and 1, so the labels follow the declaration order of
        // Mode. If Mode had fewer than two constants, class initialization would throw
        // ExceptionInInitializerError.
        int[] modeMap = new int[Mode.values().length];
        modeMap[0] = 1;
        modeMap[1] = 2;
        int[] layoutMap = new int[FeaturedGroupScreenSettingsLayout.values().length];
        layoutMap[FeaturedGroupScreenSettingsLayout.list.ordinal()] = 1;
        layoutMap[FeaturedGroupScreenSettingsLayout.grid.ordinal()] = 2;
        layoutMap[FeaturedGroupScreenSettingsLayout.unknown.ordinal()] = 3;
        $SwitchMap$com$lansavio$repository$database$entities$featuredgroup$Mode = modeMap;
        // Five row styles map to labels 1 to 5, with unknown taking the last one.
        int[] rowStyleMap = new int[FeaturedGroupScreenSettingsRowStyle.values().length];
        rowStyleMap[FeaturedGroupScreenSettingsRowStyle.fill.ordinal()] = 1;
        rowStyleMap[FeaturedGroupScreenSettingsRowStyle.card.ordinal()] = 2;
        rowStyleMap[FeaturedGroupScreenSettingsRowStyle.roundedCard.ordinal()] = 3;
        rowStyleMap[FeaturedGroupScreenSettingsRowStyle.circle.ordinal()] = 4;
        rowStyleMap[FeaturedGroupScreenSettingsRowStyle.unknown.ordinal()] = 5;
        $SwitchMap$com$lansavio$repository$network$mobileapi$dtos$FeaturedGroupScreenSettingsRowStyle = rowStyleMap;
        // Literal ordinals again, so SectionKind needs at least 13 constants. Ordinal 0 maps to 1
        // and ordinal 12 maps to 2, and ordinals 1 to 11 map to their ordinal plus 2. For example,
        // ordinal 5 gives 7.
        int[] sectionKindMap = new int[SectionKind.values().length];
        sectionKindMap[0] = 1;
        sectionKindMap[12] = 2;
        sectionKindMap[1] = 3;
        sectionKindMap[2] = 4;
        sectionKindMap[3] = 5;
        sectionKindMap[4] = 6;
        sectionKindMap[5] = 7;
        sectionKindMap[6] = 8;
        sectionKindMap[7] = 9;
        sectionKindMap[8] = 10;
        sectionKindMap[9] = 11;
        sectionKindMap[10] = 12;
        sectionKindMap[11] = 13;
        int[] bibleAppMap = new int[FeaturedGroupScreenSectionBibleApp.values().length];
        bibleAppMap[FeaturedGroupScreenSectionBibleApp.lansavioStudyBible.ordinal()] = 1;
        bibleAppMap[FeaturedGroupScreenSectionBibleApp.logos.ordinal()] = 2;
        bibleAppMap[FeaturedGroupScreenSectionBibleApp.unknown.ordinal()] = 3;
        // The SectionKind table is published only here, after its 13 entries are written.
        $SwitchMap$com$lansavio$repository$models$featuredgroup$settings$section$SectionKind = sectionKindMap;
        // The network section kind covers 14 labels. It includes bible and unknown, so its
        // numbering differs from the SectionKind table above.
        int[] sectionKindDtoMap = new int[FeaturedGroupSectionKind.values().length];
        sectionKindDtoMap[FeaturedGroupSectionKind.announcements.ordinal()] = 1;
        sectionKindDtoMap[FeaturedGroupSectionKind.blog.ordinal()] = 2;
        sectionKindDtoMap[FeaturedGroupSectionKind.bulletins.ordinal()] = 3;
        sectionKindDtoMap[FeaturedGroupSectionKind.directory.ordinal()] = 4;
        sectionKindDtoMap[FeaturedGroupSectionKind.events.ordinal()] = 5;
        sectionKindDtoMap[FeaturedGroupSectionKind.lansavioTV.ordinal()] = 6;
        sectionKindDtoMap[FeaturedGroupSectionKind.giving.ordinal()] = 7;
        sectionKindDtoMap[FeaturedGroupSectionKind.newsletters.ordinal()] = 8;
        sectionKindDtoMap[FeaturedGroupSectionKind.photos.ordinal()] = 9;
        sectionKindDtoMap[FeaturedGroupSectionKind.prayers.ordinal()] = 10;
        sectionKindDtoMap[FeaturedGroupSectionKind.videos.ordinal()] = 11;
        sectionKindDtoMap[FeaturedGroupSectionKind.link.ordinal()] = 12;
        sectionKindDtoMap[FeaturedGroupSectionKind.bible.ordinal()] = 13;
        sectionKindDtoMap[FeaturedGroupSectionKind.unknown.ordinal()] = 14;
        $SwitchMap$com$lansavio$repository$network$mobileapi$dtos$FeaturedGroupSectionKind = sectionKindDtoMap;
        // Hidden, text, icon, text with icon, and unknown receive labels 1 to 5 in that order.
        int[] foregroundKindDtoMap = new int[FeaturedGroupSectionForegroundKind.values().length];
        foregroundKindDtoMap[FeaturedGroupSectionForegroundKind.hidden.ordinal()] = 1;
        foregroundKindDtoMap[FeaturedGroupSectionForegroundKind.text.ordinal()] = 2;
        foregroundKindDtoMap[FeaturedGroupSectionForegroundKind.icon.ordinal()] = 3;
        foregroundKindDtoMap[FeaturedGroupSectionForegroundKind.textAndIcon.ordinal()] = 4;
        foregroundKindDtoMap[FeaturedGroupSectionForegroundKind.unknown.ordinal()] = 5;
        $SwitchMap$com$lansavio$repository$network$mobileapi$dtos$FeaturedGroupSectionForegroundKind = foregroundKindDtoMap;
        // ForegroundKind ordinals 0 to 3 map to labels 1 to 4, so that enum must declare at least
        // four constants for initialization to succeed.
        int[] foregroundKindMap = new int[ForegroundKind.values().length];
        foregroundKindMap[0] = 1;
        foregroundKindMap[1] = 2;
        foregroundKindMap[2] = 3;
        foregroundKindMap[3] = 4;
        int[] alignmentMap = new int[FeaturedGroupSectionAlignment.values().length];
        alignmentMap[FeaturedGroupSectionAlignment.topLeft.ordinal()] = 1;
        alignmentMap[FeaturedGroupSectionAlignment.topCenter.ordinal()] = 2;
        alignmentMap[FeaturedGroupSectionAlignment.topRight.ordinal()] = 3;
        alignmentMap[FeaturedGroupSectionAlignment.centerLeft.ordinal()] = 4;
        alignmentMap[FeaturedGroupSectionAlignment.center.ordinal()] = 5;
        alignmentMap[FeaturedGroupSectionAlignment.centerRight.ordinal()] = 6;
        alignmentMap[FeaturedGroupSectionAlignment.bottomLeft.ordinal()] = 7;
        alignmentMap[FeaturedGroupSectionAlignment.bottomCenter.ordinal()] = 8;
        alignmentMap[FeaturedGroupSectionAlignment.bottomRight.ordinal()] = 9;
        alignmentMap[FeaturedGroupSectionAlignment.unknown.ordinal()] = 10;
        // The ForegroundKind table is stored only at this point, after the alignment entries, so
        // both tables are complete before the class finishes loading.
        $SwitchMap$com$lansavio$repository$database$entities$featuredgroup$ForegroundKind = foregroundKindMap;
        // Icon positions run clockwise from above (above, right, below, left) as labels 1 to 4,
        // and unknown is 5.
        int[] iconPositionMap = new int[FeaturedGroupSectionRelativeIconPosition.values().length];
        iconPositionMap[FeaturedGroupSectionRelativeIconPosition.above.ordinal()] = 1;
        iconPositionMap[FeaturedGroupSectionRelativeIconPosition.right.ordinal()] = 2;
        iconPositionMap[FeaturedGroupSectionRelativeIconPosition.below.ordinal()] = 3;
        iconPositionMap[FeaturedGroupSectionRelativeIconPosition.left.ordinal()] = 4;
        iconPositionMap[FeaturedGroupSectionRelativeIconPosition.unknown.ordinal()] = 5;
        $SwitchMap$com$lansavio$repository$network$mobileapi$dtos$FeaturedGroupSectionRelativeIconPosition = iconPositionMap;
    }
}
