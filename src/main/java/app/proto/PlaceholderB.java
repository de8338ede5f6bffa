/*
 * Empty abstract class with no fields, methods or constructors declared.
 */
package app.proto;

public abstract class PlaceholderB {
}
