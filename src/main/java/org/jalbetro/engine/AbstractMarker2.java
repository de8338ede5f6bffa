/*
 * Empty abstract base type; it declares no members and adds no behaviour.
 */
package org.jalbetro.engine;

public abstract class AbstractMarker2 {
}
