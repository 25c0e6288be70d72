package com.lansavio.mobile.messages.conversation;

/**
 * Commands that can be entered into the message box.
 */
public enum ConversationCommand {
    // For now, there is only one command in this client.
    VIDEO("/video");

    /** What the user types for the command. */
    public final String command;

    ConversationCommand(String commandString) { this.command = commandString; }

    /**
     * Returns a new array on each call, so a caller that changes it affects no other caller.
     */
    public static final ConversationCommand[] all() {
        return new ConversationCommand[]{VIDEO};
    }
}
