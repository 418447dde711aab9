/*
 * Builds an update of StampedRecord rows in a CreditCardTable, collecting column values in the
 * inherited values map before the update runs.
 */
package app.database;

import java.util.Date;

import orm.Table;
import query.Connection;
import query.Updater;

public final class LastUpdateDateUpdate extends Updater<StampedRecord, LastUpdateDateUpdate> {
  public final CreditCardTable table;

  public LastUpdateDateUpdate(Connection db, CreditCardTable table) {
    super(db);
    this.table = table;
  }

  public LastUpdateDateUpdate(LastUpdateDateUpdate other) {
    super(other);
    this.table = other.table;
  }

  @Override
  public Table getTable() {
    return table;
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return new LastUpdateDateUpdate(this);
  }

  public LastUpdateDateUpdate setLastUpdateDate(final Date value) {
    // A null Date is stored as SQL NULL, and any other Date is stored as its epoch-millisecond
    // long from getTime.
    if (value == null) {
      values.putNull("`lastUpdateDate`");
    } else {
      values.put("`lastUpdateDate`", value.getTime());
    }
    return this;
  }
}
