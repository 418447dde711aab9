/*
 * Query builder for StampedRecord rows bound to the CreditCard table; it keeps the table reference
 * and passes it to each copy made by copyQuery or clone, so copies query the same table.
 */
package app.database;

public final class CreditCardQueryBuilder extends query.Selector<StampedRecord, CreditCardQueryBuilder> {
    public final CreditCardTable creditCardTable;

    public CreditCardQueryBuilder(query.Connection connection, CreditCardTable table) {
        super(connection);
        this.creditCardTable = table;
    }

    /**
     * Copy constructor: the superclass copies its own state, and the table reference is shared
     * with the source builder.
     */
    public CreditCardQueryBuilder(CreditCardQueryBuilder other) {
        super(other);
        this.creditCardTable = other.creditCardTable;
    }

    @Override
    public final orm.Query copyQuery() {
        return new CreditCardQueryBuilder(this);
    }

    @Override
    public final orm.Table getTable() {
        return this.creditCardTable;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return new CreditCardQueryBuilder(this);
    }
}
