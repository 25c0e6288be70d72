/*
 * Maps each value to a new MappedCallback that pairs it with the stored converter and the
 * execution scope read from the source, which must be a MapperContext.
 */
package unnamed;

public final class ValueMapper extends IndexedMapper {
    public final CallbackSink converter;


   @Override
   public CallbackSink map(Object value) {
      CallbackSink converter = this.converter;
      ExecutionScope scope = ((MapperContext) super.source).scope;
      return new MappedCallback(converter, value, scope);
   }

   public ValueMapper(MapperSource source, int index, CallbackSink converter) {
      super(source, index);
      this.converter = converter;
   }


}
