/*
 * Contract for an item that exposes an integer code and a text label.
 */
package app.api;

public interface ItemDescriptor {
    int getCode();

    String getLabel();
}
