package app.database;

/**
 * Query builder for StampedRecord rows that always targets the given CreditCardTable.
 */
public final class CreditCardQueryBuilder extends h2.e_2<StampedRecord, CreditCardQueryBuilder> {
    public final CreditCardTable creditCardTable;

    public CreditCardQueryBuilder(h2.d_2 connection, CreditCardTable table) {
        super(connection);
        this.creditCardTable = table;
    }

    public CreditCardQueryBuilder(CreditCardQueryBuilder other) {
        super(other);
        this.creditCardTable = other.creditCardTable;
    }

    /**
     * Returns a fresh copy with the same table, so changes to the copy leave this builder
     * untouched.
     */
    @Override
    public final z1.h_2 g_4() {
        return new CreditCardQueryBuilder(this);
    }

    @Override
    public final z1.g_2 c() {
        return this.creditCardTable;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return new CreditCardQueryBuilder(this);
    }
}
