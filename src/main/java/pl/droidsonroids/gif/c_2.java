/*
 * Saves and restores per-drawable GIF state with the view's saved state. The varargs constructor
 * captures one long array per GifDrawable and null for other drawables. writeToParcel writes the
 * count and then each array, the Parcel constructor reads them back in that order, and j reapplies
 * a slot to the drawable at the same index.
 */
package pl.droidsonroids.gif;

import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public final class c_2 extends View.BaseSavedState {
    public final long[][] b;
    /**
     * CREATOR lets the platform rebuild this state from a Parcel through the Parcel constructor.
     */
    public static final Creator<c_2> CREATOR = new Creator<c_2>() {
        @Override
        public c_2 createFromParcel(Parcel parcel) {
            return new c_2(parcel);
        }

        @Override
        public c_2[] newArray(int i) {
            return new c_2[i];
        }
    };

    public c_2(Parcelable parcelable, Drawable... drawables) {
        super(parcelable);
        // Slot i of b always corresponds to drawables[i], which j relies on when restoring by
        // index.
        this.b = new long[drawables.length][];
        int i = 0;
        while (true) {
            long[][] states = this.b;
            if (i < states.length) {
                Drawable drawable = drawables[i];
                if (drawable instanceof GifDrawable) {
                    states[i] = ((GifDrawable) drawable).h.i();
                } else {
                    states[i] = null;
                }
                i++;
            } else {
                return;
            }
        }
    }

    public c_2(Parcel parcel) {
        super(parcel);
        // Reads the count that writeToParcel wrote first; the arrays must then be read in the
        // order they were written.
        this.b = new long[parcel.readInt()][];
        int i = 0;
        while (true) {
            long[][] states = this.b;
            if (i < states.length) {
                // createLongArray returns null for an array that was written as null, so non-GIF
                // slots stay null after restoring.
                states[i] = parcel.createLongArray();
                i++;
            } else {
                return;
            }
        }
    }

    public final void j(Drawable drawable, int i) {
        long[][] states = this.b;
        // Slots with no saved state and drawables that are not GifDrawable are skipped; i must be
        // below b.length or the array access throws.
        if (states[i] != null && (drawable instanceof GifDrawable)) {
            GifDrawable gifDrawable = (GifDrawable) drawable;
            gifDrawable.a(gifDrawable.h.o(states[i], gifDrawable.g));
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeInt(this.b.length);
        for (long[] state : this.b) {
            parcel.writeLongArray(state);
        }
    }
}
