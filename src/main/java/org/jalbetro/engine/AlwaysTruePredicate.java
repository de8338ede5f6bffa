package org.jalbetro.engine;

public final class AlwaysTruePredicate implements ObjectFilter {
   public static final AlwaysTruePredicate INSTANCE = new AlwaysTruePredicate();

   @Override
   public boolean test(Object value) {
      return true;
   }
}
