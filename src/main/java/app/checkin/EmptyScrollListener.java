package app.checkin;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll callback that does nothing with any scroll offset.
 */
public final class EmptyScrollListener extends RecyclerView.q_2
{
	@Override
	public void b(RecyclerView recycler, int x, int y)
	{
	}
}
