/*
 * Column goods_id, whose value is read from ConcertRecord.name; another model type throws
 * ClassCastException.
 */
package app.database;

public final class GoodsIdColumn2 extends orm.Column {
   public GoodsIdColumn2(orm.Table schema) {
      super(schema, "goods_id");
   }

   @Override
   public final Object getValue(Object model) {
      return ((ConcertRecord) model).name;
   }
}
