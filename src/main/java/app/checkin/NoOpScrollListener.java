/*
 * Scroll listener whose onScrolled does nothing, so scrolling triggers no reaction.
 */
package app.checkin;

import androidx.recyclerview.widget.RecyclerView;

public final class NoOpScrollListener extends RecyclerView.OnScrollListener {

	@Override
	public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
	}
}
