/*
 * Exposes the fractionOfSecond field of a TimeFieldContainer as a mutable Kotlin property
 * reference. The shared INSTANCE reads and writes it on any container given.
 */
package org.jalbetro.engine;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlinx.datetime.format.TimeFieldContainer;
import kotlinx.datetime.internal.DecimalFraction;

public final class FractionOfSecondProperty extends MutablePropertyReference1Impl {
   public static final FractionOfSecondProperty INSTANCE = new FractionOfSecondProperty();

   public FractionOfSecondProperty() {
      // The signature records that the getter returns a DecimalFraction.
      super(TimeFieldContainer.class, "fractionOfSecond", "getFractionOfSecond()Lkotlinx/datetime/internal/DecimalFraction;", 0);
   }

   @Override
   public Object get(Object holder) {
      return ((TimeFieldContainer) holder).getFractionOfSecond();
   }

   @Override
   public void set(Object holder, Object value) {
      ((TimeFieldContainer) holder).setFractionOfSecond((DecimalFraction) value);
   }
}
