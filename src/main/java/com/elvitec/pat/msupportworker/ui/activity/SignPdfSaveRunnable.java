/*
 * Runs on the UI thread after PdfDownloadCallback has saved the file, and displays it. path + "/"
 * + pdfName + ".pdf" rebuilds the same name the callback wrote.
 */
package com.elvitec.pat.msupportworker.ui.activity;

import java.io.File;

class SignPdfSaveRunnable implements Runnable {
        final PdfDownloadCallback outer;
        final String path;

        SignPdfSaveRunnable(PdfDownloadCallback outer, String path) {
            this.outer = outer;
            this.path = path;
        }

        @Override
        public void run() {
            // pdfName is read at run time, so it must not change between the write and this call.
            outer.activity.showPdf(new File(path + "/" + outer.activity.pdfName + ".pdf"));
        }
    }
