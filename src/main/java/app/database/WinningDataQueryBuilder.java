package app.database;

import h2.d_2;
import h2.e_2;
import z1.g_2;
import z1.h_2;

/**
 * Builds queries for TicketDisplay rows. Every copy shares the same WinningDataEntityInfo
 * instance.
 */
public final class WinningDataQueryBuilder extends e_2<TicketDisplay, WinningDataQueryBuilder> {
    public final WinningDataEntityInfo entityInfo;

    public WinningDataQueryBuilder(WinningDataQueryBuilder winningDataQueryBuilder) {
        super(winningDataQueryBuilder);
        this.entityInfo = winningDataQueryBuilder.entityInfo;
    }

    public WinningDataQueryBuilder(d_2 connection, WinningDataEntityInfo winningDataEntityInfo) {
        super(connection);
        this.entityInfo = winningDataEntityInfo;
    }

    @Override
    public final g_2 c() {
        return this.entityInfo;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return new WinningDataQueryBuilder(this);
    }

    /**
     * Returns a new builder made by the copy constructor, as clone does.
     */
    @Override
    public final h_2 g_4() {
        return new WinningDataQueryBuilder(this);
    }
}
