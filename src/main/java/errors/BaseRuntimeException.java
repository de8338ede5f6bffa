/*
 * Abstract unchecked exception base that gives subclasses a fixed serialVersionUID.
 */
package errors;

public abstract class BaseRuntimeException extends RuntimeException {
  private static final long serialVersionUID = 1263998431033790599L;
}
