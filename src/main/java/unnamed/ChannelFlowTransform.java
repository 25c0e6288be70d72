/*
 * Wraps an upstream Flow2 and, on collect, feeds the upstream into a wrapper around the downstream
 * collector chosen by mode. Mode 0 uses a MappingFlowCollector built with bufferSize. Any other
 * mode creates a fresh SignalChannel on each collect and wraps it in a ChannelCollector.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ChannelFlowTransform implements Flow2 {
    public final int bufferSize;
    public final int mode;
    public final Flow2 upstream;

    public ChannelFlowTransform(Flow2 upstream, int bufferSize, int mode) {
        this.mode = mode;
        if (mode != 1) {
            this.upstream = upstream;
            this.bufferSize = bufferSize;
        } else {
            this.upstream = upstream;
            this.bufferSize = bufferSize;
        }
    }

    @Override // unnamed.Flow2
    public Object collect(Collector flowCollector, Continuation continuation) {
        CoroutineState suspended = CoroutineState.COROUTINE_SUSPENDED;
        switch (this.mode) {
            case 0:
                Object objCollect = this.upstream.collect(new MappingFlowCollector(flowCollector, this.bufferSize), continuation);
                // The suspension marker is passed back unchanged so the caller suspends. Any other
                // result means collection finished and is reported as VoidResult.INSTANCE.
                return objCollect == suspended ? objCollect : VoidResult.INSTANCE;
            default:
                SignalChannel signalChannel = new SignalChannel();
                Object objCollect2 = this.upstream.collect(new ChannelCollector(signalChannel, this.bufferSize, flowCollector, 0), continuation);
                return objCollect2 == suspended ? objCollect2 : VoidResult.INSTANCE;
        }
    }
}
