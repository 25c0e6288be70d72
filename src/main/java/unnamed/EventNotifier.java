/*
 * Consumer that passes one stored item and flag to a ListenerTarget, with kind choosing which
 * callback runs. Each accepted event must be a ListenerTarget, or the cast fails with
 * ClassCastException.
 */
package unnamed;

public final class EventNotifier implements Consumer {
        public final ValueCacheKey item;
        public final boolean flag;
        public final int kind;

        @Override
        public final void accept(Object event) {
            switch(this.kind) {
                // Kind 0 fires two callbacks in this order, onLoadingChanged first and then
                // onIsLoadingChanged, with the same arguments.
                case 0: {
                    ValueCacheKey item = this.item;
                    boolean flag = this.flag;
                    ListenerTarget target = (ListenerTarget) event;
                    target.onLoadingChanged(item, flag);
                    target.onIsLoadingChanged(item, flag);
                    return;
                }
                case 1: {
                    ValueCacheKey item = this.item;
                    boolean flag = this.flag;
                    ListenerTarget target = (ListenerTarget) event;
                    target.onSkipSilenceEnabledChanged(item, flag);
                    return;
                }
                case 2: {
                    ValueCacheKey item = this.item;
                    boolean flag = this.flag;
                    ListenerTarget target = (ListenerTarget) event;
                    target.onShuffleModeChanged(item, flag);
                    return;
                }
                // Every kind other than 0, 1 and 2, for example 3 or -1, lands here and reports
                // onIsPlayingChanged.
                default: {
                    ValueCacheKey item = this.item;
                    boolean flag = this.flag;
                    ListenerTarget target = (ListenerTarget) event;
                    target.onIsPlayingChanged(item, flag);
                    return;
                }
            }
        }

        /**
         * All three fields are final, so one notifier always sends the same item, flag and
         * callback choice.
         */
        public EventNotifier(ValueCacheKey item, boolean flag, int kind) {
            this.kind = kind;
            this.item = item;
            this.flag = flag;
        }
    }
