/*
 * Supplies a Chip's shadow outline from the chip's ChipDrawable, falling back to a transparent
 * outline while that drawable is absent. The Chip is fixed at construction and queried each time
 * the system asks for the outline.
 */
package ui.chip;

import android.annotation.TargetApi;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;

public final class ChipOutlineProvider extends ViewOutlineProvider {
    public final Chip chip;

    public ChipOutlineProvider(Chip chip) {
        this.chip = chip;
    }

    @Override
    @TargetApi(21)
    public final void getOutline(View view, Outline outline) {
        // Fetched at every call, so the outline follows the drawable's current shape; the cast
        // assumes the chip's drawable is a ChipDrawable.
        ChipDrawable chipDrawable = (ChipDrawable) this.chip.getChipDrawable();
        if (chipDrawable != null) {
            // Delegating to the drawable keeps the shadow matched to the chip's rounded shape.
            chipDrawable.getOutline(outline);
        } else {
            // no drawable yet: keep the outline fully transparent
            outline.setAlpha(0.0f);
        }
    }
}
