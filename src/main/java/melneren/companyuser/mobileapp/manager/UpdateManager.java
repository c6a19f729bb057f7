/*
 * Downloads an APK from a server and hands it to the system installer, showing a horizontal
 * progress dialog during the download. The constructor does all of the work: it builds the dialog
 * and at once starts an AsyncTask that streams the file to local storage and publishes percentages
 * to the dialog. When the task finishes on the UI thread, it dismisses the dialog. It then starts
 * installation if any bytes were written, or shows a failure toast otherwise, and posts message 0
 * to the optional Handler.
 */
package melneren.companyuser.mobileapp.manager;

import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

import melneren.companyuser.mobileapp.R;

public class UpdateManager {
    private static final String TAG = UpdateManager.class.getSimpleName();
    private final static String APK_PATH = Environment.getExternalStorageDirectory().toString();

    private ProgressDialog m_dlg_progress;      // 다운로드 진행율을 표시하는데 사용되는 Dialog

    private Context m_context;                  // 클라이언트 Activity의 Context
    private String m_apk_url;                   // APK가 저장된 서버 주소
    private String m_apk_name;                  // APK 파일 이름
    private Handler m_handler;                  // APK 다운로드 결과를 알려줄 Handler
    /**
     * Written by the download task on its background thread and read in onPostExecute; it stays
     * null until the task reaches path selection.
     */
    private File outputFile;


    /**
     * constructor
     *
     * @param _context  클라이언트의 Activity Context
     * @param _apk_url  APK파일의 다운로드 URL
     * @param _apk_name APK파일 이름
     * @param _handler  다운로드 완료 결과를 알려줄 Handler
     */
    public UpdateManager(Context _context, String _apk_url, String _apk_name, Handler _handler) {
        m_context = _context;
        m_apk_url = _apk_url;
        m_apk_name = _apk_name;
        m_handler = _handler;

        // Must run before downloadApk, because the task's onPreExecute shows m_dlg_progress.
        initDialog();

        // Downloading starts as soon as the object is built, and AsyncTask.execute must be called
        // on the UI thread, so this constructor must be too.
        downloadApk();
    }

    /**
     * 다운로드 진행 상태창
     */
    private void initDialog() {
        m_dlg_progress = new ProgressDialog(m_context);
        m_dlg_progress.setTitle(R.string.auto_update_title);
        m_dlg_progress.setMessage(m_context.getString(R.string.auto_update_msg));
        m_dlg_progress.setIcon(R.drawable.ic_file);
        m_dlg_progress.setIndeterminate(false);
        m_dlg_progress.setMax(100);
        m_dlg_progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        m_dlg_progress.setCancelable(false);
    }

    /**
     * APK를 설치한다.
     * <br>PendingIntent를 사용하여 설치 시작 실패를 감지한다.
     *
     * @param _file APK File
     */
    private void installApk(File _file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        if (Build.VERSION_CODES.N <= Build.VERSION.SDK_INT) {
            Uri fileUri = FileProvider.getUriForFile(m_context, "herodv.melneren.companyuser.mobileapp.provider", _file);
            intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.setDataAndType(Uri.fromFile(_file), "application/vnd.android.package-archive");
        }

        // 설치 과정에서 실패할 경우를 대비하여 pending intent를 설정한다.
        PendingIntent pendingIntent = PendingIntent.getActivity(m_context, 0, intent, PendingIntent.FLAG_IMMUTABLE);

        try {
            // 인스톨 시작
            pendingIntent.send();
        } catch (PendingIntent.CanceledException e) {
            failedInstallApk();
        }
    }

    /**
     * APK 다운로드를 시작한다.<br>
     */
    private void downloadApk() {
        DownlaodTask autoUpdateTask = new DownlaodTask();
        // The request URL is the base and the file name joined by a slash, e.g. base X and name
        // app.apk give X/app.apk.
        autoUpdateTask.execute(m_apk_url + "/" + m_apk_name);
    }

    /**
     * APK 다운로드에 실패했을 때 호출된다.
     */
    private void failedDownApk() {
        Toast.makeText(m_context, R.string.auto_update_down_fail, Toast.LENGTH_LONG).show();
    }

    /**
     * APK 인스톨에 실패했을 때 호출된다.
     */
    private void failedInstallApk() {
        Toast.makeText(m_context, R.string.auto_update_install_fail, Toast.LENGTH_LONG).show();
    }

    private class DownlaodTask extends AsyncTask<String, Integer, Integer> {
        InputStream inputStream;
        OutputStream outputStream;

        @Override
        public Integer doInBackground(String... params) {
            // Only a value above zero counts as success in onPostExecute, so 0 stands for empty
            // params, cancellation, any exception and a zero-length body.
            int byteCount = 0;
            try {
                if (params.length == 0)
                    return byteCount;

                URL url = new URL(params[0]);
                URLConnection urlConnection = url.openConnection();
                // getContentLength returns -1 when the server sends no length, and then no
                // progress is published. The length comes from this connection, but the bytes are
                // read from url.openStream(), which opens a second one.
                urlConnection.connect();

                // 연결된 객체에서 사이즈를 얻는다.
                int lengthOfFile = urlConnection.getContentLength();

                // 다운로드한 파일을 저장할 경로를 정한다.
                if (Build.VERSION_CODES.N <= Build.VERSION.SDK_INT) {
                    File downloadDir = m_context.getFilesDir();
                    outputFile = new File(downloadDir, m_apk_name);
                } else {
                    outputFile = new File(APK_PATH + "/" + m_apk_name);
                }
                if (outputFile.exists())
                    outputFile.delete();

                inputStream = new BufferedInputStream(url.openStream());
                outputStream = new FileOutputStream(outputFile);

                // 파일 다운로드 부분
                byte data[] = new byte[1024];
                long total = 0;
                int count;
                while ((count = inputStream.read(data)) != -1) {
                    // 작업이 취소되면 다운로드를 중단한다.
                    if (isCancelled()) {
                        // Returning 0 marks the result as a failure; the finally block still runs
                        // and closes both streams.
                        inputStream.close();
                        return 0;
                    }
                    total += count;
                    byteCount += count;

                    if (lengthOfFile > 0) {
                        // total is a long, so total * 100 does not overflow for large files, e.g.
                        // 512000 of 1024000 bytes gives 51200000 / 1024000 = 50 percent.
                        publishProgress((int) (total * 100 / lengthOfFile));
                    }
                    outputStream.write(data, 0, count);
                }
                outputStream.flush();
                return byteCount;

            } catch (Exception e) {
                Log.e(TAG, "AutoUpdateTask : " + e.getMessage());
                // Any error, even after part of the file is written, yields 0, so onPostExecute
                // does not install the partial file.
                byteCount = 0;
            } finally {
                try {
                    if (inputStream != null)
                        inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    if (outputStream != null)
                        outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return byteCount;
        }

        @Override
        public void onPostExecute(Integer result) {
            m_dlg_progress.dismiss();           // 진행상태창 삭제

            // 다운 완료된 파일을 직접 실행시킨다.
            if (result > 0) {
                installApk(outputFile);
            } else {
                failedDownApk();
            }
            // Message 0 is posted two seconds later after both success and failure, so the
            // receiver cannot tell the outcome from it.
            if (m_handler != null) {
                m_handler.sendEmptyMessageDelayed(0, 2000);
            }
        }

        @Override
        public void onProgressUpdate(Integer... values) {
            m_dlg_progress.setProgress(values[0]);
        }

        @Override
        public void onPreExecute() {
            // Runs on the UI thread before doInBackground, which is why the dialog has to exist
            // already.
            m_dlg_progress.show();
        }
    }
}
