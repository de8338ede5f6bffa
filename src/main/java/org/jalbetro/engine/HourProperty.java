package org.jalbetro.engine;

public final class HourProperty extends MutablePropertyRef {
   public static final HourProperty INSTANCE = new HourProperty();

   public HourProperty() {
      super(TimeFieldHolder.class, "hour", "getHour()Ljava/lang/Integer;", 0);
   }

   @Override
   public Object get(Object holder) {
      return ((TimeFieldHolder) holder).getHour();
   }

   @Override
   public void set(Object holder, Object value) {
      ((TimeFieldHolder) holder).setHour((Integer) value);
   }
}
