package app.model;

import g4.b_2;
import java.util.ArrayList;
import java.util.List;

/**
 * 差分更新通知APIのレスポンス
 */
public final class SyncStatus {

    /**
     * All update dates and latestCheckinTime are primitive longs: 0 when unassigned, never null.
     * This class does not fix their unit.
     */
    @b_2("concert_update_date")
    private long concertUpdateDate;

    @b_2("sales_schedule_update_date")
    private long salesScheduleUpdateDate;

    @b_2("sales_venue_update_date")
    private long salesVenueUpdateDate;

    @b_2("goods_update_date")
    private long goodsUpdateDate;

    @b_2("category_update_date")
    private long categoryUpdateDate;

    @b_2("information_update_date")
    private long informationUpdateDate;

    @b_2("app_version_update_date")
    private long appVersionUpdateDate;

    @b_2("qa_update_date")
    private long qaUpdateDate;

    @b_2("manual_update_date")
    private long manualUpdateDate;

    @b_2("latest_checkin_time")
    private long latestCheckinTime;

    /**
     * Starts empty rather than null.
     */
    @b_2("contents")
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
     * Every field is boxed, so absence differs from zero in the fields themselves. Most getters
     * still swap null for a default: "" for strings, false for flags, 0 or 0.0 for numbers. For
     * example, an unassigned xPosition gives getXPosition() == 0, the same as an assigned 0.
     */
    public static final class ContentItem {

        @b_2("contents_type") private Integer contentsType;
        @b_2("movie_file_name") private String movieFileName;
        @b_2("movie_update_date") private Long movieUpdateDate;
        @b_2("download_url_for_app") private String downloadUrlForApp;
        @b_2("x_position") private Integer xPosition;
        @b_2("y_position") private Integer yPosition;
        @b_2("z_position") private Integer zPosition;
        @b_2("x_rotate") private Integer xRotate;
        @b_2("y_rotate") private Integer yRotate;
        @b_2("z_rotate") private Integer zRotate;
        @b_2("delay") private Double delay;
        @b_2("fade_in") private Double fadeIn;
        @b_2("loop") private Boolean loop;
        @b_2("trigger") private Integer trigger;
        @b_2("end_frame") private Integer endFrame;
        @b_2("out_frame") private Integer outFrame;
        @b_2("size") private Integer size;
        @b_2("chromakey") private Boolean chromakey;
        @b_2("chromakeycolor") private String chromakeyColor;
        @b_2("sound") private Boolean sound;
        @b_2("publish_start_datetime") private Long publishStartDatetime;
        @b_2("publish_end_datetime") private Long publishEndDatetime;
        @b_2("dictionary_update_date") private Long dictionaryUpdateDate;
        @b_2("is_content_downloadable") private Boolean contentDownloadable;

        // ---------- プロパティ ----------

        public final String getChromakeyColor() {
            return chromakeyColor == null ? "" : chromakeyColor;
        }

        /**
         * Returned raw and may be null; unboxing it to int throws NullPointerException.
         */
        public final Integer getContentsType() {
            return contentsType;
        }

        /**
         * The return type is boxed, but the value is never null.
         */
        public final Boolean isChromakey() {
            return chromakey != null ? chromakey : false;
        }

        public final Double getDelay() {
            // An unassigned delay reads as 0.0, the same as an explicit zero.
            return delay != null ? delay : 0.0;
        }

        /**
         * May be null, unlike the other Long getters, which default to 0.
         */
        public final Long getDictionaryUpdateDate() {
            return dictionaryUpdateDate;
        }

        /**
         * May be null; it has no empty-string default, unlike the movie file name and chromakey
         * colour.
         */
        public final String getDownloadUrlForApp() {
            return downloadUrlForApp;
        }

        public final Long getPublishEndDatetime() {
            // Never null: the field is unboxed only after its null check, and the int 0 is widened
            // and boxed as 0L.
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
