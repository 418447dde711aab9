/*
 * Keeps an injected QR code repository and check-in service and adds both to the inherited
 * composite, so one dispose call on this holder disposes both.
 */
package app.data2;

import app.data3.CheckinService;
import app.data3.QrCodeRepository;

import javax.inject.Inject;

public final class PaymentInjector extends DisposableHolder {
    public QrCodeRepository paymentRepo;
    public CheckinService deliveryRepo;

    @Inject
    public PaymentInjector(QrCodeRepository paymentRepo, CheckinService deliveryRepo) {
        this.paymentRepo = paymentRepo;
        this.deliveryRepo = deliveryRepo;

        disposables.add(paymentRepo);
        disposables.add(deliveryRepo);
    }
}
