/*
 * Exposes the amPm field of a TimeFieldContainer as a mutable Kotlin property reference. The
 * shared INSTANCE reads and writes that field on whatever container is passed in.
 */
package org.jalbetro.engine;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlinx.datetime.format.TimeFieldContainer;
import kotlinx.datetime.format.AmPmMarker;

public final class AmPmProperty extends MutablePropertyReference1Impl {
   public static final AmPmProperty INSTANCE = new AmPmProperty();

   public AmPmProperty() {
      // The signature string names the getter and its AmPmMarker return type for reflective
      // lookup.
      super(TimeFieldContainer.class, "amPm", "getAmPm()Lkotlinx/datetime/format/AmPmMarker;", 0);
   }

   @Override
   public Object get(Object holder) {
      return ((TimeFieldContainer) holder).getAmPm();
   }

   @Override
   public void set(Object holder, Object value) {
      ((TimeFieldContainer) holder).setAmPm((AmPmMarker) value);
   }
}
