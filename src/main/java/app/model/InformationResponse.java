package app.model;

import g4.b_2;
import java.util.List;

public final class InformationResponse {

    /**
     * No initializer, so getInformations returns null unless a value is assigned.
     */
    @b_2("informations")
    private List<Information> informations;
    // ---------- プロパティ ----------

    public final List<Information> getInformations() {
        return informations;
    }

    public static final class Information {

        @b_2("information_id")
        private String informationId;

        /**
         * Raw long, 0 when unassigned; this class does not fix its unit.
         */
        @b_2("insert_date")
        private long insertDate;

        /**
         * Plain int code; this class maps no values to meanings.
         */
        @b_2("information_type")
        private int informationType;

        @b_2("title")
        private String title;

        @b_2("message")
        private String message;

        @b_2("link_sentence")
        private String linkSentence;

        @b_2("link_url")
        private String linkUrl;

        /**
         * Same key name as SalesSchedule's schedule id; it may be null.
         */
        @b_2("sales_schedule_id")
        private String salesScheduleId;

        @b_2("image_file_name")
        private String imageFileName;

        // ---------- プロパティ ----------

        public final String getInformationId() {
            return informationId;
        }

        public final String getImageFileName() {
            return imageFileName;
        }

        public final int getInformationType() {
            return informationType;
        }

        public final long getInsertDate() {
            return insertDate;
        }

        public final String getLinkSentence() {
            return linkSentence;
        }

        public final String getLinkUrl() {
            return linkUrl;
        }

        public final String getMessage() {
            return message;
        }

        public final String getSalesScheduleId() {
            return salesScheduleId;
        }

        public final String getTitle() {
            return title;
        }

    }

}
