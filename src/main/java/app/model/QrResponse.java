/*
 * Holds the QR lookup reply: a URL, an int status and a nested QrData with target date, ticket ID,
 * color code, QR string and an accompanied flag.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

/**
 * QRコード照会APIのレスポンス
 */
public final class QrResponse {

    /**
     * URL
     */
    @SerializedName("url")
    private String url;

    /**
     * Primitive int, so an absent status reads as 0; its values are not interpreted here.
     */
    @SerializedName("status")
    private int status;

    /**
     * Starts as a new QrData, so getData returns an object even when the data key is absent; its
     * fields are then null, 0 or false.
     */
    @SerializedName("data")
    private QrData data = new QrData();

    public final String getUrl() {
        return url;
    }
    public final int getStatus() {
        return status;
    }
    public final QrData getData() {
        return data;
    }

    public static final class QrData {

        /**
         * 対象日
         */
        @SerializedName("target_date")
        private String targetDate;

        /**
         * チケットID
         */
        @SerializedName("ticket_id")
        private int ticketId;

        /**
         * カラーコード
         */
        @SerializedName("color")
        private String color;

        /**
         * QRコード
         */
        @SerializedName("qr")
        private String qr;

        /**
         * 同伴フラグ
         */
        @SerializedName("is_accompanied")
        private boolean accompanied;

        public final String getColor() {
            return color;
        }
        public final String getQr() {
            return qr;
        }
        public final String getTargetDate() {
            return targetDate;
        }
        /**
         * ticket_id is an int and is_accompanied a boolean, so they read as 0 and false when
         * absent.
         */
        public final int getTicketId() {
            return ticketId;
        }
        public final boolean isAccompanied() {
            return accompanied;
        }

    }

}
