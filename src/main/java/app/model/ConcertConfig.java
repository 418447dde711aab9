/*
 * Models the concert configuration reply as a tree that Gson fills from JSON. The root holds
 * stages, one color setting and menu items; each stage holds sales venues, and each venue holds
 * its sales schedules, goods and goods categories, with each goods item carrying its images.
 * Parsed values are read only through getters, while the fields named local… are public and can be
 * assigned directly. List getters hand back the held list itself, so a caller that sorts or edits
 * one changes it for every other reader of the same object.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

/**
 * コンサート設定APIのレスポンス
 */
public final class ConcertConfig {

    /**
     * Unlike the nested lists, these three root fields have no initializer, so a reply lacking
     * concert_stage, color_setting or menu makes the matching getter return null.
     */
    @SerializedName("concert_stage")
    private List<ConcertStage> concertStages;

    @SerializedName("color_setting")
    private ColorSetting colorSetting;

    @SerializedName("menu")
    private List<MenuItem2> menuItems;

    public final ColorSetting getColorSetting() {
        return colorSetting;
    }

    public final List<ConcertStage> getConcertStages() {
        return concertStages;
    }

    public final List<MenuItem2> getMenuItems() {
        return menuItems;
    }

    /**
     * One goods item of a venue, with names, price, purchase limit, flags and images; every value
     * passes through unchanged, with no range check on price or limit.
     */
    public static final class Goods {

        @SerializedName("goods_id")
        private String goodsId;

        @SerializedName("name")
        private String name;

        @SerializedName("description")
        private String description;

        /**
         * The two sort_order values are plain ints, so an absent key reads as 0; no method in this
         * class orders anything by them.
         */
        @SerializedName("sort_order_parent")
        private int sortOrderParent;

        @SerializedName("sort_order_child")
        private int sortOrderChild;

        /**
         * Matches the goodsCategoryId of a GoodsCategory only by equal strings; the link is not
         * resolved in this class.
         */
        @SerializedName("goods_category_id")
        private String goodsCategoryId;

        @SerializedName("price")
        private int price;

        @SerializedName("purchase_limit")
        private int purchaseLimit;

        /**
         * Primitive flags: an absent new_goods_flag, soldout_flag or smart_ar_flag reads as false.
         */
        @SerializedName("new_goods_flag")
        private boolean newGoodsFlag;

        @SerializedName("short_goods_id")
        private String shortGoodsId;

        @SerializedName("soldout_flag")
        private boolean soldoutFlag;

        @SerializedName("smart_ar_flag")
        private boolean smartArFlag;

        /**
         * Starts as an empty list, so goods without a goods_images key still give a non-null list
         * from getGoodsImages.
         */
        @SerializedName("goods_images")
        private List<StageImage> goodsImages = new ArrayList<>();

        /**
         * Public and without a serialized name, it can be set directly by callers; Gson matches it
         * only to a JSON key spelled localImagePath, and it starts null.
         */
        public String localImagePath;

        // ---------- プロパティ ----------

        public final String getDescription() {
            return description;
        }

        public final String getGoodsCategoryId() {
            return goodsCategoryId;
        }

        public final String getGoodsId() {
            return goodsId;
        }

        public final List<StageImage> getGoodsImages() {
            return goodsImages;
        }

        public final String getName() {
            return name;
        }

        public final int getPrice() {
            return price;
        }

        public final int getPurchaseLimit() {
            return purchaseLimit;
        }

        public final int getSortOrderChild() {
            return sortOrderChild;
        }

        public final int getSortOrderParent() {
            return sortOrderParent;
        }

        public final String getShortGoodsId() {
            return shortGoodsId;
        }

        public final boolean isNewGoods() {
            return newGoodsFlag;
        }

        public final boolean isSmartAr() {
            return smartArFlag;
        }

        public final boolean isSoldOut() {
            return soldoutFlag;
        }

    }

    /**
     * A sales venue of a stage, holding its own schedules, goods and goods categories; all three
     * lists start empty, so an absent key leaves an empty list rather than null.
     */
    public static final class SalesVenue {

        @SerializedName("sales_venue_id")
        private String salesVenueId;

        @SerializedName("sales_schedule")
        private List<SalesSchedule> salesSchedules = new ArrayList<>();

        @SerializedName("name")
        private String name;

        @SerializedName("default_notification")
        private boolean defaultNotification;

        @SerializedName("goods_master")
        private List<Goods> goodsList = new ArrayList<>();

        @SerializedName("goods_category")
        private List<GoodsCategory> goodsCategories = new ArrayList<>();

        /**
         * Primitive flags: an absent is_goods_images_downloadable or default_notification reads as
         * false.
         */
        @SerializedName("is_goods_images_downloadable")
        private boolean goodsImagesDownloadable;

        /**
         * Public and unmapped to a JSON name like the other local fields; it starts null and
         * callers may assign it.
         */
        public String localLabel;

        public final List<GoodsCategory> getGoodsCategories() {
            return goodsCategories;
        }

        public final List<Goods> getGoodsList() {
            return goodsList;
        }

        public final String getName() {
            return name;
        }

        public final List<SalesSchedule> getSalesSchedules() {
            return salesSchedules;
        }

        public final String getSalesVenueId() {
            return salesVenueId;
        }

        public final boolean isGoodsImagesDownloadable() {
            return goodsImagesDownloadable;
        }

        public final boolean isDefaultNotification() {
            return defaultNotification;
        }

    }

    /**
     * Holds 21 color strings, each with one getter; no parsing or format check happens here, so
     * whatever string the reply held, or null for an absent key, reaches the caller unchanged.
     */
    public static final class ColorSetting {

        @SerializedName("header_bg_color")
        private String headerBgColor;

        @SerializedName("header_main_color")
        private String headerMainColor;

        @SerializedName("base_bg_color")
        private String baseBgColor;

        @SerializedName("base_main_color")
        private String baseMainColor;

        @SerializedName("base_caution_color")
        private String baseCautionColor;

        @SerializedName("primary_bg_color")
        private String primaryBgColor;

        @SerializedName("primary_main_color")
        private String primaryMainColor;

        @SerializedName("secondary_bg_color")
        private String secondaryBgColor;

        @SerializedName("secondary_main_color")
        private String secondaryMainColor;

        @SerializedName("general_bg_color")
        private String generalBgColor;

        @SerializedName("general_main_color")
        private String generalMainColor;

        @SerializedName("general_sub_color")
        private String generalSubColor;

        @SerializedName("popup_main_color")
        private String popupMainColor;

        @SerializedName("popup_welcome_color")
        private String popupWelcomeColor;

        @SerializedName("goods_panel_bg_color")
        private String goodsPanelBgColor;

        @SerializedName("goods_panel_edge_color")
        private String goodsPanelEdgeColor;

        @SerializedName("goods_panel_main_color")
        private String goodsPanelMainColor;

        @SerializedName("goods_list_odd_bg_color")
        private String goodsListOddBgColor;

        @SerializedName("menu_bg_color")
        private String menuBgColor;

        @SerializedName("menu_main_color")
        private String menuMainColor;

        @SerializedName("menu_sub_color")
        private String menuSubColor;

        // ---------- プロパティ ----------

        public final String getBaseBgColor() {
            return baseBgColor;
        }

        public final String getBaseCautionColor() {
            return baseCautionColor;
        }

        public final String getBaseMainColor() {
            return baseMainColor;
        }

        public final String getGeneralBgColor() {
            return generalBgColor;
        }

        public final String getGeneralMainColor() {
            return generalMainColor;
        }

        public final String getGeneralSubColor() {
            return generalSubColor;
        }

        public final String getGoodsListOddBgColor() {
            return goodsListOddBgColor;
        }

        public final String getGoodsPanelBgColor() {
            return goodsPanelBgColor;
        }

        public final String getGoodsPanelEdgeColor() {
            return goodsPanelEdgeColor;
        }

        public final String getGoodsPanelMainColor() {
            return goodsPanelMainColor;
        }

        public final String getHeaderBgColor() {
            return headerBgColor;
        }

        public final String getHeaderMainColor() {
            return headerMainColor;
        }

        public final String getMenuBgColor() {
            return menuBgColor;
        }

        public final String getMenuMainColor() {
            return menuMainColor;
        }

        public final String getMenuSubColor() {
            return menuSubColor;
        }

        public final String getPopupMainColor() {
            return popupMainColor;
        }

        public final String getPopupWelcomeColor() {
            return popupWelcomeColor;
        }

        public final String getPrimaryBgColor() {
            return primaryBgColor;
        }

        public final String getPrimaryMainColor() {
            return primaryMainColor;
        }

        public final String getSecondaryBgColor() {
            return secondaryBgColor;
        }

        public final String getSecondaryMainColor() {
            return secondaryMainColor;
        }

    }

    /**
     * One stage of a tour, with its dates, publish window, two colors, three images with their
     * update dates, a goods flag and its venues.
     */
    public static final class ConcertStage {

        @SerializedName("concert_stage_id")
        private String concertStageId;

        @SerializedName("tour_id")
        private String tourId;

        @SerializedName("tour_title")
        private String tourTitle;

        /**
         * The dates and publish datetimes are primitive longs, so an absent key reads as 0 rather
         * than null; this class fixes no unit for them.
         */
        @SerializedName("start_date")
        private long startDate;

        @SerializedName("end_date")
        private long endDate;

        @SerializedName("publish_start_datetime")
        private long publishStartDatetime;

        @SerializedName("publish_end_datetime")
        private long publishEndDatetime;

        @SerializedName("foreground_color")
        private String foregroundColor;

        @SerializedName("background_color")
        private String backgroundColor;

        /**
         * Each of the three file names has its own matching update-date long below; nothing here
         * checks that a name and its date are both present.
         */
        @SerializedName("before_image_file_name")
        private String beforeImageFileName;

        @SerializedName("checkin_image_file_name")
        private String checkinImageFileName;

        @SerializedName("after_image_file_name")
        private String afterImageFileName;

        @SerializedName("before_image_update_date")
        private long beforeImageUpdateDate;

        @SerializedName("checkin_image_update_date")
        private long checkinImageUpdateDate;

        @SerializedName("after_image_update_date")
        private long afterImageUpdateDate;

        /**
         * Primitive flag, false when do_publish_goods_without_checkin is absent.
         */
        @SerializedName("do_publish_goods_without_checkin")
        private boolean doPublishGoodsWithoutCheckin;

        /**
         * Starts empty; an absent sales_venue key leaves a non-null empty list.
         */
        @SerializedName("sales_venue")
        private List<SalesVenue> salesVenues = new ArrayList<>();

        // ---------- プロパティ ----------

        public final String getAfterImageFileName() {
            return afterImageFileName;
        }

        public final long getAfterImageUpdateDate() {
            return afterImageUpdateDate;
        }

        public final String getBeforeImageFileName() {
            return beforeImageFileName;
        }

        public final long getBeforeImageUpdateDate() {
            return beforeImageUpdateDate;
        }

        public final String getCheckinImageFileName() {
            return checkinImageFileName;
        }

        public final long getCheckinImageUpdateDate() {
            return checkinImageUpdateDate;
        }

        public final String getConcertStageId() {
            return concertStageId;
        }

        public final long getEndDate() {
            return endDate;
        }

        public final long getPublishEndDatetime() {
            return publishEndDatetime;
        }

        public final long getPublishStartDatetime() {
            return publishStartDatetime;
        }

        public final List<SalesVenue> getSalesVenues() {
            return salesVenues;
        }

        public final long getStartDate() {
            return startDate;
        }

        public final String getTourId() {
            return tourId;
        }

        public final String getTourTitle() {
            return tourTitle;
        }

        public final boolean isDoPublishGoodsWithoutCheckin() {
            return doPublishGoodsWithoutCheckin;
        }

    }

    /**
     * An image file name with its update date and zoom flag, plus two public fields callers can
     * set.
     */
    public static final class StageImage {

        @SerializedName("image_file_name")
        private String imageFileName;

        @SerializedName("image_file_update_date")
        private long imageFileUpdateDate;

        @SerializedName("zoomable_flag")
        private boolean zoomableFlag;

        /**
         * localImagePath starts null and localIndex starts 0; neither has a serialized name, so a
         * reply can set them only through keys spelled like the field names.
         */
        public String localImagePath;
        public int localIndex;

        public final String getImageFileName() {
            return imageFileName;
        }

        public final long getImageFileUpdateDate() {
            return imageFileUpdateDate;
        }

        public final boolean isZoomable() {
            return zoomableFlag;
        }

    }

    /**
     * A named goods category with an image file name and update date; goods point at it through
     * the same goodsCategoryId string.
     */
    public static final class GoodsCategory {

        @SerializedName("goods_category_id")
        private String goodsCategoryId;

        @SerializedName("name")
        private String name;

        @SerializedName("image_file_name")
        private String imageFileName;

        /**
         * Primitive long, so an absent image_update_date reads as 0.
         */
        @SerializedName("image_update_date")
        private long imageUpdateDate;

        public String localImagePath;

        public final String getGoodsCategoryId() {
            return goodsCategoryId;
        }

        public final String getImageFileName() {
            return imageFileName;
        }

        public final long getImageUpdateDate() {
            return imageUpdateDate;
        }

        public final String getName() {
            return name;
        }

    }

    /**
     * One menu entry; function, order and icon stay raw ints whose meaning is left to the reader,
     * and each reads as 0 when absent.
     */
    public static final class MenuItem2 {

        @SerializedName("function")
        private int function;

        @SerializedName("order")
        private int order;

        /**
         * url, title, subtitle and icon_color are plain strings, null when their keys are absent.
         */
        @SerializedName("url")
        private String url;

        @SerializedName("title")
        private String title;

        @SerializedName("subtitle")
        private String subtitle;

        @SerializedName("icon")
        private int icon;

        @SerializedName("icon_color")
        private String iconColor;

        // ---------- プロパティ ----------

        public final int getFunction() {
            return function;
        }

        public final int getIcon() {
            return icon;
        }

        public final String getIconColor() {
            return iconColor;
        }

        public final int getOrder() {
            return order;
        }

        public final String getSubtitle() {
            return subtitle;
        }

        public final String getTitle() {
            return title;
        }

        public final String getUrl() {
            return url;
        }

    }

    /**
     * One sales session of a venue, with its date, check-in and sales times, presale and
     * cancellation state, and display options.
     */
    public static final class SalesSchedule {

        @SerializedName("sales_schedule_id")
        private String salesScheduleId;

        @SerializedName("sales_date")
        private long salesDate;

        /**
         * Boxed Long, unlike the long fields around it: an absent opening_time makes
         * getOpeningTime return null, while an absent sales_date reads as 0. Unboxing that null,
         * as in long t = getOpeningTime(), throws NullPointerException.
         */
        @SerializedName("opening_time")
        private Long openingTime;

        @SerializedName("start_checkin_time")
        private long startCheckinTime;

        @SerializedName("end_checkin_time")
        private long endCheckinTime;

        /**
         * sales_starttime and sales_endtime are boxed Longs as well, so their getters can return
         * null too.
         */
        @SerializedName("sales_starttime")
        private Long salesStartTime;

        @SerializedName("sales_endtime")
        private Long salesEndTime;

        @SerializedName("presales_flag")
        private boolean presalesFlag;

        @SerializedName("sales_name")
        private String salesName;

        /**
         * group_id is a plain int, 0 when absent.
         */
        @SerializedName("group_id")
        private int groupId;

        @SerializedName("show_sales_endtime_flag")
        private boolean showSalesEndtimeFlag;

        /**
         * is_schedule_canceled and message_when_canceled are independent fields; nothing here
         * requires a message when the flag is true.
         */
        @SerializedName("is_schedule_canceled")
        private boolean scheduleCanceled;

        @SerializedName("message_when_canceled")
        private String messageWhenCanceled;

        /**
         * use_background_color and background_color are also independent; the color string is
         * returned even when the flag is false.
         */
        @SerializedName("use_background_color")
        private boolean useBackgroundColor;

        @SerializedName("background_color")
        private String backgroundColor;

        /**
         * Public and unmapped, like the other local fields; starts null.
         */
        public String localLabel;

        public final String getBackgroundColor() {
            return backgroundColor;
        }

        public final long getEndCheckinTime() {
            return endCheckinTime;
        }

        public final int getGroupId() {
            return groupId;
        }

        public final String getMessageWhenCanceled() {
            return messageWhenCanceled;
        }

        /**
         * Can return null, since the field is a boxed Long.
         */
        public final Long getOpeningTime() {
            return openingTime;
        }

        public final long getSalesDate() {
            return salesDate;
        }

        public final Long getSalesEndTime() {
            return salesEndTime;
        }

        public final String getSalesName() {
            return salesName;
        }

        public final String getSalesScheduleId() {
            return salesScheduleId;
        }

        public final Long getSalesStartTime() {
            return salesStartTime;
        }

        public final long getStartCheckinTime() {
            return startCheckinTime;
        }

        public final boolean isPresales() {
            return presalesFlag;
        }

        public final boolean isScheduleCanceled() {
            return scheduleCanceled;
        }

        public final boolean isShowSalesEndTime() {
            return showSalesEndtimeFlag;
        }

        public final boolean isUseBackgroundColor() {
            return useBackgroundColor;
        }

    }

}
