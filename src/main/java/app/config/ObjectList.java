package app.config;

import java.util.List;

import app.types.GenericType;

/**
 * Captures the generic type List&lt;Object&gt;.
 */
public final class ObjectList extends GenericType<List<Object>> {

}
