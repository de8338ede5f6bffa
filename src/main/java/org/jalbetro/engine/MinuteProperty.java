/*
 * Exposes the minute field of a TimeFieldContainer as a mutable Kotlin property reference. The
 * shared INSTANCE gets or sets the boxed Integer on any container.
 */
package org.jalbetro.engine;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlinx.datetime.format.TimeFieldContainer;

public final class MinuteProperty extends MutablePropertyReference1Impl {
   public static final MinuteProperty INSTANCE = new MinuteProperty();

   public MinuteProperty() {
      super(TimeFieldContainer.class, "minute", "getMinute()Ljava/lang/Integer;", 0);
   }

   @Override
   public Object get(Object holder) {
      return ((TimeFieldContainer) holder).getMinute();
   }

   @Override
   public void set(Object holder, Object value) {
      ((TimeFieldContainer) holder).setMinute((Integer) value);
   }
}
