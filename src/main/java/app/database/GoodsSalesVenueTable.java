package app.database;

import android.database.Cursor;

import java.util.Arrays;
import java.util.List;

/**
 * 商品销售的场馆数据的表
 */
public final class GoodsSalesVenueTable implements z1.g_2<GoodsSalesVenue> {
    /**
     * Built once in the static block and registered under GoodsSalesVenue.class.
     */
    public static final GoodsSalesVenueTable instance;

    public final SalesVenueIdColumn salesVenueIdColumn;
    public final NameColumn nameColumn;
    public final ConcertStageIdColumn2 concertStageIdColumn;
    public final NoticeReceiveColumn noticeReceiveColumn;
    public final DownloadableColumn downloadableColumn;

    public final String[] columnNames;

    public GoodsSalesVenueTable() {

        this.salesVenueIdColumn = new SalesVenueIdColumn(this);
        this.nameColumn = new NameColumn(this);
        this.concertStageIdColumn = new ConcertStageIdColumn2(this);
        this.noticeReceiveColumn = new NoticeReceiveColumn(this);
        this.downloadableColumn = new DownloadableColumn(this);
        // Order must match the INSERT column list, the bind and array positions in h and j, and
        // the cursor positions in l.
        this.columnNames = new String[]{nameColumn.b(), concertStageIdColumn.b(),
                noticeReceiveColumn.b(), downloadableColumn.b(), salesVenueIdColumn.b()
        };
    }

    @Override
    public String b() {
        return "GoodsSalesVenue";
    }

    @Override
    public String c() {
        return null;
    }

    @Override
    public String[] d() {
        return this.columnNames;
    }

    @Override
    public String e() {
        return android.support.v4.media.a_2.m("`GoodsSalesVenue`", "");
    }

    /**
     * conflictAlgorithm 0 adds no clause; 1 to 5 add OR ROLLBACK, ABORT, FAIL, IGNORE or REPLACE;
     * any other value throws IllegalArgumentException. With 4 the text gains " OR IGNORE" before "
     * INTO `GoodsSalesVenue`".
     */
    @Override
    public String f(int conflictAlgorithm, boolean flag) {
        String str;
        StringBuilder sb = android.support.v4.media.a_2.o("INSERT");
        if (conflictAlgorithm != 0) {
            switch (conflictAlgorithm) {
                case 1:
                    str = " OR ROLLBACK";
                    break;
                case 2:
                    str = " OR ABORT";
                    break;
                case 3:
                    str = " OR FAIL";
                    break;
                case 4:
                    str = " OR IGNORE";
                    break;
                case 5:
                    str = " OR REPLACE";
                    break;
                default:
                    throw new IllegalArgumentException(android.support.v4.media.a_2.i("Invalid OnConflict algorithm: ", conflictAlgorithm));
            }
            sb.append(str);
        }
        sb.append(" INTO `GoodsSalesVenue` (`name`,`concert_stage_id`,`notice_receive`,`is_goods_images_downloadable`,`sales_venue_id`) VALUES (?,?,?,?,?)");
        return sb.toString();
    }

    @Override
    public String g() {
        return "`GoodsSalesVenue`";
    }

    @Override
    public Class<GoodsSalesVenue> i() {
        return GoodsSalesVenue.class;
    }

    /**
     * Binds positions 1 to 5 in INSERT column order; only name is bound as NULL when missing.
     */
    @Override
    public void h(u0.r_2 statement, Object obj, boolean flag) {
        GoodsSalesVenue salesVenueData = (GoodsSalesVenue) obj;
        String venueName = salesVenueData.venueName;
        if (venueName != null) {
            statement.g(1, venueName);
        } else {
            statement.f(1);
        }
        statement.g(2, salesVenueData.concertStageId);
        // Flags are stored as 1 or 0.
        statement.e(3, salesVenueData.noticeReceiving ? 1L : 0);
        statement.e(4, salesVenueData.isGoodsImagesDownloadable ? 1L : 0);
        statement.g(5,salesVenueData.id);
    }

    /**
     * Same order as the INSERT, zero-based; a null name leaves slot 0 null, but any other null
     * field throws IllegalArgumentException.
     */
    @Override
    public Object[] j(Object obj, boolean flag) {
        GoodsSalesVenue salesVenueData = (GoodsSalesVenue) obj;
        Object[] args = new Object[5];
        String venueName = salesVenueData.venueName;
        if (venueName != null) {
            args[0] = venueName;
        }
        String concertStageId = salesVenueData.concertStageId;

        if (concertStageId != null) {
            args[1] = concertStageId;
        } else {
            throw new IllegalArgumentException("GoodsSalesVenue.concertStageId must not be null, or use @Nullable to declare it as NULL");
        }
        Boolean noticeReceiving = salesVenueData.noticeReceiving;

        if (noticeReceiving != null) {
            // Stored as Integer 1 or 0, as in h.
            args[2] = noticeReceiving ? 1 : 0;
        } else {
            throw new IllegalArgumentException("GoodsSalesVenue.noticeReceiving must not be null, or use @Nullable to declare it as NULL");
        }
        Boolean downloadable = salesVenueData.isGoodsImagesDownloadable;

        if (downloadable != null) {
            args[3] = downloadable ? 1 : 0;
        } else {
            throw new IllegalArgumentException("GoodsSalesVenue.isGoodsImagesDownloadable must not be null, or use @Nullable to declare it as NULL");
        }
        String salesVenueId = salesVenueData.id;
        if (salesVenueId != null) {
            args[4] = salesVenueId;
        } else {
            throw new IllegalArgumentException("GoodsSalesVenue.id must not be null, or use @Nullable to declare it as NULL");
        }

        return args;
    }

    /**
     * sales_venue_id is the primary key column.
     */
    @Override
    public z1.b_2<GoodsSalesVenue, String> m() {
        return salesVenueIdColumn;
    }

    /**
     * Reads by position in columnNames order; any nonzero flag value reads as true.
     */
    @Override
    public Object l(Cursor cursor) {
        GoodsSalesVenue obj = new GoodsSalesVenue();
        obj.venueName = cursor.isNull(0) ? null : cursor.getString(0);
        obj.concertStageId = cursor.getString(1);
        obj.noticeReceiving = cursor.getLong(2) != 0L;
        obj.isGoodsImagesDownloadable = cursor.getLong(3) != 0;
        obj.id = cursor.getString(4);
        return obj;
    }

    /**
     * concert_stage_id and both flags are NOT NULL; is_goods_images_downloadable defaults to 0
     * when omitted.
     */
    @Override
    public String a() {
        return "CREATE TABLE `GoodsSalesVenue` (`name` TEXT , `concert_stage_id` TEXT NOT NULL, " +
                "`notice_receive` BOOLEAN NOT NULL, `is_goods_images_downloadable` BOOLEAN NOT NULL DEFAULT 0, " +
                "`sales_venue_id` TEXT PRIMARY KEY)";
    }

    /**
     * Index names follow index_<column>_on_GoodsSalesVenue.
     */
    @Override
    public List<String> k() {
        return Arrays.asList(
                "CREATE INDEX `index_concert_stage_id_on_GoodsSalesVenue` ON `GoodsSalesVenue` (`concert_stage_id`)",
                "CREATE INDEX `index_notice_receive_on_GoodsSalesVenue` ON `GoodsSalesVenue` (`notice_receive`)");
    }

    static {
        // Registration happens before instance is assigned; both finish when the class is first
        // initialized.
        GoodsSalesVenueTable table = new GoodsSalesVenueTable();
        d2.c_2.a.put(GoodsSalesVenue.class, table);
        instance = table;
    }

}
