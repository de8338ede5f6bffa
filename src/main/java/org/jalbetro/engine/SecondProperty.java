/*
 * Exposes the second field of a TimeFieldContainer as a mutable Kotlin property reference. The
 * shared INSTANCE gets or sets the boxed Integer on any container.
 */
package org.jalbetro.engine;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlinx.datetime.format.TimeFieldContainer;

public final class SecondProperty extends MutablePropertyReference1Impl {
   public static final SecondProperty INSTANCE = new SecondProperty();

   public SecondProperty() {
      super(TimeFieldContainer.class, "second", "getSecond()Ljava/lang/Integer;", 0);
   }

   @Override
   public Object get(Object holder) {
      return ((TimeFieldContainer) holder).getSecond();
   }

   @Override
   public void set(Object holder, Object value) {
      ((TimeFieldContainer) holder).setSecond((Integer) value);
   }
}
