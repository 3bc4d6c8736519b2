package com.tencent.qcloud.tim.uikit;

/**
 * Asks for the PDF at dataUrl to be shown.
 */
public class PdfEvent {
    public String dataUrl;
}
