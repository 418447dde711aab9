/*
 * Fills one ticket row from a RecordItem. setItem or a property change sets dirty bits, and
 * executeBindings computes each derived value only when its mask matches, then writes only the
 * views that those masks cover. Values come from the item's placeholder, favorite, deleted, read,
 * locked, hidden and offline flags plus its dates, times and note. When a mask matches while the
 * item is null, the texts get null, the colors get zero, and the title and icon are hidden.
 */
package app.binding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.text.DateFormat;
import java.util.Collections;
import java.util.List;

import app.adapter.TextBindingAdapter;
import app.config.DisplayUtils;
import app.data2.ThemeColors;
import app.tasks.ItemComparator;
import app.viewmodel.RecordItem;
import jp.pritedor.tour.kinkikids.R;
import util.DateFormats;

/**
 * Binds one RecordItem to a ticket row. Dirty bits: 1 means the whole item was replaced, 2 through
 * 256 mark single property changes reported through onFieldChange, and 512 forces a full refresh. Every mask
 * below includes both 1 and 512.
 */
public final class TicketItemBinding extends DetailBinding
{
	public final LinearLayout rootLayout;

	/**
	 * Starts with every bit set, but the constructor replaces it with 512 through invalidateAll.
	 */
	public long dirtyFlags = -1L;

	@Override
	public final void executeBindings()
	{
		RecordItem item;
		String title;
		String date;
		String timeList;
		String performanceTimes;
		int titleColor;
		int backgroundColor;
		int dim;
		int scan;
		int lock;
		long flags;
		synchronized (this)
		{
			flags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}

		// Read after the flags are cleared, so a setItem arriving later sets bit 1 again and gets
		// its own pass.
		item = this.viewModel;
		title = null;
		date = null;
		timeList = null;
		performanceTimes = null;
		titleColor = 0;
		backgroundColor = 0;
		dim = 0;
		scan = 0;
		lock = 0;

		// 0x3ff covers bits 1 through 512, so any dirty bit enters the compute phase.
		if ((flags & 0x3ffL) != 0L)
		{
			if ((flags & 0x203L) != 0L && item != null)
			{
				// The link color is used only for a deleted item with a non-empty link; otherwise
				// placeholders and favorites get transparent and all other rows get white.
				// Example: isDeleted true with a link gives parseColor(link).
				backgroundColor = !item.isDeleted || item.link == null || item.link.isEmpty()
						? ((item.placeholder || item.isFavorite
						? ThemeColors.Holder.INSTANCE.transparent
						: ThemeColors.Holder.INSTANCE.white).value)
						: DisplayUtils.parseColor(item.link);
			}

			if ((flags & 0x211L) != 0L && item != null)
			{
				if (item.placeholder)
					date = item.getLocalizedString(R.string.performance_date_title);
				else
				{
					final DateFormat f = DateFormats.getFormat("M/d(E)");
					// A read item shows a range from date to updatedAt joined by a full-width
					// tilde; an unread item shows only date.
					date = item.isRead
							? f.format(item.date) + "～" + f.format(item.updatedAt)
							: f.format(item.date);
				}
			}

			if ((flags & 0x209L) != 0L && item != null)
			{
				// Placeholder rows use the hint color, favorites use the hint hex at 0.7 alpha,
				// and the rest use the divider color.
				titleColor = item.placeholder
						? ThemeColors.Holder.INSTANCE.hint.value
						: (item.isFavorite
						? DisplayUtils.colorWithAlpha(ThemeColors.Holder.INSTANCE.hint.hex, 0.7D)
						: ThemeColors.Holder.INSTANCE.divider.value);
			}

			if ((flags & 0x301L) != 0L && item != null)
			{
				if (item.placeholder)
					timeList = item.getLocalizedString(R.string.sale_time_title);
				else
				{
					String ss = item.startId != null
							? DateFormats.formatTime(item.startId)
							: item.getLocalizedString(R.string.not_set);
					// Only locked items add the note or an end time. Hidden ones append a dash and
					// the end time or not_set, with the note on a line above when it is non-empty;
					// the others only prefix the note. Example: locked, hidden, note N, both ids
					// set gives N, newline, start-end.
					if (item.isLocked)
					{
						String note = item.note;
						if (note == null)
							note = "";
						if (item.isHidden)
						{
							if (!note.isEmpty())
							{
								if (item.endId == null)
								{
									ss = note + "\n" + ss + "-"
											+ item.getLocalizedString(R.string.not_set);
								}
								else
								{
									ss = note + "\n" + ss + "-"
											+ DateFormats.formatTime(item.endId);
								}
							}
							else
							{
								if (item.endId == null)
								{
									ss = ss + "-"
											+ item.getLocalizedString(R.string.not_set);
								}
								else
								{
									ss = ss + "-"
											+ DateFormats.formatTime(item.endId);
								}
							}
						}
						else
						{
							if (!note.isEmpty())
								ss = note + "\n" + ss;
						}
					}
					timeList = ss;
				}
			}

			if ((flags & 0x281L) != 0L && item != null)
			{
				if (item.placeholder)
					performanceTimes = item.getLocalizedString(R.string.performance_time_title);
				else if (item.isLocked)
					performanceTimes = "-";
				else
				{
					// Sorts the performance times in place and lists one per line
					final StringBuilder builder = new StringBuilder("");
					// The item's own list is reordered, not a copy; an empty list yields an empty
					// string.
					Collections.sort(item.list, ItemComparator.ORDER_BY_UPDATED);
					for (final Long time : (List<Long>) item.list)
					{
						if (!builder.toString().equals(""))
							builder.append("\n");
						builder.append(time != null
								? DateFormats.formatTime(time)
								: item.getLocalizedString(R.string.not_set));
					}
					performanceTimes = builder.toString();
				}
			}

			if ((flags & 0x241L) != 0L)
			{
				// A null item counts as online, so titleText is hidden and thirdText and
				// fourthText stay visible; an offline item shows titleText and hides the other
				// two.
				boolean offline = false;
				if (item != null)
					offline = item.isOffline;
				if ((flags & 0x241L) != 0L)
					flags |= (offline ? 32768L : 16384L);
				final boolean online = !offline;
				dim = (offline ? View.VISIBLE : View.GONE);
				if ((flags & 0x241L) != 0L)
					flags |= (online ? 2048L : 1024L);
				lock = (online ? View.VISIBLE : View.GONE);
			}

			if ((flags & 0x205L) != 0L && item != null)
				title = item.getDisplayTitle();

			if ((flags & 0x221L) != 0L)
			{
				boolean ts = false;
				if (item != null)
				{
					// Shows the icon only for a non-placeholder, unread item whose date is today;
					// the date's milliseconds are divided by 1000 before conversion to a day
					// index.
					ts = !item.placeholder
							&& DateFormats.today() == DateFormats.toDayIndex(item.date.getTime() / 1000L)
							&& !item.isRead;
				}
				if ((flags & 0x221L) != 0L)
					flags |= (ts ? 8192L : 4096L);
				scan = (ts ? View.VISIBLE : View.GONE);
			}
		}

		// Copy of the flags for the apply phase; each block below writes only the views of one
		// computed value.
		final long f2 = flags;
		if ((f2 & 0x209L) != 0L)
		{
			this.titleText.setTextColor(titleColor);
			this.firstText.setTextColor(titleColor);
			this.secondText.setTextColor(titleColor);
			this.thirdText.setTextColor(titleColor);
			this.fourthText.setTextColor(titleColor);
		}

		if ((f2 & 0x241L) != 0L)
		{
			this.titleText.setVisibility(dim);
			this.thirdText.setVisibility(lock);
			this.fourthText.setVisibility(lock);
		}

		if ((f2 & 0x221L) != 0L)
			this.iconImage.setVisibility(scan);

		if ((f2 & 0x203L) != 0L)
			this.rootLayout.setBackground(new ColorDrawable(backgroundColor));

		if ((f2 & 0x211L) != 0L)
			TextBindingAdapter.setText(this.firstText, date);

		if ((f2 & 0x205L) != 0L)
			TextBindingAdapter.setText(this.secondText, title);

		if ((f2 & 0x301L) != 0L)
			TextBindingAdapter.setText(this.thirdText, timeList);

		if ((f2 & 0x281L) != 0L)
			TextBindingAdapter.setText(this.fourthText, performanceTimes);
	}

	@Override
	public final boolean hasPendingBindings()
	{
		synchronized (this)
		{
			return this.dirtyFlags != 0;
		}
	}

	@Override
	public final void invalidateAll()
	{
		synchronized (this)
		{
			// 512 is outside every bit onFieldChange assigns but inside every mask, so the next pass rewrites
			// all views.
			this.dirtyFlags = 512;
		}
		this.requestRebind();
	}

	@Override
	public final boolean onFieldChange(final int i, final Object object, final int j)
	{
		// setItem registers only slot 0, so any other slot is ignored.
		if (i != 0)
			return false;
		final RecordItem record = (RecordItem) object;
		// Id 0 means the whole object changed, so it sets bit 1, which every mask in executeBindings includes.
		if (j == 0)
		{
			synchronized (this)
			{
				this.dirtyFlags |= 1L;
			}
		}
		else if (j == 8)
		{
			synchronized (this)
			{
				this.dirtyFlags |= 2L;
			}
		}
		else if (j == 5)
		{
			synchronized (this)
			{
				this.dirtyFlags |= 4L;
			}
		}
		else if (j == 132)
		{
			synchronized (this)
			{
				this.dirtyFlags |= 8L;
			}
		}
		else if (j == 109)
		{
			synchronized (this)
			{
				this.dirtyFlags |= 16L;
			}
		}
		else if (j == 111)
		{
			synchronized (this)
			{
				this.dirtyFlags |= 32L;
			}
		}
		else if (j == 113)
		{
			synchronized (this)
			{
				this.dirtyFlags |= 64L;
			}
		}
		else if (j == 98)
		{
			synchronized (this)
			{
				this.dirtyFlags |= 128L;
			}
		}
		else if (j == 110)
		{
			synchronized (this)
			{
				this.dirtyFlags |= 256L;
			}
		}
		else return false;
		// Reached only for a known id, each mapped to one bit from 2 to 256; an unknown id
		// returned false above, so no rebind is requested.
		return true;
	}

	@Override
	public final void setItem(final RecordItem record)
	{
		// Registers the record in slot 0 so its property changes reach onFieldChange; bit 1 then
		// refreshes every view group.
		this.updateRegistration(0, record);
		this.viewModel = record;
		synchronized (this)
		{
			this.dirtyFlags |= 1L;
		}
		this.notifyPropertyChanged(73);
		this.requestRebind();
	}

	public TicketItemBinding(final DataBindingComponent bindingComponent, final View root)
	{
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, null));
	}

	private TicketItemBinding(final DataBindingComponent bindingComponent, final View root, Object[] b)
	{
		// Indices 2 to 7 go to the base class's views; index 0 is the outer LinearLayout, which is
		// only untagged, and index 1 becomes rootLayout.
		super(bindingComponent, root, (TextView) b[5], (ImageView) b[4], (TextView) b[3], (TextView) b[2], (TextView) b[7], (TextView) b[6]);
		this.titleText.setTag(null);
		this.iconImage.setTag(null);
		((LinearLayout) b[0]).setTag(null);
		this.rootLayout = (LinearLayout) b[1];
		this.rootLayout.setTag(null);
		this.firstText.setTag(null);
		this.secondText.setTag(null);
		this.thirdText.setTag(null);
		this.fourthText.setTag(null);
		root.setTag(R.id.dataBinding, this);
		// Sets bit 512 and requests the first pass, which fills every view.
		this.invalidateAll();
	}
}
