/*
 * Downloads one resource file in the background with an HTTP call carrying signed-cookie headers,
 * writes it to the configured path, and reports a StatusInfo to every registered listener.
 * doInBackground returns early for cancellation, an already present file, non-200 replies or a
 * failed delete of the old file; otherwise it streams the body in 1 KB chunks, checking for
 * cancellation after each chunk. Partial files are deleted on cancellation and on errors. The
 * result reaches listeners through onPostExecute, or through onCancelled when the task was
 * cancelled.
 */
package app.data2;

import android.os.AsyncTask;

import app.config.ApiConfig;
import app.config.ResultType;
import app.data.SignedCookieConfig;
import app.data.StatusInfo;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Iterator;

import jp.pritedor.tour.definition.ResourceApiInterface;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.Retrofit;

import util.ContentUrls;

public final class ResourceDownloadTask extends AsyncTask {
    /**
     * Built once when the class loads and shared by every task; no converter factory is added, so
     * calls deliver raw ResponseBody objects.
     */
    public static ResourceApiInterface resourceApi = new Retrofit.Builder().baseUrl(ApiConfig.RESOURCE_BASE_URL).build().create(ResourceApiInterface.class);
    /**
     * The constructor adds one listener; onPostExecute and onCancelled both notify every entry in
     * order.
     */
    public ArrayList listeners = new ArrayList();
    public SignedCookieConfig params;

    public interface DownloadListener {
        void onResult(StatusInfo statusInfo);
    }

    @Override
    public final Object doInBackground(Object[] voidArr) {
        Void[] voidArr2 = (Void[]) voidArr;
        // InternalError is the fallback status for every failure path that has no more specific
        // type.
        ResultType resultType = ResultType.InternalError;
        SignedCookieConfig signedCookieConfig = this.params;
        String str = signedCookieConfig.domain;
        String str2 = signedCookieConfig.path;
        // The result starts as Success carrying the domain and path; each failure path overwrites
        // its status.
        StatusInfo statusInfo2 = new StatusInfo(ResultType.Success, str, str2);
        // A task cancelled before it starts reports InternalError without touching the file or the
        // network.
        if (isCancelled()) {
            statusInfo2.status = resultType;
            return statusInfo2;
        }
        File file = new File(str2);
        try {
            // an existing file is only downloaded again when the config asks for it
            if (file.exists() && !this.params.secureOnly) {
                // The existing file is reported as Success without any network request.
                return statusInfo2;
            }
            // The call runs synchronously on the background thread; the domain is passed as the
            // resource argument and the cookie header comes from the config.
            Response<ResponseBody> execute = resourceApi.getResource(this.params.buildCookieHeader(), str).execute();
            // Only a 403 reply is marked retryable, letting the listener decide to retry; other
            // non-200 codes fall to InternalError below.
            if (execute.code() == 403) {
                statusInfo2.status = ResultType.NetworkError;
                statusInfo2.retryable = true;
                return statusInfo2;
            } else if (execute.code() != 200) {
                statusInfo2.status = resultType;
                execute.code();
                return statusInfo2;
            }
            // An old file is removed before writing; if removal fails the status becomes
            // InternalError and the check below returns before any write.
            if (file.exists()) {
                statusInfo2.status = ContentUrls.deleteFile(file) ? ResultType.Success : resultType;
            }
            if (statusInfo2.status != ResultType.Success) {
                return statusInfo2;
            }
            byte[] bArr = new byte[1024];
            InputStream inputStream = null;
            DataInputStream dataInputStream = null;
            FileOutputStream fileOutputStream = null;
            boolean completed = false;
            try {
                try {
                    inputStream = execute.body().byteStream();
                    dataInputStream = new DataInputStream(inputStream);
                    fileOutputStream = new FileOutputStream(new File(str2));
                    boolean z = true;
                    // The loop ends with z false when read returns -1 or 0 (end of body) and with
                    // z still true only when cancellation is seen after a chunk. A 2500-byte body
                    // reads 1024, 1024 and 452 bytes, then -1, so completed becomes true.
                    do {
                        int read = dataInputStream.read(bArr);
                        if (read <= 0) {
                            z = false;
                            break;
                        }
                        fileOutputStream.write(bArr, 0, read);
                    } while (!isCancelled());
                    if (z) {
                        // cancelled before the whole body was read: drop the partial file
                        fileOutputStream.flush();
                        fileOutputStream.close();
                        ContentUrls.deleteFile(file);
                        statusInfo2.status = resultType;
                    } else {
                        completed = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (fileOutputStream != null) {
                        fileOutputStream.flush();
                        fileOutputStream.close();
                        ContentUrls.deleteFile(file);
                    }
                    statusInfo2.status = resultType;
                }
            } catch (Throwable th) {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (dataInputStream != null) {
                    dataInputStream.close();
                }
                if (fileOutputStream != null) {
                    fileOutputStream.flush();
                    fileOutputStream.close();
                }
                throw th;
            }
            if (inputStream != null) {
                inputStream.close();
            }
            if (dataInputStream != null) {
                dataInputStream.close();
            }
            // The output stream is closed here only on a complete copy, because the cancellation
            // and exception paths already closed it.
            if (completed) {
                fileOutputStream.flush();
                fileOutputStream.close();
            }
            return statusInfo2;
        } catch (Exception e10) {
            e10.printStackTrace();
            if (file.exists()) {
                ContentUrls.deleteFile(file);
            }
            resultType = e10 instanceof SocketTimeoutException ? ResultType.TimeoutError : e10 instanceof UnknownHostException ? ResultType.NoInternetError : resultType;
            statusInfo2.status = resultType;
            return statusInfo2;
        }
    }

    public ResourceDownloadTask(SignedCookieConfig signedCookieConfig, DownloadListener downloadListener) {
        this.params = signedCookieConfig;
        this.listeners.add(downloadListener);
    }

    @Override
    public final void onCancelled(Object obj) {
        StatusInfo statusInfo = (StatusInfo) obj;
        if (this.listeners.size() > 0) {
            Iterator it = this.listeners.iterator();
            while (it.hasNext()) {
                ((DownloadListener) it.next()).onResult(statusInfo);
            }
        }
    }

    @Override
    public final void onPostExecute(Object obj) {
        StatusInfo statusInfo = (StatusInfo) obj;
        if (this.listeners.size() > 0) {
            Iterator it = this.listeners.iterator();
            while (it.hasNext()) {
                ((DownloadListener) it.next()).onResult(statusInfo);
            }
        }
    }
}
