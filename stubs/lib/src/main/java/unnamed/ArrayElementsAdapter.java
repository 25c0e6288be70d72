package unnamed;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import java.io.IOException;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

/**
 * Stands for Moshi's package-private ArrayJsonAdapter, which ArrayTypeAdapterFactory creates: reads a
 * JSON array into a Java array of the element class and writes such an array back, each element
 * through the element adapter.
 */
public final class ArrayElementsAdapter extends JsonAdapter<Object> {
    private final Class<?> elementClass;
    private final JsonAdapter<Object> elementAdapter;

    public ArrayElementsAdapter(Class<?> elementClass, JsonAdapter<Object> elementAdapter) {
        this.elementClass = elementClass;
        this.elementAdapter = elementAdapter;
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        List<Object> elements = new ArrayList<>();
        reader.beginArray();
        while (reader.hasNext()) {
            elements.add(elementAdapter.fromJson(reader));
        }
        reader.endArray();
        Object array = Array.newInstance(elementClass, elements.size());
        for (int i = 0; i < elements.size(); i++) {
            Array.set(array, i, elements.get(i));
        }
        return array;
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        writer.beginArray();
        for (int i = 0, size = Array.getLength(value); i < size; i++) {
            elementAdapter.toJson(writer, Array.get(value, i));
        }
        writer.endArray();
    }

    /** This adapter made null-safe, as the factory hands it out. */
    public JsonAdapter<Object> d() {
        return nullSafe();
    }

    @Override
    public String toString() {
        return elementAdapter + ".array()";
    }
}
