/*
 * Column expirationDate, whose value is read from StampedRecord.code; another model type throws
 * ClassCastException.
 */
package app.database;

public final class ExpirationDateColumn extends orm.Column {
   public ExpirationDateColumn(orm.Table schema) {
      super(schema, "expirationDate");
   }

   @Override
   public final Object getValue(Object model) {
      return ((StampedRecord) model).code;
   }
}
