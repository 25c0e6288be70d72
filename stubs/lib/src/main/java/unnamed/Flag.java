package unnamed;

/** Stands for the unidentified flag that FlagWrapper hands to FlagBase; its callers name no member of it. */
public interface Flag {
}
