/*
 * Download listener that either retries with a new certificate or finishes the request for its
 * key. A retryable status starts SignatureFetcher mode 1, which updates loader.api when the
 * certificate is enabled. It then hands the result to TicketConsumer with the same config, key,
 * emitter, ticket id and seat name. Any other status removes the key from ResourceLoader.tasks and
 * emits the status.
 */
package app.data2;

import app.tasks.TicketConsumer;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import app.data.SignedCookieConfig;
import app.data.SignedUrlConfig;
import app.data.StatusInfo;

public final class TokenCallback implements ResourceDownloadTask.DownloadListener {
    public final ResourceLoader loader;
    public final SignedCookieConfig config;
    public final String key;
    public final SingleEmitter emitter;
    public final String ticketId;
    public final String seatName;
    
    public TokenCallback(ResourceLoader loader, SignedCookieConfig config, String key, SingleEmitter emitter, String ticketId, String seatName) {
        this.loader = loader;
        this.config = config;
        this.key = key;
        this.emitter = emitter;
        this.ticketId = ticketId;
        this.seatName = seatName;
    }
    
    @Override
    public void onResult(StatusInfo status) {
        ResourceLoader loader = this.loader;
        SignedCookieConfig config = this.config;
        String key = this.key;
        SingleEmitter emitter = this.emitter;
        String ticketId = this.ticketId;
        String seatName = this.seatName;
        // During a retry the key stays in ResourceLoader.tasks, so new requests for it keep
        // joining this task.
        if (status.retryable) {
            Single<SignedUrlConfig> disposable = Single.<SignedUrlConfig>create(new SignatureFetcher(loader, 1));
            disposable.subscribe(new TicketConsumer(config, key, emitter, ticketId, seatName));
        } else {
            if (ResourceLoader.tasks.containsKey(key)) {
                ResourceLoader.tasks.remove(key);
            }
            emitter.onSuccess(status);
        }
    }
}
