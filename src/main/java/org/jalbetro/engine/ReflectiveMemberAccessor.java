/*
 * Refers to a member by owner class, name and signature, optionally bound to a receiver; get()
 * never returns a value.
 */
package org.jalbetro.engine;

public class ReflectiveMemberAccessor extends DelegatingWrapper {
  @Override
  public Object get() {
    this.failUnsupported();
    throw null;
  }

  public ReflectiveMemberAccessor(Object receiver, Class owner, String name, String signature, int flags) {
    super(receiver, owner, name, signature, flags);
  }

  public ReflectiveMemberAccessor(Class owner, String name, String signature, int flags) {
    super(CallableBase.NO_RECEIVER, owner, name, signature, flags);
  }

  public ReflectiveMemberAccessor(DeclarationContainer container, String name, String signature) {
    // The container must be a ClassDeclarationContainer or the cast throws; a ClassType container
    // gets flags 0 and any other container gets 1.
    super(CallableBase.NO_RECEIVER, ((ClassDeclarationContainer) container).getJavaClass(), name, signature, container instanceof ClassType ? 0 : 1);
  }
}
