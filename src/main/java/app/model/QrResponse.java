package app.model;

import g4.b_2;

/**
 * QRコード照会APIのレスポンス
 */
public final class QrResponse {

    /**
     * URL
     */
    @b_2("url")
    private String url;

    /**
     * Plain int, 0 when unassigned; this class attaches no meaning to any value.
     */
    @b_2("status")
    private int status;

    /**
     * Starts as an empty QrData, so getData is non-null unless null is assigned later. An empty
     * one holds null strings, 0 and false.
     */
    @b_2("data")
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
        @b_2("target_date")
        private String targetDate;

        /**
         * チケットID
         */
        @b_2("ticket_id")
        private int ticketId;

        /**
         * カラーコード
         */
        @b_2("color")
        private String color;

        /**
         * QRコード
         */
        @b_2("qr")
        private String qr;

        /**
         * 同伴フラグ
         */
        @b_2("is_accompanied")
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
        public final int getTicketId() {
            return ticketId;
        }
        public final boolean isAccompanied() {
            return accompanied;
        }

    }

}
