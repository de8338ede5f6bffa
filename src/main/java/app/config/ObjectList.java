package app.config;

import java.util.List;

import com.google.gson.reflect.TypeToken;

/**
 * Captures the generic type List&lt;Object&gt;.
 */
public final class ObjectList extends TypeToken<List<Object>> {

}
