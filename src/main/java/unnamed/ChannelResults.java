/*
 * Shared Symbol constants that channel code can return or compare by reference to signal empty,
 * offer success or failure, poll failure, enqueue failure and a close handler having run.
 */
package unnamed;

import kotlinx.coroutines.internal.Symbol;

public abstract class ChannelResults {
  public static final Symbol EMPTY =
    new Symbol("EMPTY");

  public static final Symbol OFFER_SUCCESS = new Symbol("OFFER_SUCCESS");

  public static final Symbol OFFER_FAILED = new Symbol("OFFER_FAILED");

  public static final Symbol POLL_FAILED = new Symbol("POLL_FAILED");

  public static final Symbol ENQUEUE_FAILED = new Symbol("ENQUEUE_FAILED");

  public static final Symbol ON_CLOSE_HANDLER_INVOKED =
    new Symbol("ON_CLOSE_HANDLER_INVOKED");
}
