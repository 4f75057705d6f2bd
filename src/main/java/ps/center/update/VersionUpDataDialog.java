/*
 * Shows an app-update prompt, downloads an APK on a worker thread into a folder under the public
 * Downloads directory, and hands the file to the system installer. Three layouts take turns: the
 * prompt (before), the progress view (after) and a third view (finish) that the shown code always
 * hides. The worker thread writes the static progress field and posts messages to a main-looper
 * handler: 1 refreshes the bar, 2 starts the install, and 3 reports failure and returns to the
 * prompt. When storage permission is missing on older Android, downloadApk only requests it and
 * returns, and nothing in this class starts the download again.
 */
package ps.center.update;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import ps.center.application.R;

public class VersionUpDataDialog extends BaseDialog {
    /**
     * When true, both cancel buttons are hidden and the "must" background image is used.
     */
    public boolean mustUpdate;
    public TextView titleView;
    public TextView contentView;
    public TextView knowButton;
    public TextView confirmButton;
    public TextView cancelButton;
    public TextView cancelAltButton;
    public ImageView backgroundImage;
    public Context context;
    public LinearLayout beforeLayout;
    public LinearLayout afterLayout;
    public LinearLayout finishLayout;

    public String titleText;
    public String contentText;
    public String downloadUrl;

    /**
     * This field is static, so it holds the bar of whichever instance ran initView most recently.
     */
    public static ProgressBar progressBar;
    /**
     * Computed once when the class loads.
     */
    public final static String downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath().toString() + "/updateApk/";
    /**
     * The timestamp is taken at class load, so every download in one process writes to and
     * installs from this same file.
     */
    public final static String apkPath = downloadDir + System.currentTimeMillis() + "update.apk";
    /**
     * Written by the download thread and read on the main thread when message 1 arrives.
     */
    public static int progress;
    /**
     * Set by the cancel-download button and polled by the download loop after each chunk is
     * written.
     */
    public static boolean cancelDownload = false;
    public TextView progressText;
    /**
     * The request code passed to requestPermissions, which the hosting Activity's permission
     * result callback will receive.
     */
    public int PERMISSIONS_REQUEST_WRITE_STORAGE = 10001;

    @SuppressLint("HandlerLeak")
    public Handler
            mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    progressBar.setProgress(progress);
                    progressText.setText(progress + "%");
                    break;
                case 2:
                    // Message 2 is sent only when a read returns no more bytes, so a cancelled
                    // download never reaches the install.
                    progressBar.setEnabled(true);
                    installApk();
                    Toast.makeText(context, "正在安装~", Toast.LENGTH_LONG).show();
                    break;
                case 3:
                    Toast.makeText(context, "下载失败~", Toast.LENGTH_LONG).show();
                    // Returns to the prompt so the user can press download again.
                    beforeLayout.setVisibility(View.VISIBLE);
                    afterLayout.setVisibility(View.GONE);
                    finishLayout.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
    };

    private void onDownloadClick(View view) {
        downloadApk(context);
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onKnowClick(View view) {
        dismiss();
    }

    private void onCancelDownloadClick(View view) {
        dismiss();
        // The running loop sees this flag only after its current chunk, then closes the streams
        // and leaves the partial file in place.
        cancelDownload = true;
    }

    public final void downloadApk(final Context context) {
        int permissionCheck = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // from Android 11 the app writes its own files in Download/ without this permission
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R && permissionCheck != PackageManager.PERMISSION_GRANTED) {
            // The cast requires the context to be an Activity; any other context throws
            // ClassCastException here.
            ActivityCompat.requestPermissions((Activity) context,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    PERMISSIONS_REQUEST_WRITE_STORAGE);
            return;
        }
        // Cleared so that a cancel from an earlier attempt does not stop this download
        // immediately.
        cancelDownload = false;
        beforeLayout.setVisibility(View.GONE);
        afterLayout.setVisibility(View.VISIBLE);
        finishLayout.setVisibility(View.GONE);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    URL url = new URL(downloadUrl);
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.connect();
                    // Used as the denominator of the progress percentage.
                    int length = conn.getContentLength();
                    InputStream is = conn.getInputStream();
                    File fileDir = new File(downloadDir);
                    if (!fileDir.exists()) {
                        // mkdir creates only the last directory level, and its result is ignored.
                        fileDir.mkdir();
                    }
                    File apkFile = new File(apkPath);
                    FileOutputStream fos = new FileOutputStream(apkFile);
                    int count = 0;
                    byte[] buf = new byte[1024];
                    // Example: with a length of 2048, the first 1024-byte read gives progress 50
                    // and the second gives 100. The next read returns -1, which posts one more
                    // message 1 followed by message 2.
                    do {
                        int numRead = is.read(buf);
                        count += numRead;
                        progress = (int) (((float) count / length) * 100);
                        mHandler.sendEmptyMessage(1);
                        if (numRead <= 0) {
                            mHandler.sendEmptyMessage(2);
                            break;
                        }
                        fos.write(buf, 0, numRead);
                    } while (!cancelDownload);
                    fos.close();
                    is.close();
                } catch (Exception e) {
                    mHandler.sendEmptyMessage(3);
                    e.printStackTrace();
                }

            }
        }).start();
    }

    public final void installApk() {
        String apkFilePath = apkPath;
        Log.e("安装包地址：", "" + apkFilePath);

        Intent intent = new Intent(Intent.ACTION_VIEW);
        File apkFile = new File(apkFilePath);
        // 通过FileProvider创建一个content类型的Uri
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apkFile);
        // Lets the installer read the content Uri without file access of its own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);

        // The dialog stays open and shows the prompt again after the installer is launched.
        beforeLayout.setVisibility(View.VISIBLE);
        afterLayout.setVisibility(View.GONE);
        finishLayout.setVisibility(View.GONE);


    }

    public VersionUpDataDialog(Context context, boolean mustUpdate, String downloadUrl, String titleText, String contentText) {
        // Passing 0 keeps the theme animation, and back stays enabled in BaseDialog, yet the empty
        // onBackPressed below stops the back key from closing the dialog.
        super(context, R.style.dialogBlackBack, 0, true);
        this.mustUpdate = mustUpdate;
        this.context = context;
        this.downloadUrl = downloadUrl;
        this.titleText = titleText;
        this.contentText = contentText;
    }

    @Override
    public int getLayout() {
        return R.layout.business_dialog_version_data;
    }

    @Override
    public void initView() {
        // Tapping outside or cancelling cannot close the dialog, so only the buttons that call
        // dismiss close it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        titleView = findViewById(R.id.tv_title);
        contentView = findViewById(R.id.tv_content);
        confirmButton = findViewById(R.id.tv_btn);
        cancelButton = findViewById(R.id.tv_cancle);
        backgroundImage = findViewById(R.id.iv_bg);
        beforeLayout = findViewById(R.id.ll_before);
        afterLayout = findViewById(R.id.ll_after);
        finishLayout = findViewById(R.id.ll_finish);
        knowButton = findViewById(R.id.tv_know_btn);
        progressBar = findViewById(R.id.mProgress);
        progressText = findViewById(R.id.tv_progress);
        cancelAltButton = findViewById(R.id.tv_cancle_a);

        beforeLayout.setVisibility(View.VISIBLE);
        afterLayout.setVisibility(View.GONE);
        finishLayout.setVisibility(View.GONE);

        if (mustUpdate) {
            cancelButton.setVisibility(View.GONE);
            cancelAltButton.setVisibility(View.GONE);
            backgroundImage.setImageResource(R.mipmap.business_img_updata_must);
            // Calls the empty override below, so it changes nothing.
            onBackPressed();
        } else {
            cancelButton.setVisibility(View.VISIBLE);
            cancelAltButton.setVisibility(View.VISIBLE);
            backgroundImage.setImageResource(R.mipmap.business_img_updata_normal);
        }
        titleView.setText(titleText);
        contentView.setText(contentText);
    }

    @Override
    public void initData() {

    }

    @Override
    public void setListener() {
        // Runs after initView, so all of these views have already been looked up.
        confirmButton.setOnClickListener(this::onDownloadClick);
        cancelButton.setOnClickListener(this::onCancelClick);
        knowButton.setOnClickListener(this::onKnowClick);
        cancelAltButton.setOnClickListener(this::onCancelDownloadClick);
    }

    @Override
    public void onBackPressed() {
        // 重写返回键，使其失效
    }
}
