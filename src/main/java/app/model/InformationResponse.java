/*
 * Holds the information list from the reply; each entry carries an ID, an insert date, a type
 * code, a title, a message, link text and URL, a sales schedule ID and an image file name.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public final class InformationResponse {

    /**
     * Has no initializer, so a reply without informations makes getInformations return null; check
     * before iterating.
     */
    @SerializedName("informations")
    private List<Information> informations;
    // ---------- プロパティ ----------

    public final List<Information> getInformations() {
        // Returns the held list itself, so changes made by the caller alter this response.
        return informations;
    }

    public static final class Information {

        @SerializedName("information_id")
        private String informationId;

        /**
         * insert_date is a primitive long, 0 when absent.
         */
        @SerializedName("insert_date")
        private long insertDate;

        /**
         * information_type is a raw int code, 0 when absent; no mapping happens here.
         */
        @SerializedName("information_type")
        private int informationType;

        @SerializedName("title")
        private String title;

        @SerializedName("message")
        private String message;

        @SerializedName("link_sentence")
        private String linkSentence;

        @SerializedName("link_url")
        private String linkUrl;

        @SerializedName("sales_schedule_id")
        private String salesScheduleId;

        @SerializedName("image_file_name")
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
