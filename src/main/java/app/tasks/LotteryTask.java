/*
 * Runs the Single sources of WinningRepository, chosen by type. Type 0 requests lottery info
 * through a blocking Retrofit call and always emits a DownloadResult, never an error. Type 1 emits
 * the stored winning row, or fails when there is none. Type 2 emits the userId of the stored user
 * row. Any other type nulls the ticket id, QR code data, target date and colour of the winning
 * data, sets isAccompanied to false, and emits whether a row existed. Every type reads
 * repository.database, and type 0 also uses repository.api and parseResponse.
 */
package app.tasks;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import retrofit2.Call;
import retrofit2.Response;

import app.config.ResultType;
import app.data.DownloadResult;
import app.database.CartLine;
import app.database.TicketDisplay;
import app.model.ApiResponse;
import app.model.QrResponse;

import query.Updater;

import jp.pritedor.tour.definition.ApiInterface;

/**
 * Single sources of WinningRepository: lottery info from the API, the stored winning data,
 * the stored user value, and clearing the winning data.
 */
public final class LotteryTask implements SingleOnSubscribe {

    // Repository whose database and API are used.
    public final WinningRepository repository;

    // Integer marker dictating which internal subscription branch to execute.
    public final int type;

    @Override
    public final void subscribe(SingleEmitter emitter) {
        switch (type) {
            case 0:
                // Fetches the lottery info from the API.
                WinningRepository lotteryRepository = repository;
                SingleEmitter lotteryEmitter = emitter;
                DownloadResult updateResults;
                ResultType success = ResultType.Success;
                ResultType internalError = ResultType.InternalError;
                try {
                    ApiResponse<QrResponse> response;
                    // The inner try turns request or parse failures into an ApiResponse, so they
                    // pass through the same status and data check as a normal response.
                    try {
                        ApiInterface api = lotteryRepository.api;

                        Call<String> selectLotteries = api.getLotteryInfo(true, "3");

                        Response<String> httpResponse = selectLotteries.execute();
                        String body = httpResponse.body();
                        // For status 400 or 500, parseResponse yields a response without data, so
                        // the result below becomes InternalError.
                        response = lotteryRepository.parseResponse(httpResponse, QrResponse.class);
                    } catch (Exception e) {
                        e.printStackTrace();

                        response = new ApiResponse<>(e);
                    }
                    // Only a Success status with non-null data yields a success result; any other
                    // case carries InternalError and null data.
                    updateResults = (response.status == success && response.data != null)
                            ? new DownloadResult(success, response.data)
                            : new DownloadResult(internalError, null);
                    lotteryEmitter.onSuccess(updateResults);
                } catch (Exception e2) {
                    e2.printStackTrace();
                    // When the subscriber has already disposed, the fallback result is dropped.
                    if (!lotteryEmitter.isDisposed()) {
                        lotteryEmitter.onSuccess(new DownloadResult(internalError, null));
                    }
                }
                break;

            case 1:
                // Emits the stored winning data, or an error when there is none.
                TicketDisplay winningLine = repository.database
                        .selectFromWinningData()
                        .valueOrNull();
                if (winningLine != null) {
                    emitter.onSuccess(winningLine);
                } else {
                    // A missing row is reported as a plain Exception with no message.
                    emitter.onError(new Exception());
                }
                break;

            case 2:
                // Emits the value stored in the user record.
                WinningRepository userRepository = repository;
                SingleEmitter relevantProducts = emitter;
                try {
                    CartLine user = userRepository.database
                            .selectFromUser()
                            .value();
                    // Reading userId from a null or failed query throws into the catch below.
                    relevantProducts.onSuccess(user.userId);
                } catch (Exception e1) {
                    e1.printStackTrace();
                    // The caught exception is replaced by a new plain Exception, so its cause does
                    // not reach the subscriber.
                    relevantProducts.onError(new Exception());
                }
                break;

            default:
                // Clears the stored winning data and emits whether a record existed.
                WinningRepository winningRepository = repository;
                boolean cleared;
                TicketDisplay currentWinning = winningRepository.database
                        .selectFromWinningData()
                        .valueOrNull();
                if (currentWinning != null) {
                    // Each column is cleared by a separate update.
                    Updater eraseIdUpdate = winningRepository.database
                            .updateWinningData();
                    // No where condition is set on these updates.
                    eraseIdUpdate.values.putNull("`ticketId`");
                    eraseIdUpdate.execute();
                    Updater eraseCodeUpdate = winningRepository.database
                            .updateWinningData();
                    eraseCodeUpdate.values.putNull("`qrCodeData`");
                    eraseCodeUpdate.execute();
                    Updater eraseDateUpdate = winningRepository.database
                            .updateWinningData();
                    eraseDateUpdate.values.putNull("`targetDate`");
                    eraseDateUpdate.execute();
                    Updater eraseColourUpdate = winningRepository.database
                            .updateWinningData();
                    eraseColourUpdate.values.putNull("`color`");
                    eraseColourUpdate.execute();
                    Updater flagUpdate = winningRepository.database
                            .updateWinningData();
                    // isAccompanied is set to false rather than nulled like the other columns.
                    flagUpdate.values.put("`isAccompanied`", false);
                    flagUpdate.execute();
                    cleared = true;
                } else {
                    cleared = false;
                }
                SingleEmitter emitter2 = emitter;
                // Emits true only when a winning row existed before clearing, and false when
                // nothing was changed.
                emitter2.onSuccess(cleared);
                break;
        }
    }

    public LotteryTask(WinningRepository repository, int type) {
        this.type = type;
        this.repository = repository;
    }
}
