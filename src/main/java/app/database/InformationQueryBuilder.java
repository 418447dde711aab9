/*
 * Query builder over InformationTable for InformationEntity results. copyQuery, clone and the copy
 * constructor all produce builders that share the same table, and orderByInsertDateDesc appends an
 * ordering and returns this so calls can be chained.
 */
package app.database;

import java.util.Objects;

public final class InformationQueryBuilder
        extends query.Selector<InformationEntity, InformationQueryBuilder> {
    public final InformationTable table;

    public InformationQueryBuilder(InformationQueryBuilder other) {
        super(other);
        this.table = other.table;
    }

    public InformationQueryBuilder(query.Connection base, InformationTable table) {
        super(base);
        this.table = table;
    }

    @Override
    public final orm.Query copyQuery() {
        return new InformationQueryBuilder(this);
    }

    @Override
    public final orm.Table getTable() {
        return this.table;
    }

    public final InformationQueryBuilder orderByInsertDateDesc() {
        InsertDateColumn informationInsertDateColumn = this.table.insertDateColumn;
        // Throws NullPointerException before any ordering is added if the table's insertDate
        // column is null.
        Objects.requireNonNull(informationInsertDateColumn);
        orderBy(new orm.OrderSpec<>(informationInsertDateColumn, "DESC"));
        return this;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return new InformationQueryBuilder(this);
    }
}
