/*
 * Shows one row per entry of categories in an item_goods_list view, and gives each row a fresh
 * ThumbnailViewModel built from that row's ViewState. When a row's sectionTitle is non-empty, the
 * row also gets one nested item_category_goods view per child ViewState that childGoodsMap lists
 * under the same position. holders remembers the holder last bound at each position.
 * updateCategoryState and updateCategoryStock use it to push a change into a single child's
 * PageViewModel in place. For a top-level row they change the ViewState and call notifyItemChanged
 * instead. Each bind starts Single lookups on a new thread and delivers their results on the main
 * thread, and CategoryAnimationCallback is attached to every row model to run its animations.
 */
package app.adapter;

import app.binding.GoodsItemBindingBase;
import app.binding.ItemBaseBinding;
import app.config.DisplayUtils;
import app.tasks.ItemComparator;
import app.config.ResourceType;
import app.database.ConcertRecord;
import app.database.SerializedEvent;
import app.database.PurchaseRecord;
import app.database.QrCodeItem;
import event.MessageBus;
import app.rx.handlers.MultiTaskHandler;
import app.tasks.DispatchHandler;
import app.tasks.GoodsFilter;
import app.viewmodel.PageViewModel;
import app.viewmodel.Section;
import app.viewmodel.ThumbnailViewModel;
import app.viewmodel.ViewState;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import jp.pritedor.tour.GoodsApplication;
import jp.pritedor.tour.kinkikids.R;

public final class CategoryAdapter extends RecyclerView.Adapter {
    /**
     * CategoryAnimationCallback posts its timer results through this activity's runOnUiThread, so
     * it must be set before any row can start an animation.
     */
    public Activity activity;
    public SerializedEvent dataSource;
    public final MessageBus compositeDisposable = new MessageBus();
    /**
     * Maps an adapter position (Integer) to the List of child ViewStates shown inside that row.
     * Any position whose sectionTitle is non-empty needs an entry, because onBindViewHolder reads
     * the list's size without a null check.
     */
    public HashMap childGoodsMap = new HashMap();
    /**
     * One top-level ViewState per row; its size is the item count.
     */
    public ArrayList categories = new ArrayList();
    /**
     * Holds position → holder last bound there. Entries are replaced on rebind, never dropped, and
     * a stored holder may since have moved to another position.
     */
    public HashMap holders = new HashMap();
    /**
     * Controls whether the row image, position panel and child icons may be visible at all.
     */
    public boolean showGoods = true;
    /**
     * Copied into each row's ready flag and each child's active flag at bind time.
     */
    public boolean sessionFlag;
    /**
     * Colour text parsed by DisplayUtils.parseColor to tint the row and the child icons.
     */
    public String colorKey;

    public CategoryAdapter(boolean sessionFlag, String colorKey) {
        this.sessionFlag = sessionFlag;
        this.colorKey = colorKey;
    }

    @Override
    public final int getItemCount() {
        return this.categories.size();
    }

    public static final class GoodsViewHolder extends RecyclerView.ViewHolder {
        public ArrayList goodsViews = new ArrayList();
        public GoodsItemBindingBase binding;

        public GoodsViewHolder(View view) {
            super(view);
            this.binding = (GoodsItemBindingBase) androidx.databinding.DataBindingUtil.bind(view);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new GoodsViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_goods_list, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        CategoryAdapter.GoodsViewHolder goodsViewHolder = (CategoryAdapter.GoodsViewHolder) viewHolder;
        ResourceType resourceType = ResourceType.Contents;
        if (i <= this.categories.size()) {
            // firstBind is true only when this position has never been bound before, so a rebind
            // from notifyItemChanged does not replay the entrance animation.
            boolean firstBind = false;
            if (this.holders.containsKey(i)) {
                this.holders.remove(i);
            }else{
                firstBind = true;
            }
            this.holders.put(i, goodsViewHolder);
            final ViewState viewState = (ViewState) this.categories.get(i);
            ThumbnailViewModel thumbnailViewModel = new ThumbnailViewModel();
            thumbnailViewModel.stateChanges.subscribe(new AdapterEventConsumer(this, 0));
            thumbnailViewModel.pageChanges.subscribe(new AdapterEventConsumer(this, 1));
            boolean sessionActive = this.sessionFlag;
            thumbnailViewModel.state = viewState;
            thumbnailViewModel.visible = DisplayUtils.isNullOrEmpty(viewState.bookTitle);
            // A lookup runs only for rows with at least one Section. It is keyed by the first
            // section's title, runs on a new thread, and hands its result to DispatchHandler on
            // the main thread; the subscription is kept on the model.
            if (viewState.items.size() > 0) {
                String firstTitle = ((Section) viewState.items.get(0)).title;

                thumbnailViewModel.subscription = Single.create(new MultiTaskHandler(GoodsApplication.instance, resourceType, firstTitle, 0)).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DispatchHandler(thumbnailViewModel, 21));

            }
            // The fields are assigned directly, and the single notifyChange afterwards pushes them
            // all to the bindings at once.
            thumbnailViewModel.ready = sessionActive;
            thumbnailViewModel.playing = viewState.isLoading;
            thumbnailViewModel.pageIndex = viewState.currentPage;
            thumbnailViewModel.notifyChange();
            final GoodsItemBindingBase goodsItemBindingBase = goodsViewHolder.binding;
            // A menu without the colour's entry gives "", which leaves the marks untinted.
            if (!DisplayUtils.isNullOrEmpty(this.colorKey)) {
                goodsItemBindingBase.rootRow.setColorFilter(DisplayUtils.parseColor(this.colorKey));
            }
            // Each bind creates a new model, so exactly one animation callback is attached per
            // model.
            thumbnailViewModel.addOnPropertyChangedCallback(new CategoryAnimationCallback(this, thumbnailViewModel, viewState, goodsItemBindingBase));
            // Spacing step of 20 × size1dp; with size1dp = 3px the step is 60px.
            int dimensionPixelSize = GoodsApplication.instance.getResources().getDimensionPixelSize(R.dimen.size1dp) * 20;
            int goodsImageSize = GoodsApplication.instance.getResources().getDimensionPixelSize(R.dimen.goods_image_size);
            // Both are cleared together so that goodsViews.get(k) stays the view of child k in
            // childGoodsMap, which the update methods depend on.
            goodsItemBindingBase.contentFrame.removeAllViews();
            goodsViewHolder.goodsViews.clear();
            int offset = dimensionPixelSize;
            int index = 0;
            if (!DisplayUtils.isNullOrEmpty(viewState.sectionTitle)) {
                // カテゴリ内の商品ごとに行を追加する
                while (index < ((List) this.childGoodsMap.get(i)).size()) {
                    // The list is looked up again by position on each pass; its contents decide
                    // how many child views are built.
                    ViewState childState = (ViewState) ((List) this.childGoodsMap.get(i)).get(index);
                    int imageSize = goodsImageSize;
                    ItemBaseBinding itemBaseBinding = (ItemBaseBinding) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(goodsItemBindingBase.contentFrame.getContext()), R.layout.item_category_goods, goodsItemBindingBase.contentFrame, false);
                    // Switches the row's own image to the category layout: full width (-1 is
                    // MATCH_PARENT), category height and side margins. These same values are
                    // applied again for every child.
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) goodsViewHolder.binding.image.getLayoutParams();
                    if (layoutParams != null) {
                        layoutParams.height = GoodsApplication.instance.getResources().getDimensionPixelSize(R.dimen.goods_category_image_height);
                        layoutParams.width = -1;
                        layoutParams.setMarginStart(GoodsApplication.instance.getResources().getDimensionPixelSize(R.dimen.goods_category_image_left_margin));
                        layoutParams.setMarginEnd(GoodsApplication.instance.getResources().getDimensionPixelSize(R.dimen.goods_category_image_right_margin));
                    }
                    ViewGroup.LayoutParams positionParams = goodsViewHolder.binding.positionPanel.getLayoutParams();
                    positionParams.height = GoodsApplication.instance.getResources().getDimensionPixelSize(R.dimen.category_position_height);
                    goodsViewHolder.goodsViews.add(itemBaseBinding);
                    // Each child gets its own PageViewModel from its ViewState; session state and
                    // page index are copied in rather than kept live.
                    PageViewModel pageViewModel = new PageViewModel();
                    boolean childSessionActive = this.sessionFlag;
                    pageViewModel.state = childState;
                    pageViewModel.pageIndex = childState.currentPage;
                    pageViewModel.active = childSessionActive;
                    if (childState.items.size() > 0) {
                        String childTitle = ((Section) pageViewModel.state.items.get(0)).title;

                        pageViewModel.subscription = Single.create(new MultiTaskHandler(GoodsApplication.instance, resourceType, childTitle, 0)).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DispatchHandler(pageViewModel, 20));

                    }
                    pageViewModel.notifyChange();
                    // count records the child's index among its siblings, so the first child is 0,
                    // the second 1, and so on.
                    pageViewModel.count = index;
                    pageViewModel.notifyChange();
                    pageViewModel.pageChanges.subscribe(new AdapterEventConsumer(this, 2));
                    pageViewModel.stateChanges.subscribe(new AdapterEventConsumer(this, 3));
                    pageViewModel.messageSubject.subscribe(new AdapterEventConsumer(this, 4));


                    itemBaseBinding.setViewModel(pageViewModel);
                    itemBaseBinding.subtitleText.setText(pageViewModel.state.imageUrl);
                    // detailText and rootRow are mutually exclusive on canPage(); 0 is VISIBLE and
                    // 8 is GONE.
                    itemBaseBinding.detailText.setVisibility(pageViewModel.canPage() ? 0 : 8);
                    itemBaseBinding.rootRow.setVisibility(pageViewModel.canPage() ? 8 : 0);
                    itemBaseBinding.iconThird.setVisibility(pageViewModel.isReady() ? 0 : 8);
                    if (!DisplayUtils.isNullOrEmpty(this.colorKey)) {
                        itemBaseBinding.iconThird.setColorFilter(DisplayUtils.parseColor(this.colorKey));
                    }
                    itemBaseBinding.titleText.setVisibility(pageViewModel.hasTitle().booleanValue() ? 0 : 8);
                    // rightPanel is hidden only when the child is not ready, has no title and is
                    // not on its last page; any one of these shows it.
                    itemBaseBinding.rightPanel.setVisibility(!pageViewModel.isReady() && !pageViewModel.hasTitle().booleanValue() && !pageViewModel.state.isLastPage.booleanValue() ? 8 : 0);
                    itemBaseBinding.iconFirst.setVisibility(pageViewModel.hasFirstContent() && this.showGoods ? 0 : 8);

                    // measure(0, 0) uses UNSPECIFIED specs, so the footer reports its natural
                    // height even before it is attached.
                    itemBaseBinding.footer.measure(0, 0);
                    int measuredHeight = itemBaseBinding.footer.getMeasuredHeight();
                    int frameHeight = itemBaseBinding.contentFrame.getMeasuredHeight();
                    // Each footer grows by the running offset. With step 60 and natural heights 40
                    // and 50, child 0 gets 40+60=100, the offset becomes 60+60+40=160, and child 1
                    // gets 50+160=210.
                    itemBaseBinding.footer.getLayoutParams().height = measuredHeight + offset;
                    // Centres the smaller of icon and frame against the other. For example, frame
                    // 200 and image 120 gives iconFirst a bottomMargin of (200−120)/2=40. When the
                    // two are equal, nothing changes.
                    if (imageSize < frameHeight) {
                        int bottomMargin = (frameHeight - imageSize) / 2;
                        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) itemBaseBinding.iconFirst.getLayoutParams();
                        if (marginLayoutParams != null) {
                            marginLayoutParams.bottomMargin = bottomMargin;
                        }
                    } else if (frameHeight < imageSize && pageViewModel.hasFirstContent()) {
                        int bottomMargin = (imageSize - frameHeight) / 2;
                        ViewGroup.MarginLayoutParams frameParams = (ViewGroup.MarginLayoutParams) itemBaseBinding.contentFrame.getLayoutParams();
                        if (frameParams != null) {
                            frameParams.bottomMargin = bottomMargin;
                        }
                    }
                    goodsItemBindingBase.contentFrame.addView(itemBaseBinding.getRoot());
                    // The offset grows by one step plus this child's footer height, so later
                    // children start lower.
                    offset += dimensionPixelSize + measuredHeight;
                    index++;
                }
            } else {
                // Rows without a section title use the fixed non-category image size and no side
                // margins.
                RelativeLayout.LayoutParams imageParams = (RelativeLayout.LayoutParams) goodsViewHolder.binding.image.getLayoutParams();
                if (imageParams != null) {
                    imageParams.height = GoodsApplication.instance.getResources().getDimensionPixelSize(R.dimen.non_category_goods_image_height);
                    imageParams.width = GoodsApplication.instance.getResources().getDimensionPixelSize(R.dimen.non_category_goods_image_width);
                    imageParams.setMarginStart(0);
                    imageParams.setMarginEnd(0);
                }
                goodsViewHolder.binding.positionPanel.getLayoutParams().height = GoodsApplication.instance.getResources().getDimensionPixelSize(R.dimen.non_category_goods_position_height);
            }
            // The row model is set only after all child views exist, so the binding refreshes
            // against the finished layout.
            goodsItemBindingBase.setItem(thumbnailViewModel);
            // playing comes from viewState.isLoading and marks an expanded row. The child frame is
            // shown and the panel is squeezed to 1px, the same end value the expand animator uses.
            if (thumbnailViewModel.playing) {
                goodsItemBindingBase.contentFrame.setVisibility(0);
                goodsItemBindingBase.image.setVisibility(8);
                goodsItemBindingBase.positionPanel.getLayoutParams().height = 1;
            }else{
                goodsItemBindingBase.contentFrame.setVisibility(8);
                goodsItemBindingBase.image.setVisibility(this.showGoods ? 0 : 8);
                // A collapsed row sets the panel back to the category or non-category height,
                // depending on the row type.
                if (!DisplayUtils.isNullOrEmpty(viewState.sectionTitle)) {
                    goodsItemBindingBase.positionPanel.getLayoutParams().height = GoodsApplication.instance.getResources().getDimensionPixelSize(R.dimen.category_position_height);
                }else{
                    goodsItemBindingBase.positionPanel.getLayoutParams().height = GoodsApplication.instance.getResources().getDimensionPixelSize(R.dimen.non_category_goods_position_height);
                }
            }
            // The layout params were changed in place, so a new layout pass must be requested for
            // them to take effect.
            goodsItemBindingBase.positionPanel.requestLayout();
            // This runs after both branches and overrides them: a row with no Section, or with an
            // empty first title, hides its image and its panel height becomes 0.
            if (viewState.items.size() <= 0 || DisplayUtils.isNullOrEmpty(((Section) viewState.items.get(0)).title)) {
                goodsItemBindingBase.image.setVisibility(8);
                ViewGroup.LayoutParams panelParams = goodsItemBindingBase.positionPanel.getLayoutParams();
                panelParams.height = 0;
            }
            if (firstBind) {
                int menuAnimationId = R.anim.category_menu_appear;
                Animation imageAnimation = AnimationUtils.loadAnimation(GoodsApplication.instance, R.anim.category_image_appear);
                Animation menuAnimation = AnimationUtils.loadAnimation(GoodsApplication.instance, menuAnimationId);
                goodsItemBindingBase.image.startAnimation(imageAnimation);
                goodsItemBindingBase.menu.startAnimation(menuAnimation);
            }
            // Set last so showGoods overrides every visibility decision made above for the panel.
            goodsItemBindingBase.positionPanel.setVisibility(this.showGoods ? 0 : 8);
        }
    }

    /**
     * Top-level rows are searched first; the first one whose bookTitle matches gets the page and a
     * full rebind. If none matches, the child lists are searched, and only the first matching
     * child is updated. A title with no match changes nothing.
     */
    public final void updateCategoryState(String title, int page) {
        for (int index = 0; index < this.categories.size(); index++) {
            ViewState viewState = (ViewState) this.categories.get(index);
            if (Objects.equals(viewState.bookTitle, title)) {
                viewState.currentPage = page;
                notifyItemChanged(index);
                return;
            }
        }
        // HashMap iteration order is unspecified, so if the same title occurs in several child
        // lists, which one is updated is not fixed.
        for (Integer key : (Set<Integer>) this.childGoodsMap.keySet()) {
            int intValue = key;
            List list = (List) this.childGoodsMap.get(intValue);
            for (int index = 0; index < list.size(); index++) {
                ViewState childState = (ViewState) list.get(index);
                if (Objects.equals(childState.bookTitle, title)) {
                    childState.currentPage = page;
                    // The view is touched only if the stored holder still sits at this position. A
                    // recycled holder would show another row, so in that case only the ViewState
                    // keeps the change until the next bind.
                    if (this.holders.containsKey(intValue) && ((GoodsViewHolder) this.holders.get(intValue)).getAdapterPosition() == intValue) {
                        ArrayList goodsViews = ((GoodsViewHolder) this.holders.get(intValue)).goodsViews;
                        // This ensures the child view at this index exists before reaching its
                        // model; only pageIndex is pushed, and the property is notified without
                        // rebuilding the row.
                        if (goodsViews.size() >= index + 1) {
                            PageViewModel pageViewModel = ((ItemBaseBinding) goodsViews.get(index)).viewModel;
                            pageViewModel.pageIndex = page;
                            pageViewModel.notifyPropertyChanged(34);
                        }
                    }
                    // It returns after the first matching child even when no view could be
                    // updated.
                    return;
                }
            }
        }
    }

    /**
     * This follows the same search order and first-match rule as updateCategoryState, but copies
     * isSelling into isFirstPage.
     */
    public final void updateCategoryStock(ConcertRecord concertRecord) {
        String title = concertRecord.name;
        for (int index = 0; index < this.categories.size(); index++) {
            ViewState viewState = (ViewState) this.categories.get(index);
            if (Objects.equals(viewState.bookTitle, title)) {
                viewState.isFirstPage = concertRecord.isSelling;
                notifyItemChanged(index);
                return;
            }
        }
        for (Integer key : (Set<Integer>) this.childGoodsMap.keySet()) {
            int intValue = key;
            List list = (List) this.childGoodsMap.get(intValue);
            for (int index = 0; index < list.size(); index++) {
                ViewState childState = (ViewState) list.get(index);
                if (Objects.equals(childState.bookTitle, title)) {
                    childState.isFirstPage = concertRecord.isSelling;
                    // The same holder-position check applies here, so a row that is off screen or
                    // recycled gets the new value at its next bind.
                    if (this.holders.containsKey(intValue) && ((GoodsViewHolder) this.holders.get(intValue)).getAdapterPosition() == intValue) {
                        ArrayList goodsViews = ((GoodsViewHolder) this.holders.get(intValue)).goodsViews;
                        if (goodsViews.size() >= index + 1) {
                            ((ItemBaseBinding) goodsViews.get(index)).viewModel.notifyPropertyChanged(72);
                        }
                    }
                    return;
                }
            }
        }
    }

    /**
     * Returns the first entry that passes GoodsFilter type 5, or null when the list is empty or
     * nothing matches; the call blocks until the stream finishes.
     */
    public final QrCodeItem findFirstMatch(List<QrCodeItem> list, String str) {
        return (QrCodeItem) Observable.fromArray(list.toArray(new QrCodeItem[0])).filter(new GoodsFilter(str, 5)).blockingFirst(null);
    }

    /**
     * Filters with GoodsFilter type 7, then sorts by ORDER_BY_SEQUENCE. Returns an empty list when
     * nothing matches. Blocks the calling thread.
     */
    public final List<PurchaseRecord> filterSortedItems(List<PurchaseRecord> list, String str) {
        // sorted and toList build a new list, so the caller's list keeps its order.
        return (List) Observable.fromArray(list.toArray(new PurchaseRecord[0])).filter(new GoodsFilter(str, 7)).sorted(ItemComparator.ORDER_BY_SEQUENCE).toList().blockingGet();
    }
}
