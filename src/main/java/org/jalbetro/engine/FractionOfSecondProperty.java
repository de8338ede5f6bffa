package org.jalbetro.engine;

public final class FractionOfSecondProperty extends MutablePropertyRef {
   public static final FractionOfSecondProperty INSTANCE = new FractionOfSecondProperty();

   public FractionOfSecondProperty() {
      super(TimeFieldHolder.class, "fractionOfSecond", "getFractionOfSecond()Lkotlinx/datetime/internal/DecimalFraction;", 0);
   }

   @Override
   public Object get(Object holder) {
      return ((TimeFieldHolder) holder).getFractionOfSecond();
   }

   @Override
   public void set(Object holder, Object value) {
      ((TimeFieldHolder) holder).setFractionOfSecond((DecimalFraction) value);
   }
}
