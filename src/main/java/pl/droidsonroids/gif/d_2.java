/*
 * Reads GIF-related XML attributes for views and tries to load android:src or android:background
 * resources as GifDrawable. b_2 reads a boolean and an int from the styled attributes. a_2 adds
 * the src and background resource ids, each kept only when loading it as a GIF failed, and the
 * static method does the loading and sets the drawable on the view.
 */
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import app.core.ResourceIds;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

public final class d_2 {
    /**
     * Resource type names eligible for a GIF load; ids of any other type are left for the view to
     * handle normally.
     */
    public static final List<String> a = Arrays.asList(new String[]{"raw", "drawable", "mipmap"});

    public static class b_2 {
        public boolean a = false;
        public int b = -1;

        public b_2() {
        }

        public b_2(View view, AttributeSet attributeSet) {
            // Indices 0 and 1 follow the order of ResourceIds.RESOURCE_IDS; absent attributes give
            // false and -1.
            TypedArray typedArray = view.getContext().obtainStyledAttributes(attributeSet, ResourceIds.RESOURCE_IDS, 0, 0);
            this.a = typedArray.getBoolean(0, false);
            this.b = typedArray.getInt(1, -1);
            // recycle returns the TypedArray to the platform, so it must not be read after this.
            typedArray.recycle();
        }
    }

    public static final class a_2 extends b_2 {
        public final int d;
        public final int c;

        public a_2() {
            this.c = 0;
            this.d = 0;
        }

        public a_2(ImageView imageView, AttributeSet attributeSet) {
            super(imageView, attributeSet);
            // c comes from android:src and d from android:background; each is 0 when that
            // attribute is missing or was loaded as a GIF.
            this.c = a(imageView, attributeSet, true);
            this.d = a(imageView, attributeSet, false);
        }

        // Returns the resource id only when it could not be loaded as a GIF
        public static int a(ImageView imageView, AttributeSet attributeSet, boolean isSrc) {
            int attributeResourceValue = attributeSet.getAttributeResourceValue("http://schemas.android.com/apk/res/android", isSrc ? "src" : "background", 0);
            // A missing attribute, or one that is not a resource reference, yields the default 0.
            if (attributeResourceValue <= 0) {
                return 0;
            }
            String resourceTypeName = imageView.getResources().getResourceTypeName(attributeResourceValue);
            // Short-circuit order matters: a load is attempted only for raw, drawable or mipmap
            // ids. A type outside the list and a successful load both return 0; for example, a
            // drawable id that fails to decode as a GIF is returned unchanged.
            if (!d_2.a.contains(resourceTypeName) || d_2.a(imageView, isSrc, attributeResourceValue)) {
                return 0;
            }
            return attributeResourceValue;
        }
    }

    /**
     * Private constructor: only static members are used.
     */
    private d_2() {
    }

    public static boolean a(ImageView imageView, boolean isSrc, int resId) {
        Resources resources = imageView.getResources();
        // Without resources nothing can be loaded, and false leaves the view's drawable as it was.
        if (resources == null) {
            return false;
        }
        try {
            // A decoding failure raises IOException and a missing id raises NotFoundException;
            // both return false before any drawable is set on the view.
            GifDrawable gifDrawable = new GifDrawable(resources, resId);
            if (isSrc) {
                imageView.setImageDrawable(gifDrawable);
            } else {
                imageView.setBackground(gifDrawable);
            }
            return true;
        } catch (IOException | Resources.NotFoundException e) {
            return false;
        }
    }
}
