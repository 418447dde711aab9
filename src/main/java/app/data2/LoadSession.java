/*
 * Produces a StatusInfo for one resource key, sharing downloads through the static
 * ResourceLoader.tasks map, which is keyed by that key. If a task for the key is already
 * registered, the emitter joins it as a listener and gets that task's result. Otherwise a signed
 * configuration is fetched with SignatureFetcher mode 0 and TaskDispatcher starts the download. A
 * null or empty key gives an InternalError status through onSuccess, not an error.
 */
package app.data2;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import app.config.ResultType;
import app.data.SignedUrlConfig;
import app.data.StatusInfo;
import app.rx.handlers.EmitterConsumer;

public final class LoadSession implements SingleOnSubscribe {
    public final ResourceLoader loader;
    public final String key;
    public final String path;
    public final boolean refresh;
    
    public LoadSession(ResourceLoader loader, String key, String path, boolean refresh) {
        this.loader = loader;
        this.key = key;
        this.path = path;
        this.refresh = refresh;
    }
    
    @Override
    public void subscribe(SingleEmitter emitter) {
        ResourceLoader loader = this.loader;
        String key = this.key;
        String path = this.path;
        boolean refresh = this.refresh;
        if (key != null && !key.isEmpty()) {
            // The mapped path comes from the key alone and is only needed when a new download has
            // to be started.
            String mappedPath = ResourceLoader.buildPath(key);
            if (ResourceLoader.tasks.containsKey(key)) {
                // A task for this key is already running: wait for its result
                ResourceDownloadTask task = (ResourceDownloadTask) ResourceLoader.tasks.get(key);
                // The listener passes the task's StatusInfo on unchanged, so every subscriber
                // waiting on the same key gets the same result.
                ResourceDownloadTask.DownloadListener listener = emitter::onSuccess;
                if (!task.listeners.contains(listener)) {
                    task.listeners.add(listener);
                }
                
            } else {
                // The signature is obtained first, and TaskDispatcher then starts the download with
                // it. Signature errors end the emitter through EmitterConsumer.
                Single<SignedUrlConfig> disposable = Single.<SignedUrlConfig>create(new SignatureFetcher(loader, 0));
                disposable.subscribe(new TaskDispatcher(loader, path, mappedPath, refresh, key, emitter), new EmitterConsumer(emitter, 23));
            }
        } else emitter.onSuccess(new StatusInfo(ResultType.InternalError, null, null));
    }
}
