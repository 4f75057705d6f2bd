/*
 * Resolves an image URL to a local file for a callback. It first looks up the MD5 of the URL in
 * the image cache database. On a hit it returns the stored path at once; on a miss it downloads
 * the image into the app's files directory and records the new path under the same key.
 */
package com.elvazo.litead.mana.load;

import android.content.Context;
import android.util.Log;

import com.elvazo.litead.database.ImageDataHelper;
import com.elvazo.litead.utils.DownloadManager;
import com.elvazo.litead.utils.MD5Utils;

import java.io.File;
import java.util.Random;

public class ImgLoad {
    /**
     * One downloader per instance; each start call replaces its listener, so overlapping calls on
     * the same instance share whichever listener was set last.
     */
    public final DownloadManager downloader;

    public ImgLoad() {
        downloader = new DownloadManager();
    }

    public void start(final Context context, final String url, final ImgLoadCallback callback) {

        // 查询缓存中是否已有资源
        ImageDataHelper helper = new ImageDataHelper(context);
        // The cache key is the MD5 of the full URL, so any change to the URL, even to its query,
        // is a cache miss.
        String cacheImagePath = helper.queryData(MD5Utils.md5(url));
        if (cacheImagePath != null) {
            Log.e("ImgLoad", "发现缓存资源，直接复用:" + MD5Utils.md5(url));
            // On a hit the callback runs synchronously on the caller's thread, before start
            // returns.
            callback.success(new File(cacheImagePath));
            return;
        }

        // 没有缓存，开始下载
        this.downloader.setDownloadListener(new DownloadManager.DownloadListener() {
            @Override
            public void onDownloadStart() {
            }

            @Override
            public void onDownloading(float progress, long totalSize, long downloadedSize) {
            }

            @Override
            public void onDownloadSuccess(String savePath) {
                // The callback runs before the database insert, so a failed insert is only printed
                // and does not affect the caller.
                callback.success(new File(savePath));
                // 存放至数据库
                try {
                    ImageDataHelper helper = new ImageDataHelper(context);
                    boolean inserted = helper.insertImageCacheData(MD5Utils.md5(url), savePath);
                    if (inserted) {
                        Log.e("ImgLoad", "资源下载成功，已存放数据库");
                    }
                } catch (Exception error) {
                    error.printStackTrace();
                }
            }

            @Override
            public void onDownloadError(String errorMessage) {
                // The error message is dropped; the callback only learns that the download failed.
                callback.error();
            }
        });
        // The file name combines the current time in milliseconds with a random number below
        // 100000, so repeated downloads of the same URL go to different files.
        this.downloader.download(
                url,
                context.getFilesDir().getAbsolutePath(),
                String.format("ad_temp_file_%s.png", System.currentTimeMillis() + "_" + (new Random().nextInt(100000)))
        );

    }
}
