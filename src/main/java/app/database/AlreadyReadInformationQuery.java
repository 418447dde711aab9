/*
 * Selector query over AlreadyReadInformationTable; clone and copyQuery both build a new instance
 * through the copy constructor, which keeps the same table reference.
 */
package app.database;

public final class AlreadyReadInformationQuery extends query.Selector<AlreadyReadInformation, AlreadyReadInformationQuery> {
    public final AlreadyReadInformationTable table;

    /**
     * The source query is passed to the base class, and only the table field is copied here.
     */
    public AlreadyReadInformationQuery(AlreadyReadInformationQuery query) {
        super(query);
        table = query.table;
    }

    public AlreadyReadInformationQuery(query.Connection tableConfiguration, AlreadyReadInformationTable table) {
        super(tableConfiguration);
        this.table = table;
    }


    @Override
    public final orm.Table getTable() {
        return this.table;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return new AlreadyReadInformationQuery(this);
    }

    @Override
    public final orm.Query copyQuery() {
        return new AlreadyReadInformationQuery(this);
    }
}
