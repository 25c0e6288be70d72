/*
 * Lookup tables that turn enum ordinals into 1-based case numbers for switch statements over the
 * DTO AliasKind and MentionKind enums. They are filled once in the static initializer.
 */
package unnamed;

import com.lansavio.repository.network.mobileapi.dtos.AliasKind;
import com.lansavio.repository.network.mobileapi.dtos.MentionKind;

public abstract class SwitchMaps2 {
    public static final int[] $SwitchMap$com$lansavio$repository$network$mobileapi$dtos$AliasKind;
    public static final int[] $SwitchMap$com$lansavio$repository$network$mobileapi$dtos$MentionKind;

    static {
        int[] aliasKindMap = new int[AliasKind.values().length];
        // Example: AliasKind.moderators maps to 2. Any constant that is not listed keeps 0 and so
        // reaches no numbered case.
        aliasKindMap[AliasKind.everyone.ordinal()] = 1;
        aliasKindMap[AliasKind.moderators.ordinal()] = 2;
        aliasKindMap[AliasKind.administrators.ordinal()] = 3;
        $SwitchMap$com$lansavio$repository$network$mobileapi$dtos$AliasKind = aliasKindMap;
        int[] mentionKindMap = new int[MentionKind.values().length];
        mentionKindMap[MentionKind.account.ordinal()] = 1;
        mentionKindMap[MentionKind.alias.ordinal()] = 2;
        mentionKindMap[MentionKind.unknown.ordinal()] = 3;
        $SwitchMap$com$lansavio$repository$network$mobileapi$dtos$MentionKind = mentionKindMap;
        // The map for the model AliasKind is built but never stored.
        int[] modelAliasKindMap = new int[com.lansavio.repository.models.mention.AliasKind.values().length];
        // Slots 0 to 2 are written directly, so the model AliasKind needs at least three constants
        // or class initialisation fails.
        modelAliasKindMap[0] = 1;
        modelAliasKindMap[1] = 2;
        modelAliasKindMap[2] = 3;
    }
}
