/*
 * Builds field specs for time-of-day values. Each spec wraps a FieldAccessor over one
 * TimeFieldContainer property with its allowed range: hour 0–23, minute and second 0–59, hour of
 * am/pm 1–12. The spec objects are built once in static fields and shared through the INSTANCE
 * getters.
 */
package org.jalbetro.engine;

public final class TimeFields {
   public static final TimeFields INSTANCE = new TimeFields();
   private static final BoundedFieldSpec hour =
         new BoundedFieldSpec(new FieldAccessor(HourProperty.INSTANCE), 0, 23, null, null, null, 56, null);
   private static final BoundedFieldSpec minute =
         new BoundedFieldSpec(new FieldAccessor(MinuteProperty.INSTANCE), 0, 59, null, null, null, 56, null);
   private static final BoundedFieldSpec second =
         new BoundedFieldSpec(new FieldAccessor(SecondProperty.INSTANCE), 0, 59, null, Integer.valueOf(0), null, 40, null);
   private static final ValueFieldSpec fractionOfSecond =
         new ValueFieldSpec(new FieldAccessor(FractionOfSecondProperty.INSTANCE), null, new DecimalFraction(0, 9), null, 10, null);
   /**
    * amPm and hourOfAmPm have no getter here, so they are reachable only inside this class.
    */
   private static final ValueFieldSpec amPm =
         new ValueFieldSpec(new FieldAccessor(AmPmProperty.INSTANCE), null, null, null, 14, null);
   private static final BoundedFieldSpec hourOfAmPm =
         new BoundedFieldSpec(new FieldAccessor(HourOfAmPmProperty.INSTANCE), 1, 12, null, null, null, 56, null);

   public final ValueFieldSpec getFractionOfSecond() {
      return fractionOfSecond;
   }

   public final BoundedFieldSpec getHour() {
      return hour;
   }

   public final BoundedFieldSpec getMinute() {
      return minute;
   }

   public final BoundedFieldSpec getSecond() {
      return second;
   }
}
