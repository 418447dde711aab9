package app.database;

/**
 * Column "notice_receive"; stored as 1 or 0 and indexed in GoodsSalesVenue.
 */
public final class NoticeReceiveColumn extends z1.b_2<GoodsSalesVenue, Boolean> {
    public NoticeReceiveColumn(z1.g_2<GoodsSalesVenue> table) {
        super(table, "notice_receive");
    }

    @Override
    public Boolean c(GoodsSalesVenue entity) {
        return entity.noticeReceiving;
    }
}
