/*
 * Lookup tables that turn enum ordinals into small case numbers for switch statements over account
 * kinds and group privacy levels. Each array is sized to its enum's values(), so any constant not
 * assigned here reads as 0, which matches none of the case numbers from 1 up. The static
 * initializer fills the tables once, when the class is first loaded.
 */
package unnamed;

import com.lansavio.repository.models.accounts.MembershipKind;
import com.lansavio.repository.network.mobileapi.dtos.AccountKind;
import com.lansavio.repository.network.mobileapi.dtos.GroupMembershipKind;
import com.lansavio.repository.network.mobileapi.dtos.GroupPrivacyLevel;

abstract public class EnumSwitchMaps2 {
    public static final int[] $SwitchMap$com$lansavio$repository$network$mobileapi$dtos$AccountKind;
    public static final int[] $SwitchMap$com$lansavio$repository$models$accounts$AccountKind;
    public static final int[] $SwitchMap$com$lansavio$repository$network$mobileapi$dtos$GroupPrivacyLevel;

    static {
        // user, group and unknown become cases 1, 2 and 3. The table is keyed by ordinal() at
        // runtime, so it stays correct if the enum is reordered.
        int[] accountKindMap = new int[AccountKind.values().length];
        accountKindMap[AccountKind.user.ordinal()] = 1;
        accountKindMap[AccountKind.group.ordinal()] = 2;
        accountKindMap[AccountKind.unknown.ordinal()] = 3;
        $SwitchMap$com$lansavio$repository$network$mobileapi$dtos$AccountKind = accountKindMap;
        // This model AccountKind table is keyed by literal positions: ordinal 0 maps to case 1 and
        // ordinal 1 to case 2, so it depends on the enum's declaration order.
        int[] modelAccountKindMap = new int[com.lansavio.repository.models.accounts.AccountKind.values().length];
        modelAccountKindMap[0] = 1;
        modelAccountKindMap[1] = 2;
        // Ordinals 1 to 5 map to cases 1 to 5, and ordinal 0 goes last as case 6.
        int[] membershipKindMap = new int[MembershipKind.values().length];
        membershipKindMap[1] = 1;
        membershipKindMap[2] = 2;
        membershipKindMap[3] = 3;
        membershipKindMap[4] = 4;
        membershipKindMap[5] = 5;
        membershipKindMap[0] = 6;
        int[] groupMembershipKindMap = new int[GroupMembershipKind.values().length];
        groupMembershipKindMap[GroupMembershipKind.admin.ordinal()] = 1;
        groupMembershipKindMap[GroupMembershipKind.moderator.ordinal()] = 2;
        groupMembershipKindMap[GroupMembershipKind.member.ordinal()] = 3;
        groupMembershipKindMap[GroupMembershipKind.follower.ordinal()] = 4;
        groupMembershipKindMap[GroupMembershipKind.observer.ordinal()] = 5;
        groupMembershipKindMap[GroupMembershipKind.none.ordinal()] = 6;
        groupMembershipKindMap[GroupMembershipKind.unknown.ordinal()] = 7;
        $SwitchMap$com$lansavio$repository$models$accounts$AccountKind = modelAccountKindMap;
        // open, closed, secret and unknown map to cases 1 to 4 in that order.
        int[] privacyLevelMap = new int[GroupPrivacyLevel.values().length];
        privacyLevelMap[GroupPrivacyLevel.open.ordinal()] = 1;
        privacyLevelMap[GroupPrivacyLevel.closed.ordinal()] = 2;
        privacyLevelMap[GroupPrivacyLevel.secret.ordinal()] = 3;
        privacyLevelMap[GroupPrivacyLevel.unknown.ordinal()] = 4;
        $SwitchMap$com$lansavio$repository$network$mobileapi$dtos$GroupPrivacyLevel = privacyLevelMap;
    }
}
