package app.database;

import android.database.Cursor;

import java.util.Collections;
import java.util.List;

/**
 * Single-column table in which informationId is both the only column and the primary key, so each
 * id can be stored only once.
 */
public final class AlreadyReadInformationTable implements z1.g_2<AlreadyReadInformation> {
    public final InformationIdProperty informationIdColumn = new InformationIdProperty(this);
    /**
     * This order fixes the cursor indexes read in l.
     */
    public final String allColumns[] = {informationIdColumn.b()};

    public static final AlreadyReadInformationTable INSTANCE;

    static {
        // Register this table for its model class.
        d2.c_2.a.put(AlreadyReadInformation.class, INSTANCE = new AlreadyReadInformationTable());
    }


    @Override
    public final String a() {
        return "CREATE TABLE `AlreadyReadInformation` (`informationId` TEXT PRIMARY KEY)";
    }


    @Override
    public final String b() {
        return "AlreadyReadInformation";
    }


    @Override
    public final z1.b_2<AlreadyReadInformation, String> m() {
        return informationIdColumn;
    }

    @Override
    public final String[] d() {
        return allColumns;
    }

    @Override
    public final Class<AlreadyReadInformation> i() {
        return AlreadyReadInformation.class;
    }


    @Override
    public final String e() {
        return android.support.v4.media.a_2.m("`AlreadyReadInformation`", "");
    }

    @Override
    public final String g() {
        return "`AlreadyReadInformation`";
    }

    @Override
    public final String c() {
        return null;
    }

    @Override
    public final List<String> k() {
        return Collections.emptyList();
    }

    @Override
    public final Object l(Cursor cursor) {
        AlreadyReadInformation _entity = new AlreadyReadInformation();
        _entity.informationId = cursor.getString(0);
        return _entity;
    }

    @Override
    public final String f(int i, boolean z) {
        // Conflict codes 0 to 5 pick the INSERT variant, and any other value throws. For example,
        // 0 gives a plain INSERT and 5 gives INSERT OR REPLACE INTO `AlreadyReadInformation`.
        StringBuilder sb = android.support.v4.media.a_2.o("INSERT");
        switch (i) {
            case 1:
                sb.append(" OR ROLLBACK");
                break;
            case 2:
                sb.append(" OR ABORT");
                break;
            case 3:
                sb.append(" OR FAIL");
                break;
            case 5:
                sb.append(" OR REPLACE");
                break;
            case 4:
                sb.append(" OR IGNORE");
                break;
            case 0:
                break;
            default:
                throw new java.lang.IllegalArgumentException(android.support.v4.media.a_2.i("Invalid OnConflict algorithm: ", i));
        }
        sb.append(" INTO `AlreadyReadInformation` (`informationId`) VALUES (?)");
        return sb.toString();
    }

    /**
     * The flag z is ignored because the key is not generated, so the caller must always set
     * informationId.
     */
    @Override
    public final Object[] j(Object o, boolean z) {
        AlreadyReadInformation alreadyReadInformation = (AlreadyReadInformation) o;
        Object obj[] = new Object[1];
        String str = alreadyReadInformation.informationId;
        // A null key fails here, before any statement runs.
        if (str == null) {
            throw new java.lang.IllegalArgumentException("AlreadyReadInformation.informationId must not be null, or use @Nullable to declare it as NULL");
        }
        obj[0] = str;
        return obj;
    }

    @Override
    public final void h(u0.r_2 statement, Object o, boolean z) {
        AlreadyReadInformation alreadyReadInformation = (AlreadyReadInformation) o;
        // Position 1 is the single placeholder built in f.
        statement.g(1, alreadyReadInformation.informationId);
    }
}
