/*
 * Reports the latest update date per kind of data, the latest check-in time and a list of content
 * items. The dates are primitive longs, while ContentItem keeps every field boxed and has its
 * getters swap most absent values for defaults, so callers read most of them without null checks.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

/**
 * 差分更新通知APIのレスポンス
 */
public final class SyncStatus {

    /**
     * All update dates and latest_checkin_time are primitive longs, so an absent key reads as 0.
     */
    @SerializedName("concert_update_date")
    private long concertUpdateDate;

    @SerializedName("sales_schedule_update_date")
    private long salesScheduleUpdateDate;

    @SerializedName("sales_venue_update_date")
    private long salesVenueUpdateDate;

    @SerializedName("goods_update_date")
    private long goodsUpdateDate;

    @SerializedName("category_update_date")
    private long categoryUpdateDate;

    @SerializedName("information_update_date")
    private long informationUpdateDate;

    @SerializedName("app_version_update_date")
    private long appVersionUpdateDate;

    @SerializedName("qa_update_date")
    private long qaUpdateDate;

    @SerializedName("manual_update_date")
    private long manualUpdateDate;

    @SerializedName("latest_checkin_time")
    private long latestCheckinTime;

    /**
     * Starts empty; an absent contents key leaves an empty, non-null list.
     */
    @SerializedName("contents")
    private List<ContentItem> contents = new ArrayList<>();

    // ---------- プロパティ ----------

    public final long getAppVersionUpdateDate() {
        return appVersionUpdateDate;
    }

    public final long getCategoryUpdateDate() {
        return categoryUpdateDate;
    }

    public final long getConcertUpdateDate() {
        return concertUpdateDate;
    }

    public final List<ContentItem> getContents() {
        return contents;
    }

    public final long getGoodsUpdateDate() {
        return goodsUpdateDate;
    }

    public final long getInformationUpdateDate() {
        return informationUpdateDate;
    }

    public final long getLatestCheckinTime() {
        return latestCheckinTime;
    }

    public final long getManualUpdateDate() {
        return manualUpdateDate;
    }

    public final long getQaUpdateDate() {
        return qaUpdateDate;
    }

    public final long getSalesScheduleUpdateDate() {
        return salesScheduleUpdateDate;
    }

    public final long getSalesVenueUpdateDate() {
        return salesVenueUpdateDate;
    }

    /**
     * One content entry: a movie file with its update date and download URL, x, y and z position
     * and rotation, timing and frame values, chroma key settings, sound and a publish window.
     */
    public static final class ContentItem {

        /**
         * Every field is boxed, so an absent key leaves null rather than 0 or false; each getter
         * below decides whether to pass that null on or replace it.
         */
        @SerializedName("contents_type") private Integer contentsType;
        @SerializedName("movie_file_name") private String movieFileName;
        @SerializedName("movie_update_date") private Long movieUpdateDate;
        @SerializedName("download_url_for_app") private String downloadUrlForApp;
        @SerializedName("x_position") private Integer xPosition;
        @SerializedName("y_position") private Integer yPosition;
        @SerializedName("z_position") private Integer zPosition;
        @SerializedName("x_rotate") private Integer xRotate;
        @SerializedName("y_rotate") private Integer yRotate;
        @SerializedName("z_rotate") private Integer zRotate;
        @SerializedName("delay") private Double delay;
        @SerializedName("fade_in") private Double fadeIn;
        @SerializedName("loop") private Boolean loop;
        @SerializedName("trigger") private Integer trigger;
        @SerializedName("end_frame") private Integer endFrame;
        @SerializedName("out_frame") private Integer outFrame;
        @SerializedName("size") private Integer size;
        @SerializedName("chromakey") private Boolean chromakey;
        @SerializedName("chromakeycolor") private String chromakeyColor;
        @SerializedName("sound") private Boolean sound;
        @SerializedName("publish_start_datetime") private Long publishStartDatetime;
        @SerializedName("publish_end_datetime") private Long publishEndDatetime;
        @SerializedName("dictionary_update_date") private Long dictionaryUpdateDate;
        @SerializedName("is_content_downloadable") private Boolean contentDownloadable;

        // ---------- プロパティ ----------

        public final String getChromakeyColor() {
            // Null becomes the empty string; a reply without chromakeycolor gives "".
            return chromakeyColor == null ? "" : chromakeyColor;
        }

        /**
         * One of three getters returning the raw value, so this can be null; unboxing it straight
         * to int throws NullPointerException.
         */
        public final Integer getContentsType() {
            return contentsType;
        }

        public final Boolean isChromakey() {
            // The conditional has type boolean: a present value is unboxed, an absent one becomes
            // false, and the result is boxed back, so it is never null.
            return chromakey != null ? chromakey : false;
        }

        public final Double getDelay() {
            // A missing delay reads as 0.0, while a delay of 1.5 comes back as 1.5.
            return delay != null ? delay : 0.0;
        }

        public final Long getDictionaryUpdateDate() {
            // Raw value, null when dictionary_update_date is absent, unlike the other dates here,
            // which fall back to 0.
            return dictionaryUpdateDate;
        }

        public final String getDownloadUrlForApp() {
            // Raw string, null when absent, unlike getMovieFileName, which falls back to "".
            return downloadUrlForApp;
        }

        public final Long getPublishEndDatetime() {
            // The Long and the int literal meet in a conditional of type long, so an absent
            // publish_end_datetime returns 0, not null.
            return publishEndDatetime != null ? publishEndDatetime : 0;
        }

        public final Integer getEndFrame() {
            return endFrame != null ? endFrame : 0;
        }

        public final Double getFadeIn() {
            return fadeIn != null ? fadeIn : 0.0;
        }

        public final Boolean isContentDownloadable() {
            return contentDownloadable != null ? contentDownloadable : false;
        }

        public final Boolean isLoop() {
            return loop != null ? loop : false;
        }

        public final String getMovieFileName() {
            return movieFileName == null ? "" : movieFileName;
        }

        public final Long getMovieUpdateDate() {
            return movieUpdateDate != null ? movieUpdateDate : 0;
        }

        public final Integer getOutFrame() {
            return outFrame != null ? outFrame : 0;
        }

        public final Integer getSize() {
            return size != null ? size : 0;
        }

        public final Boolean isSound() {
            return sound != null ? sound : false;
        }

        public final Long getPublishStartDatetime() {
            return publishStartDatetime != null ? publishStartDatetime : 0;
        }

        public final Integer getTrigger() {
            return trigger != null ? trigger : 0;
        }

        public final Integer getXPosition() {
            // Position and rotation getters each fall back to 0, so a null x_position and an
            // absent one both read as 0.
            return xPosition != null ? xPosition : 0;
        }

        public final Integer getXRotate() {
            return xRotate != null ? xRotate : 0;
        }

        public final Integer getYPosition() {
            return yPosition != null ? yPosition : 0;
        }

        public final Integer getYRotate() {
            return yRotate != null ? yRotate : 0;
        }

        public final Integer getZPosition() {
            return zPosition != null ? zPosition : 0;
        }

        public final Integer getZRotate() {
            return zRotate != null ? zRotate : 0;
        }

    }

}
