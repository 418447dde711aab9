/*
 * Table operation over Movie rows that is bound to a DictionaryTableInfo. It adds no conditions of
 * its own: it only links the table and copies itself through the copy constructor.
 */
package app.database;

import orm.Table;
import query.Connection;
import query.TableOperation;

public final class RecordBuilder extends TableOperation<Movie, RecordBuilder> {
  public final DictionaryTableInfo table;

  public RecordBuilder(Connection db, DictionaryTableInfo table) {
    super(db);
    this.table = table;
  }

  public RecordBuilder(RecordBuilder other) {
    super(other);
    this.table = other.table;
  }

  @Override
  public Table getTable() {
    return table;
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return new RecordBuilder(this);
  }
}
