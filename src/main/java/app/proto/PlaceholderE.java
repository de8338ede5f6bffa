/*
 * Empty abstract type; PreferenceBuilder takes it as an ignored constructor argument.
 */
package app.proto;

public abstract class PlaceholderE {
}
