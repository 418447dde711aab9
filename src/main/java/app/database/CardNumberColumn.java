/*
 * Column cardNumber, whose value is read from StampedRecord.description; another model type throws
 * ClassCastException.
 */
package app.database;

public final class CardNumberColumn extends orm.Column {
   public CardNumberColumn(orm.Table schema) {
      super(schema, "cardNumber");
   }

   @Override
   public final Object getValue(Object model) {
      return ((StampedRecord) model).description;
   }
}
