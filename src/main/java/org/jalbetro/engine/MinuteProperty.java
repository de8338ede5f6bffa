package org.jalbetro.engine;

public final class MinuteProperty extends MutablePropertyRef {
   public static final MinuteProperty INSTANCE = new MinuteProperty();

   public MinuteProperty() {
      super(TimeFieldHolder.class, "minute", "getMinute()Ljava/lang/Integer;", 0);
   }

   @Override
   public Object get(Object holder) {
      return ((TimeFieldHolder) holder).getMinute();
   }

   @Override
   public void set(Object holder, Object value) {
      ((TimeFieldHolder) holder).setMinute((Integer) value);
   }
}
