/*
 * Runtime-retained annotation carrying one required double version value.
 */
package app.serial;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface SinceVersion {
    double value();
}
