/*
 * Loads the JSON manual from the file at ResourceLoader.buildPath(ApiConfig.MANUAL_FILE_NAME) and
 * returns it only if its structure checks pass. Otherwise it returns null. loadConfig opens the
 * file, readConfig parses it with Gson into ManualData, and isConfigValid decides whether the
 * result is kept. As a PermissionChecker it returns Singles whose subscribe logic comes from a
 * CacheCleanTask or a CaseDispatcher constant. Disposal state lives in one shared
 * CompositeDisposable.
 */
package app.tasks;

import com.google.gson.Gson;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

import app.config.ApiConfig;
import app.data.SyncResult;
import app.data2.ResourceLoader;
import app.data3.PermissionChecker;
import app.database.ManualData;

public final class ConfigLoader implements PermissionChecker {

    /**
     * dispose() and isDisposed() both delegate to this field, so anything added to it is cancelled
     * together.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public Single<SyncResult> getPermissions() {
        // Both this and isBiometricAvailable() use CacheCleanTask; only the mode argument (1
        // here, 0 there) picks the behaviour.
        return Single.create(new CacheCleanTask(this, 1));
    }

    @Override
    public Single<Boolean> isLocationAllowed() {
        return Single.create(CaseDispatcher.RESET_MANUAL_FLAG);
    }

    /**
     * Returns null, never an exception, when reading fails or the JSON is malformed, so callers
     * must null-check. The reader is not closed here; loadConfig closes it.
     */
    public ManualData readConfig(BufferedReader bufferedReader) {
        ManualData manualData = null;
        try {
            StringBuilder stringBuilder = new StringBuilder();
            String buffString;
            while ((buffString = bufferedReader.readLine()) != null) {
                stringBuilder.append(buffString);
                // readLine strips line terminators, so a newline is re-added to keep the text's
                // line structure intact for Gson.
                stringBuilder.append("\n");
            }
            Gson gson = new Gson();
            manualData = gson.fromJson(stringBuilder.toString(), ManualData.class);
        } catch (Exception ignored) {

        }
        return manualData;
    }

    @Override
    public Single<Boolean> isBluetoothOn() {
        return Single.create(CaseDispatcher.MANUAL_FLAG);
    }

    // Valid only when every section has a category and contents, and every page has a title and a page list.
    public boolean isConfigValid(ManualData manualData) {
        // A parsed manual with zero sections is rejected. Example: one section with category "A"
        // and a page with a title and a non-empty page list gives true; one untitled page anywhere
        // returns false at once.
        if (manualData != null && manualData.getSections().size() > 0) {
            for (ManualData.ManualSection manualSection : manualData.getSections()) {
                if (manualSection.getCategory() != null && !manualSection.getCategory().isEmpty()
                        && manualSection.getContents() != null && manualSection.getContents().size() > 0) {
                    for (ManualData.ManualPage manualPage : manualSection.getContents()) {
                        if (manualPage.getTitle() == null || manualPage.getTitle().isEmpty()
                                || manualPage.getPageList() == null || manualPage.getPageList().size() == 0) {
                            return false;
                        }
                    }
                } else {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public void dispose() {
        disposables.dispose();
    }

    @Override
    public boolean isDisposed() {
        return disposables.isDisposed();
    }

    /**
     * Null covers all three failures: missing or unreadable file, unparsable JSON, and a manual
     * that fails isConfigValid.
     */
    public ManualData loadConfig() {
        ManualData configData = null;
        BufferedReader bufferedReader = null;
        try {
            File file = new File(ResourceLoader.buildPath(ApiConfig.MANUAL_FILE_NAME));
            bufferedReader = new BufferedReader(new FileReader(file));
            ManualData manualData = readConfig(bufferedReader);
            // configData is assigned only after validation, so a parsed but invalid manual is
            // never returned.
            if (isConfigValid(manualData)) configData = manualData;
        } catch (Exception ignored) {

        } finally {
            // Closing happens in finally so the reader is released on every path; a failure while
            // closing is ignored and does not change the result.
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (Exception ignored) {

                }
            }
        }
        return configData;
    }

    @Override
    public Single<Boolean> hasPushPermission() {
        return Single.create(CaseDispatcher.MANUAL_DIALOG_FLAG);
    }

    @Override
    public Single<Boolean> isBiometricAvailable() {
        return Single.create(new CacheCleanTask(this, 0));
    }

    @Override
    public Single<Boolean> isOfflineMode() {
        return Single.create(CaseDispatcher.RESET_MANUAL_DIALOG_FLAG);
    }
}
