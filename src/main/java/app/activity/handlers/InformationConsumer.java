/*
 * RxJava consumer for the information list screen, with mode choosing the handling: fill the list
 * from a products result, show an error, set the toolbar tag, open a tapped item's detail screen,
 * or close on a toolbar action. The list mode hides the progress indicator and subscribes a mode 3
 * instance to the new adapter's clicks.
 */
package app.activity.handlers;

import android.view.View;

import io.reactivex.functions.Consumer;

import java.util.List;

import app.adapter.InformationAdapter;
import app.data.ProductsList;
import app.database.InformationEntity;
import app.event.ActionEvent;
import app.util.EnumOrdinals;
import app.viewmodel.BookItem;
import jp.pritedor.tour.kinkikids.R;
import jp.pritedor.tour.presentation.view.activity.InformationActivity;
import jp.pritedor.tour.presentation.view.activity.InformationDetailActivity;

public final class InformationConsumer implements Consumer {
  public final int mode;
  public final InformationActivity activity;

  public InformationConsumer(InformationActivity activity, int mode) {
    this.mode = mode;
    this.activity = activity;
  }

  @Override
  public final void accept(Object o) {
    switch (mode) {
      case 0:
        {
          ProductsList list = (ProductsList) o;
          activity.hideProgress();
          List<InformationEntity> items = list.products;
          // A null or empty product list shows the empty text and hides the list as INVISIBLE,
          // which keeps its layout space.
          if (items != null && items.size() != 0) {
            InformationAdapter adapter = new InformationAdapter(list.products);
            activity.binding.recyclerView.setAdapter(adapter);
            // A saved scrollState is applied only after the adapter is set, and only if a layout
            // manager exists.
            if (activity.scrollState != null
                && activity.binding.recyclerView.getLayoutManager() != null) {
              activity.binding.recyclerView.getLayoutManager().onRestoreInstanceState(activity.scrollState);
            }
            // Each successful load subscribes again, so clicks from this adapter flow to the mode
            // 3 branch below.
            activity.subscriptions.add(adapter.clicks.subscribe(new InformationConsumer(activity, 3)));
          } else {
            activity.binding.emptyText.setVisibility(View.VISIBLE);
            activity.binding.recyclerView.setVisibility(View.INVISIBLE);
          }
          return;
        }
      case 1:
        activity.showErrorDialog();
        activity.hideProgress();
        return;
      case 2:
        // The tag is the emitted string followed by the screen name resource, so a value A and a
        // name B give AB.
        activity.toolbarModel.setTag(new StringBuilder().append((String) o)
            .append(activity.getString(R.string.activity_information_name)).toString());
        return;
      case 3:
        {
          BookItem item = (BookItem) o;
          activity.startActivity(InformationDetailActivity.createIntent(activity, item.rank,
              item.id, item.category, item.updatedAt, item.title, item.author, item.url,
              item.description, item.thumbnail, true));
          return;
        }
      default:
        {
          ActionEvent event = (ActionEvent) o;
          // Only the action whose ordinal is 2 closes the screen, and any other type is ignored.
          if (EnumOrdinals.ordinal(event.type) == 2) {
            activity.finish();
          }
          return;
        }
    }
  }
}
