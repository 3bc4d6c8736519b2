package app.video;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;

import modulebase.net.res.VideoData;

/**
 * Reads videos stored on the device from the media store into VideoData.
 */
public class LocalVideoReader {

    private static LocalVideoReader instance;

    private static final String[] COLUMNS = {
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.SIZE,
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.DURATION
    };

    public static LocalVideoReader getInstance() {
        if (instance == null) {
            instance = new LocalVideoReader();
        }
        return instance;
    }

    /**
     * All local videos, newest first; an empty list when none are found.
     */
    public ArrayList<VideoData> loadVideos(Context context) {
        ArrayList<VideoData> videos = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                COLUMNS, null, null, MediaStore.Video.Media.DATE_ADDED + " DESC");
        if (cursor == null) {
            return videos;
        }
        while (cursor.moveToNext()) {
            videos.add(read(cursor));
        }
        cursor.close();
        return videos;
    }

    /**
     * The video behind one content uri, or null when it cannot be read.
     */
    public VideoData loadVideo(Context context, Uri uri) {
        Cursor cursor = context.getContentResolver().query(uri, COLUMNS, null, null, null);
        if (cursor == null) {
            return null;
        }
        VideoData video = null;
        if (cursor.moveToFirst()) {
            video = read(cursor);
        }
        cursor.close();
        return video;
    }

    private VideoData read(Cursor cursor) {
        VideoData video = new VideoData();
        video.videoPath = cursor.getString(0);
        video.videSize = String.valueOf(cursor.getLong(1));
        video.videoName = cursor.getString(2);
        video.videoLength = String.valueOf(cursor.getLong(3));
        // The list shows a frame of the video itself as its cover.
        video.videoImagePath = video.videoPath;
        return video;
    }
}
