/*
 * Declares one method building a SchemeFactory from a class key and a ComponentStyle.
 */
package factory;

import style.ComponentStyle;

public interface SchemeFactory {
    SchemeFactory create(Class key, ComponentStyle componentStyle);
}
