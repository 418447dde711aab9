/*
 * Stores and rebuilds purchase QR codes for sales venues. Each code has a header row per venue,
 * goods rows holding counts, and a PNG of the encoded text in app-private storage. createQRCode
 * writes the header and goods rows in one transaction. createQRCodeImage builds the text with
 * getQrCodeText, encodes it with ZXing at 1000 by 1000 pixels and saves it under the header's
 * description. getQRCodeByQRCodeId first runs reCreateQRCode, which removes goods rows whose goods
 * record is gone and redraws those images, then caps counts at stock, redraws again and emits the
 * details with the reloaded image. The image subscriptions started inside these calls share the
 * subscriptions container, which dispose ends.
 */
package jp.pritedor.tour.data.repository.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.Base64;

import app.config.ApiConfig;
import app.tasks.ItemComparator;
import app.config.ResultType;

import app.data.CartState;
import app.data.FlagList;
import app.data.ImageResult;
import app.data.ProductDetails;
import app.data.ProductListHolder;
import app.data.ProductListResult;
import app.data.StatusItemList;

import app.database.CartLine;
import app.database.ConcertRecord;
import app.database.SerializedEvent;
import app.database.ConcertStageQueryBuilder;
import app.database.FilterQuery;
import app.database.GoodsCategoryQueryBuilder;
import app.database.GoodsImageInfo;
import app.database.NamedItem;
import app.database.QRCodeGoodsListQueryBuilder;
import app.database.QRCodeGoodsQueryBuilder;
import app.database.QrCodeItem;
import app.database.QrCodeQuery;
import app.database.QrCodeQueryBuilder;
import app.database.SalesVenueQueryBuilder2;
import app.database.StampedRecord;

import app.data3.QrCodeRepository;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.disposables.CompositeDisposable;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import jp.pritedor.tour.GoodsApplication;
import jp.pritedor.tour.data.entity.OrmaDatabase;
import jp.pritedor.tour.definition.ApiInterface;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import solver.UrlBuilder;

import query.Inserter;

public class QRCodeRepository implements QrCodeRepository {

    private OrmaDatabase db;
    private ApiInterface apiInterface;
    /**
     * Collects the image subscriptions started in getQRCodeByQRCodeId and reCreateQRCodeById so
     * dispose can end them all; once disposed, RxJava's CompositeDisposable disposes anything
     * added later straight away.
     */
    public CompositeDisposable subscriptions = new CompositeDisposable();
    /**
     * Holds the text of the most recently built QR image, returned by getQRCodeText; null until
     * getQrCodeText first runs, and overwritten by every image build, redraws included.
     */
    private String qrCodeText;

    public QRCodeRepository(OrmaDatabase db, ApiInterface apiInterface) {
        this.db = db;
        this.apiInterface = apiInterface;
    }

    /**
     * Turns the matrix into pixels row by row. get(x, y) true gives black. Example: with width 3, cell x 1, y 2 lands at index 2 * 3 + 1 = 7.
     */
    private int[] createDot(BitMatrix bitMatrix) {
        int width = bitMatrix.getWidth();
        int height = bitMatrix.getHeight();
        // One int per module pixel; for the 1000 by 1000 matrix from createQRCodeImage that is
        // 1,000,000 entries, matching the stride of 1000 used with setPixels.
        int[] pixels = new int[width * height];
        for (int i = 0; i < height; i++) {
            // Start index of row i in the flat array, so every row occupies width consecutive
            // entries.
            int offset = i * width;
            for (int j = 0; j < width; j++) pixels[offset + j] = bitMatrix.get(j, i) ? Color.BLACK : Color.WHITE;
        }
        return pixels;
    }

    /**
     * Reads a saved QR image back by file name; returns null when the file does not exist or when
     * BitmapFactory cannot decode it, and ignores errors on close.
     */
    private Bitmap getQRImage(String str) {
        FileInputStream fis = null;
        Bitmap qrCodeBitmap = null;
        try {
            // openFileInput resolves the name inside the app's private files directory, so str
            // must be a bare file name such as the description that createQRCode sets.
            fis = GoodsApplication.instance.openFileInput(str);
            qrCodeBitmap = BitmapFactory.decodeStream(fis);
        } catch (FileNotFoundException e) {
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                }
            }
        }
        return qrCodeBitmap;
    }

    /**
     * Builds the plaintext encoded in the QR image and stores it in qrCodeText. Example without a
     * card: user id U1 and goods with descriptions A (count 2) and B (count 1), in that display
     * order, give "GOODS,1,U1,A,2,B,1".
     */
    private String getQrCodeText(List<QrCodeItem> goodsList, NamedItem qrCodeHeader) {
        // Uses value() for the user row, unlike the credit card lookup, which uses valueOrNull and
        // so tolerates a missing row.
        CartLine cartLine = db.selectFromUser().value();
        StampedRecord creditCardInfo = db.selectFromCreditCard().valueOrNull();
        // The CCPAY prefix needs all three conditions: a card row, a non-null card name and the
        // preference set. The same test is repeated further down so that prefix and body are
        // chosen together.
        StringBuilder phrase = creditCardInfo != null && creditCardInfo.name != null && isPayByCreditCard() ?
                new StringBuilder("CCPAY,1,") : new StringBuilder("GOODS,1,");
        //phrase: QR code prefix showing which payment method was used.
        phrase.append(cartLine.userId);

        // Goods of this venue are those whose subtitle equals the header title; sorting them fixes
        // the order in which lines appear in the QR text.
        FilterQuery concertRecordQuery = db.selectFromGoods();
        concertRecordQuery.whereSubtitle(qrCodeHeader.title);
        List<ConcertRecord> goodsListTemp = concertRecordQuery.toList();
        Collections.sort(goodsListTemp, ItemComparator.ORDER_BY_CREATED_ALT);

        // Display order is the position after sorting with ORDER_BY_CREATED_ALT. Keys are
        // ConcertRecord.name, which the items are matched against by goodsId.
        final Map<String, ConcertRecord> concertRecordMap = new HashMap<>();
        final Map<String, Integer> displayOrderNumberMap = new HashMap<>();
        // The index i after sorting is the display order; if two records share a name, the later
        // one replaces the earlier in both maps.
        for (int i = 0; i < goodsListTemp.size(); i++) {
            ConcertRecord goodsItem = goodsListTemp.get(i);
            concertRecordMap.put(goodsItem.name, goodsItem);
            displayOrderNumberMap.put(goodsItem.name, i);
        }

        // Zero-count items are filtered out before sorting. Every remaining goodsId must be a key
        // in both maps, otherwise unboxing the missing order throws a NullPointerException and the
        // surrounding Single fails. blockingGet runs the chain synchronously and returns the list.
        List<String> qrCodeFormatPairList = Observable.fromArray(goodsList.toArray(new QrCodeItem[0]))
                .filter(g -> g.count > 0)
                .sorted((g1, g2) -> Integer.compare(displayOrderNumberMap.get(g1.goodsId), displayOrderNumberMap.get(g2.goodsId)))
                .map(g -> concertRecordMap.get(g.goodsId).description + "," + String.valueOf(g.count))
                .toList().blockingGet();

        // Each pair is followed by a comma, so "A,2" and "B,1" become "A,2,B,1," before the
        // trailing comma is cut below.
        StringBuilder qrCodeFormat = new StringBuilder();
        for (String s : qrCodeFormatPairList) {
            qrCodeFormat.append(s).append(",");
        }
        String goodsForLog = "";
        if (qrCodeFormat.length() > 0) {
            //if goods was bought, removes the last comma from goodsQR text;
            goodsForLog = qrCodeFormat.substring(0, qrCodeFormat.length() - 1);
        }
        CharSequence tempGoodsQR = goodsForLog;

        //phrase: (payment Method + qrType) + (goodsTitles + count)
        if (creditCardInfo != null && creditCardInfo.name != null && isPayByCreditCard()) {
            String cardNo = creditCardInfo.name;
            String currentTimeStamp = getCurrentTimeStamp();
            // An empty timestamp means encryption failed; control then falls to the plain format
            // below while the prefix remains CCPAY.
            if (!currentTimeStamp.isEmpty()) {
                // With no goods, the card text carries only the prefix and user id, without card
                // name or timestamp.
                if (tempGoodsQR.toString().isEmpty()) {
                    qrCodeText = phrase.toString();
                } else {
                    qrCodeText = UrlBuilder.join(new StringBuilder(phrase.toString() + "," + cardNo + "," + currentTimeStamp), ",", tempGoodsQR.toString());
                }
                return tempGoodsQR.toString().isEmpty() ? phrase.toString() : UrlBuilder.join(new StringBuilder(phrase.toString() + "," + cardNo + "," + currentTimeStamp), ",", tempGoodsQR.toString());
            }
        }
        // Plain format: the prefix and user id, then a comma and the goods pairs when there are
        // any, such as "GOODS,1,U1" plus ",A,2".
        qrCodeText = tempGoodsQR.toString().isEmpty() ? phrase.toString() : phrase.toString() + "," + tempGoodsQR.toString();
        return tempGoodsQR.toString().isEmpty() ? phrase.toString() : phrase.toString() + "," + tempGoodsQR.toString();
    }

    private boolean isPayByCreditCard() {
        // Reads the payment choice from the passport preferences and defaults to false when the
        // key has never been written.
        return GoodsApplication.instance.getPassportPreferences().getBoolean("is_pay_by_credit_card_key", false);
    }

    private String encrypt(String param) throws Exception {
        // Key and text are taken as UTF-8 bytes; NO_WRAP keeps the Base64 output on one line, so
        // no line breaks end up inside the QR text.
        return Base64.encodeToString(encrypt(ApiConfig.ENCRYPTION_KEY.getBytes("UTF-8"), param.getBytes("UTF-8")), Base64.NO_WRAP);
    }

    /**
     * The raw key must be 16, 24 or 32 bytes for AES and the IV 16 bytes, otherwise init throws
     * and the exception reaches getCurrentTimeStamp.
     */
    private byte[] encrypt(byte[] raw, byte[] clear) throws Exception {
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, new IvParameterSpec(ApiConfig.INITIALIZE_VECTOR.getBytes("UTF-8")));
        // With PKCS5 padding the output is rounded up to a multiple of 16 bytes: the 20-character
        // timestamp becomes 32 bytes, which is 44 Base64 characters.
        return cipher.doFinal(clear);
    }

    //encrypted timeStamp used for the CreditCard payment method
    private String getCurrentTimeStamp() {
        // The pattern yields 8 date digits, a literal T, 6 time digits and a 5-character offset
        // such as +0900; Locale.US keeps the digits ASCII.
        DateFormat parser = new SimpleDateFormat("yyyyMMdd'T'HHmmssZ", Locale.US);
        parser.setTimeZone(TimeZone.getTimeZone(("Asia/Tokyo")));
        Date presentDate = new Date(System.currentTimeMillis());
        try {
            return encrypt(parser.format(presentDate));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Empty string signals failure; getQrCodeText checks for it and then leaves card name and
        // timestamp out.
        return "";
    }

    /**
     * Replaces the stored QR code of a venue with the given header and items inside one database
     * transaction and emits them with Success.
     */
    @Override
    public Single<CartState> createQRCode(ProductListResult data_) {
        return Single.create(emitter -> {
            try {
                db.transactionSync(() -> {

                    NamedItem qrCodeHeader = data_.pageInfo;
                    List<QrCodeItem> goodsList = data_.items;
                    List<QrCodeItem> goodsTempList = new ArrayList<>();

                    //Delete the goods already stored under the qr_code_id of each item
                    Observable.fromArray(goodsList.toArray(new QrCodeItem[0]))
                            .forEach(this::deleteQrGoodsEntry);

                    CartLine cartLine = db.selectFromUser().value();

                    Inserter<QrCodeItem> prepareQRCodeGoods = db.prepareInsertIntoQRCodeGoods();
                    CartState data = new CartState();

                    QrCodeQueryBuilder qrCodeQuery = db.selectFromQRCode();
                    qrCodeQuery.setSalesVenueId(qrCodeHeader.title);
                    // An existing header for this venue title is deleted, and the items are
                    // inserted with the qrCodeId they already carry. For a new venue, each item is
                    // first stamped with the header's id.
                    if (qrCodeQuery.valueOrNull() != null) {
                        //Delete oldQrCode if existing
                        SalesVenueQueryBuilder2 deleteQRCode = db.deleteFromQRCode();
                        deleteQRCode.where(deleteQRCode.table.salesVenueIdColumn, qrCodeHeader.title);
                        deleteQRCode.execute();

                        //Insert into QRCodeGoods
                        for (QrCodeItem goods : goodsList) {
                            prepareQRCodeGoods.execute(goods);
                        }

                        data.items = goodsList;
                    } else {
                        long qrCodeId = qrCodeHeader.id;

                        Observable.fromArray(goodsList.toArray(new QrCodeItem[0]))
                                .forEach(g -> {
                                    // Mutates the caller's items in place, so data_.items also
                                    // carries the new qrCodeId afterwards.
                                    g.qrCodeId = qrCodeId;
                                    goodsTempList.add(g);
                                });

                        //Insert into QRCodeGoods
                        for (QrCodeItem goods : goodsTempList) {
                            prepareQRCodeGoods.execute(goods);
                        }

                        data.items = goodsTempList;
                    }

                    //image file name of the qr code
                    qrCodeHeader.description = UrlBuilder.join(new StringBuilder(), qrCodeHeader.title, "_1.png");
                    // The header is inserted in both branches, so a deleted old header is replaced
                    // by this one.
                    db.insertIntoQRCode(qrCodeHeader);
                    data.header = qrCodeHeader;
                    data.status = ResultType.Success;
                    // onSuccess runs inside the transaction lambda, before transactionSync
                    // returns.
                    emitter.onSuccess(data);

                });
            } catch (Exception e) {
                e.printStackTrace();
                // Reports the error only while a subscriber is still attached.
                if (!emitter.isDisposed()) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Deletes every QRCodeGoods row stored under the item's qrCodeId.
     */
    public void deleteQrGoodsEntry(QrCodeItem g) {
        QrCodeQuery query = db.deleteFromQRCodeGoods();
        query.where(query.table.qrCodeIdColumn, g.qrCodeId);
        query.execute();
    }

    /**
     * Encodes the text from getQrCodeText as a 1000 by 1000 black and white bitmap, writes it as
     * PNG under the header's description and emits the bitmap as well.
     */
    @Override
    public Single<ImageResult> createQRCodeImage(ProductListHolder data_) {

        return Single.create(emitter -> {
            FileOutputStream fos = null;
            try {
                String qrCodeText = getQrCodeText(data_.items, data_.header);
                QRCodeWriter qrCodeWriter = new QRCodeWriter();
                EnumMap<EncodeHintType, ErrorCorrectionLevel> hints = new EnumMap<>(EncodeHintType.class);
                // Error correction level M lets a scanner recover roughly 15 percent of damaged
                // modules.
                hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.M);
                // Given an explicit size, ZXing scales the modules up to fill 1000 by 1000, quiet
                // zone included, so the matrix and the bitmap have the same dimensions.
                BitMatrix bitMatrix = qrCodeWriter.encode(qrCodeText, BarcodeFormat.QR_CODE, 1000, 1000, hints);
                Bitmap qrCodeBitmap = Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888);
                qrCodeBitmap.setPixels(createDot(bitMatrix), 0/* offset */, 1000/* stride */, 0, 0, 1000, 1000);

                //Saving to storage
                fos = GoodsApplication.instance.openFileOutput(data_.header.description, Context.MODE_PRIVATE);
                // PNG is lossless, so Android ignores the quality value of 100.
                qrCodeBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);

                ImageResult imageTempData = new ImageResult();
                imageTempData.bitmap = qrCodeBitmap;
                imageTempData.status = ResultType.Success;

                emitter.onSuccess(imageTempData);

            } catch (Exception e) {
                if (!emitter.isDisposed()) {
                    emitter.onError(e);
                }
            } finally {
                // Closed after success or failure; an IOException from close leaves the lambda and
                // is handled by Single.create.
                if (fos != null) {
                    fos.close();
                }
            }

        });
    }

    /**
     * Deletes only the header row of the venue; its goods rows stay. Emits true when a header
     * existed.
     */
    @Override
    public Single<Boolean> deleteQRCode(String schedId) {
        return Single.create(emitter -> {
            QrCodeQueryBuilder qrCodeHeader = db.selectFromQRCode();
            qrCodeHeader.setSalesVenueId(schedId);
            NamedItem header = qrCodeHeader.valueOrNull();
            boolean flagExist = false;

            if (header != null) {
                //Delete the qr code of this sales venue
                SalesVenueQueryBuilder2 query = db.deleteFromQRCode();
                query.where(query.table.salesVenueIdColumn, schedId);
                query.execute();
                flagExist = true;
            }
            emitter.onSuccess(flagExist);


        });
    }

    /**
     * Looks up one row first so the result can say whether anything was there to delete.
     */
    @Override
    public Single<Boolean> deleteQRCodeGoods(long qrCodeId_) {
        return Single.create(emitter -> {
            QRCodeGoodsQueryBuilder qrCodeHeaderQuery = db.selectFromQRCodeGoods();
            qrCodeHeaderQuery.whereQrCodeId(qrCodeId_);
            QrCodeItem header = qrCodeHeaderQuery.valueOrNull();
            boolean flagExist = false;

            if (header != null) {
                //Call deleteQrCodeGoods(table.qr_code_id, qrCodeId);
                QrCodeQuery query = db.deleteFromQRCodeGoods();
                query.where(query.table.qrCodeIdColumn, qrCodeId_);
                query.execute();
                flagExist = true;
            }
            emitter.onSuccess(flagExist);


        });
    }

    /**
     * Deletes the rows of this goodsId under every QR code, not only one, and emits whether any
     * existed.
     */
    @Override
    public Single<Boolean> deleteSoldOutGoodsFromQRGoods(String goodsId) {
        return Single.create(emitter -> {
            QRCodeGoodsQueryBuilder qrCodeGoodsQuery = db.selectFromQRCodeGoods();
            qrCodeGoodsQuery.where(qrCodeGoodsQuery.entityInfo.goodsIdColumn, goodsId);
            QrCodeItem header = qrCodeGoodsQuery.valueOrNull();
            boolean flagExist = false;

            if (header != null) {
                //Call deleteQrCodeGoods(table.goods_id, goodsId);
                QrCodeQuery query = db.deleteFromQRCodeGoods();
                query.where(query.table.goodsIdColumn, goodsId);
                query.execute();
                flagExist = true;
            }
            emitter.onSuccess(flagExist);
        });
    }

    @Override
    public void dispose() {
        subscriptions.dispose();
    }

    @Override
    public boolean isDisposed() {
        return subscriptions.isDisposed();
    }

    /**
     * Emits a QR code's header, goods, schedule, category list and freshly redrawn image after
     * bringing the stored goods in line with the current goods table.
     */
    @Override
    public Single<ProductDetails> getQRCodeByQRCodeId(long qrCodeId_, boolean removeOnSale_) {
        return Single.create(emitter -> {
            try {
                //Re-create the qr code images first
                subscriptions.add(
                        reCreateQRCode()
                                .subscribe(statusResult -> {
                                    QrCodeQueryBuilder query = db.selectFromQRCode();
                                    query.setId(qrCodeId_);

                                    // Single-element arrays serve as flags the per-item lambdas
                                    // can set, since lambdas may only capture effectively final
                                    // locals.
                                    Boolean[] containsHide = {Boolean.FALSE};
                                    Boolean[] isUpdate = {Boolean.FALSE};

                                    List<ConcertRecord> goodsSortedList = new ArrayList<>();

                                    ConcertStageQueryBuilder scheduleQuery;
                                    SerializedEvent scheduleWithQRData;

                                    NamedItem qrCodeHeader = query.valueOrNull();
                                    // An unknown id ends with a bare Exception and nothing else is
                                    // read.
                                    if (qrCodeHeader == null) {
                                        emitter.onError(new Exception());
                                        return;
                                    }

                                    //schedule of the qr code
                                    scheduleQuery = db.selectFromConcertStage();
                                    scheduleQuery.whereConcertStageId(qrCodeHeader.link);
                                    scheduleWithQRData = scheduleQuery.value();

                                    GoodsCategoryQueryBuilder goodsListQuery = db.selectFromGoodsCategory();
                                    goodsListQuery.where(goodsListQuery.table.salesVenueIdColumnProperty, qrCodeHeader.title);

                                    final List<GoodsImageInfo> goodsList = goodsListQuery.toList();

                                    //goods of the qr code
                                    QRCodeGoodsQueryBuilder qrCodeGoodsQuery = db.selectFromQRCodeGoods();
                                    qrCodeGoodsQuery.whereQrCodeId(qrCodeHeader.id);
                                    final List<QrCodeItem> goodsListQR = qrCodeGoodsQuery.toList();

                                    // Each item may delete its row or lower its count in the
                                    // table; goodsListQR is the list read before those changes.
                                    Observable.fromArray(goodsListQR.toArray(new QrCodeItem[0]))
                                            .forEach(g -> getQRCodeByQRCodeIdItem(containsHide, removeOnSale_, goodsListQR, isUpdate, qrCodeHeader, goodsSortedList, g));

                                    // The stored image from before the redraw;
                                    // getQRCodeImageResult replaces it once the new image is
                                    // written.
                                    Bitmap qrImage = getQRImage(qrCodeHeader.description);
                                    ProductDetails data = new ProductDetails();

                                    data.status = ResultType.Success;
                                    data.entries = goodsListQR;
                                    data.header = qrCodeHeader;
                                    data.image = qrImage;
                                    data.config = scheduleWithQRData;
                                    data.items = goodsList;
                                    data.options = goodsSortedList;
                                    data.favorite = containsHide[0];
                                    data.selected = isUpdate[0];

                                    // Reads the rows again after the deletions and caps, so the
                                    // redrawn image and the emitted entries match the table.
                                    QRCodeGoodsQueryBuilder qrCodeGoods = db.selectFromQRCodeGoods();
                                    qrCodeGoods.whereQrCodeId(qrCodeHeader.id);
                                    final List<QrCodeItem> goodsListQR_ = qrCodeGoods.toList();
                                    subscriptions.add(createQRCodeImage(new ProductListHolder(qrCodeHeader, goodsListQR_))
                                            .subscribe(imageTempData -> getQRCodeImageResult(qrCodeHeader, data, goodsListQR_, emitter, imageTempData),
                                                    emitter::onError)
                                    );

                                },
                                error -> emitter.onError(new Exception())));

            } catch (Exception e) {
                // Only an exception thrown while setting up the inner subscription gets here.
                if (!emitter.isDisposed()) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Checks one QR item against its goods row. An item whose goods isSelling sets containsHide
     * and, when removeOnSale_ is true, loses its row. A count above soldTickets is capped in
     * goodsListQR and in the table, and sets isUpdate. The goods row, if any, goes into
     * goodsSortedList.
     */
    public void getQRCodeByQRCodeIdItem(Boolean[] containsHide, boolean removeOnSale_, List<QrCodeItem> goodsListQR, Boolean[] isUpdate, NamedItem qrCodeHeader, List<ConcertRecord> goodsSortedList, QrCodeItem g) {
        // The goods record is looked up by title equal to the item's goodsId.
        FilterQuery goodsQuery = db.selectFromGoods();
        goodsQuery.whereTitle(g.goodsId);
        ConcertRecord goods = goodsQuery.valueOrNull();

        //if goods is still exist in goodsList
        if (goods != null) {
            if (goods.isSelling) {
                containsHide[0] = Boolean.TRUE;
                if (removeOnSale_) {
                    QrCodeQuery deleteQrCode = db.deleteFromQRCodeGoods();
                    deleteQrCode.where(deleteQrCode.table.idColumn, g.id);
                    deleteQrCode.execute();
                }

            }

            //change qr_code_goods count not to sell more than stock
            if (g.count > goods.soldTickets) {
                // set at the same index keeps the list position; the same object is already there,
                // so what changes is the count mutated on the line after.
                int index = goodsListQR.indexOf(g);
                g.count = goods.soldTickets;
                goodsListQR.set(index, g);
                isUpdate[0] = Boolean.TRUE;
                QRCodeGoodsListQueryBuilder updateQRCodeGoods = db.updateQRCodeGoods();
                // The update matches goods id and QR code id together, so only this code's row of
                // that goods changes. Example: count 5 with soldTickets 3 stores 3.
                updateQRCodeGoods.where(updateQRCodeGoods.entityInfo.goodsIdColumn, g.goodsId);
                updateQRCodeGoods.where(updateQRCodeGoods.entityInfo.qrCodeIdColumn, qrCodeHeader.id);
                updateQRCodeGoods.values.put("`count`", Integer.valueOf(goods.soldTickets));
                updateQRCodeGoods.execute();
            }

            goodsSortedList.add(goods);
        }
    }

    /**
     * Puts the redrawn image and the reread rows into data and emits it.
     */
    public void getQRCodeImageResult(NamedItem qrCodeHeader, ProductDetails data, List<QrCodeItem> goodsListQR_, SingleEmitter<ProductDetails> emitter, ImageResult imageTempData) {
        // Reads the file again, so the emitted image is the one on disk after the redraw.
        data.image = getQRImage(qrCodeHeader.description);
        data.entries = goodsListQR_;

        emitter.onSuccess(data);
    }

    @Override
    public Single<Long> getQRCodeId(String scheduleId_) {
        return Single.create(emitter -> {
            QrCodeQueryBuilder query = db.selectFromQRCode();
            query.setSalesVenueId(scheduleId_);
            NamedItem header = query.valueOrNull();
            // -1 is returned when the venue has no QR code.
            long qrCodeId = -1;
            if (header != null) {
                qrCodeId = header.id;
            }

            emitter.onSuccess(qrCodeId);
        });
    }

    @Override
    public String getQRCodeText() {
        return qrCodeText;
    }

    //Builds the log text from the sales venue ids and the goods of their qr codes
    @Override
    public Single<String> getQRGoodsLogText(List<String> scheduleIdList_, boolean withScheduleId_) {
        // Example with ids included: venue S1 holding A,2 and B,1 and venue S2 holding C,1 give
        // "S1,A,2,B,1-S2,C,1". Without ids the same data give "A,2,B,1,C,1".
        return Single.create(emitter -> {
            //map<key,v>
            /**
             * goodsIdMap:{
             * (key)gId:(v)concertRecord
             * }
             */
            Map<String, ConcertRecord> goodsIdMap = new HashMap<>();
            /**
             * displayOrderMap:{
             * (key)gId:(v)displayOrder
             * }
             */
            Map<String, Integer> goodsDisplayOrderMap = new HashMap<>();

            StringBuilder qrCodeStr = new StringBuilder();

            // Becomes true once any listed venue has a header; it decides between the "NA" result
            // and removing the trailing character.
            boolean isAdded = false;
            for (String scheduleId_ : scheduleIdList_) {
                QrCodeQueryBuilder qrCodeHeaderQuery = db.selectFromQRCode();
                qrCodeHeaderQuery.setSalesVenueId(scheduleId_);
                NamedItem header = qrCodeHeaderQuery.valueOrNull();
                // Display order is defined per venue, so the maps are emptied before each venue
                // and the previous venue's goods cannot affect the sort.
                goodsIdMap.clear();
                goodsDisplayOrderMap.clear();

                if (header != null) {
                    isAdded = true;
                    if (withScheduleId_) {
                        qrCodeStr.append(scheduleId_).append(",");
                    }

                    QRCodeGoodsQueryBuilder qrCodeGoodsQuery = db.selectFromQRCodeGoods();
                    qrCodeGoodsQuery.whereQrCodeId(header.id);
                    List<QrCodeItem> galleryItem = qrCodeGoodsQuery.toList();

                    FilterQuery concertRecordQuery = db.selectFromGoods();
                    concertRecordQuery.whereSubtitle(scheduleId_);
                    List<ConcertRecord> goodsListTemp = concertRecordQuery.toList();
                    Collections.sort(goodsListTemp, ItemComparator.ORDER_BY_CREATED_ALT);

                    for (int i = 0; i < goodsListTemp.size(); i++) {
                        ConcertRecord goodsItem = goodsListTemp.get(i);
                        goodsIdMap.put(goodsItem.name, goodsItem);
                        goodsDisplayOrderMap.put(goodsItem.name, i);
                    }

                    //sorted by display order
                    List<String> qrCodeFormatPairList = Observable.fromArray(galleryItem.toArray(new QrCodeItem[0]))
                            .filter(g -> g.count > 0)
                            .sorted((g1, g2) -> Integer.compare(goodsDisplayOrderMap.get(g1.goodsId), goodsDisplayOrderMap.get(g2.goodsId)))
                            .map(g -> goodsIdMap.get(g.goodsId).description + "," + String.valueOf(g.count))
                            .toList()
                            .blockingGet();

                    // Every pair ends in a comma. With ids the last comma, or the one after an id
                    // with no goods, is cut, and a "-" ends the venue block.
                    for (String s : qrCodeFormatPairList) {
                        qrCodeStr.append(s).append(",");
                    }

                    //qrCodeStr:contains the list of goodsText and [scheduleIdList_].
                    if (qrCodeStr.length() > 0 && withScheduleId_)
                        qrCodeStr.setLength(qrCodeStr.length() - 1);

                    if (withScheduleId_)
                        qrCodeStr.append("-");

                }
            }

            // Applies when the list is empty or no listed venue has a header.
            if (!isAdded)
                qrCodeStr.append("NA");

            // Drops the final "-", or the final comma without ids; "NA" is left as it is.
            if (qrCodeStr.length() > 0 && isAdded)
                qrCodeStr.setLength(qrCodeStr.length() - 1);

            // A venue found without positive counts and with ids left out leaves the builder
            // empty, and the result is the empty string.
            emitter.onSuccess(qrCodeStr.length() > 0 ? qrCodeStr.toString() : "");
        });
    }

    @Override
    public Single<String> getSalesVenueId(long qrCodeId_) {
        return Single.create(emitter -> {
            QrCodeQueryBuilder query = db.selectFromQRCode();
            query.setId(qrCodeId_);
            List<NamedItem> headers = query.toList();
            String scheduleId = "";
            // Keeps the title of the last matching row if the query returns several.
            for (NamedItem header : headers) {
                scheduleId = header.title;
            }

            //empty when no qr code has this id
            emitter.onSuccess(scheduleId);
        });
    }

    @Override
    public Single<String> getScheduleId() {
        return Single.create(emitter -> {
            // Emits the check-in sale schedule id stored on the user row.
            CartLine user = db.selectFromUser().value();
            emitter.onSuccess(user.checkInSaleScheduleId);
        });
    }

    @Override
    public Single<FlagList> hasQrAtSalesVenue(String scheduleId_) {
        return Single.create(emitter -> {
            QrCodeQueryBuilder query = db.selectFromQRCode();
            query.setSalesVenueId(scheduleId_);
            List<NamedItem> headers = query.toList();
            // The flag is true when at least one header row exists for the venue; the rows are
            // passed along.
            emitter.onSuccess(new FlagList(headers.size() > 0, headers));
        });
    }

    @Override
    public Single<ArrayList<String>> hasQrAtSalesVenue(ArrayList<StatusItemList.StatusItem> schedules) {
        return Single.create(emitter -> {
            ArrayList<String> result = new ArrayList<>();
            try {
                for (StatusItemList.StatusItem schedule : schedules) {
                    QrCodeQueryBuilder query = db.selectFromQRCode();
                    query.setSalesVenueId(schedule.header.salesVenueId);
                    if ((NamedItem) query.valueOrNull() != null) {
                        result.add(schedule.header.salesVenueId);
                    }
                }
                emitter.onSuccess(result);
            } catch (Exception e) {
                // Any failure yields an empty list instead of an error, so results gathered before
                // it are discarded.
                e.printStackTrace();
                result.clear();
                emitter.onSuccess(result);
            }
        });
    }

    /**
     * Sends the check-in goods list log synchronously on the subscribing thread. True means
     * execute() returned without throwing; the response is not examined.
     */
    @Override
    public Single<Boolean> postCheckInGoodsListLog(String anotherDeviceId, String place, String from) {
        return Single.create(emitter -> {
            try {
                apiInterface.checkInGoodsListLog(ApiConfig.BASE_LOG_URL, anotherDeviceId, place, from).execute();
                emitter.onSuccess(Boolean.TRUE);
            } catch (Exception e) {
                emitter.onSuccess(Boolean.FALSE);
            }


        });
    }

    /**
     * Posts the goods list log; any exception becomes false instead of an error, so subscribers
     * never see onError.
     */
    @Override
    public Single<Boolean> postGoodsListLog(String qr, String anotherDeviceId, String place, String from, String to) {
        return Single.create(emitter -> {
            try {
                apiInterface.goodsListLog(ApiConfig.BASE_LOG_URL, qr, anotherDeviceId, place, from, to).execute();
                emitter.onSuccess(Boolean.TRUE);
            } catch (Exception e) {
                emitter.onSuccess(Boolean.FALSE);
            }
        });
    }

    /**
     * Posts the location permission value; as with the other log calls, failures only produce
     * false.
     */
    @Override
    public Single<Boolean> postLocationPermissionLog(String value) {
        return Single.create(emitter -> {
            try {
                apiInterface.locationPermissionLog(ApiConfig.BASE_LOG_URL, value).execute();
                emitter.onSuccess(Boolean.TRUE);
            } catch (Exception e) {
                emitter.onSuccess(Boolean.FALSE);
            }
        });
    }

    /**
     * Posts the QR log with the goods log text; failures only produce false.
     */
    @Override
    public Single<Boolean> postQRLog(String goodsListLog, String anotherDeviceId, String place, String from, String to) {
        return Single.create(emitter -> {
            try {
                apiInterface.qrLog(ApiConfig.BASE_LOG_URL, goodsListLog, anotherDeviceId, place, from, to).execute();
                emitter.onSuccess(Boolean.TRUE);
            } catch (Exception e) {
                emitter.onSuccess(Boolean.FALSE);
            }
        });
    }

    /**
     * Removes goods rows whose goods record no longer exists and redraws the images of the QR
     * codes that lost rows. It emits Success even when nothing was removed.
     */
    public Single<ResultType> reCreateQRCode() {
        return Single.create(emitter -> {
            //for deleting goods that no longer exist
            List<Long> qrCodeIdAdded = new ArrayList<>();
            List<QrCodeItem> qrCodeItemList = db.selectFromQRCodeGoods().toList();
            Observable.fromArray(qrCodeItemList.toArray(new QrCodeItem[0]))
                    .filter(this::hasNoGoodsRecord)
                    .forEach(g -> reCreateQRCodeGoods(qrCodeIdAdded, g));

            // The set makes sure each QR code is redrawn only once even if several of its rows
            // were removed; set order, not removal order, decides the redraw order.
            Set<Long> set = new HashSet<>(qrCodeIdAdded);
            Observable.fromArray(new ArrayList<>(set).toArray(new Long[0]))
                    .forEach(qrCodeId -> reCreateQRCodeById(emitter, qrCodeId));

            emitter.onSuccess(ResultType.Success);
        });
    }

    /**
     * True when no goods row has the item's goodsId any more.
     */
    public boolean hasNoGoodsRecord(QrCodeItem g) {
        FilterQuery goodsQuery = db.selectFromGoods();
        goodsQuery.whereTitle(g.goodsId);
        ConcertRecord goods = goodsQuery.valueOrNull();

        return goods == null;
    }

    /**
     * Deletes one QRCodeGoods row and notes its QR code id in qrCodeIdAdded for the redraw.
     */
    public void reCreateQRCodeGoods(List<Long> qrCodeIdAdded, QrCodeItem g) {
        qrCodeIdAdded.add(g.qrCodeId);
        QrCodeQuery deleteQrCode = db.deleteFromQRCodeGoods();
        deleteQrCode.where(deleteQrCode.table.idColumn, g.id);
        deleteQrCode.execute();
    }

    /**
     * Redraws the image of one QR code from its stored rows. A missing header clears the rows of
     * that QR code and signals an error to the emitter.
     */
    public void reCreateQRCodeById(SingleEmitter<ResultType> emitter, Long qrCodeId) {
        QrCodeQueryBuilder query = db.selectFromQRCode();
        query.setId(qrCodeId);
        NamedItem qrCodeHeader = query.valueOrNull();
        if (qrCodeHeader != null) {
            QRCodeGoodsQueryBuilder qrCodeGoodsQueryBuilder = db.selectFromQRCodeGoods();
            qrCodeGoodsQueryBuilder.whereQrCodeId(qrCodeId);
            List<QrCodeItem> goodsList = qrCodeGoodsQueryBuilder.toList();
            // Fire-and-forget: the redraw only rewrites the image file, and both its result and
            // any error are ignored.
            subscriptions.add(createQRCodeImage(new ProductListHolder(qrCodeHeader, goodsList)).subscribe(result -> { }, error -> { }));

        } else {
            // This delete clears the QRCodeGoods rows of this QR code only.
            // After onError, the emitter drops the later onSuccess, but the
            // loop still visits the remaining ids.
            QrCodeQuery deleteQrCode = db.deleteFromQRCodeGoods();
            deleteQrCode.where(deleteQrCode.table.qrCodeIdColumn, qrCodeId);
            deleteQrCode.execute();
            emitter.onError(new Exception());
        }
    }

}
