/*
 * Converts an ElementList to and from a JSON array through Gson. Writing serializes each element
 * with the Gson instance, using that element's runtime class. Reading deserializes every array
 * item as the fixed elementType, collects the items in an ArrayList and wraps them with
 * ElementList.fromCollection. A null list is written as JSON null, and a JSON null token reads
 * back as null.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;

public final class CollectionTypeAdapter extends TypeAdapter<ElementList<?>> {
    private final Gson gson;
    private final Type elementType;

    public CollectionTypeAdapter(final Gson gson, final Type elementType) {
        this.gson = gson;
        this.elementType = elementType;
    }

    @Override
    public void write(final JsonWriter out, final ElementList<?> value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            out.beginArray();
            for (final Object element : value) {
                // The element's own runtime class is passed instead of elementType, so the fields
                // of a subclass element are written too.
                this.gson.toJson(element, element.getClass(), out);
            }
            out.endArray();
        }
    }

    @Override
    public ElementList<?> read(final JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            return null;
        }

        final Collection<Object> arrayList = new ArrayList<>();
        in.beginArray();
        while (in.hasNext()) {
            // Reads one complete JSON value from the reader and returns it as an instance of
            // elementType.
            final Object element = this.gson.fromJson(in, this.elementType);
            arrayList.add(element);
        }
        in.endArray();
        return ElementList.fromCollection(arrayList);
    }
}
