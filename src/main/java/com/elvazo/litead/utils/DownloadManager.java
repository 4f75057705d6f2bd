/*
 * Downloads one URL to a file on a background thread and reports to a listener on the main thread.
 * download builds an OkHttp call, keeps it in call so that cancel can reach it, and starts a
 * DownloadThread. The thread creates the directory if needed, runs the call synchronously, and
 * streams the body to a file that resolveUniqueFile keeps from overwriting an existing one. Along
 * the way it posts start, progress, error and success messages. The handler built in the
 * constructor turns each message into a listener call, and STATUS records the last status written.
 */
package com.elvazo.litead.utils;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.elvazo.litead.mana.http.root.HttpClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadManager {

    /**
     * These codes are also used as Message.what values, and the handler's switch matches on them.
     * Changing one changes both what STATUS holds and which listener method fires.
     */
    public final int noStatus = -1;
    public final int startStatus = 0;
    public final int progressStatus = 1;
    public final int errorStatus = 2;
    public final int successStatus = 3;
    /**
     * Starts at noStatus and is overwritten by whichever thread posts the next message.
     */
    public int STATUS = noStatus;
    public final Handler handler;
    public final OkHttpClient client;
    public Call call;
    public DownloadListener listener;
    @NonNull
    public final Request buildRequest(@NonNull String url) {
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        return builder.build();
    }

    public interface DownloadListener {
        void onDownloadStart();

        void onDownloading(float progressNumber, long targetFileSize, long downloadingSize);

        void onDownloadSuccess(String filePath);

        void onDownloadError(String errorMessage);
    }

    public DownloadManager() {
        // The handler is bound to the main looper, so every listener callback runs on the UI
        // thread whichever thread sent the message. Messages that arrive while no listener is set
        // are dropped.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                if (listener == null) return;
                switch (msg.what) {
                    case startStatus:
                        listener.onDownloadStart();
                        break;
                    case progressStatus:
                        Bundle data = msg.getData();
                        // A progress message without data is ignored. The three keys read here
                        // must match the ones written in downloadToFile.
                        if (data == null) return;
                        float progressNumber = data.getFloat("progressNumber", 0f);
                        long targetFileSize = data.getLong("targetFileSize", 0);
                        long downloadingSize = data.getLong("downloadingSize", 0);
                        listener.onDownloading(progressNumber, targetFileSize, downloadingSize);
                        break;
                    case errorStatus:
                        // An error message that carries no text falls back to a fixed default
                        // string.
                        String errorMessage = msg.obj != null ? msg.obj.toString() : "未知错误";
                        listener.onDownloadError(errorMessage);
                        break;
                    case successStatus:
                        // A success message without a path is ignored, so the listener is not
                        // called.
                        if (msg.obj == null) return;
                        listener.onDownloadSuccess(msg.obj.toString());
                        break;
                }
            }
        };
        client = HttpClient.getOkhttp();
    }

    public void cancel() {
        if (call != null) {
            // Only a call whose execute has already started is cancelled. OkHttp then makes the
            // blocked execute or body read throw, and that failure reaches the listener as an
            // error.
            if (call.isExecuted()) {
                call.cancel();
            }
        }
    }

    public void download(@NonNull String url, @NonNull String filePath, @NonNull String fileName) {
        Request request = buildRequest(url);
        // Each download replaces the stored call, so cancel reaches only the most recent one.
        call = client.newCall(request);
        try {
            DownloadThread downloadThread = new DownloadThread(handler, filePath, fileName, call);
            downloadThread.start();
        } catch (Exception e) {
            // A failure to create or start the thread is reported the same way as failures inside
            // it.
            Message message = new Message();
            STATUS = errorStatus;
            message.what = errorStatus;
            message.obj = e.toString();
            handler.sendMessage(message);
            e.printStackTrace();
        }
    }

    public void setDownloadListener(DownloadListener listener) {
        this.listener = listener;
    }

    /**
     * Runs the blocking execute off the main thread. It posts every outcome through the handler it
     * is given rather than calling the listener directly.
     */
    public class DownloadThread extends Thread {
        public final Call call;
        public final Handler handler;
        public final String dirPath;
        public final String fileName;

        public DownloadThread(Handler handler, String dirPath, String fileName, Call call) {
            this.call = call;
            this.handler = handler;
            this.dirPath = dirPath;
            this.fileName = fileName;

        }

        @Override
        public void run() {
            try {
                File dir = new File(dirPath);
                if (!dir.exists()) {
                    boolean dirCreated = dir.mkdirs();
                    // When the directory was missing and mkdirs fails, the run ends with an error
                    // message and no start message.
                    if (!dirCreated) {
                        Message message = new Message();
                        STATUS = errorStatus;
                        message.what = errorStatus;
                        message.obj = "file dir create fail! pleas check permission or android 10 storage setting?";
                        handler.sendMessage(message);
                        return;
                    }
                }
                // Exceptions that downloadToFile does not catch itself, such as a failed execute,
                // land in the catch below and become an error message.
                downloadToFile();
            } catch (Exception e) {
                Message message = new Message();
                STATUS = errorStatus;
                message.what = errorStatus;
                message.obj = e.toString();
                handler.sendMessage(message);
                e.printStackTrace();
            }
        }

        public final void downloadToFile() throws Exception {
            Response response = call.execute();
            ResponseBody body = response.body();
            // The start message is sent only after the response arrives, including an unsuccessful
            // one. In that case the listener sees start followed by error.
            STATUS = startStatus;
            handler.sendEmptyMessage(startStatus);
            if (body != null && response.isSuccessful()) {
                File file = new File(dirPath, fileName);
                // If a file with this name already exists, a numbered name is chosen so the
                // existing file is kept.
                file = resolveUniqueFile(file, 1);
                try (InputStream inputStream = body.byteStream(); FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                    long sum = 0;
                    long len;
                    byte[] buf = new byte[1024];
                    long targetFileSize = body.contentLength();
                    while ((len = inputStream.read(buf)) != -1) {
                        sum += len;
                        // read may return fewer than 1024 bytes, so only len bytes are written.
                        fileOutputStream.write(buf, 0, (int) len);

                        // One progress message is posted for every read, so a large file sends
                        // many messages to the main thread.
                        Message message = new Message();
                        STATUS = progressStatus;
                        message.what = progressStatus;
                        Bundle data = new Bundle();
                        // Progress is a percentage: with 2048 of 4096 bytes read it is 2048 / 4096
                        // * 100 = 50.
                        data.putFloat("progressNumber", sum / (float) targetFileSize * 100f);
                        data.putLong("targetFileSize", targetFileSize);
                        data.putLong("downloadingSize", sum);
                        message.setData(data);
                        handler.sendMessage(message);
                    }
                    // Success is posted only once read returns -1 at end of stream. It is posted
                    // inside the try, before both streams are closed.
                    Message message = new Message();
                    STATUS = successStatus;
                    message.what = successStatus;
                    message.obj = file.getAbsolutePath();
                    handler.sendMessage(message);
                } catch (Exception e) {
                    Message message = new Message();
                    STATUS = errorStatus;
                    message.what = errorStatus;
                    message.obj = e.toString();
                    handler.sendMessage(message);
                    e.printStackTrace();
                }
            } else {
                Message message = new Message();
                STATUS = errorStatus;
                message.what = errorStatus;
                // This branch covers both a non-success HTTP status and a missing body.
                message.obj = "body = null or request != 200";
                handler.sendMessage(message);
            }
        }
    }

    /**
     * Returns file unchanged when no regular file exists at its path. Otherwise it inserts the
     * index in brackets before the last extension and tries again with the next index. For
     * example, if a.apk exists the candidate is a(1).apk. If that also exists, the next call works
     * on a(1).apk and gives a(1)(2).apk.
     */
    @NonNull
    public final File resolveUniqueFile(File file, int fileIndex) {
        if (!file.isFile()) return file;
        String newFileName = "";
        if (file.getName().contains(".")) {
            newFileName = file.getName().replace(file.getName().substring(file.getName().lastIndexOf('.')),
                    String.format("(%s)%s", fileIndex, file.getName().substring(file.getName().lastIndexOf('.'))));
        }
        File newFile = new File(file.getParent(), newFileName);
        if (newFile.isFile()) {
            return resolveUniqueFile(newFile, fileIndex + 1);
        } else {
            return newFile;
        }
    }
}
