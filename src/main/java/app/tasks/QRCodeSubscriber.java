package app.tasks;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import jp.pritedor.tour.data.repository.impl.QRCodeRepository;

/**
 * Passes the code and the emitter to one static QRCodeRepository operation, so that operation is
 * the one that emits the result.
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
        // Modes 0 to 3 pick an operation. Any other value falls through to getQRCodeId.
        switch (mode) {
            case 0:
                QRCodeRepository.invokeDeleteQRCode(repository, code, emitter);
                break;
            case 1:
                QRCodeRepository.invokeHasQrAtSalesVenueByCode(repository, code, emitter);
                break;
            case 2:
                QRCodeRepository.invokePostLocationPermissionLog(repository, code, emitter);
                break;
            case 3:
                QRCodeRepository.invokeDeleteSoldOutGoods(repository, code, emitter);
                break;
            default:
                QRCodeRepository.invokeGetQRCodeId(repository, code, emitter);
                break;
        }
    }
}
