/*
 * Feeds files to Android's media scanner. scan stores the paths and connects;
 * onMediaScannerConnected queues each path; onScanCompleted counts the results and, when the count
 * reaches pathCount, disconnects and reports through the listener. All state is held in fields, so
 * one instance runs one scan at a time. cancel can come before or after the connection is up.
 */
package app.util;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

public class MediaScanHelper
        implements MediaScannerConnection.MediaScannerConnectionClient
{
    public static interface ScanListener
    {

        public abstract void onScanFinished();

        public abstract void onFileScanned(String path, Uri uri, int count);
    }


    public MediaScanHelper(Context context)
    {
        connection = null;
        scannedCount = 0;
        connection = new MediaScannerConnection(context, this);
    }

    public void scan(String... filePaths)
    {
        paths = filePaths;
        // Kept separately because paths is cleared before the scan callbacks arrive
        pathCount = filePaths.length;
        scannedCount = 0;
        cancelled = false;
        // The connection is asynchronous; the files are queued only once onMediaScannerConnected
        // is called back.
        connection.connect();
    }

    @Override
    public void onMediaScannerConnected()
    {
        connected = true;
        for(int i = 0; i < paths.length; i++)
        {
            if(cancelled)
            {
                connection.disconnect();
                connected = false;
                return;
            }
            String mimeType = null;
            // A null mime type is used when none was given for this index, and the scanner then
            // infers the type from the file extension.
            if(mimeTypes != null && i < mimeTypes.length)
                mimeType = mimeTypes[i];
            connection.scanFile(paths[i], mimeType);
        }

        paths = null;
        mimeTypes = null;
    }

    @Override
    public void onScanCompleted(String path, Uri uri)
    {
        // For three paths the count goes 1, 2, 3, with onFileScanned for each; at 3 the connection
        // closes and onScanFinished follows.
        scannedCount = 1 + scannedCount;
        notifyListener(2, path, uri, scannedCount);
        Logger.logWithTag("MediaScan", (new StringBuilder()).append("path:").append(path).append(" uri:").append(uri).toString());
        // Finish is reported only when the count equals pathCount, so a scan of zero paths or a
        // cancelled scan never calls onScanFinished.
        if(scannedCount == pathCount)
        {
            connection.disconnect();
            scannedCount = 0;
            connected = false;
            // The count passed is 0, and onScanFinished does not use it.
            notifyListener(1, path, uri, 0);
        }
    }

    // event 1: all files scanned, event 2: one file scanned
    private void notifyListener(int event, String path, Uri uri, int count)
    {
        if(listener == null)
            return;
        if(event == 1)
        {
            listener.onScanFinished();
        } else
        if(event == 2)
        {
            listener.onFileScanned(path, uri, count);
        }
    }

    public void cancel()
    {
        cancelled = true;
        // Before the connection callback there is nothing to disconnect; the queuing loop sees the
        // flag and disconnects.
        if(!connected)
        {
            return;
        } else
        {
            connection.disconnect();
            connected = false;
            return;
        }
    }

    public void setListener(ScanListener scanlistener)
    {
        listener = scanlistener;
    }

    private MediaScannerConnection connection;
    private boolean cancelled;
    private boolean connected;
    private ScanListener listener;
    private String paths[];
    private String mimeTypes[];
    private int scannedCount;
    private int pathCount;

}
