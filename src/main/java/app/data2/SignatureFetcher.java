/*
 * Emits a SignedUrlConfig for the fixed path "/" through ResultHandler2, fetching from the
 * loader's data store on a new thread. Mode 0 reuses the loader's cached api when there is one and
 * then makes no request. Any other mode always asks for a certificate, which ResultHandler2 mode 1
 * merges into the cached api.
 */
package app.data2;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import app.data.SignedUrlConfig;
import app.model.SignedCookies;

public final class SignatureFetcher implements SingleOnSubscribe {
    public final int mode;
    public final ResourceLoader loader;
    public final String path;
    
    public SignatureFetcher(ResourceLoader loader, int mode) {
        this.mode = mode;
        this.loader = loader;
        path = "/";
    }
    
    @Override
    public void subscribe(SingleEmitter emitter) {
        
        switch(this.mode) {
            case 0:
                ResourceLoader loader = this.loader;
                String path = this.path;
                SignedCookies api = loader.api;
                if (api != null) {
                    // A cached api is wrapped as an enabled config, so ResultHandler2 is skipped
                    // and loader.api is left as it is.
                    emitter.onSuccess(new SignedUrlConfig(true, api));
                } else {
                    loader.dataStore.getSignature(path).subscribeOn(Schedulers.newThread())
                            .subscribe(new ResultHandler2(loader, emitter, 0));
                }
                break;
            default:
                loader = this.loader;
                path = this.path;
                loader.dataStore.getCertificate(path).subscribeOn(Schedulers.newThread())
                        .subscribe(new ResultHandler2(loader, emitter, 1));
                break;
        }
    }
}
