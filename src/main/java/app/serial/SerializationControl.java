/*
 * Runtime-retained annotation with two flags, serialize and deserialize, both true unless set.
 */
package app.serial;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface SerializationControl {
    boolean deserialize() default true;

    boolean serialize() default true;
}
