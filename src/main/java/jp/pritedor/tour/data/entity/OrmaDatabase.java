/*
 * Gives access to a fixed set of seventeen tables, each listed in SCHEMAS and used by the methods
 * below together with one stored Connection. Each method only constructs a fresh Inserter, or a
 * table-specific query, delete or update builder, from that connection and the table's singleton.
 * Nothing is cached, and two calls never return the same object. Single-row inserts go through the
 * no-argument preparers, which supply default conflict and auto-id arguments. An instance is
 * created from a Connection taken as given; builder(context) instead returns a Builder for
 * DatabaseBuilder.
 */
package jp.pritedor.tour.data.entity;

import android.content.Context;

import query.Connection;
import query.Inserter;

import app.database.AlreadyReadInformation;
import app.database.AlreadyReadInformationQuery;
import app.database.AlreadyReadInformationTable;
import app.database.ConcertEntity;
import app.database.AppInformationQueryBuilder;
import app.database.AppInformationQueryFilter;
import app.database.AppInformationTable;
import app.database.SettingsSnapshot;
import app.database.ConcertStageUpdater;
import app.database.ColorCodeTable;
import app.database.ColumnQuery;
import app.database.SerializedEvent;
import app.database.ConcertStageEntityInfo;
import app.database.ConcertStageQueryBuilder;
import app.database.StampedRecord;
import app.database.CreditCardQueryBuilder;
import app.database.CreditCardTable;
import app.database.Movie;
import app.database.DictionaryBaseQueryBuilder;
import app.database.DictionaryQueryBuilder;
import app.database.DictionaryTableInfo;
import app.database.EntityQuery;
import app.database.FilterQuery;
import app.database.ConcertRecord;
import app.database.GoodsImageInfo;
import app.database.GoodsCategoryQueryBuilder;
import app.database.GoodsCategoryQueryFilter;
import app.database.GoodsCategoryTable;
import app.database.PurchaseRecord;
import app.database.GoodsImageQuery;
import app.database.GoodsImageQueryBuilder;
import app.database.GoodsImageTableInfo;
import app.database.GoodsQuery;
import app.database.GoodsItem;
import app.database.GoodsSalesDateQueryBuilder;
import app.database.GoodsSalesDateTable;
import app.database.SalesVenueData;
import app.database.GoodsSalesVenueQuery;
import app.database.GoodsSalesVenueTable;
import app.database.GoodsTable;
import app.database.ImageFileQueryBuilder;
import app.database.ImageUpdateQueryBuilder;
import app.database.InformationEntity;
import app.database.InformationQueryBuilder;
import app.database.InformationTable;
import app.database.ItemQueryBuilder;
import app.database.LastUpdateDateUpdate;
import app.database.ReservationInfo;
import app.database.MenuTable;
import app.database.NamedItem;
import app.database.QrCodeItem;
import app.database.QRCodeGoodsEntityInfo;
import app.database.QRCodeGoodsListQueryBuilder;
import app.database.QRCodeGoodsQueryBuilder;
import app.database.QrCodeQuery;
import app.database.QrCodeQueryBuilder;
import app.database.QrCodeTable;
import app.database.RecordBuilder;
import app.database.RecordQueryBuilder;
import app.database.ReservationQuery;
import app.database.SalesVenueQueryBuilder;
import app.database.SalesVenueQueryBuilder2;
import app.database.ScheduleQueryBuilder;
import app.database.ScheduleQueryBuilder2;
import app.database.ShowFilterBuilder;
import app.database.ShowQueryBuilder;
import app.database.StageQueryBuilder;
import app.database.CartLine;
import app.database.UserTable;
import app.database.VenueQueryBuilder;
import app.database.VenueQueryBuilder2;
import app.database.VenueQueryFilter;
import app.database.TicketDisplay;
import app.database.WinningDataEntityInfo;
import app.database.WinningDataQueryBuilder;

import orm.DatabaseBuilder;
import orm.Table;

import java.util.Arrays;
import java.util.List;

/**
 * Has no state besides the connection, so two instances built on the same Connection behave the
 * same.
 */
public class OrmaDatabase {
    /**
     * Holds seventeen table singletons, one per prepareInsertInto method. Arrays.asList returns a
     * fixed-size list, so add or remove throws UnsupportedOperationException, while set still
     * replaces an entry. A table added to the schema must also be added here and given its own
     * accessors below.
     */
    public static final List<Table<?>> SCHEMAS = Arrays.asList(
            AlreadyReadInformationTable.INSTANCE, AppInformationTable.INSTANCE,
            ColorCodeTable.INSTANCE, ConcertStageEntityInfo.INSTANCE,
            CreditCardTable.instance, DictionaryTableInfo.INSTANCE,
            GoodsTable.INSTANCE, GoodsCategoryTable.INSTANCE,
            GoodsImageTableInfo.INSTANCE, GoodsSalesDateTable.INSTANCE,
            GoodsSalesVenueTable.instance, InformationTable.INSTANCE,
            MenuTable.INSTANCE, QrCodeTable.instance,
            QRCodeGoodsEntityInfo.INSTANCE, UserTable.INSTANCE,
            WinningDataEntityInfo.INSTANCE);
    /**
     * Public and not final, so any code may reassign it; nothing in this class reads it.
     */
    public static String SCHEMA_HASH = "3261250134E0D8A1E20E7152E6DFA6A243360C4DC1C1C6FACE402501C4C90C07";
    /**
     * Every preparer, every query, delete and update builder, and transactionSync receive this
     * same reference. All work from one instance therefore runs over one Connection.
     */
    private final Connection connection;

    public OrmaDatabase(Connection connection) {
        // Stored as given; this constructor does no null check.
        this.connection = connection;
    }

    /**
     * The context is handed unchanged to Builder and from there to DatabaseBuilder.
     */
    public static Builder builder(Context context) {
        // Each call creates a separate Builder.
        return new Builder(context);
    }

    public Inserter<AlreadyReadInformation> prepareInsertIntoAlreadyReadInformation() {
        // Uses clause 0 and isSingle true. All seventeen no-argument preparers pass these same two
        // values, and every insertInto wrapper goes through one of them.
        return prepareInsertIntoAlreadyReadInformation(0, true);
    }

    public Inserter<ConcertEntity> prepareInsertIntoAppInformation() {
        // The row type comes from each signature, not from the table name: AppInformation takes
        // ConcertEntity, ColorCode takes SettingsSnapshot and ConcertStage takes SerializedEvent.
        return prepareInsertIntoAppInformation(0, true);
    }

    public Inserter<SettingsSnapshot> prepareInsertIntoColorCode() {
        return prepareInsertIntoColorCode(0, true);
    }

    public Inserter<SerializedEvent> prepareInsertIntoConcertStage() {
        return prepareInsertIntoConcertStage(0, true);
    }

    public Inserter<StampedRecord> prepareInsertIntoCreditCard() {
        return prepareInsertIntoCreditCard(0, true);
    }

    public Inserter<Movie> prepareInsertIntoDictionary() {
        return prepareInsertIntoDictionary(0, true);
    }

    public Inserter<ConcertRecord> prepareInsertIntoGoods() {
        // Goods rows are ConcertRecord, GoodsCategory rows GoodsImageInfo and GoodsImage rows
        // PurchaseRecord. Because each preparer's generic type is fixed, passing the wrong model
        // fails at compile time.
        return prepareInsertIntoGoods(0, true);
    }

    public Inserter<GoodsImageInfo> prepareInsertIntoGoodsCategory() {
        return prepareInsertIntoGoodsCategory(0, true);
    }

    public Inserter<PurchaseRecord> prepareInsertIntoGoodsImage() {
        return prepareInsertIntoGoodsImage(0, true);
    }

    public Inserter<GoodsItem> prepareInsertIntoGoodsSalesDate() {
        return prepareInsertIntoGoodsSalesDate(0, true);
    }

    public Inserter<SalesVenueData> prepareInsertIntoGoodsSalesVenue() {
        return prepareInsertIntoGoodsSalesVenue(0, true);
    }

    public Inserter<InformationEntity> prepareInsertIntoInformation() {
        return prepareInsertIntoInformation(0, true);
    }

    public Inserter<ReservationInfo> prepareInsertIntoMenu() {
        return prepareInsertIntoMenu(0, true);
    }

    public Inserter<NamedItem> prepareInsertIntoQRCode() {
        return prepareInsertIntoQRCode(0, true);
    }

    public Inserter<QrCodeItem> prepareInsertIntoQRCodeGoods() {
        // QRCodeGoods has this preparer but no insertInto wrapper below, so single rows go through
        // prepareInsertIntoQRCodeGoods().execute directly.
        return prepareInsertIntoQRCodeGoods(0, true);
    }

    public Inserter<CartLine> prepareInsertIntoUser() {
        return prepareInsertIntoUser(0, true);
    }

    public Inserter<TicketDisplay> prepareInsertIntoWinningData() {
        return prepareInsertIntoWinningData(0, true);
    }

    /**
     * Builds a fresh preparer for every call and returns the long result of F for the single row.
     * For many rows, these wrappers construct one Inserter per row.
     */
    public long insertIntoAlreadyReadInformation(AlreadyReadInformation o) {
        return prepareInsertIntoAlreadyReadInformation().execute(o);
    }

    public long insertIntoAppInformation(ConcertEntity o) {
        // The long is passed back unchanged from execute. None of these wrappers inspects it or
        // catches what execute throws.
        return prepareInsertIntoAppInformation().execute(o);
    }

    public long insertIntoColorCode(SettingsSnapshot o) {
        return prepareInsertIntoColorCode().execute(o);
    }

    public long insertIntoConcertStage(SerializedEvent o) {
        return prepareInsertIntoConcertStage().execute(o);
    }

    public long insertIntoCreditCard(StampedRecord o) {
        return prepareInsertIntoCreditCard().execute(o);
    }

    public long insertIntoDictionary(Movie o) {
        return prepareInsertIntoDictionary().execute(o);
    }

    public long insertIntoGoods(ConcertRecord o) {
        return prepareInsertIntoGoods().execute(o);
    }

    public long insertIntoGoodsCategory(GoodsImageInfo o) {
        return prepareInsertIntoGoodsCategory().execute(o);
    }

    public long insertIntoGoodsImage(PurchaseRecord o) {
        return prepareInsertIntoGoodsImage().execute(o);
    }

    public long insertIntoGoodsSalesDate(GoodsItem o) {
        return prepareInsertIntoGoodsSalesDate().execute(o);
    }

    public long insertIntoGoodsSalesVenue(SalesVenueData o) {
        return prepareInsertIntoGoodsSalesVenue().execute(o);
    }

    public long insertIntoInformation(InformationEntity o) {
        return prepareInsertIntoInformation().execute(o);
    }

    public long insertIntoMenu(ReservationInfo o) {
        return prepareInsertIntoMenu().execute(o);
    }

    public long insertIntoQRCode(NamedItem o) {
        return prepareInsertIntoQRCode().execute(o);
    }

    public long insertIntoUser(CartLine o) {
        // User rows are CartLine objects, as fixed by prepareInsertIntoUser.
        return prepareInsertIntoUser().execute(o);
    }

    public long insertIntoWinningData(TicketDisplay o) {
        // Last wrapper. The wrappers follow SCHEMAS order, skipping QRCodeGoods.
        return prepareInsertIntoWinningData().execute(o);
    }

    /**
     * clause and isSingle are passed unchanged to Inserter: the conflict algorithm and withoutAutoId.
     */
    public Inserter<AlreadyReadInformation> prepareInsertIntoAlreadyReadInformation(int clause, boolean isSingle) {
        // Binds the connection and this table's singleton into a new Inserter. Callers that need a
        // clause or isSingle value other than the defaults use these two-argument forms.
        return new Inserter<>(this.connection, AlreadyReadInformationTable.INSTANCE, clause, isSingle);
    }

    public Inserter<ConcertEntity> prepareInsertIntoAppInformation(int clause, boolean isSingle) {
        return new Inserter<>(this.connection, AppInformationTable.INSTANCE, clause, isSingle);
    }

    public Inserter<SettingsSnapshot> prepareInsertIntoColorCode(int clause, boolean isSingle) {
        return new Inserter<>(this.connection, ColorCodeTable.INSTANCE, clause, isSingle);
    }

    public Inserter<SerializedEvent> prepareInsertIntoConcertStage(int clause, boolean isSingle) {
        return new Inserter<>(this.connection, ConcertStageEntityInfo.INSTANCE, clause, isSingle);
    }

    public Inserter<StampedRecord> prepareInsertIntoCreditCard(int clause, boolean isSingle) {
        // CreditCardTable, GoodsSalesVenueTable and QrCodeTable are reached through a lowercase
        // instance field instead of INSTANCE. These are the same singletons listed in SCHEMAS.
        return new Inserter<>(this.connection, CreditCardTable.instance, clause, isSingle);
    }

    public Inserter<Movie> prepareInsertIntoDictionary(int clause, boolean isSingle) {
        return new Inserter<>(this.connection, DictionaryTableInfo.INSTANCE, clause, isSingle);
    }

    public Inserter<ConcertRecord> prepareInsertIntoGoods(int clause, boolean isSingle) {
        return new Inserter<>(this.connection, GoodsTable.INSTANCE, clause, isSingle);
    }

    public Inserter<GoodsImageInfo> prepareInsertIntoGoodsCategory(int clause, boolean isSingle) {
        return new Inserter<>(this.connection, GoodsCategoryTable.INSTANCE, clause, isSingle);
    }

    public Inserter<PurchaseRecord> prepareInsertIntoGoodsImage(int clause, boolean isSingle) {
        return new Inserter<>(this.connection, GoodsImageTableInfo.INSTANCE, clause, isSingle);
    }

    public Inserter<GoodsItem> prepareInsertIntoGoodsSalesDate(int clause, boolean isSingle) {
        return new Inserter<>(this.connection, GoodsSalesDateTable.INSTANCE, clause, isSingle);
    }

    public Inserter<SalesVenueData> prepareInsertIntoGoodsSalesVenue(int clause, boolean isSingle) {
        return new Inserter<>(this.connection, GoodsSalesVenueTable.instance, clause, isSingle);
    }

    public Inserter<InformationEntity> prepareInsertIntoInformation(int clause, boolean isSingle) {
        return new Inserter<>(this.connection, InformationTable.INSTANCE, clause, isSingle);
    }

    public Inserter<ReservationInfo> prepareInsertIntoMenu(int clause, boolean isSingle) {
        return new Inserter<>(this.connection, MenuTable.INSTANCE, clause, isSingle);
    }

    public Inserter<NamedItem> prepareInsertIntoQRCode(int clause, boolean isSingle) {
        return new Inserter<>(this.connection, QrCodeTable.instance, clause, isSingle);
    }

    public Inserter<QrCodeItem> prepareInsertIntoQRCodeGoods(int clause, boolean isSingle) {
        // The only preparer that no insertInto wrapper calls.
        return new Inserter<>(this.connection, QRCodeGoodsEntityInfo.INSTANCE, clause, isSingle);
    }

    public Inserter<CartLine> prepareInsertIntoUser(int clause, boolean isSingle) {
        return new Inserter<>(this.connection, UserTable.INSTANCE, clause, isSingle);
    }

    public Inserter<TicketDisplay> prepareInsertIntoWinningData(int clause, boolean isSingle) {
        return new Inserter<>(this.connection, WinningDataEntityInfo.INSTANCE, clause, isSingle);
    }

    public AlreadyReadInformationQuery selectFromAlreadyReadInformation() {
        // Each select method creates a new query object from the connection and the table, so two
        // calls return two distinct query objects.
        return new AlreadyReadInformationQuery(this.connection, AlreadyReadInformationTable.INSTANCE);
    }

    public AppInformationQueryBuilder selectFromAppInformation() {
        return new AppInformationQueryBuilder(this.connection, AppInformationTable.INSTANCE);
    }

    public VenueQueryBuilder2 selectFromColorCode() {
        // Query class names do not match the table: ColorCode is read through VenueQueryBuilder2,
        // Goods through FilterQuery, Menu through StageQueryBuilder and User through
        // ShowQueryBuilder.
        return new VenueQueryBuilder2(this.connection, ColorCodeTable.INSTANCE);
    }

    public ConcertStageQueryBuilder selectFromConcertStage() {
        return new ConcertStageQueryBuilder(this.connection, ConcertStageEntityInfo.INSTANCE);
    }

    public CreditCardQueryBuilder selectFromCreditCard() {
        return new CreditCardQueryBuilder(this.connection, CreditCardTable.instance);
    }

    public DictionaryQueryBuilder selectFromDictionary() {
        return new DictionaryQueryBuilder(this.connection, DictionaryTableInfo.INSTANCE);
    }

    public FilterQuery selectFromGoods() {
        return new FilterQuery(this.connection, GoodsTable.INSTANCE);
    }

    public GoodsCategoryQueryBuilder selectFromGoodsCategory() {
        return new GoodsCategoryQueryBuilder(this.connection, GoodsCategoryTable.INSTANCE);
    }

    public GoodsImageQueryBuilder selectFromGoodsImage() {
        return new GoodsImageQueryBuilder(this.connection, GoodsImageTableInfo.INSTANCE);
    }

    public GoodsSalesDateQueryBuilder selectFromGoodsSalesDate() {
        return new GoodsSalesDateQueryBuilder(this.connection, GoodsSalesDateTable.INSTANCE);
    }

    public GoodsSalesVenueQuery selectFromGoodsSalesVenue() {
        // GoodsSalesVenue and QRCode again use the lowercase instance singletons.
        return new GoodsSalesVenueQuery(this.connection, GoodsSalesVenueTable.instance);
    }

    public InformationQueryBuilder selectFromInformation() {
        return new InformationQueryBuilder(this.connection, InformationTable.INSTANCE);
    }

    public StageQueryBuilder selectFromMenu() {
        return new StageQueryBuilder(this.connection, MenuTable.INSTANCE);
    }

    public QrCodeQueryBuilder selectFromQRCode() {
        return new QrCodeQueryBuilder(this.connection, QrCodeTable.instance);
    }

    public QRCodeGoodsQueryBuilder selectFromQRCodeGoods() {
        return new QRCodeGoodsQueryBuilder(this.connection, QRCodeGoodsEntityInfo.INSTANCE);
    }

    public ShowQueryBuilder selectFromUser() {
        return new ShowQueryBuilder(this.connection, UserTable.INSTANCE);
    }

    public WinningDataQueryBuilder selectFromWinningData() {
        return new WinningDataQueryBuilder(this.connection, WinningDataEntityInfo.INSTANCE);
    }

    public ImageUpdateQueryBuilder deleteFromConcertStage() {
        // Delete builders exist for eleven tables only. AlreadyReadInformation, AppInformation,
        // ColorCode, CreditCard, User and WinningData have none in this class.
        return new ImageUpdateQueryBuilder(this.connection, ConcertStageEntityInfo.INSTANCE);
    }

    public RecordBuilder deleteFromDictionary() {
        return new RecordBuilder(this.connection, DictionaryTableInfo.INSTANCE);
    }

    public ScheduleQueryBuilder deleteFromGoods() {
        // Goods rows are deleted through ScheduleQueryBuilder, while WinningData is updated
        // through the separate class ScheduleQueryBuilder2.
        return new ScheduleQueryBuilder(this.connection, GoodsTable.INSTANCE);
    }

    public GoodsImageQuery deleteFromGoodsCategory() {
        return new GoodsImageQuery(this.connection, GoodsCategoryTable.INSTANCE);
    }

    public ImageFileQueryBuilder deleteFromGoodsImage() {
        return new ImageFileQueryBuilder(this.connection, GoodsImageTableInfo.INSTANCE);
    }

    public GoodsQuery deleteFromGoodsSalesDate() {
        return new GoodsQuery(this.connection, GoodsSalesDateTable.INSTANCE);
    }

    public SalesVenueQueryBuilder deleteFromGoodsSalesVenue() {
        return new SalesVenueQueryBuilder(this.connection, GoodsSalesVenueTable.instance);
    }

    public VenueQueryBuilder deleteFromInformation() {
        return new VenueQueryBuilder(this.connection, InformationTable.INSTANCE);
    }

    public ReservationQuery deleteFromMenu() {
        return new ReservationQuery(this.connection, MenuTable.INSTANCE);
    }

    public SalesVenueQueryBuilder2 deleteFromQRCode() {
        // QRCode deletes use SalesVenueQueryBuilder2, which is a different class from the
        // SalesVenueQueryBuilder used for GoodsSalesVenue above.
        return new SalesVenueQueryBuilder2(this.connection, QrCodeTable.instance);
    }

    public QrCodeQuery deleteFromQRCodeGoods() {
        return new QrCodeQuery(this.connection, QRCodeGoodsEntityInfo.INSTANCE);
    }

    /**
     * Runs the runnable through the connection's own transactionSync; the transaction rules are
     * those of Connection.
     */
    public void transactionSync(Runnable runnable) {
        // Every builder and inserter made by this instance uses this same connection, so those
        // executed inside the runnable run on the connection that handles the transaction.
        this.connection.transactionSync(runnable);
    }

    public AppInformationQueryFilter updateAppInformation() {
        // Update builders exist for thirteen tables; AlreadyReadInformation, Information, Menu and
        // QRCode have none here.
        return new AppInformationQueryFilter(this.connection, AppInformationTable.INSTANCE);
    }

    public VenueQueryFilter updateColorCode() {
        return new VenueQueryFilter(this.connection, ColorCodeTable.INSTANCE);
    }

    public ConcertStageUpdater updateConcertStage() {
        return new ConcertStageUpdater(this.connection, ConcertStageEntityInfo.INSTANCE);
    }

    public LastUpdateDateUpdate updateCreditCard() {
        // CreditCard is updated through LastUpdateDateUpdate, again via the lowercase instance
        // singleton.
        return new LastUpdateDateUpdate(this.connection, CreditCardTable.instance);
    }

    public DictionaryBaseQueryBuilder updateDictionary() {
        return new DictionaryBaseQueryBuilder(this.connection, DictionaryTableInfo.INSTANCE);
    }

    public ItemQueryBuilder updateGoods() {
        return new ItemQueryBuilder(this.connection, GoodsTable.INSTANCE);
    }

    public GoodsCategoryQueryFilter updateGoodsCategory() {
        return new GoodsCategoryQueryFilter(this.connection, GoodsCategoryTable.INSTANCE);
    }

    public EntityQuery updateGoodsImage() {
        // GoodsImage updates go through EntityQuery and GoodsSalesDate updates through
        // ColumnQuery. The class names are generic, so find the builder by method name, not class
        // name.
        return new EntityQuery(this.connection, GoodsImageTableInfo.INSTANCE);
    }

    public ColumnQuery updateGoodsSalesDate() {
        return new ColumnQuery(this.connection, GoodsSalesDateTable.INSTANCE);
    }

    public RecordQueryBuilder updateGoodsSalesVenue() {
        return new RecordQueryBuilder(this.connection, GoodsSalesVenueTable.instance);
    }

    public QRCodeGoodsListQueryBuilder updateQRCodeGoods() {
        return new QRCodeGoodsListQueryBuilder(this.connection, QRCodeGoodsEntityInfo.INSTANCE);
    }

    public ShowFilterBuilder updateUser() {
        return new ShowFilterBuilder(this.connection, UserTable.INSTANCE);
    }

    public ScheduleQueryBuilder2 updateWinningData() {
        // WinningData can be inserted, selected and updated, but this class offers no way to
        // delete it.
        return new ScheduleQueryBuilder2(this.connection, WinningDataEntityInfo.INSTANCE);
    }

    /**
     * Only forwards the context to DatabaseBuilder.
     */
    public static final class Builder extends DatabaseBuilder<Builder> {
        public Builder(Context context) {
            super(context);
        }
    }
}
