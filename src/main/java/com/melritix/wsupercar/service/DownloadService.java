/*
 * Downloads the file at the intent's "url" extra into a fixed file in the folder from
 * FileUtil.createFolderAndPath, and reports progress as a percentage to the ResultReceiver passed
 * as the "receiver" extra. As an IntentService it handles each intent on a background worker
 * thread, one at a time, so the blocking network and file I/O stays off the main thread. On an I/O
 * error the partial file is deleted and DOWNLOAD_FAILED is sent with no data.
 */
package com.melritix.wsupercar.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.util.Log;

import com.melritix.wsupercar.utils.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadService extends IntentService {

    /**
     * Result codes sent to the receiver; progress bundles carry an int percentage under the
     * "progress" key.
     */
    public static final int UPDATE_PROGRESS=8344;//更新进度条
    public static final int DOWNLOAD_FAILED=8345;//下载失败
    public DownloadService() {
        super("DownloadService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String urlToDownload = intent.getStringExtra("url");
        ResultReceiver receiver = intent.getParcelableExtra("receiver");
        // The file name is fixed, and FileOutputStream truncates an existing file, so each
        // download replaces the previous one.
        File apkFile = new File(FileUtil.createFolderAndPath(), "chexianren.apk");
        HttpURLConnection urlConnection = null;
        InputStream inputStream = null;
        OutputStream output = null;
        try {
            URL url = new URL(urlToDownload);
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.connect();
            // getContentLength returns -1 when the server sends no length, which selects the
            // unknown-length branches below.
            int fileLength = urlConnection.getContentLength();
            Log.d("test", "fileLength:" + fileLength);
            inputStream = urlConnection.getInputStream();

            output = new FileOutputStream(apkFile);//创建一个OutputStream对象,之后通过FileOutputStream类将内容写出到文件中。

            byte data[] = new byte[2048];
            // total is a long so total * 100 cannot overflow; as an int it would pass
            // Integer.MAX_VALUE after about 21.4 million bytes.
            long total = 0;
            int count;
            while ((count = inputStream.read(data)) != -1) {
                total += count;
                // 先写入再报告进度，收到100时文件已完整
                output.write(data, 0, count);
                // 长度未知时无法计算百分比
                if (fileLength > 0) {
                    Bundle resultData = new Bundle();
                    // For a 4096-byte file, the first 2048-byte chunk gives 2048 * 100 / 4096 = 50
                    // and the second gives 100.
                    resultData.putInt("progress", (int) (total * 100 / fileLength));
                    receiver.send(UPDATE_PROGRESS, resultData);
                }
            }
            output.flush();
            output.close();
            inputStream.close();
            // 长度未知时在下载完成后报告100
            if (fileLength <= 0) {
                Bundle resultData = new Bundle();
                resultData.putInt("progress", 100);
                receiver.send(UPDATE_PROGRESS, resultData);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // 下载失败：关闭流和连接，删除不完整的文件，并通知接收方
            try {
                if (output != null) output.close();
                if (inputStream != null) inputStream.close();
            } catch (IOException ignored) {
            }
            if (urlConnection != null) urlConnection.disconnect();
            // Deleting here keeps a truncated download from being left behind at the fixed path.
            apkFile.delete();
            receiver.send(DOWNLOAD_FAILED, null);
        }

    }

}
