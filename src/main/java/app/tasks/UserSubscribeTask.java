package app.tasks;

import app.database.CartLine;
import app.rx.handlers.EmitterConsumer;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

public final class UserSubscribeTask implements SingleOnSubscribe {
    public final int kind;
    public final InformationRepository repository;

    public UserSubscribeTask(InformationRepository repository, int kind){
        this.kind = kind;
        this.repository = repository;
    }

    /**
     * Each kind loads the stored user's profile image and keeps the subscription in the
     * repository's disposables. Kind 1 routes success through ActionDispatcher kind 7 and turns an
     * error into an empty selection; the other kinds pass the error on to the emitter.
     */
    @Override
    public final void subscribe(SingleEmitter emitter) {
        switch (kind) {
            case 0: {
                CartLine user = repository.database.selectFromUser().value();
                repository.disposables.add(repository.getProfileImage(user.userId).subscribe(new EmitterConsumer(emitter, 7), new EmitterConsumer(emitter, 1)));
                return;
            }
            case 1: {
                CartLine user = repository.database.selectFromUser().value();
                repository.disposables.add(repository.getProfileImage(user.userId)
                        .subscribe(new ActionDispatcher(repository, emitter, 7), new EmitterConsumer(emitter, 6)));
                return;
            }
            default: {
                CartLine user = repository.database.selectFromUser().value();
                repository.disposables.add(repository.getProfileImage(user.userId).subscribe(new EmitterConsumer(emitter, 8), new EmitterConsumer(emitter, 1)));
                return;
            }
        }
    }
}
