/*
 * Sets up an error-reporting client and routes crash reports, handled exceptions and version
 * checks to tasks on TaskExecutor. The constructor resolves an API key from its argument or the
 * app's manifest meta-data. It builds the shared config, store, device info and disk queue, and
 * can install an exception handler. It then starts the queue and queues an error upload, an
 * install-info upload and, if the APK check passes, an update task. Reports gather device, store
 * and extra info before an ErrorReportTask sends them. Version check results and errors are posted
 * to the main looper.
 */
package im.fir.sdk;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

public final class CrashReporter {
    private final Context context;
    final SdkConfig config;
    final ErrorStore cache;
    final DiskErrorQueue diskQueue;
    private final DeviceInfo deviceInfo;

    CrashReporter(Context context) {
        this(context, null);
    }

    CrashReporter(Context context, String apiKey) {
        this(context, apiKey, true);
    }

    /**
     * Fields are built in dependency order: config needs the key, and the store and disk queue
     * need config; the senders and tasks built later read all of them.
     */
    CrashReporter(Context context, String apiKey, boolean shouldSetExceptionHandler) {
        if (context == null) {
            throw new NullPointerException("You must set a non-null context");
        }

        // Keeps the application context, so the reporter doesn't keep alive an activity passed in.
        this.context = context.getApplicationContext();

        // A null or empty key falls back to the manifest meta-data entry; any failure there, such
        // as absent meta-data, is caught and only printed.
        if (TextUtils.isEmpty(apiKey)) {
            Bundle metaData = null;
            try {
                metaData = this.context.getPackageManager().getApplicationInfo(this.context.getPackageName(), PackageManager.GET_META_DATA).metaData;
                apiKey = metaData.getString("BUG_HD_SDK_GENERAL_KEY");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Only a null key is rejected at this point.
        if (apiKey == null) {
            throw new NullPointerException("You must provide a BugHD General key");
        }

        this.config = new SdkConfig(apiKey);
        this.cache = new ErrorStore(this.context, this.config);
        this.deviceInfo = new DeviceInfo(this.context);

        this.diskQueue = new DiskErrorQueue(this.config, this.context);

        if (shouldSetExceptionHandler) {
            ExceptionHandlerInstaller.install(this);
        }

        this.diskQueue.start();

        RequestSender requestSender = new RequestSender(this.context, this.config);
        requestSender.attach(this.deviceInfo);
        requestSender.attach(this.cache);

        ErrorUploader uploader = new ErrorUploader(this.config);
        uploader.attach(requestSender);
        TaskExecutor.execute(new ErrorUploadRunnable(this, uploader));

        // send install info
        InstallInfoSender installInfoSender = new InstallInfoSender(this.config);
        installInfoSender.attach(this.deviceInfo);
        installInfoSender.attach(this.cache);

        InstallInfoUploader installInfoUploader = new InstallInfoUploader(this.config);
        installInfoUploader.attach(installInfoSender);
        TaskExecutor.execute(new InstallInfoTask(this, installInfoUploader));

        ApkChecker apkChecker = new ApkChecker(this.context);
        apkChecker.attach(this.config.packageInfo);
        apkChecker.attach(this.config.apkName);

        // The update task is queued only when the checker, given the config's package info and APK
        // name, returns true.
        if (apkChecker.check()) {
            UpdateTask task = new UpdateTask(this.context, this.config);
            task.attach(apkChecker);

            TaskExecutor.execute(new UpdateCheckTask(this, task));
        }
    }

    public final void reportCrash(Throwable exception, ReportCallback callback) {

        CrashReport report = new CrashReport(this.config, exception);
        report.setCallback(callback);
        this.sendReport(report);
    }

    /**
     * Shared by reportCrash and reportException, which differ only in setting a callback or
     * marking the report handled.
     */
    private void sendReport(CrashReport crash) {
        crash.attach(this.deviceInfo);
        crash.attach(this.cache);
        crash.attach(new ExtraInfoCollector(context));

        ReportBuilder builder = new ReportBuilder(this.config);
        builder.setReport(crash);

        ErrorReportTask task = new ErrorReportTask(this, builder, crash);
        TaskExecutor.execute(task);
    }

    /**
     * onStart runs on the calling thread before the check is queued; the result comes later on the
     * main thread. The callback may be null.
     */
    public final void checkVersion(String appId, int versionCode, VersionCheckCallback callback) {
        if (callback != null) {
            callback.onStart();
        }
        TaskExecutor.execute(new VersionCheckTask(this, appId, versionCode, callback));
    }

    public final void reportException(Throwable exception) {
        CrashReport report = new CrashReport(this.config, exception);
        report.setHandled();
        this.sendReport(report);
    }

    /**
     * Returns the response text, or null when sending throws; each exception type is logged and
     * then swallowed.
     */
    static String sendRequest(Request request) {
        String response = null;
        try {
            response = request.send();
        } catch (NetworkException e) {
            Log.w("FIR", "Could not send install info to BugHD, saving to disk to send later");
        } catch (BadResponseException exception) {
            Log.w("FIR", "Bad response when sending data to BugHD");
        } catch (Exception exception) {
            Logger.error("Problem sending error to BugHD", exception);
        }
        return response;
    }

    public final SdkListener getListener() {
        return this.config.listener;
    }

    public final void setListener(SdkListener listener) {
        // Stored on the shared config, so every object holding that config sees the new listener.
        this.config.listener = listener;
    }

    private void notifyVersionCheckError(final Exception exception, final VersionCheckCallback callback) {
        if (callback == null) {
            return;
        }

        // Posted to the main looper so the error callback runs on the UI thread, as the success
        // callback does.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new VersionCheckErrorTask(this, callback, exception));
    }

    /**
     * Only a network failure puts the report on the disk queue for a later send; a bad response or
     * any other error is just logged and the report is dropped.
     */
    void deliverReport(Request request, CrashReport report) {
        try {
            request.send();
        } catch (NetworkException networkException) {
            Log.w("FIR", "Could not send error(s) to BugHD, saving to disk to send later");
            // keep the report on disk so it can be sent later
            this.diskQueue.enqueue(report);
        } catch (BadResponseException badResponseException) {
            Log.w("FIR", "Bad response when sending data to BugHD");
        } catch (Exception exception) {
            Logger.error("Problem sending error to BugHD", exception);
        }
    }

    void performVersionCheck(String appId, int versionCode, VersionCheckCallback callback) {
        try {
            // The request carries the config, the store's key, the app id and the version code; a
            // null parsed response posts no callback at all.
            String response = ResponseParser.parse(new RequestBuilder(config, cache.getKey(), appId, versionCode).build());
            if (response != null && callback != null) {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new VersionCheckSuccessTask(this, callback, response));
            }
        } catch (NetworkException networkException) {
            // All three catches end in the same error notification, so the exception type only
            // changes what the callback receives.
            this.notifyVersionCheckError(networkException, callback);
        } catch (BadResponseException badResponseException) {
            this.notifyVersionCheckError(badResponseException, callback);
        } catch (Exception exception) {
            this.notifyVersionCheckError(exception, callback);
        }
    }
}
