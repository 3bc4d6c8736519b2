/*
 * Receives the OkHttp response for PdfActivityShowSign's PDF and saves it as app_pdf/<pdfName>.pdf
 * under external storage. It then posts SignPdfSaveRunnable to the UI thread to display the file.
 * A failed call only writes a log line.
 */
package com.elvitec.pat.msupportworker.ui.activity;

import android.os.Environment;

import app.util.FileUtils;
import app.util.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class PdfDownloadCallback implements Callback {
        final PdfActivityShowSign activity;

        PdfDownloadCallback(PdfActivityShowSign activity) {
            this.activity = activity;
        }

        @Override
        public void onFailure(Call call, IOException e) {
            Logger.logWithTag("onFailure", "onFailure: ");
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            // The target folder is app_pdf in the external storage root; for example, a pdfName of
            // report gives .../app_pdf/report.pdf.
            String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/app_pdf";
            String fileName = activity.pdfName;
            FileUtils.getDownloadPath(fileName + ".pdf");
            Logger.logWithTag("dirName ", path);
            File file = new File(path);
            if (!file.exists()) {
                // mkdir creates a single folder level directly under the storage root.
                file.mkdir();
            }
            if (response != null && response.isSuccessful()) {
                // Streams the body in 2048-byte chunks. Try-with-resources closes both streams
                // even if a read or write throws, and that IOException then propagates to OkHttp.
                try (InputStream is = response.body().byteStream();
                     FileOutputStream fos = new FileOutputStream(path + "/" + fileName + ".pdf")) {
                    byte[] buf = new byte[2048];
                    int len = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                    }
                    fos.flush();
                }
                // onResponse runs on an OkHttp worker thread, so displaying the file is posted to
                // the UI thread, and only after the write has finished.
                activity.runOnUiThread(new SignPdfSaveRunnable(this, path));
            } else if (response != null) {
                // A non-successful response is closed without writing a file or posting anything.
                response.close();
            }
        }
    }
