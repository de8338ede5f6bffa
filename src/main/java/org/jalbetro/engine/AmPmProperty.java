package org.jalbetro.engine;

public final class AmPmProperty extends MutablePropertyRef {
   public static final AmPmProperty INSTANCE = new AmPmProperty();

   public AmPmProperty() {
      super(TimeFieldHolder.class, "amPm", "getAmPm()Lkotlinx/datetime/format/AmPmMarker;", 0);
   }

   @Override
   public Object get(Object holder) {
      return ((TimeFieldHolder) holder).getAmPm();
   }

   @Override
   public void set(Object holder, Object value) {
      ((TimeFieldHolder) holder).setAmPm((AmPmMarker) value);
   }
}
