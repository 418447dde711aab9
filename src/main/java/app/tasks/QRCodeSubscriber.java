/*
 * Bridges one repository operation, chosen by mode, into the outer Single. The operation's own
 * subscription forwards its value or error to the outer emitter.
 */
package app.tasks;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import jp.pritedor.tour.data.repository.impl.QRCodeRepository;

/**
 * Runs one QRCodeRepository operation on the code and passes its result on to the emitter.
 */
public final class QRCodeSubscriber implements SingleOnSubscribe {
    public final int mode;
    public final String code;
    public final QRCodeRepository repository;

    public QRCodeSubscriber(QRCodeRepository qrCodeRepository, String str, int i) {
        mode = i;
        repository = qrCodeRepository;
        code = str;
    }

    @Override
    public void subscribe(SingleEmitter emitter) {
        // Modes 0 to 3 pick an operation by name; any other value, negative ones included, falls
        // to getQRCodeId.
        switch (mode) {
            case 0:
                // The inner subscription's Disposable is not kept, so the repository call runs to
                // completion regardless of what happens to the outer Single.
                repository.deleteQRCode(code).subscribe(emitter::onSuccess, emitter::onError);
                break;
            case 1:
                repository.hasQrAtSalesVenue(code).subscribe(emitter::onSuccess, emitter::onError);
                break;
            case 2:
                repository.postLocationPermissionLog(code).subscribe(emitter::onSuccess, emitter::onError);
                break;
            case 3:
                repository.deleteSoldOutGoodsFromQRGoods(code).subscribe(emitter::onSuccess, emitter::onError);
                break;
            default:
                repository.getQRCodeId(code).subscribe(emitter::onSuccess, emitter::onError);
                break;
        }
    }
}
