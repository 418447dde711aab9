/*
 * Keeps a card list and two lookup lists, classes and indexes, which ItemsConsumer reads by
 * position when it builds cards from reservations; createItem passes its arguments unchanged to
 * the Card constructor.
 */
package app.presenter;

import app.base.BaseViewModel;
import app.data2.RefreshTrigger;
import app.viewmodel.Card;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public final class ItemsViewModel extends BaseViewModel {
    public RefreshTrigger repository;
    public List<Card> items;

    public ArrayList classes;
    public ArrayList indexes;

    @Inject
    public ItemsViewModel(RefreshTrigger repository) {
        // Both lookup lists start empty, so entries must be added before any reservation is
        // converted.
        this.classes = new ArrayList();
        this.indexes = new ArrayList();
        this.repository = repository;
        this.disposables.add(repository);
    }

    public final Card createItem(final String date, final String venue, final int startTime, final Integer account, final String note, final String code, final Class<? extends BaseViewModel> cls) {
        return new Card(date, venue, startTime, account, note, code, cls);
    }
}
