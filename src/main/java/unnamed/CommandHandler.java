/*
 * Base for handlers that run named commands with a metadata source and an argument list.
 * Subclasses implement execute. When they reject a command they call unsupportedCommand, which
 * always throws.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class CommandHandler {
    /**
     * Starts empty. Only command keys present in this list make unsupportedCommand report a
     * command as not implemented rather than not supported.
     */
    public final List commandNames;

    public CommandHandler() {
        this.commandNames = new ArrayList<>();
    }

    /**
     * The method never returns; it always throws. Its Value2 return type lets a subclass write
     * "return unsupportedCommand(name)" inside execute.
     */
    public final Value2 unsupportedCommand(String command) {
        // The command is looked up by the key AccountHelper.toCommandKey derives from it, not by
        // its raw text.
        if (this.commandNames.contains(AccountHelper.toCommandKey(command))) {
            String valueOf = String.valueOf(command);
            throw new UnsupportedOperationException(valueOf.length() != 0 ? "Command not implemented: ".concat(valueOf) : new String("Command not implemented: "));
        }
        // Names whose key is not in the list get IllegalArgumentException rather than
        // UnsupportedOperationException.
        throw new IllegalArgumentException("Command not supported");
    }

    public abstract Value2 execute(String command, MetadataSource source, List args);
}
