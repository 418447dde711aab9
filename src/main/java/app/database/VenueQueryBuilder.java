/*
 * Table operation for InformationEntity over an InformationTable, which getTable returns; clone
 * builds a copy that passes rhs to the base class and shares the table.
 */
package app.database;

public final class VenueQueryBuilder extends query.TableOperation<app.database.InformationEntity, VenueQueryBuilder> {
  public final InformationTable tableInfo;

  public VenueQueryBuilder(query.Connection box, InformationTable tableInfo) {
    super(box);
    this.tableInfo = tableInfo;
  }

  public VenueQueryBuilder(VenueQueryBuilder rhs) {
    super(rhs);
    this.tableInfo = rhs.tableInfo;
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return new VenueQueryBuilder(this);
  }

  @Override
  public orm.Table<app.database.InformationEntity> getTable() {
    return tableInfo;
  }
}
