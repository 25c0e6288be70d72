/*
 * Applies one focus-change code to the AudioFocusManager that owns the listener, as a runnable
 * task. Codes -3 and -2 share one path, -1 sets gain to -1 and abandons focus, and 1 sets both
 * state and gain to 1. Any other code is only logged.
 */
package unnamed;

import java.util.Objects;

public final class AudioFocusChangeRunnable implements Runnable
{
    public final int focusChangeType;
    public final AudioFocusListener listener;

    public AudioFocusChangeRunnable(final AudioFocusListener listener, final int focusChangeType) {
        this.listener = listener;
        this.focusChangeType = focusChangeType;
    }

    @Override
    public final void run() {
        final AudioFocusListener listener = this.listener;
        final int focusChangeType = this.focusChangeType;
        final AudioFocusManager owner = listener.owner;
        Objects.requireNonNull(owner);
        if (focusChangeType != -3 && focusChangeType != -2) {
            if (focusChangeType != -1) {
                if (focusChangeType == 1) {
                    owner.setState(1);
                    owner.setFocusGain(1);
                }
                else {
                    LogHelper.logWithInt(38, "Unknown focus change type: ", focusChangeType, "AudioFocusManager");
                }
            }
            else {
                owner.setFocusGain(-1);
                owner.abandonFocus();
            }
        }
        else {
            // For -2, gain becomes 0 and state becomes 2. For -3, the owner's audio attributes
            // with contentType 1 send it down that same path; otherwise, including when no
            // attributes are set, only the state changes to 3.
            boolean o = false;
            if (focusChangeType != -2) {
                final PlaybackAudioAttributes audioAttributes = owner.audioAttributes;
                if (audioAttributes != null && audioAttributes.contentType == 1) {
                    o = true;
                }
                if (!o) {
                    owner.setState(3);
                    return;
                }
            }
            owner.setFocusGain(0);
            owner.setState(2);
        }
    }
}
