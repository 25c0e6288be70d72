/*
 * Common interface for values, with shared constants for undefined, null, three control signals
 * named continue, break and return, true, false and the empty string. Implementations unwrap
 * themselves, convert to string, double or boolean, invoke named members with a scope and
 * arguments, and iterate their keys.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public interface Value2 {
   Value2 UNDEFINED = new UndefinedValue();
   Value2 NULL = new NullValue();
   Value2 CONTINUE = new ControlValue("continue");
   Value2 BREAK = new ControlValue("break");
   Value2 RETURN = new ControlValue("return");
   Value2 TRUE = new BooleanValue(Boolean.TRUE);
   Value2 FALSE = new BooleanValue(Boolean.FALSE);
   Value2 EMPTY_STRING = new StringValue("");

   Value2 unwrap();

   String asString();

   Double asDouble();

   Boolean asBoolean();

   Value2 invoke(String name, MetadataSource scope, List args);

   Iterator keyIterator();
}
