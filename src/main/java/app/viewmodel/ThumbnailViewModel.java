package app.viewmodel;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;

import jp.pritedor.tour.GoodsApplication;

import k1.l_2;
import k1.q_2;
import app.base.BaseViewModel;

public final class ThumbnailViewModel extends BaseViewModel {
    public final class ContentItem {
        public ArrayList<Section> items;
        public boolean isList;
        public String text;

        /**
         * Text content: isList is false and items stays null.
         */
        public ContentItem(String text) {
            this.text = text;
            this.isList = false;
        }

        /**
         * List content: text is set to an empty string, not null.
         */
        public ContentItem(ArrayList<Section> items) {
            this.items = items;
            this.isList = true;
            this.text = "";
        }
    }

    public final class PageEvent {
        public int index;
        public String text;

        public PageEvent(int index, String text) {
            this.index = index;
            this.text = text;
        }
    }

    /**
     * The field is set before notifyChange, so observers read the new value.
     */
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
        this.notifyChange(23);
    }

    public final void movePage(int delta) {
        int page = this.pageIndex + delta;
        ViewState state = this.state;
        // Same bounds as PageViewModel.movePage: 0 through pageCount, inclusive. Moves outside
        // that range are ignored.
        if (page <= state.pageCount && page >= 0) {
            this.pageIndex = page;
            state.currentPage = this.pageIndex;
            this.pageChanges.onNext(new PageEvent(this.pageIndex, state.bookTitle));
            this.notifyChange(34);
        }
    }

    @Override
    public final void dispose() {
        // Throws NullPointerException if subscription was never assigned.
        this.subscription.dispose();
        super.dispose();
    }

    @Override
    public final void h(androidx.databinding.h_2.a_2 callback) {
        super.h(callback);
    }

    public int pageIndex = 0;
    public boolean visible = false;
    public boolean enabled = true;
    public boolean ready;
    public boolean playing = false;

    public Disposable subscription;
    public ViewState state = new ViewState();

    public Subject<PageEvent> pageChanges = BehaviorSubject.<PageEvent>create().toSerialized();
    public Subject<ContentItem> stateChanges = BehaviorSubject.<ContentItem>create().toSerialized();
    public androidx.databinding.i_2<String> textObservable = new androidx.databinding.i_2<>();


    // Loads the image at the given address into the view, picking the scaling from the view's scale type.
    public static void loadImage(ImageView imageView, String url) {
        // A null view or a null address loads nothing.
        if (imageView != null && url != null) {
            com.bumptech.glide.i_2 manager = com.bumptech.glide.b_2.e(GoodsApplication.instance.getApplicationContext());
            com.bumptech.glide.h_2 request = new com.bumptech.glide.h_2<>(manager.b, manager, Drawable.class, manager.c).v(url);
            x1.k_2.a();
            t1.a_2 options = request;
            // A transformation is picked from the scale type only when both checks on request
            // pass. Otherwise options stays the unchanged request.
            if (!t1.a_2.e(request.b, 2048) && request.o && imageView.getScaleType() != null) {
                switch (imageView.getScaleType()) {
                    // Scale types not listed here keep options as request.
                    case CENTER_CROP:
                        options = request.clone().f(l_2.c, new k1.i_2());
                        break;
                    case CENTER_INSIDE:
                        options = request.clone().f(l_2.b, new k1.j_2());
                        options.z = true;
                        break;
                    case FIT_CENTER:
                    case FIT_START:
                    case FIT_END:
                        options = request.clone().f(l_2.a, new q_2());
                        options.z = true;
                        break;
                    case FIT_XY:
                        options = request.clone().f(l_2.b, new k1.j_2());
                        options.z = true;
                        break;
                    default:
                        break;
                }
            }
            // Bitmap transcoding gets target kind 0 and Drawable types get kind 1. Any other
            // transcode class throws IllegalArgumentException.
            Class transcodeClass = request.D;
            u1.b_2 target;
            if (Bitmap.class.equals(transcodeClass)) {
                target = new u1.b_2(imageView, 0);
            } else {
                if (!Drawable.class.isAssignableFrom(transcodeClass)) {
                    throw new IllegalArgumentException("Unhandled class: " + transcodeClass
                            + ", try .as*(Class).transcode(ResourceTranscoder)");
                }
                target = new u1.b_2(imageView, 1);
            }
            request.u(target, options, x1.e_2.a);
        }
    }
}
