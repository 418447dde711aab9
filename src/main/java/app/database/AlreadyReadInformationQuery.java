package app.database;

/**
 * Query type for AlreadyReadInformation rows; copies share the table instance.
 */
public final class AlreadyReadInformationQuery extends h2.e_2<AlreadyReadInformation, AlreadyReadInformationQuery> {
    public final AlreadyReadInformationTable table;

    public AlreadyReadInformationQuery(AlreadyReadInformationQuery query) {
        super(query);
        table = query.table;
    }

    public AlreadyReadInformationQuery(h2.d_2 tableConfiguration, AlreadyReadInformationTable table) {
        super(tableConfiguration);
        this.table = table;
    }


    @Override
    public final z1.g_2 c() {
        return this.table;
    }

    /**
     * Copying goes through the constructor, so CloneNotSupportedException is never thrown here.
     */
    @Override
    public final Object clone() throws CloneNotSupportedException {
        return new AlreadyReadInformationQuery(this);
    }

    @Override
    public final z1.h_2 g_4() {
        return new AlreadyReadInformationQuery(this);
    }
}
