// Stand-in for PRDownloader's DownloadRequest (not served): one download, run by HttpURLConnection on its own thread.
package com.downloader.request;

import android.os.Handler;
import android.os.Looper;

import com.downloader.Error;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.Progress;
import com.downloader.Status;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Writes the body of the URL to dir/name, through dir/name.temp, which a pause keeps and a resume
 * continues with a Range request (from the start again if the server ignores the range). Every
 * callback is delivered on the main thread.
 */
public class DownloadRequest {
    private static final long PROGRESS_INTERVAL_MS = 100;
    private static final AtomicInteger NEXT_ID = new AtomicInteger();
    private static final Map<Integer, DownloadRequest> ACTIVE = new ConcurrentHashMap<>();

    private final String url;
    private final File file;
    private final File tempFile;
    private final int connectTimeout;
    private final int readTimeout;
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnStartOrResumeListener onStartOrResumeListener;
    private OnPauseListener onPauseListener;
    private OnCancelListener onCancelListener;
    private OnProgressListener onProgressListener;
    private OnDownloadListener onDownloadListener;
    private int id;
    private volatile Status status = Status.UNKNOWN;
    private volatile boolean pauseRequested;
    private volatile boolean cancelRequested;
    private volatile HttpURLConnection connection;

    DownloadRequest(String url, String dirPath, String fileName, int connectTimeout, int readTimeout) {
        this.url = url;
        this.file = new File(dirPath, fileName);
        this.tempFile = new File(dirPath, fileName + ".temp");
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
    }

    public static DownloadRequest get(int downloadId) {
        return ACTIVE.get(downloadId);
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        onStartOrResumeListener = listener;
        return this;
    }

    public DownloadRequest setOnPauseListener(OnPauseListener listener) {
        onPauseListener = listener;
        return this;
    }

    public DownloadRequest setOnCancelListener(OnCancelListener listener) {
        onCancelListener = listener;
        return this;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        onProgressListener = listener;
        return this;
    }

    /** Returns the id that getStatus, pause, resume and cancel take. */
    public int start(OnDownloadListener listener) {
        onDownloadListener = listener;
        // Ids count up from 1 with each start, unlike PRDownloader, which derives the id from the
        // url, directory and file name; starting the same download twice here gives two different
        // ids.
        id = NEXT_ID.incrementAndGet();
        ACTIVE.put(id, this);
        launch();
        return id;
    }

    public Status getStatus() {
        return status;
    }

    /** Takes effect when the running transfer stops; status stays RUNNING until then. */
    public synchronized void pause() {
        if (status != Status.RUNNING && status != Status.QUEUED) return;
        pauseRequested = true;
        disconnect();
    }

    public synchronized void resume() {
        if (status == Status.PAUSED) launch();
    }

    public synchronized void cancel() {
        cancelRequested = true;
        if (status == Status.PAUSED) {
            finishCancel();
        } else {
            disconnect();
        }
    }

    private synchronized void launch() {
        pauseRequested = false;
        status = Status.QUEUED;
        // Each start and each resume gets a new daemon thread of its own, where PRDownloader runs
        // its requests on a shared executor.
        Thread thread = new Thread(this::run, "PRDownloader-" + id);
        thread.setDaemon(true);
        thread.start();
    }

    private void run() {
        synchronized (this) {
            if (stopIfAsked()) return;
            status = Status.RUNNING;
        }
        post(() -> {
            if (onStartOrResumeListener != null) onStartOrResumeListener.onStartOrResume();
        });
        try {
            long done = tempFile.exists() ? tempFile.length() : 0;
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            connection = c;
            c.setConnectTimeout(connectTimeout);
            c.setReadTimeout(readTimeout);
            if (done > 0) c.setRequestProperty("Range", "bytes=" + done + "-");
            int code = c.getResponseCode();
            if (code >= 400) {
                c.disconnect();
                fail(code);
                return;
            }
            if (code != HttpURLConnection.HTTP_PARTIAL) done = 0;
            long length = c.getContentLengthLong();
            long total = length < 0 ? length : done + length;
            File dir = file.getParentFile();
            if (dir != null) dir.mkdirs();
            try (InputStream in = c.getInputStream(); OutputStream out = new FileOutputStream(tempFile, done > 0)) {
                byte[] buffer = new byte[8192];
                long lastReport = 0;
                int n;
                while (!pauseRequested && !cancelRequested && (n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    long now = System.currentTimeMillis();
                    if (now - lastReport >= PROGRESS_INTERVAL_MS) {
                        lastReport = now;
                        reportProgress(done, total);
                    }
                }
            } finally {
                c.disconnect();
            }
            synchronized (this) {
                if (stopIfAsked()) return;
            }
            reportProgress(done, total);
            if (file.exists()) file.delete();
            if (!tempFile.renameTo(file)) throw new IOException("Cannot write " + file);
            ACTIVE.remove(id);
            post(() -> {
                if (onDownloadListener != null) onDownloadListener.onDownloadComplete();
            });
        } catch (IOException e) {
            synchronized (this) {
                if (stopIfAsked()) return;
            }
            fail(0);
        }
    }

    /** Ends the transfer as paused or cancelled when either was asked for; true if it did. */
    private boolean stopIfAsked() {
        if (cancelRequested) {
            finishCancel();
            return true;
        }
        if (pauseRequested) {
            status = Status.PAUSED;
            post(() -> {
                if (onPauseListener != null) onPauseListener.onPause();
            });
            return true;
        }
        return false;
    }

    private void finishCancel() {
        ACTIVE.remove(id);
        status = Status.UNKNOWN;
        tempFile.delete();
        post(() -> {
            if (onCancelListener != null) onCancelListener.onCancel();
        });
    }

    private void fail(int responseCode) {
        ACTIVE.remove(id);
        status = Status.UNKNOWN;
        post(() -> {
            if (onDownloadListener != null) onDownloadListener.onError(new Error(responseCode));
        });
    }

    private void reportProgress(long done, long total) {
        Progress progress = new Progress(done, total);
        post(() -> {
            if (onProgressListener != null) onProgressListener.onProgress(progress);
        });
    }

    private void disconnect() {
        HttpURLConnection c = connection;
        if (c != null) new Thread(c::disconnect).start();
    }

    private void post(Runnable runnable) {
        main.post(runnable);
    }
}
