package app.database;

/**
 * Column goods_id, read from ConcertRecord.name; any other model type throws ClassCastException.
 */
public final class GoodsIdColumn2 extends z1.b_2 {
   public GoodsIdColumn2(z1.g_2 schema) {
      super(schema, "goods_id");
   }

   @Override
   public final Object c(Object model) {
      return ((ConcertRecord) model).name;
   }
}
