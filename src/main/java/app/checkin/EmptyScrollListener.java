/*
 * Scroll listener that does nothing; GoodsListFragment attaches it to its list.
 */
package app.checkin;

import androidx.recyclerview.widget.RecyclerView;

public final class EmptyScrollListener extends RecyclerView.OnScrollListener
{
	@Override
	public void onScrolled(RecyclerView recycler, int x, int y)
	{
	}
}
