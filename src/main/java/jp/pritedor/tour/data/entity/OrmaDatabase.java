package jp.pritedor.tour.data.entity;

import android.content.Context;

import h2.d_2;

import database.AlreadyReadInformation;
import app.database.AlreadyReadInformationQuery;
import app.database.AlreadyReadInformationTable;
import database.AppInformation;
import app.database.AppInformationQueryBuilder;
import app.database.AppInformationQueryFilter;
import app.database.AppInformationTable;
import database.ColorCode;
import app.database.ColorCodeQueryBuilder;
import app.database.ColorCodeTable;
import app.database.ColumnQuery;
import database.ConcertStage;
import app.database.ConcertStageEntityInfo;
import app.database.ConcertStageQueryBuilder;
import database.CreditCard;
import app.database.CreditCardQueryBuilder;
import app.database.CreditCardTable;
import database.Dictionary;
import app.database.DictionaryBaseQueryBuilder;
import app.database.DictionaryQueryBuilder;
import app.database.DictionaryTableInfo;
import app.database.EntityQuery;
import app.database.FilterQuery;
import database.Goods;
import database.GoodsCategory;
import app.database.GoodsCategoryQueryBuilder;
import app.database.GoodsCategoryQueryFilter;
import app.database.GoodsCategoryTable;
import database.GoodsImage;
import app.database.GoodsImageQuery;
import app.database.GoodsImageQueryBuilder;
import app.database.GoodsImageTableInfo;
import app.database.GoodsQuery;
import database.GoodsSalesDate;
import app.database.GoodsSalesDateQueryBuilder;
import app.database.GoodsSalesDateTable;
import database.GoodsSalesVenue;
import app.database.GoodsSalesVenueQuery;
import app.database.GoodsSalesVenueTable;
import app.database.GoodsTable;
import app.database.ImageFileQueryBuilder;
import app.database.ImageUpdateQueryBuilder;
import database.Information;
import app.database.InformationQueryBuilder;
import app.database.InformationTable;
import app.database.ItemQueryBuilder;
import app.database.LastUpdateDateUpdate;
import database.Menu;
import app.database.MenuTable;
import database.QRCode;
import database.QRCodeGoods;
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
import database.User;
import app.database.UserTable;
import app.database.VenueQueryBuilder;
import app.database.VenueQueryBuilder2;
import app.database.VenueQueryFilter;
import database.WinningData;
import app.database.WinningDataEntityInfo;
import app.database.WinningDataQueryBuilder;

import z1.f_2;
import z1.g_2;

import java.util.Arrays;
import java.util.List;

/**
 * Entry point for every table over one shared connection: insert preparers, select, delete and
 * update builders, and transactions. Each call returns a new object; nothing here is cached.
 */
public class OrmaDatabase {
    /**
     * Arrays.asList gives a fixed-size list, so adding or removing entries at runtime throws
     * UnsupportedOperationException. The entries are the same table objects the methods below pass
     * to their builders.
     */
    public static final List<g_2<?>> SCHEMAS = Arrays.asList(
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
     * Public and not final, so any code can reassign this value at runtime.
     */
    public static String SCHEMA_HASH = "3261250134E0D8A1E20E7152E6DFA6A243360C4DC1C1C6FACE402501C4C90C07";
    /**
     * Shared by every preparer and builder this class creates; the class never opens or closes it.
     */
    private final d_2 connection;

    public OrmaDatabase(d_2 connection) {
        this.connection = connection;
    }

    /**
     * The context is handed unchanged to Builder and from there to f_2.
     */
    public static Builder builder(Context context) {
        return new Builder(context);
    }

    /**
     * The no-argument overloads all pass clause 0 and isSingle true to the two-argument form.
     */
    public h2.c_2<AlreadyReadInformation> prepareInsertIntoAlreadyReadInformation() {
        return prepareInsertIntoAlreadyReadInformation(0, true);
    }

    public h2.c_2<AppInformation> prepareInsertIntoAppInformation() {
        return prepareInsertIntoAppInformation(0, true);
    }

    public h2.c_2<ColorCode> prepareInsertIntoColorCode() {
        return prepareInsertIntoColorCode(0, true);
    }

    public h2.c_2<ConcertStage> prepareInsertIntoConcertStage() {
        return prepareInsertIntoConcertStage(0, true);
    }

    public h2.c_2<CreditCard> prepareInsertIntoCreditCard() {
        return prepareInsertIntoCreditCard(0, true);
    }

    public h2.c_2<Dictionary> prepareInsertIntoDictionary() {
        return prepareInsertIntoDictionary(0, true);
    }

    public h2.c_2<Goods> prepareInsertIntoGoods() {
        return prepareInsertIntoGoods(0, true);
    }

    public h2.c_2<GoodsCategory> prepareInsertIntoGoodsCategory() {
        return prepareInsertIntoGoodsCategory(0, true);
    }

    public h2.c_2<GoodsImage> prepareInsertIntoGoodsImage() {
        return prepareInsertIntoGoodsImage(0, true);
    }

    public h2.c_2<GoodsSalesDate> prepareInsertIntoGoodsSalesDate() {
        return prepareInsertIntoGoodsSalesDate(0, true);
    }

    public h2.c_2<GoodsSalesVenue> prepareInsertIntoGoodsSalesVenue() {
        return prepareInsertIntoGoodsSalesVenue(0, true);
    }

    public h2.c_2<Information> prepareInsertIntoInformation() {
        return prepareInsertIntoInformation(0, true);
    }

    public h2.c_2<Menu> prepareInsertIntoMenu() {
        return prepareInsertIntoMenu(0, true);
    }

    public h2.c_2<QRCode> prepareInsertIntoQRCode() {
        return prepareInsertIntoQRCode(0, true);
    }

    public h2.c_2<QRCodeGoods> prepareInsertIntoQRCodeGoods() {
        return prepareInsertIntoQRCodeGoods(0, true);
    }

    public h2.c_2<User> prepareInsertIntoUser() {
        return prepareInsertIntoUser(0, true);
    }

    public h2.c_2<WinningData> prepareInsertIntoWinningData() {
        return prepareInsertIntoWinningData(0, true);
    }

    /**
     * Builds a fresh preparer for every call and returns the long result of F for the single row.
     * For many rows, these wrappers construct one h2.c_2 per row.
     */
    public long insertIntoAlreadyReadInformation(AlreadyReadInformation o) {
        return prepareInsertIntoAlreadyReadInformation().F(o);
    }

    public long insertIntoAppInformation(AppInformation o) {
        return prepareInsertIntoAppInformation().F(o);
    }

    public long insertIntoColorCode(ColorCode o) {
        return prepareInsertIntoColorCode().F(o);
    }

    public long insertIntoConcertStage(ConcertStage o) {
        return prepareInsertIntoConcertStage().F(o);
    }

    public long insertIntoCreditCard(CreditCard o) {
        return prepareInsertIntoCreditCard().F(o);
    }

    public long insertIntoDictionary(Dictionary o) {
        return prepareInsertIntoDictionary().F(o);
    }

    public long insertIntoGoods(Goods o) {
        return prepareInsertIntoGoods().F(o);
    }

    public long insertIntoGoodsCategory(GoodsCategory o) {
        return prepareInsertIntoGoodsCategory().F(o);
    }

    public long insertIntoGoodsImage(GoodsImage o) {
        return prepareInsertIntoGoodsImage().F(o);
    }

    public long insertIntoGoodsSalesDate(GoodsSalesDate o) {
        return prepareInsertIntoGoodsSalesDate().F(o);
    }

    public long insertIntoGoodsSalesVenue(GoodsSalesVenue o) {
        return prepareInsertIntoGoodsSalesVenue().F(o);
    }

    public long insertIntoInformation(Information o) {
        return prepareInsertIntoInformation().F(o);
    }

    public long insertIntoMenu(Menu o) {
        return prepareInsertIntoMenu().F(o);
    }

    public long insertIntoQRCode(QRCode o) {
        return prepareInsertIntoQRCode().F(o);
    }

    public long insertIntoUser(User o) {
        return prepareInsertIntoUser().F(o);
    }

    public long insertIntoWinningData(WinningData o) {
        return prepareInsertIntoWinningData().F(o);
    }

    /**
     * clause and isSingle are passed unchanged to h2.c_2, whose code alone gives them meaning.
     */
    public h2.c_2<AlreadyReadInformation> prepareInsertIntoAlreadyReadInformation(int clause, boolean isSingle) {
        return new h2.c_2<>(this.connection, AlreadyReadInformationTable.INSTANCE, clause, isSingle);
    }

    public h2.c_2<AppInformation> prepareInsertIntoAppInformation(int clause, boolean isSingle) {
        return new h2.c_2<>(this.connection, AppInformationTable.INSTANCE, clause, isSingle);
    }

    public h2.c_2<ColorCode> prepareInsertIntoColorCode(int clause, boolean isSingle) {
        return new h2.c_2<>(this.connection, ColorCodeTable.INSTANCE, clause, isSingle);
    }

    public h2.c_2<ConcertStage> prepareInsertIntoConcertStage(int clause, boolean isSingle) {
        return new h2.c_2<>(this.connection, ConcertStageEntityInfo.INSTANCE, clause, isSingle);
    }

    /**
     * CreditCardTable, GoodsSalesVenueTable and QrCodeTable expose a lowercase instance field; it
     * is the same object listed in SCHEMAS.
     */
    public h2.c_2<CreditCard> prepareInsertIntoCreditCard(int clause, boolean isSingle) {
        return new h2.c_2<>(this.connection, CreditCardTable.instance, clause, isSingle);
    }

    public h2.c_2<Dictionary> prepareInsertIntoDictionary(int clause, boolean isSingle) {
        return new h2.c_2<>(this.connection, DictionaryTableInfo.INSTANCE, clause, isSingle);
    }

    public h2.c_2<Goods> prepareInsertIntoGoods(int clause, boolean isSingle) {
        return new h2.c_2<>(this.connection, GoodsTable.INSTANCE, clause, isSingle);
    }

    public h2.c_2<GoodsCategory> prepareInsertIntoGoodsCategory(int clause, boolean isSingle) {
        return new h2.c_2<>(this.connection, GoodsCategoryTable.INSTANCE, clause, isSingle);
    }

    public h2.c_2<GoodsImage> prepareInsertIntoGoodsImage(int clause, boolean isSingle) {
        return new h2.c_2<>(this.connection, GoodsImageTableInfo.INSTANCE, clause, isSingle);
    }

    public h2.c_2<GoodsSalesDate> prepareInsertIntoGoodsSalesDate(int clause, boolean isSingle) {
        return new h2.c_2<>(this.connection, GoodsSalesDateTable.INSTANCE, clause, isSingle);
    }

    public h2.c_2<GoodsSalesVenue> prepareInsertIntoGoodsSalesVenue(int clause, boolean isSingle) {
        return new h2.c_2<>(this.connection, GoodsSalesVenueTable.instance, clause, isSingle);
    }

    public h2.c_2<Information> prepareInsertIntoInformation(int clause, boolean isSingle) {
        return new h2.c_2<>(this.connection, InformationTable.INSTANCE, clause, isSingle);
    }

    public h2.c_2<Menu> prepareInsertIntoMenu(int clause, boolean isSingle) {
        return new h2.c_2<>(this.connection, MenuTable.INSTANCE, clause, isSingle);
    }

    public h2.c_2<QRCode> prepareInsertIntoQRCode(int clause, boolean isSingle) {
        return new h2.c_2<>(this.connection, QrCodeTable.instance, clause, isSingle);
    }

    public h2.c_2<QRCodeGoods> prepareInsertIntoQRCodeGoods(int clause, boolean isSingle) {
        return new h2.c_2<>(this.connection, QRCodeGoodsEntityInfo.INSTANCE, clause, isSingle);
    }

    public h2.c_2<User> prepareInsertIntoUser(int clause, boolean isSingle) {
        return new h2.c_2<>(this.connection, UserTable.INSTANCE, clause, isSingle);
    }

    public h2.c_2<WinningData> prepareInsertIntoWinningData(int clause, boolean isSingle) {
        return new h2.c_2<>(this.connection, WinningDataEntityInfo.INSTANCE, clause, isSingle);
    }

    /**
     * Select builders pair a query class with a table object. Several class names do not match
     * their table, so the table argument decides what is queried.
     */
    public AlreadyReadInformationQuery selectFromAlreadyReadInformation() {
        return new AlreadyReadInformationQuery(this.connection, AlreadyReadInformationTable.INSTANCE);
    }

    public AppInformationQueryBuilder selectFromAppInformation() {
        return new AppInformationQueryBuilder(this.connection, AppInformationTable.INSTANCE);
    }

    /**
     * VenueQueryBuilder2 here reads ColorCode rows, not venues.
     */
    public VenueQueryBuilder2 selectFromColorCode() {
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

    /**
     * FilterQuery reads the Goods table.
     */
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
        return new GoodsSalesVenueQuery(this.connection, GoodsSalesVenueTable.instance);
    }

    public InformationQueryBuilder selectFromInformation() {
        return new InformationQueryBuilder(this.connection, InformationTable.INSTANCE);
    }

    /**
     * StageQueryBuilder reads the Menu table, not ConcertStage.
     */
    public StageQueryBuilder selectFromMenu() {
        return new StageQueryBuilder(this.connection, MenuTable.INSTANCE);
    }

    public QrCodeQueryBuilder selectFromQRCode() {
        return new QrCodeQueryBuilder(this.connection, QrCodeTable.instance);
    }

    public QRCodeGoodsQueryBuilder selectFromQRCodeGoods() {
        return new QRCodeGoodsQueryBuilder(this.connection, QRCodeGoodsEntityInfo.INSTANCE);
    }

    /**
     * ShowQueryBuilder reads the User table.
     */
    public ShowQueryBuilder selectFromUser() {
        return new ShowQueryBuilder(this.connection, UserTable.INSTANCE);
    }

    public WinningDataQueryBuilder selectFromWinningData() {
        return new WinningDataQueryBuilder(this.connection, WinningDataEntityInfo.INSTANCE);
    }

    /**
     * Delete builders follow the same pattern: ImageUpdateQueryBuilder deletes from ConcertStage
     * even though its name suggests an update.
     */
    public ImageUpdateQueryBuilder deleteFromConcertStage() {
        return new ImageUpdateQueryBuilder(this.connection, ConcertStageEntityInfo.INSTANCE);
    }

    public RecordBuilder deleteFromDictionary() {
        return new RecordBuilder(this.connection, DictionaryTableInfo.INSTANCE);
    }

    public ScheduleQueryBuilder deleteFromGoods() {
        return new ScheduleQueryBuilder(this.connection, GoodsTable.INSTANCE);
    }

    /**
     * GoodsImageQuery deletes from GoodsCategory, not GoodsImage.
     */
    public GoodsImageQuery deleteFromGoodsCategory() {
        return new GoodsImageQuery(this.connection, GoodsCategoryTable.INSTANCE);
    }

    public ImageFileQueryBuilder deleteFromGoodsImage() {
        return new ImageFileQueryBuilder(this.connection, GoodsImageTableInfo.INSTANCE);
    }

    /**
     * GoodsQuery deletes from GoodsSalesDate, not Goods.
     */
    public GoodsQuery deleteFromGoodsSalesDate() {
        return new GoodsQuery(this.connection, GoodsSalesDateTable.INSTANCE);
    }

    public SalesVenueQueryBuilder deleteFromGoodsSalesVenue() {
        return new SalesVenueQueryBuilder(this.connection, GoodsSalesVenueTable.instance);
    }

    public VenueQueryBuilder deleteFromInformation() {
        return new VenueQueryBuilder(this.connection, InformationTable.INSTANCE);
    }

    /**
     * ReservationQuery deletes from Menu.
     */
    public ReservationQuery deleteFromMenu() {
        return new ReservationQuery(this.connection, MenuTable.INSTANCE);
    }

    public SalesVenueQueryBuilder2 deleteFromQRCode() {
        return new SalesVenueQueryBuilder2(this.connection, QrCodeTable.instance);
    }

    public QrCodeQuery deleteFromQRCodeGoods() {
        return new QrCodeQuery(this.connection, QRCodeGoodsEntityInfo.INSTANCE);
    }

    /**
     * Runs the runnable through the connection's own transactionSync; the transaction rules are
     * those of d_2.
     */
    public void transactionSync(Runnable runnable) {
        this.connection.transactionSync(runnable);
    }

    /**
     * Update builders again pair a class with an unrelated-looking table; the table argument
     * decides which rows change.
     */
    public AppInformationQueryFilter updateAppInformation() {
        return new AppInformationQueryFilter(this.connection, AppInformationTable.INSTANCE);
    }

    public VenueQueryFilter updateColorCode() {
        return new VenueQueryFilter(this.connection, ColorCodeTable.INSTANCE);
    }

    /**
     * ColorCodeQueryBuilder updates ConcertStage, not ColorCode.
     */
    public ColorCodeQueryBuilder updateConcertStage() {
        return new ColorCodeQueryBuilder(this.connection, ConcertStageEntityInfo.INSTANCE);
    }

    public LastUpdateDateUpdate updateCreditCard() {
        return new LastUpdateDateUpdate(this.connection, CreditCardTable.instance);
    }

    public DictionaryBaseQueryBuilder updateDictionary() {
        return new DictionaryBaseQueryBuilder(this.connection, DictionaryTableInfo.INSTANCE);
    }

    /**
     * ItemQueryBuilder updates the Goods table.
     */
    public ItemQueryBuilder updateGoods() {
        return new ItemQueryBuilder(this.connection, GoodsTable.INSTANCE);
    }

    public GoodsCategoryQueryFilter updateGoodsCategory() {
        return new GoodsCategoryQueryFilter(this.connection, GoodsCategoryTable.INSTANCE);
    }

    public EntityQuery updateGoodsImage() {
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

    /**
     * ShowFilterBuilder updates the User table.
     */
    public ShowFilterBuilder updateUser() {
        return new ShowFilterBuilder(this.connection, UserTable.INSTANCE);
    }

    /**
     * ScheduleQueryBuilder2 updates WinningData.
     */
    public ScheduleQueryBuilder2 updateWinningData() {
        return new ScheduleQueryBuilder2(this.connection, WinningDataEntityInfo.INSTANCE);
    }

    /**
     * Only forwards the context to f_2.
     */
    public static final class Builder extends f_2<Builder> {
        public Builder(Context context) {
            super(context);
        }
    }
}
