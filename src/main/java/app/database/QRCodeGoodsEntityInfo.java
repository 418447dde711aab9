/*
 * Maps QrCodeItem objects to rows of the `QRCodeGoods` table, whose integer `id` key is assigned
 * by SQLite autoincrement. A single instance is created and registered under QrCodeItem.class when
 * the class loads. The withoutAutoId flag must be passed the same way to getInsertStatement,
 * bindEntity and toValuesArray: true drops the `id` column and gives three parameters, false
 * includes it as the fourth.
 */
package app.database;

import android.database.Cursor;

import java.util.Arrays;
import java.util.List;

import registry.TableRegistry;
import sqlite.SqlStatement;
import orm.Column;
import orm.Table;

public final class QRCodeGoodsEntityInfo implements Table<QrCodeItem> {
    public static final QRCodeGoodsEntityInfo INSTANCE;
    public final QrCodeItemIdColumn idColumn = new QrCodeItemIdColumn(this);
    public final QrCodeIdColumn qrCodeIdColumn = new QrCodeIdColumn(this);
    public final GoodsIdColumn goodsIdColumn = new GoodsIdColumn(this);
    public final CountColumn countColumn = new CountColumn(this);
    public final String[] columnNames;

    static {
        QRCodeGoodsEntityInfo entityInfo = new QRCodeGoodsEntityInfo();
        TableRegistry.tables.put(entityInfo.getEntityClass(), entityInfo);
        INSTANCE = entityInfo;
    }

    /**
     * The key goes last, at index 3, matching the table definition, the insert column list and
     * cursor column 3 in readFromCursor.
     */
    public QRCodeGoodsEntityInfo() {
        String[] strArr = new String[4];
        strArr[0] = this.qrCodeIdColumn.getQualifiedName();
        strArr[1] = this.goodsIdColumn.getQualifiedName();
        strArr[2] = this.countColumn.getQualifiedName();
        strArr[3] = this.idColumn.getQualifiedName();
        this.columnNames = strArr;
    }

    @Override
    public final String getCreateTableSql() {
        return "CREATE TABLE `QRCodeGoods` (`qr_code_id` INTEGER NOT NULL, `goods_id` TEXT NOT NULL, `count` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)";
    }

    @Override
    public final String getCreateViewSql() {
        return null;
    }

    @Override
    public final String[] getColumnNames() {
        return this.columnNames;
    }

    @Override
    public final String getQuotedTableName() {
        return "`QRCodeGoods`";
    }

    @Override
    public final Class<QrCodeItem> getEntityClass() {
        return QrCodeItem.class;
    }

    @Override
    public final Column<QrCodeItem, Long> getIdProperty() {
        return this.idColumn;
    }

    @Override
    public final List<String> getIndexSql() {
        // One index each on `qr_code_id` and `goods_id`; the first serves the QR code id filter in
        // QRCodeGoodsQueryBuilder.
        return Arrays.asList(new String[]{"CREATE INDEX `index_qr_code_id_on_QRCodeGoods` ON `QRCodeGoods` (`qr_code_id`)",
                "CREATE INDEX `index_goods_id_on_QRCodeGoods` ON `QRCodeGoods` (`goods_id`)"});
    }

    @Override
    public final String getEscapedTableName() {
        return "`QRCodeGoods`";
    }

    @Override
    public final String getTableName() {
        return "QRCodeGoods";
    }

    @Override
    public final void bindEntity(SqlStatement statement, Object obj, boolean withoutAutoId) {
        QrCodeItem qrCodeItem = (QrCodeItem) obj;
        statement.bindLong(1, qrCodeItem.qrCodeId);
        statement.bindString(2, qrCodeItem.goodsId);
        // count is an int widened to long for binding. In toValuesArray it stays an Integer.
        statement.bindLong(3, (long) qrCodeItem.count);
        // With withoutAutoId the key is left unbound, so the three-placeholder insert lets SQLite
        // assign it.
        if (!withoutAutoId) {
            statement.bindLong(4, qrCodeItem.id);
        }
    }

    @Override
    public final Object[] toValuesArray(Object obj, boolean withoutAutoId) {
        QrCodeItem qrCodeItem = (QrCodeItem) obj;
        // Example: withoutAutoId true gives a three-slot array of qrCodeId, goodsId and count;
        // false adds id at index 3.
        Object[] objArr = new Object[(withoutAutoId ? 3 : 4)];
        objArr[0] = Long.valueOf(qrCodeItem.qrCodeId);
        String str = qrCodeItem.goodsId;
        // `goods_id` is TEXT NOT NULL, so a null goodsId throws IllegalArgumentException before
        // count or id are stored.
        if (str != null) {
            objArr[1] = str;
            objArr[2] = Integer.valueOf(qrCodeItem.count);
            if (!withoutAutoId) {
                objArr[3] = Long.valueOf(qrCodeItem.id);
            }
            return objArr;
        }
        throw new IllegalArgumentException("QRCodeGoods.goodsId must not be null, or use @Nullable to declare it as NULL");
    }

    @Override
    public final String getInsertStatement(int onConflict, boolean withoutAutoId) {
        StringBuilder sb = new StringBuilder("INSERT");
        String str;
        // 0 means a plain INSERT, 1 to 5 add OR ROLLBACK, OR ABORT, OR FAIL, OR IGNORE or OR
        // REPLACE, and other values throw. For instance onConflict 4 with withoutAutoId true gives
        // INSERT OR IGNORE INTO QRCodeGoods over qr_code_id, goods_id and count with VALUES
        // (?,?,?).
        switch (onConflict) {
            case 0:
                str = "";
                break;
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
                throw new IllegalArgumentException("Invalid OnConflict algorithm: " + onConflict);
        }
        sb.append(str);
        return sb.append(withoutAutoId ? " INTO `QRCodeGoods` (`qr_code_id`,`goods_id`,`count`) VALUES (?,?,?)"
                : " INTO `QRCodeGoods` (`qr_code_id`,`goods_id`,`count`,`id`) VALUES (?,?,?,?)").toString();
    }

    @Override
    public final Object readFromCursor(Cursor cursor) {
        QrCodeItem qrCodeItem = new QrCodeItem();
        // Reads by position in columnNames order; every column is NOT NULL or the key, so none is
        // null-checked.
        qrCodeItem.qrCodeId = cursor.getLong(0);
        qrCodeItem.goodsId = cursor.getString(1);
        qrCodeItem.count = cursor.getInt(2);
        qrCodeItem.id = cursor.getLong(3);
        return qrCodeItem;
    }
}
