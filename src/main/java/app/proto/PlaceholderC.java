/*
 * Empty abstract type; RecordBuilder takes it as an ignored constructor argument.
 */
package app.proto;

public abstract class PlaceholderC {
}
