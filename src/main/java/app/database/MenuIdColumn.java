package app.database;

/**
 * Column menuId, read from ReservationInfo.menuId and returned as a boxed Integer.
 */
public final class MenuIdColumn extends z1.b_2 {
   public MenuIdColumn(z1.g_2 schema) {
      super(schema, "menuId");
   }

   @Override
   public final Object c(Object model) {
      return ((ReservationInfo) model).menuId;
   }
}
