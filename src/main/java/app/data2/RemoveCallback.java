/*
 * Download listener that deletes its key from the shared ResourceLoader.tasks map and then passes
 * the task's StatusInfo to the emitter. A request that arrives afterwards therefore starts a new
 * task.
 */
package app.data2;

import io.reactivex.SingleEmitter;

import app.data.StatusInfo;

public final class RemoveCallback implements ResourceDownloadTask.DownloadListener {
    public final String key;
    public final SingleEmitter emitter;
    
    public RemoveCallback(String key, SingleEmitter emitter) {
        this.key = key;
        this.emitter = emitter;
    }
    
    @Override
    public void onResult(StatusInfo status) {
        String key = this.key;
        SingleEmitter emitter = this.emitter;
        if (ResourceLoader.tasks.containsKey(key)) {
            ResourceLoader.tasks.remove(key);
        }
        emitter.onSuccess(status);
    }
}
