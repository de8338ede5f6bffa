/*
 * Runtime-retained annotation giving a required name and optional alternates, empty by default.
 */
package app.serial;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface SerialAlias {
    String[] alternate() default {};

    String value();
}
