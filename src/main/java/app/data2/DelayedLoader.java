/*
 * Runs one of two asynchronous check-in sequences when a Single is subscribed, chosen by the
 * integer mode given at construction. Both fetch the ticket history on a new thread from the home
 * repository's ticket repository, then pass the result to a ResultHandler. The subscription is
 * added to the repository's disposables, so its lifetime is tied to the repository.
 */
package app.data2;

import app.rx.handlers.EmitterConsumer;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.schedulers.Schedulers;

public final class DelayedLoader implements SingleOnSubscribe {
    public final HomeRepository $this;
    public final int mode;

    public DelayedLoader(HomeRepository homeRepository, int i) {
        this.mode = i;
        this.$this = homeRepository;
    }

    @Override
    public final void subscribe(SingleEmitter singleEmitter) {
        // Mode 0 starts the path where ResultHandler kind 1 ignores the history and cancels the
        // check-in; every other mode uses kind 0, which first checks the history result. Each
        // branch pairs its own error consumer code with the same emitter.
        switch (this.mode) {
            case 0:
                HomeRepository homeRepository = this.$this;
                // The false argument to fetchTicketHistory matches the other branch, so the two
                // modes differ only in the handlers they attach.
                homeRepository.disposables.add(homeRepository.secondaryStore.fetchTicketHistory(false).subscribeOn(Schedulers.newThread()).subscribe(new ResultHandler(homeRepository, singleEmitter, 1), new EmitterConsumer(singleEmitter, 12)));
                return;
            default:
                HomeRepository homeRepository2 = this.$this;
                homeRepository2.disposables.add(homeRepository2.secondaryStore.fetchTicketHistory(false).subscribeOn(Schedulers.newThread()).subscribe(new ResultHandler(homeRepository2, singleEmitter, 0), new EmitterConsumer(singleEmitter, 11)));
                return;
        }
    }
}
