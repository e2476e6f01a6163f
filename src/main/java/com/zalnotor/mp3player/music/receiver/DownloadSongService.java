package com.zalnotor.mp3player.music.receiver;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.zalnotor.mp3player.music.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads one song file to the path it is given, on the service's worker thread, and tells the
 * user with a toast once the file is saved or could not be.
 */
public class DownloadSongService extends IntentService {

    public DownloadSongService() {
        super("DownloadSongService");
    }

    public static void startDownload(Context context, String id, String url, String fileName, String filePath) {
        Intent intent = new Intent(context, DownloadSongService.class);
        intent.putExtra("extra_url", url);
        intent.putExtra("extra_file_name", fileName);
        intent.putExtra("extra_file_path", filePath);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        File file = new File(intent.getStringExtra("extra_file_path"));
        int message = R.string.download_done;
        try {
            Request request = new Request.Builder().url(intent.getStringExtra("extra_url")).build();
            try (Response response = new OkHttpClient().newCall(request).execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code());
                }
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                    }
                }
            }
        } catch (IOException | IllegalArgumentException e) {
            // no address to fetch (the song may not be downloadable), no network, or no room to write
            file.delete();
            message = R.string.download_failed;
        }
        final String text = getString(message, intent.getStringExtra("extra_file_name"));
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT).show());
    }
}
