/*
 * Empty abstract type; ProfileBuilder takes it as an ignored constructor argument.
 */
package app.proto;

public abstract class BuilderTagB {
}
