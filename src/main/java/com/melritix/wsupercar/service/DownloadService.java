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

    public static final int UPDATE_PROGRESS=8344;//更新进度条
    public DownloadService() {
        super("DownloadService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String urlToDownload = intent.getStringExtra("url");
        ResultReceiver receiver = intent.getParcelableExtra("receiver");
        try {
            URL url = new URL(urlToDownload);
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.connect();
            int fileLength = urlConnection.getContentLength();
            Log.d("test", "fileLength:" + fileLength);
            InputStream inputStream = urlConnection.getInputStream();

            File apkFile = new File(FileUtil.createFolderAndPath(), "chexianren.apk");
            OutputStream output = new FileOutputStream(apkFile);//创建一个OutputStream对象,之后通过FileOutputStream类将内容写出到文件中。

            byte data[] = new byte[2048];
            long total = 0;
            int count;
            while ((count = inputStream.read(data)) != -1) {
                total += count;
                // 长度未知时无法计算百分比
                if (fileLength > 0) {
                    Bundle resultData = new Bundle();
                    resultData.putInt("progress", (int) (total * 100 / fileLength));
                    receiver.send(UPDATE_PROGRESS, resultData);
                }
                output.write(data, 0, count);
            }
            output.flush();
            output.close();
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

}
