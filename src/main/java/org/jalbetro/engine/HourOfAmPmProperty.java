package org.jalbetro.engine;

public final class HourOfAmPmProperty extends MutablePropertyRef {
   public static final HourOfAmPmProperty INSTANCE = new HourOfAmPmProperty();

   public HourOfAmPmProperty() {
      super(TimeFieldHolder.class, "hourOfAmPm", "getHourOfAmPm()Ljava/lang/Integer;", 0);
   }

   @Override
   public Object get(Object holder) {
      return ((TimeFieldHolder) holder).getHourOfAmPm();
   }

   @Override
   public void set(Object holder, Object value) {
      ((TimeFieldHolder) holder).setHourOfAmPm((Integer) value);
   }
}
