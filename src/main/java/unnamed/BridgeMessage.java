/*
 * Immutable value made of an id, a command name and an argument string, with equality, hashing and
 * text form all built from those three fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class BridgeMessage {

    public final String id;
    public final String command;
    public final String args;

    public BridgeMessage(String id, String command, String args) {
        this.id = id;
        this.command = command;
        this.args = args;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BridgeMessage)) {
            return false;
        }
        BridgeMessage bridgeMessage = (BridgeMessage) obj;
        // Intrinsics.areEqual treats two nulls as equal, so fields are compared by value and null
        // is allowed.
        if (!Intrinsics.areEqual(id, bridgeMessage.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(command, bridgeMessage.command)) {
            return false;
        }
        if (!Intrinsics.areEqual(args, bridgeMessage.args)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // id must be non-null here, while a null args contributes 0. command is folded in through
        // HashUtil.hash with multiplier 31.
        int result = id.hashCode() * 31;
        int hash = HashUtil.hash(command, result, 31);
        String argsValue = args;
        return hash + (argsValue == null ? 0 : argsValue.hashCode());
    }

    @Override
    public String toString() {
        String idValue = id;
        String commandValue = command;
        String argsValue = args;
        return "BridgeMessage(id=" + idValue + ", command=" + commandValue + ", args=" + argsValue + ")";
    }
}
