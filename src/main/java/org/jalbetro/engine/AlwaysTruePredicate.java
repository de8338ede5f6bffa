/*
 * Supplies one shared predicate whose test accepts every value, null included.
 */
package org.jalbetro.engine;

public final class AlwaysTruePredicate implements java.util.function.Predicate {
   public static final AlwaysTruePredicate INSTANCE = new AlwaysTruePredicate();

   @Override
   public boolean test(Object value) {
      return true;
   }
}
