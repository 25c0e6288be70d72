/*
 * A Moshi adapter factory for array types, both generic array types and array classes. It builds
 * an ArrayElementsAdapter from the element type's raw class and Moshi's adapter for that element
 * type.
 */
package unnamed;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.Set;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import javax.annotation.Nullable;

public class ArrayTypeAdapterFactory implements JsonAdapter.Factory {
    @Override
    @Nullable
    public JsonAdapter create(Type type, Set set, Moshi moshi) {
        Type componentType;
        if (type instanceof GenericArrayType) {
            componentType = ((GenericArrayType) type).getGenericComponentType();
        } else if (!(type instanceof Class) || !((Class) type).isArray()) {
            componentType = null;
        } else {
            componentType = ((Class) type).getComponentType();
        }
        // Returning null tells Moshi that this factory does not handle the type, and Moshi then
        // tries its other factories.
        if (componentType == null) {
            return null;
        }
        // Requests that carry annotations are also declined; only plain array types are handled
        // here.
        if (!set.isEmpty()) {
            return null;
        }
        return new ArrayElementsAdapter(Types.getRawType(componentType), moshi.adapter(componentType)).d();
    }
}
