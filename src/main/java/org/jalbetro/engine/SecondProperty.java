package org.jalbetro.engine;

public final class SecondProperty extends MutablePropertyRef {
   public static final SecondProperty INSTANCE = new SecondProperty();

   public SecondProperty() {
      super(TimeFieldHolder.class, "second", "getSecond()Ljava/lang/Integer;", 0);
   }

   @Override
   public Object get(Object holder) {
      return ((TimeFieldHolder) holder).getSecond();
   }

   @Override
   public void set(Object holder, Object value) {
      ((TimeFieldHolder) holder).setSecond((Integer) value);
   }
}
