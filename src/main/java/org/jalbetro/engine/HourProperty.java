/*
 * Exposes the hour field of a TimeFieldContainer as a mutable Kotlin property reference. The
 * shared INSTANCE gets or sets the boxed Integer on any container.
 */
package org.jalbetro.engine;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlinx.datetime.format.TimeFieldContainer;

public final class HourProperty extends MutablePropertyReference1Impl {
   public static final HourProperty INSTANCE = new HourProperty();

   public HourProperty() {
      super(TimeFieldContainer.class, "hour", "getHour()Ljava/lang/Integer;", 0);
   }

   @Override
   public Object get(Object holder) {
      return ((TimeFieldContainer) holder).getHour();
   }

   @Override
   public void set(Object holder, Object value) {
      ((TimeFieldContainer) holder).setHour((Integer) value);
   }
}
