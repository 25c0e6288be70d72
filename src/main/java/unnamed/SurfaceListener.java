/*
 * Forwards each source information event to the host's player as message 22, whichever source or
 * timeline changed.
 */
package unnamed;

public final class SurfaceListener implements SourceInfoListener {
    public final PlayerHost host;

    public SurfaceListener(PlayerHost sender) {
        host = sender;
    }

    @Override
    public final void onEvent(MediaSourceHolder mediaSourceHolder, TimelineBase timeline) {
        MessageTarget player = (MessageTarget) host.core.player;
        player.sendMessage(22);
    }
}
