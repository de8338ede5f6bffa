/*
 * Exposes the hourOfAmPm field of a TimeFieldContainer as a mutable Kotlin property reference. The
 * shared INSTANCE gets or sets the boxed Integer on any container.
 */
package org.jalbetro.engine;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlinx.datetime.format.TimeFieldContainer;

public final class HourOfAmPmProperty extends MutablePropertyReference1Impl {
   public static final HourOfAmPmProperty INSTANCE = new HourOfAmPmProperty();

   public HourOfAmPmProperty() {
      super(TimeFieldContainer.class, "hourOfAmPm", "getHourOfAmPm()Ljava/lang/Integer;", 0);
   }

   @Override
   public Object get(Object holder) {
      return ((TimeFieldContainer) holder).getHourOfAmPm();
   }

   @Override
   public void set(Object holder, Object value) {
      ((TimeFieldContainer) holder).setHourOfAmPm((Integer) value);
   }
}
