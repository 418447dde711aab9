/*
 * Column menuId, whose value is read from ReservationInfo.menuId; another model type throws
 * ClassCastException.
 */
package app.database;

public final class MenuIdColumn extends orm.Column {
   public MenuIdColumn(orm.Table schema) {
      super(schema, "menuId");
   }

   @Override
   public final Object getValue(Object model) {
      return ((ReservationInfo) model).menuId;
   }
}
