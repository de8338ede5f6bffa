/*
 * Empty abstract type; ReportBuilder takes it as an ignored constructor argument.
 */
package app.proto;

public abstract class PlaceholderD {
}
