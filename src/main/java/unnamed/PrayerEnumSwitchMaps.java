/*
 * Each array is indexed by an enum constant's ordinal and holds a 1-based case number. A switch on
 * the enum reads the entry at the value's ordinal and jumps to that case. Any ordinal with no
 * assignment keeps Java's default 0, which matches no numbered case and goes to the default
 * branch. Both arrays are filled once in the static initializer, when the class is first used, and
 * are only read after that.
 */
package unnamed;

import com.lansavio.repository.models.post.prayer.PrayerContent;
import com.lansavio.repository.models.post.prayer.PrayerRecipient;

// Switch tables mapping prayer enum ordinals to case numbers.
public abstract class PrayerEnumSwitchMaps {
    /**
     * Entries 0 to 13 hold 1 to 14, so the constant with ordinal 3 selects case 4.
     */
    public static final int[] $SwitchMap$com$lansavio$repository$models$post$prayer$PrayerRecipient;
    /**
     * Entries 0 to 47 hold 1 to 48; any ordinal from 48 up stays 0.
     */
    public static final int[] $SwitchMap$com$lansavio$repository$models$post$prayer$PrayerContent;

    static {
        // The length comes from the enum's current constant count, so every ordinal is an index
        // inside the array.
        int[] recipientMap = new int[PrayerRecipient.values().length];
        recipientMap[0] = 1;
        recipientMap[1] = 2;
        recipientMap[2] = 3;
        recipientMap[3] = 4;
        recipientMap[4] = 5;
        recipientMap[5] = 6;
        recipientMap[6] = 7;
        recipientMap[7] = 8;
        recipientMap[8] = 9;
        recipientMap[9] = 10;
        recipientMap[10] = 11;
        recipientMap[11] = 12;
        recipientMap[12] = 13;
        recipientMap[13] = 14;
        // The field is published only after every entry has been written.
        $SwitchMap$com$lansavio$repository$models$post$prayer$PrayerRecipient = recipientMap;
        // The same ordinal-plus-one scheme is used for PrayerContent, sized from its own constant
        // count.
        int[] contentMap = new int[PrayerContent.values().length];
        contentMap[0] = 1;
        contentMap[1] = 2;
        contentMap[2] = 3;
        contentMap[3] = 4;
        contentMap[4] = 5;
        contentMap[5] = 6;
        contentMap[6] = 7;
        contentMap[7] = 8;
        contentMap[8] = 9;
        contentMap[9] = 10;
        contentMap[10] = 11;
        contentMap[11] = 12;
        contentMap[12] = 13;
        contentMap[13] = 14;
        contentMap[14] = 15;
        contentMap[15] = 16;
        contentMap[16] = 17;
        contentMap[17] = 18;
        contentMap[18] = 19;
        contentMap[19] = 20;
        contentMap[20] = 21;
        contentMap[21] = 22;
        contentMap[22] = 23;
        contentMap[23] = 24;
        contentMap[24] = 25;
        contentMap[25] = 26;
        contentMap[26] = 27;
        contentMap[27] = 28;
        contentMap[28] = 29;
        contentMap[29] = 30;
        contentMap[30] = 31;
        contentMap[31] = 32;
        contentMap[32] = 33;
        contentMap[33] = 34;
        contentMap[34] = 35;
        contentMap[35] = 36;
        contentMap[36] = 37;
        contentMap[37] = 38;
        contentMap[38] = 39;
        contentMap[39] = 40;
        contentMap[40] = 41;
        contentMap[41] = 42;
        contentMap[42] = 43;
        contentMap[43] = 44;
        contentMap[44] = 45;
        contentMap[45] = 46;
        contentMap[46] = 47;
        contentMap[47] = 48;
        $SwitchMap$com$lansavio$repository$models$post$prayer$PrayerContent = contentMap;
    }
}
