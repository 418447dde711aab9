/*
 * Select query builder over TicketDisplay rows in `WinningData`, bound to a WinningDataEntityInfo
 * at construction and returned by getTable. clone and copyQuery both create a new instance through
 * the copy constructor, which reuses the same entityInfo reference. The builder adds no filter
 * methods of its own.
 */
package app.database;

import query.Connection;
import query.Selector;
import orm.Table;
import orm.Query;

public final class WinningDataQueryBuilder extends Selector<TicketDisplay, WinningDataQueryBuilder> {
    public final WinningDataEntityInfo entityInfo;

    public WinningDataQueryBuilder(WinningDataQueryBuilder winningDataQueryBuilder) {
        super(winningDataQueryBuilder);
        this.entityInfo = winningDataQueryBuilder.entityInfo;
    }

    public WinningDataQueryBuilder(Connection connection, WinningDataEntityInfo winningDataEntityInfo) {
        super(connection);
        this.entityInfo = winningDataEntityInfo;
    }

    @Override
    public final Table getTable() {
        return this.entityInfo;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return new WinningDataQueryBuilder(this);
    }

    @Override
    public final Query copyQuery() {
        return new WinningDataQueryBuilder(this);
    }
}
