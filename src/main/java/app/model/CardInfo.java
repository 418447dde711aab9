package app.model;

import app.config.PageType;
import app.database.StampedRecord;
import com.google.gson.annotations.SerializedName;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * カード情報照会APIのレスポンス
 */
public final class CardInfo {

    /**
     * カードの認証状態を返す
     */
    public final int getCardStatus() {
        // Possible results are 1, 2, 3, 4, 6 and 7, never 5. Any response status other than 200
        // gives 6.
        if (responseStatus == 200) {
            if (responseCode.equals("OK")) {
                switch (kaiinStatus) {
                    case 0: {
                        try {
                            Date now = new Date();
                            DateFormat format = new SimpleDateFormat("yyMM", Locale.US);
                            // With pattern yyMM the expiry parses to midnight on the 1st of that
                            // month, so the card counts as expired (3) from that month's first
                            // moment. Two-digit years use SimpleDateFormat's window around the
                            // current date.
                            Date inputDate = format.parse(cardExpiry);
                            return now.after(inputDate) ? 3 : 1;
                        } catch (ParseException ex) {
                            ex.printStackTrace();
                            // An unparseable expiry is treated as valid (1).
                            return 1;
                        }
                    }
                    case 1:
                    case 2:
                    case 3: return 2;
                    case 4: return 4;
                    // An unknown member status falls back to 6, the same as a non-200 response.
                    default: return 6;
                }
            } else {
                switch (responseCode) {
                    case "C13": return 3;
                    case "C16":
                    case "K71": return 4;
                    case "G12":
                    case "G56":
                    case "G60":
                    case "G61":
                    case "G96":
                    case "K75":
                    case "K79": return 2;
                    // Any unlisted code gives 7.
                    default: return 7;
                }
            }
        } else {
            return 6;
        }
    }
    /**
     * カード有効期限（YYMM）
     */
    @SerializedName("card_exp")
    private String cardExpiry;
    /**
     * カード番号
     */
    @SerializedName("card_no")
    private String cardNumber;

    /**
     * 企業cd
     */
    @SerializedName("company_cd")
    private String companyCode;
    /**
     * レスポンスコード
     */
    @SerializedName("response_cd")
    private String responseCode;

    /**
     * Api呼び出し後のレスポンスステータスコード
     */
    @SerializedName("response_status")
    private int responseStatus;
    /**
     * 会員ステータス
     */
    @SerializedName("kaiin_status")
    private int kaiinStatus;

    public final String getCardExpiry() {
        return cardExpiry;
    }

    public final String getCardNumber() {
        return cardNumber;
    }

    public static final class CardRequest {

        @SerializedName("kaiin_id")
        private String kaiinId;

        @SerializedName("tour_id")
        private String tourId;

        @SerializedName("caller_screen_id")
        private int callerScreenId;

        public CardRequest(String kaiinId, String tourId, PageType pageType) {
            this.kaiinId = kaiinId;
            this.tourId = tourId;
            // pageType must be non-null; only its code is kept.
            this.callerScreenId = pageType.code;
        }

    }

    /**
     * The stored card of the CreditCard row, as the screens show it.
     */
    public static final class CardSnapshot {

        /**
         * Status word of the card, e.g. "VALID", "EXPIRED" or "COMMUNICATION_ERROR".
         */
        public String status;
        /**
         * Card number as the card service returned it.
         */
        public String cardNumber;
        /**
         * Expiry of the card (YYMM).
         */
        public String expirationDate;
        /**
         * When the row was last updated from the card service.
         */
        public Date expiryDate;

        public CardSnapshot(StampedRecord record) {
            // StampedRecord's field names follow the CreditCard columns by position:
            // category = kaiinStatus, description = cardNumber, code = expirationDate and
            // createdDate = lastUpdateDate. The Date reference is shared, not copied.
            status = record.category;
            cardNumber = record.description;
            expirationDate = record.code;
            expiryDate = record.createdDate;
        }

    }

}
