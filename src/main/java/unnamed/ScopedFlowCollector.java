/*
 * Wraps an upstream flow so that each collection runs through a FlowBridge. The bridge gets this
 * wrapper, a per-call holder and the downstream collector.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ScopedFlowCollector implements Flow2 {
   public final Flow2 upstream;
   public final CallbackSink sink;
   public final PairFunction context;

   public ScopedFlowCollector(Flow2 upstream, CallbackSink sink, PairFunction context) {
      this.upstream = upstream;
      this.sink = sink;
      this.context = context;
   }

   @Override
   public Object collect(Collector collector, Continuation $completion) {
      // A new holder for each collect call, starting at the NULL_VALUE marker, keeps state from
      // leaking between collections.
      SerializableHolder size = new SerializableHolder();
      size.value = Nulls.NULL_VALUE;
      Object result = this.upstream.collect(new FlowBridge(this, size, collector), $completion);
      // A suspension marker passes straight through; otherwise a finished collection yields
      // VoidResult.INSTANCE.
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : VoidResult.INSTANCE;
   }
}
