/*
 * Maps layout resource ids and root view tags to binding classes for the data binding runtime. A
 * static SparseIntArray turns an R.layout id into a local index from 1 to 42. getDataBinder
 * switches on that index and checks the root view's tag string before it constructs the matching
 * binding. getLayoutId goes the other way, from a tag string to the R.layout id, through a HashMap
 * held in a nested class. For a recognised layout, a missing tag throws RuntimeException and a tag
 * from another layout throws IllegalArgumentException.
 */
package jp.pritedor.tour;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ButtonPanelBinding;
import app.binding.CardItemBinding;
import app.binding.CardItemBinding2;
import app.binding.CellItemBinding;
import app.binding.CreditCardBinding;
import app.binding.DialogBinding;
import app.binding.DetailBinding3;
import app.binding.EventItemBinding;
import app.binding.GoodsDetailBinding;
import app.binding.GoodsDetailBinding2;
import app.binding.GoodsItemBinding;
import app.binding.ImageBinding;
import app.binding.ImageDetailBinding;
import app.binding.ItemManualBinding;
import app.binding.ListBindingImpl;
import app.binding.ListScreenBinding;
import app.binding.ListToolbarBinding;
import app.binding.MainDrawerBinding;
import app.binding.MainToolbarBinding;
import app.binding.ManualCategoryBinding;
import app.binding.PagerBinding;
import app.binding.PagerButtonBinding;
import app.binding.PerformancePopupBinding;
import app.binding.PopupBinding;
import app.binding.PriceItemBinding;
import app.binding.PriceRecyclerBinding;
import app.binding.QrCodeDetailPagerBinding;
import app.binding.QrCodeModalDialogBinding;
import app.binding.RecyclerToolbarBinding;
import app.binding.ScheduleItemBinding;
import app.binding.ScrollRecyclerBinding;
import app.binding.SectionHeaderBinding;
import app.binding.SmartArBinding;
import app.binding.SplashBinding2;
import app.binding.TabsLayoutBinding;
import app.binding.TicketDetailBindingImpl;
import app.binding.TicketItemBinding;
import app.binding.TicketQrBindingImpl;
import app.binding.ToolbarBinding;
import app.binding.ToolbarListBinding;
import app.binding.ToolbarOnlyBinding;
import app.binding.VenueItemBinding;
import app.binding.WebPageBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.pritedor.tour.kinkikids.R;

/**
 * Adding or renaming a layout means keeping four places in step: a LAYOUT_ constant, its
 * layoutIndexes entry, a case in the single-view getDataBinder, and each of its tags in
 * InnerLayoutIdLookup.sKeys. If the layoutIndexes entry or the case is left out, getDataBinder
 * returns null for that layout; if the sKeys entry is left out, getLayoutId returns 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local indexes run from 1 to 42 with no gaps or repeats. 0 is never used, because
     * SparseIntArray.get returns 0 for an id it does not hold and getDataBinder reads 0 as a
     * layout outside this table.
     */
    private static final int LAYOUT_ACTIVITYCREDITCARD = 1;

    private static final int LAYOUT_ACTIVITYFAQ = 2;

    private static final int LAYOUT_ACTIVITYGOODSLIST = 3;

    private static final int LAYOUT_ACTIVITYGOODSSALESSCHEDULE = 4;

    private static final int LAYOUT_ACTIVITYINFORMATION = 5;

    private static final int LAYOUT_ACTIVITYINFORMATIONDETAIL = 6;

    private static final int LAYOUT_ACTIVITYLOTTERY = 7;

    private static final int LAYOUT_ACTIVITYMANUAL = 8;

    private static final int LAYOUT_ACTIVITYMANUALDETAIL = 9;

    private static final int LAYOUT_ACTIVITYNOTIFICATIONSWITCH = 10;

    private static final int LAYOUT_ACTIVITYPRIVACYPOLICY = 11;

    private static final int LAYOUT_ACTIVITYQRCODEDETAIL = 12;

    private static final int LAYOUT_ACTIVITYSMARTAR = 13;

    private static final int LAYOUT_ACTIVITYSPLASH = 14;

    private static final int LAYOUT_ACTIVITYTERMOFSERVICE = 15;

    private static final int LAYOUT_ACTIVITYTOP = 16;

    private static final int LAYOUT_ACTIVITYWALKTHROUGH = 17;

    private static final int LAYOUT_ACTIVITYWINNINGQR = 18;

    /**
     * Fragment layouts take indexes 19 to 29, after the 18 activity layouts.
     */
    private static final int LAYOUT_FRAGMENTCHECKINPOPUP = 19;

    private static final int LAYOUT_FRAGMENTCHECKINTOP = 20;

    private static final int LAYOUT_FRAGMENTDRAWER = 21;

    private static final int LAYOUT_FRAGMENTGOODSIMAGE = 22;

    private static final int LAYOUT_FRAGMENTGOODSIMAGEDIALOG = 23;

    private static final int LAYOUT_FRAGMENTGOODSLIST = 24;

    private static final int LAYOUT_FRAGMENTNOTCHECKINTOP = 25;

    private static final int LAYOUT_FRAGMENTQRCODEDETAILPAGER = 26;

    private static final int LAYOUT_FRAGMENTQRCODEMODALDIALOG = 27;

    private static final int LAYOUT_FRAGMENTQRCREATECONFIRM = 28;

    private static final int LAYOUT_FRAGMENTWALKTHROUGH = 29;

    /**
     * Item layouts take 30 to 41, and the single toolbar layout takes 42.
     */
    private static final int LAYOUT_ITEMCATEGORYGOODS = 30;

    private static final int LAYOUT_ITEMCONCERT = 31;

    private static final int LAYOUT_ITEMDRAWER = 32;

    private static final int LAYOUT_ITEMFAQ = 33;

    private static final int LAYOUT_ITEMFAQCATEGORY = 34;

    private static final int LAYOUT_ITEMGOODSLIST = 35;

    private static final int LAYOUT_ITEMGOODSQUANTITY = 36;

    private static final int LAYOUT_ITEMINFORMATION = 37;

    private static final int LAYOUT_ITEMMANUAL = 38;

    private static final int LAYOUT_ITEMMANUALCATEGORY = 39;

    private static final int LAYOUT_ITEMNOTICELIST = 40;

    private static final int LAYOUT_ITEMSCHEDULE = 41;

    private static final int LAYOUT_TOOLBAR = 42;

    /**
     * Keyed by R.layout id, with the local index as the value. The initial capacity of 42 equals
     * the number of puts in the static block, so the array does not need to grow while it is
     * filled.
     */
    public static final SparseIntArray layoutIndexes = new SparseIntArray(42);

    static {
        // Filled once when the class initialises, so the table is complete before any
        // getDataBinder call can read it.
        layoutIndexes.put(R.layout.activity_credit_card, LAYOUT_ACTIVITYCREDITCARD);
        layoutIndexes.put(R.layout.activity_faq, LAYOUT_ACTIVITYFAQ);
        layoutIndexes.put(R.layout.activity_goods_list, LAYOUT_ACTIVITYGOODSLIST);
        layoutIndexes.put(R.layout.activity_goods_sales_schedule, LAYOUT_ACTIVITYGOODSSALESSCHEDULE);
        layoutIndexes.put(R.layout.activity_information, LAYOUT_ACTIVITYINFORMATION);
        layoutIndexes.put(R.layout.activity_information_detail, LAYOUT_ACTIVITYINFORMATIONDETAIL);
        layoutIndexes.put(R.layout.activity_lottery, LAYOUT_ACTIVITYLOTTERY);
        layoutIndexes.put(R.layout.activity_manual, LAYOUT_ACTIVITYMANUAL);
        layoutIndexes.put(R.layout.activity_manual_detail, LAYOUT_ACTIVITYMANUALDETAIL);
        layoutIndexes.put(R.layout.activity_notification_switch, LAYOUT_ACTIVITYNOTIFICATIONSWITCH);
        layoutIndexes.put(R.layout.activity_privacy_policy, LAYOUT_ACTIVITYPRIVACYPOLICY);
        layoutIndexes.put(R.layout.activity_qr_code_detail, LAYOUT_ACTIVITYQRCODEDETAIL);
        layoutIndexes.put(R.layout.activity_smart_ar, LAYOUT_ACTIVITYSMARTAR);
        layoutIndexes.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
        layoutIndexes.put(R.layout.activity_term_of_service, LAYOUT_ACTIVITYTERMOFSERVICE);
        layoutIndexes.put(R.layout.activity_top, LAYOUT_ACTIVITYTOP);
        layoutIndexes.put(R.layout.activity_walkthrough, LAYOUT_ACTIVITYWALKTHROUGH);
        layoutIndexes.put(R.layout.activity_winning_qr, LAYOUT_ACTIVITYWINNINGQR);
        layoutIndexes.put(R.layout.fragment_check_in_popup, LAYOUT_FRAGMENTCHECKINPOPUP);
        layoutIndexes.put(R.layout.fragment_check_in_top, LAYOUT_FRAGMENTCHECKINTOP);
        layoutIndexes.put(R.layout.fragment_drawer, LAYOUT_FRAGMENTDRAWER);
        layoutIndexes.put(R.layout.fragment_goods_image, LAYOUT_FRAGMENTGOODSIMAGE);
        layoutIndexes.put(R.layout.fragment_goods_image_dialog, LAYOUT_FRAGMENTGOODSIMAGEDIALOG);
        layoutIndexes.put(R.layout.fragment_goods_list, LAYOUT_FRAGMENTGOODSLIST);
        layoutIndexes.put(R.layout.fragment_not_check_in_top, LAYOUT_FRAGMENTNOTCHECKINTOP);
        layoutIndexes.put(R.layout.fragment_qr_code_detail_pager, LAYOUT_FRAGMENTQRCODEDETAILPAGER);
        layoutIndexes.put(R.layout.fragment_qr_code_modal_dialog, LAYOUT_FRAGMENTQRCODEMODALDIALOG);
        layoutIndexes.put(R.layout.fragment_qr_create_confirm, LAYOUT_FRAGMENTQRCREATECONFIRM);
        layoutIndexes.put(R.layout.fragment_walkthrough, LAYOUT_FRAGMENTWALKTHROUGH);
        layoutIndexes.put(R.layout.item_category_goods, LAYOUT_ITEMCATEGORYGOODS);
        layoutIndexes.put(R.layout.item_concert, LAYOUT_ITEMCONCERT);
        layoutIndexes.put(R.layout.item_drawer, LAYOUT_ITEMDRAWER);
        layoutIndexes.put(R.layout.item_faq, LAYOUT_ITEMFAQ);
        layoutIndexes.put(R.layout.item_faq_category, LAYOUT_ITEMFAQCATEGORY);
        layoutIndexes.put(R.layout.item_goods_list, LAYOUT_ITEMGOODSLIST);
        layoutIndexes.put(R.layout.item_goods_quantity, LAYOUT_ITEMGOODSQUANTITY);
        layoutIndexes.put(R.layout.item_information, LAYOUT_ITEMINFORMATION);
        layoutIndexes.put(R.layout.item_manual, LAYOUT_ITEMMANUAL);
        layoutIndexes.put(R.layout.item_manual_category, LAYOUT_ITEMMANUALCATEGORY);
        layoutIndexes.put(R.layout.item_notice_list, LAYOUT_ITEMNOTICELIST);
        layoutIndexes.put(R.layout.item_schedule, LAYOUT_ITEMSCHEDULE);
        layoutIndexes.put(R.layout.toolbar, LAYOUT_TOOLBAR);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Created with room for one element but returned empty, so callers get no other mappers
        // from this method.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // The binding-adapters library's mapper (no layouts) is not served here, so none is added.
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Ids that were never put come back as 0, so the test below separates this table's layouts
        // from all others. Example: R.layout.item_faq gives 33, which selects the LAYOUT_ITEMFAQ
        // branch, while an unknown id gives 0 and goes straight to the null return.
        int localizedLayoutId = layoutIndexes.get(layoutId);
        if(localizedLayoutId > 0) {
            // Layouts handled here carry a tag on their root view. A null tag is reported with
            // RuntimeException rather than a null result, so a view that lacks the tag stops the
            // call.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Case labels are the local constants, so each layout has exactly one branch. Every
            // branch either returns a new binding or throws, so control reaches the final return
            // only for ids that are not in layoutIndexes.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYCREDITCARD: {
                    // The literal is the receiver of equals, so a tag that is not a String fails
                    // the match instead of throwing. Each tag is the layout folder and name
                    // followed by _0, exactly as listed in sKeys.
                    if ("layout/activity_credit_card_0".equals(tag)) {
                        return new CreditCardBinding(bindingComponent, view);
                    }
                    // Reached when the root view carries another layout's tag; the message
                    // includes the received tag so the mismatch can be traced. Example: a root
                    // tagged "layout/activity_faq_0" passed with R.layout.activity_credit_card
                    // lands here.
                    throw new IllegalArgumentException("The tag for activity_credit_card is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYFAQ: {
                    if ("layout/activity_faq_0".equals(tag)) {
                        // Binding class names here do not follow the layout names, so this switch
                        // alone decides which class wraps which layout; any change to a pairing
                        // has to be made in this switch.
                        return new ListToolbarBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_faq is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYGOODSLIST: {
                    if ("layout/activity_goods_list_0".equals(tag)) {
                        return new GoodsDetailBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_goods_list is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYGOODSSALESSCHEDULE: {
                    if ("layout/activity_goods_sales_schedule_0".equals(tag)) {
                        return new ListScreenBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_goods_sales_schedule is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYINFORMATION: {
                    if ("layout/activity_information_0".equals(tag)) {
                        return new ListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_information is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYINFORMATIONDETAIL: {
                    if ("layout/activity_information_detail_0".equals(tag)) {
                        return new DetailBinding3(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_information_detail is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLOTTERY: {
                    if ("layout/activity_lottery_0".equals(tag)) {
                        return new WebPageBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_lottery is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMANUAL: {
                    if ("layout/activity_manual_0".equals(tag)) {
                        return new ToolbarListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_manual is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMANUALDETAIL: {
                    if ("layout/activity_manual_detail_0".equals(tag)) {
                        return new PagerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_manual_detail is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYNOTIFICATIONSWITCH: {
                    if ("layout/activity_notification_switch_0".equals(tag)) {
                        return new RecyclerToolbarBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_notification_switch is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPRIVACYPOLICY: {
                    if ("layout/activity_privacy_policy_0".equals(tag)) {
                        return new ToolbarOnlyBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_privacy_policy is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYQRCODEDETAIL: {
                    if ("layout/activity_qr_code_detail_0".equals(tag)) {
                        return new GoodsDetailBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_qr_code_detail is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSMARTAR: {
                    if ("layout/activity_smart_ar_0".equals(tag)) {
                        return new SmartArBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_smart_ar is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSPLASH: {
                    if ("layout/activity_splash_0".equals(tag)) {
                        return new SplashBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYTERMOFSERVICE: {
                    if ("layout/activity_term_of_service_0".equals(tag)) {
                        return new ButtonPanelBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_term_of_service is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYTOP: {
                    if ("layout/activity_top_0".equals(tag)) {
                        return new MainDrawerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_top is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYWALKTHROUGH: {
                    if ("layout/activity_walkthrough_0".equals(tag)) {
                        return new PagerButtonBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_walkthrough is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYWINNINGQR: {
                    if ("layout/activity_winning_qr_0".equals(tag)) {
                        return new TicketQrBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_winning_qr is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCHECKINPOPUP: {
                    // fragment_check_in_popup is the only layout with two tags. The sw600dp
                    // folder's tag is tested first and yields PerformancePopupBinding, so the
                    // binding class depends on which resource variant was actually inflated.
                    if ("layout-sw600dp/fragment_check_in_popup_0".equals(tag)) {
                        return new PerformancePopupBinding(bindingComponent, view);
                    }
                    // The default folder's tag is the fallback and yields PopupBinding; any other
                    // tag reaches the exception below.
                    if ("layout/fragment_check_in_popup_0".equals(tag)) {
                        return new PopupBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_check_in_popup is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCHECKINTOP: {
                    if ("layout/fragment_check_in_top_0".equals(tag)) {
                        return new ScheduleItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_check_in_top is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTDRAWER: {
                    if ("layout/fragment_drawer_0".equals(tag)) {
                        return new ScrollRecyclerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_drawer is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTGOODSIMAGE: {
                    if ("layout/fragment_goods_image_0".equals(tag)) {
                        return new ImageBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_goods_image is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTGOODSIMAGEDIALOG: {
                    if ("layout/fragment_goods_image_dialog_0".equals(tag)) {
                        return new TabsLayoutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_goods_image_dialog is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTGOODSLIST: {
                    if ("layout/fragment_goods_list_0".equals(tag)) {
                        return new PriceRecyclerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_goods_list is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTNOTCHECKINTOP: {
                    if ("layout/fragment_not_check_in_top_0".equals(tag)) {
                        return new CardItemBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_not_check_in_top is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTQRCODEDETAILPAGER: {
                    if ("layout/fragment_qr_code_detail_pager_0".equals(tag)) {
                        return new QrCodeDetailPagerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_qr_code_detail_pager is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTQRCODEMODALDIALOG: {
                    if ("layout/fragment_qr_code_modal_dialog_0".equals(tag)) {
                        return new QrCodeModalDialogBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_qr_code_modal_dialog is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTQRCREATECONFIRM: {
                    if ("layout/fragment_qr_create_confirm_0".equals(tag)) {
                        return new DialogBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_qr_create_confirm is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTWALKTHROUGH: {
                    if ("layout/fragment_walkthrough_0".equals(tag)) {
                        return new ImageDetailBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_walkthrough is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMCATEGORYGOODS: {
                    if ("layout/item_category_goods_0".equals(tag)) {
                        return new TicketDetailBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_category_goods is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMCONCERT: {
                    if ("layout/item_concert_0".equals(tag)) {
                        return new EventItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_concert is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMDRAWER: {
                    if ("layout/item_drawer_0".equals(tag)) {
                        return new CardItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_drawer is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMFAQ: {
                    if ("layout/item_faq_0".equals(tag)) {
                        return new SectionHeaderBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_faq is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMFAQCATEGORY: {
                    if ("layout/item_faq_category_0".equals(tag)) {
                        return new ToolbarBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_faq_category is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMGOODSLIST: {
                    if ("layout/item_goods_list_0".equals(tag)) {
                        return new GoodsItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_goods_list is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMGOODSQUANTITY: {
                    if ("layout/item_goods_quantity_0".equals(tag)) {
                        return new PriceItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_goods_quantity is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMINFORMATION: {
                    if ("layout/item_information_0".equals(tag)) {
                        return new CellItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_information is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMMANUAL: {
                    if ("layout/item_manual_0".equals(tag)) {
                        return new ItemManualBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_manual is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMMANUALCATEGORY: {
                    if ("layout/item_manual_category_0".equals(tag)) {
                        return new ManualCategoryBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_manual_category is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMNOTICELIST: {
                    if ("layout/item_notice_list_0".equals(tag)) {
                        return new VenueItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_notice_list is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSCHEDULE: {
                    if ("layout/item_schedule_0".equals(tag)) {
                        return new TicketItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_schedule is invalid. Received: " + tag);
                }
                case  LAYOUT_TOOLBAR: {
                    if ("layout/toolbar_0".equals(tag)) {
                        return new MainToolbarBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for ids that are not in layoutIndexes, so a layout outside this table gives
        // no binding and no exception.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // An empty array returns before any lookup, so views[0] is never read out of bounds.
        if(views.length == 0) {
            return null;
        }
        // Same lookup and null-tag check as the single-view overload, applied only to the first
        // view.
        int localizedLayoutId = layoutIndexes.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Every path past the tag check ends here, so this overload returns null for every layout
        // in the table and builds no binding.
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        // A null tag yields 0, the same value that an unknown tag gets below.
        if (tag == null) {
            return 0;
        }
        // The first read of sKeys runs InnerLayoutIdLookup's static initializer, so the map is
        // filled on the first non-null lookup and not when this class loads.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The explicit null test stops an unknown tag from being unboxed into a
        // NullPointerException. Example: "layout/item_faq_0" gives R.layout.item_faq, while
        // "layout/item_faq_1" gives 0.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Holder for the reverse map from tag string to R.layout id. Java initialises a nested class
     * only when it is first used, so the map costs nothing until getLayoutId needs it.
     */
    public static final class InnerLayoutIdLookup {
        /**
         * There are 43 entries: one for each of the 42 layouts plus the extra sw600dp tag. A
         * requested capacity of 43 rounds up to a table of 64 with a resize threshold of 48 at the
         * default load factor, so filling the map never triggers a resize.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(43);

        static {
            sKeys.put("layout/activity_credit_card_0", R.layout.activity_credit_card);
            sKeys.put("layout/activity_faq_0", R.layout.activity_faq);
            sKeys.put("layout/activity_goods_list_0", R.layout.activity_goods_list);
            sKeys.put("layout/activity_goods_sales_schedule_0", R.layout.activity_goods_sales_schedule);
            sKeys.put("layout/activity_information_0", R.layout.activity_information);
            sKeys.put("layout/activity_information_detail_0", R.layout.activity_information_detail);
            sKeys.put("layout/activity_lottery_0", R.layout.activity_lottery);
            sKeys.put("layout/activity_manual_0", R.layout.activity_manual);
            sKeys.put("layout/activity_manual_detail_0", R.layout.activity_manual_detail);
            sKeys.put("layout/activity_notification_switch_0", R.layout.activity_notification_switch);
            sKeys.put("layout/activity_privacy_policy_0", R.layout.activity_privacy_policy);
            sKeys.put("layout/activity_qr_code_detail_0", R.layout.activity_qr_code_detail);
            sKeys.put("layout/activity_smart_ar_0", R.layout.activity_smart_ar);
            sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
            sKeys.put("layout/activity_term_of_service_0", R.layout.activity_term_of_service);
            sKeys.put("layout/activity_top_0", R.layout.activity_top);
            sKeys.put("layout/activity_walkthrough_0", R.layout.activity_walkthrough);
            sKeys.put("layout/activity_winning_qr_0", R.layout.activity_winning_qr);
            // Both fragment_check_in_popup tags map to the same layout id, so getLayoutId returns
            // the same value for either variant; getDataBinder tells the variants apart by the tag
            // itself.
            sKeys.put("layout-sw600dp/fragment_check_in_popup_0", R.layout.fragment_check_in_popup);
            sKeys.put("layout/fragment_check_in_popup_0", R.layout.fragment_check_in_popup);
            sKeys.put("layout/fragment_check_in_top_0", R.layout.fragment_check_in_top);
            sKeys.put("layout/fragment_drawer_0", R.layout.fragment_drawer);
            sKeys.put("layout/fragment_goods_image_0", R.layout.fragment_goods_image);
            sKeys.put("layout/fragment_goods_image_dialog_0", R.layout.fragment_goods_image_dialog);
            sKeys.put("layout/fragment_goods_list_0", R.layout.fragment_goods_list);
            sKeys.put("layout/fragment_not_check_in_top_0", R.layout.fragment_not_check_in_top);
            sKeys.put("layout/fragment_qr_code_detail_pager_0", R.layout.fragment_qr_code_detail_pager);
            sKeys.put("layout/fragment_qr_code_modal_dialog_0", R.layout.fragment_qr_code_modal_dialog);
            sKeys.put("layout/fragment_qr_create_confirm_0", R.layout.fragment_qr_create_confirm);
            sKeys.put("layout/fragment_walkthrough_0", R.layout.fragment_walkthrough);
            sKeys.put("layout/item_category_goods_0", R.layout.item_category_goods);
            sKeys.put("layout/item_concert_0", R.layout.item_concert);
            sKeys.put("layout/item_drawer_0", R.layout.item_drawer);
            sKeys.put("layout/item_faq_0", R.layout.item_faq);
            sKeys.put("layout/item_faq_category_0", R.layout.item_faq_category);
            sKeys.put("layout/item_goods_list_0", R.layout.item_goods_list);
            sKeys.put("layout/item_goods_quantity_0", R.layout.item_goods_quantity);
            sKeys.put("layout/item_information_0", R.layout.item_information);
            sKeys.put("layout/item_manual_0", R.layout.item_manual);
            sKeys.put("layout/item_manual_category_0", R.layout.item_manual_category);
            sKeys.put("layout/item_notice_list_0", R.layout.item_notice_list);
            sKeys.put("layout/item_schedule_0", R.layout.item_schedule);
            sKeys.put("layout/toolbar_0", R.layout.toolbar);
        }

        /**
         * The private constructor keeps the holder from being instantiated; it is used only
         * through its static map.
         */
        private InnerLayoutIdLookup() {}
    }
}
