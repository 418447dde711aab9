/*
 * Declares a disposable repository built around QR codes. It maps QR text to numeric IDs, creates
 * and deletes codes and their goods, and loads a code by ID. It also resolves the sales venue and
 * schedule used in check-in, posts several kinds of logs and renders QR images. Most calls are
 * keyed either by the QR text or by the long ID returned from getQRCodeId, so callers usually
 * resolve the ID first.
 */
package app.data3;

import app.data.CartState;
import app.data.FlagList;
import app.data.ImageResult;
import app.data.ProductDetails;
import app.data.ProductListHolder;
import app.data.ProductListResult;
import app.data.StatusItemList;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public interface QrCodeRepository extends Disposable {

    // === QR 核心操作 ===
    Single<Long> getQRCodeId(String qrCode);

    /**
     * Builds a QR code from a product list and emits the resulting cart state.
     */
    Single<CartState> createQRCode(ProductListResult data);

    /**
     * Deletes by QR text, whereas deleteQRCodeGoods works on the numeric ID and removes only the
     * goods.
     */
    Single<Boolean> deleteQRCode(String qrCode);

    Single<Boolean> deleteQRCodeGoods(long qrCodeId);

    /**
     * Keyed by QR text and limited to goods that are sold out.
     */
    Single<Boolean> deleteSoldOutGoodsFromQRGoods(String qrCode);

    /**
     * isShareMode lets the same ID be loaded in a sharing context.
     */
    Single<ProductDetails> getQRCodeByQRCodeId(long qrCodeId, boolean isShareMode);

    /**
     * Synchronous, unlike the other methods here, so it returns immediately without a Single.
     */
    String getQRCodeText();


    // === 签到/位置相关 ===
    Single<Boolean> postLocationPermissionLog(String log);
    /**
     * Passes all three IDs as Strings, including the QR code ID, which is a long elsewhere in this
     * interface.
     */
    Single<Boolean> postCheckInGoodsListLog(String salesVenueId, String qrCodeId, String scheduleId);

    Single<String> getScheduleId();
    /**
     * Resolves the venue for a QR code ID, which is the value that the venue-keyed methods and
     * logs take.
     */
    Single<String> getSalesVenueId(long qrCodeId);

    /**
     * Checks one venue ID and emits a FlagList.
     */
    Single<FlagList> hasQrAtSalesVenue(String salesVenueId);
    /**
     * Overload for many status items that emits a list of strings instead of flags.
     */
    Single<ArrayList<String>> hasQrAtSalesVenue(ArrayList<StatusItemList.StatusItem> items);

    // === 日志 ===
    Single<Boolean> postQRLog(String qrCode, String appScreenId, String errorTitle, String salesVenueId, String scheduleId);
    /**
     * Its five String arguments are ordered differently from postQRLog, with errorTitle last, so
     * positional arguments are easy to swap unnoticed.
     */
    Single<Boolean> postGoodsListLog(String qrGoods, String appScreenId, String salesVenueId, String scheduleId, String errorTitle);
    /**
     * isFull chooses between full and shortened log text for the category list.
     */
    Single<String> getQRGoodsLogText(List<String> categoryList, boolean isFull);

    // === QR 图片 ===
    Single<ImageResult> createQRCodeImage(ProductListHolder data);
}
