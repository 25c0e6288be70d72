package unnamed;

import com.lansavio.repository.network.mobileapi.dtos.PostAction;

/**
 * Ordinal-to-case table of the switch over the dto PostAction in MiscUtils.toPostAction. Case
 * numbers start at 1; a constant not listed keeps 0 and reaches the default branch.
 */
public abstract class DtoSwitchMaps {
    public static final int[] $SwitchMap$com$lansavio$repository$network$mobileapi$dtos$PostAction;

    static {
        int[] actionMap = new int[PostAction.values().length];
        actionMap[PostAction.edit.ordinal()] = 1;
        actionMap[PostAction.delete.ordinal()] = 2;
        actionMap[PostAction.reply.ordinal()] = 3;
        actionMap[PostAction.replyAsGroup.ordinal()] = 4;
        actionMap[PostAction.react.ordinal()] = 5;
        actionMap[PostAction.pin.ordinal()] = 6;
        actionMap[PostAction.unknown.ordinal()] = 7;
        $SwitchMap$com$lansavio$repository$network$mobileapi$dtos$PostAction = actionMap;
    }
}
