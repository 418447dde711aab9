/*
 * Receives a SignedUrlConfig from the data store, stores it on the loader's api field when it is
 * enabled, and always passes it on to the emitter. SignatureFetcher uses mode 0 for signatures and
 * any other mode for certificates.
 */
package app.data2;

import io.reactivex.SingleEmitter;
import io.reactivex.functions.Consumer;

import app.data.SignedUrlConfig;

public final class ResultHandler2 implements Consumer {
    public final int mode;
    public final ResourceLoader loader;
    public final SingleEmitter emitter;
    
    public ResultHandler2(ResourceLoader loader, SingleEmitter emitter, int mode) {
        this.mode = mode;
        this.loader = loader;
        this.emitter = emitter;
    }
    
    @Override
    public void accept(Object o) {
        switch (this.mode) {
            case 0:
                ResourceLoader loader = this.loader;
                SingleEmitter emitter = this.emitter;
                SignedUrlConfig result = (SignedUrlConfig) o;
                // A disabled result is still emitted but leaves loader.api as it was.
                if (result.enabled) {
                    loader.api = result.config;
                }
                emitter.onSuccess(result);
                break;
            default:
                loader = this.loader;
                emitter = this.emitter;
                result = (SignedUrlConfig) o;
                if (result.enabled) {
                    // An existing api object is updated field by field rather than replaced, so
                    // code holding the same object sees the new key pair id, policy and signature.
                    if (loader.api == null) {
                        loader.api = result.config;
                    } else {
                        loader.api.setKeyPairId(result.config.getKeyPairId());
                        loader.api.setPolicy(result.config.getPolicy());
                        loader.api.setSignature(result.config.getSignature());
                    }
                }
                emitter.onSuccess(result);
                break;
        }
    }
}
