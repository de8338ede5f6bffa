/*
 * Empty abstract base type with no members or behaviour of its own.
 */
package belvera.android.library;

public abstract class AbstractHolder {
}
