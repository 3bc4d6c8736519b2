/*
 * Wraps a native room object and the native engine behind a Java API, relaying native callbacks
 * through Android Handlers. initEngine starts the engine and routes its result through
 * SDKEngineListener to a Handler on the calling thread, which calls engine_cb. obtain returns a
 * cached instance per trimmed room id from the static rooms list or builds one; each instance owns
 * native handles, an SDKListener that posts messages, and a Handler that calls the app's Listener
 * and the one-shot join callback. uninitEngine disposes every cached instance before shutting the
 * engine down.
 */
package cn.priladex.avd;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.util.LinkedList;
import java.util.List;


public class AVImporter {
	private final static String TAG = "AVImporter";
	/**
	 * Message codes for listenerHandler; final with constant initializers, so they are constant
	 * expressions usable as case labels in initHandler_main.
	 */
	private final int msg_onRoomJoinResult = 5;
	private final int msg_onError = 10;
	private final int msg_onStatus = 11;
	private final static int msg_onEngineInitResult = 1;

	public static interface RoomJoinResultListener {
		public void onRoomJoinResult(String roomid, int code);
	}

	public static interface Listener {
		public void onStatus(int event);

		public void onError(int error);
	}

	public static interface EngineInitResultListener {
		public void onEngineInitResult(int code);
	}

	private Listener listener4cb = null;
	private Handler listenerHandler = null;
	private SDKListener listener4native = null;

	/**
	 * One-shot: set only when nativejoin returns 0 and cleared after the first join result is
	 * delivered, so a later result with no new join is only logged.
	 */
	private RoomJoinResultListener joinroom_cb = null;

	private long nativeobj;
	private long nativeListener;

	private String m_roomId;

	/**
	 * Created lazily by obtain and used as the lock around its lookups, additions, removals and
	 * clearing.
	 */
	private static List<AVImporter> rooms;
	private static Context appcontext = null;
	private static EngineInitResultListener engine_cb = null;
	private static Handler engine_listenerHandler = null;
	private static SDKEngineListener engine_listener4native = null;

	public static int initEngine(Context context, String serverUri, String appKey,
			String appSecret, EngineInitResultListener cb) {
		Tlog.i(TAG, "initEngine, context:" + context + ",severuri:"
				+ serverUri + ",appkey:" + appKey + ",cb:" + cb);
	
		// If the engine already reports working, this returns 0 without touching engine_cb, so the
		// cb passed in this call is never stored.
		if (isEngineWorking() == true) {
			Tlog.w(TAG,
					"initEngine, isEngineWorking is ok. not do real init.");
			return 0;
		}

		appcontext = context;
		AVDEngine.instance();
		
		int ret = AVDEngine.initJavaForNoEngine(context,false);
		if (ret != 0) {
			Tlog.e(TAG, "initEngine initJavaForNoEngine failed.ret="+ret);
			return ret;
		}

		if (engine_listener4native == null) {
			engine_listener4native = new SDKEngineListener();
		}
		if (engine_listener4native == null) {
			Tlog.e(TAG, "initEngine new SDKEngineListener failed.");
			return 1007;
		}
		// A Handler built with no Looper argument binds to the Looper of the thread running
		// initEngine, so engine_cb runs on that thread; a thread without a Looper makes this
		// constructor throw.
		engine_listenerHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				Tlog.i(TAG,"initEngine handleMessage, msg:"+ msg.toString());
				if (engine_cb == null) {
					super.handleMessage(msg);
					return;
				}
				switch (msg.what) {
				case AVImporter.msg_onEngineInitResult:
					engine_cb.onEngineInitResult(msg.arg1);
					break;
				default:
					break;
				}
				super.handleMessage(msg);
			}
		};

		int ret2 = AVImporter.nativeinitEngine(
				(EngineInitResultListener) engine_listener4native, serverUri,
				appKey, appSecret);
		// engine_cb is stored only on success; until it is set, SDKEngineListener drops any
		// result, and a failed init leaves the previous engine_cb in place.
		if (ret2 == 0) {
			engine_cb = cb;
		}
		Tlog.i(TAG,
				"initEngine, end. ret=" + ret2);
		return ret2;
	}

	private static class SDKEngineListener implements
			EngineInitResultListener {
		public SDKEngineListener() {
		}

		public void onEngineInitResult(int code) {
			if (engine_cb == null)
				return;
			// Carries the code in arg1; for code 0 the engine Handler calls
			// engine_cb.onEngineInitResult(0) on its own thread.
			Message msg = Message.obtain(engine_listenerHandler,
					msg_onEngineInitResult, code, 0);
			engine_listenerHandler.sendMessage(msg);
		}
	}

	public static boolean isEngineWorking() {
		return nativeisEngineWorking();
	}

	/**
	 * Looks up by trimmed id first, then builds and adds a new instance. For " r1 " the stored id
	 * "r1" matches; a null roomId matches nothing, the constructor's trim throws
	 * NullPointerException, which is caught, and obtain returns null.
	 */
	public static AVImporter obtain(String roomId) {
		Tlog.d(TAG, "obtain, roomId:" + roomId);
		AVImporter room = null;

		if (rooms == null) {
			rooms = new LinkedList<AVImporter>();
		}

		// The stored id is trimmed, so roomId is trimmed before it is compared.
		synchronized (rooms) {
			for (AVImporter mClass : rooms) {
				room = mClass;
				String idStr = room.getRoomId();

				if (roomId != null && idStr.equals(roomId.trim())) {
					return room;
				}
			}
		}

		try {
			// Creation failures, including the RuntimeException for a zero native handle, return
			// null and leave rooms unchanged.
			room = new AVImporter(roomId);
		} catch (Exception e) {
			Tlog.e(TAG, "obtain, new AVImporter exception:" + e.toString());
			return null;
		}

		synchronized (rooms) {
			rooms.add(room);
		}
		Tlog.v(TAG, "obtain, out:");
		return room;
	}

	private AVImporter(String roomId) {
		m_roomId = roomId.trim();
		initHandler();

		nativeobj = nativeobtain(m_roomId);
		if (0 == nativeobj)
			throw new RuntimeException("Failed to Create AVImporter!");

		Tlog.i(TAG, "AVImporter, roomId:" + m_roomId + "this=" + this + ",nativeobj=" + nativeobj);
	}

	protected static void clearImporters() {
		if (rooms == null)
			return;
		Tlog.w(TAG, "clearImporters, rooms:" + rooms.size());

		synchronized (rooms) {
			for (AVImporter room : rooms) {
				room.dispose();
			}
			rooms.clear();
		}
	}

	protected void dispose() {
		Tlog.i(TAG, "AVImporter dispose ");

		// Clearing listener4cb and joinroom_cb first makes the handler drop messages still queued.
		// The native listener is freed before the object it served. Zeroing both handles makes a
		// second dispose skip the native calls.
		listener4cb = null;
		joinroom_cb = null;
		if (0 != nativeListener) {
			nativeFreeListener(nativeListener);
			nativeListener = 0;
		}

		if (0 != nativeobj) {
			nativerelease(nativeobj);
			nativeobj = 0;
		}

		listenerHandler = null;
		listener4native = null;

		Tlog.i(TAG, "dispose, out:");
	}

	public static void destoryImporter(AVImporter room) {
		Tlog.i(TAG, "destoryImporter, room:" + room);

		if (room == null)
			return;

		// Removed from the cache before dispose, so a later obtain for the same id builds a new
		// instance.
		synchronized (rooms) {
			rooms.remove(room);
		}

		room.dispose();

		Tlog.i(TAG, "destoryImporter, out:");
		return;
	}

	private boolean initHandler() {
		Tlog.i(TAG,"initHandler listener4native:"+ listener4native + ",listenerHandler=" + listenerHandler);
		if (listener4native == null) {
			listener4native = new SDKListener();
		}

		// listener4native is kept across calls and the Handler is built only once; later calls
		// return true at once.
		if (listenerHandler != null)
			return true;

		// initHandler_main runs inside the Runnable given to AVDEngine.runOnLoopThreadSync, so the
		// Handler binds to the Looper of whichever thread runs that Runnable.
		AVDEngine.runOnLoopThreadSync(new Runnable() {
			@Override
			public void run() {
				initHandler_main();
			}
		});

		return true;
	}

	private boolean initHandler_main() {
		listenerHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				Tlog.v(TAG, "handleMessage, msg:" + msg.toString());
				// Every message except the join result is dropped while listener4cb is null.
				// So onRoomJoinResult fires even if setListener never got a non-null Listener.
				if (listener4cb == null && msg.what != msg_onRoomJoinResult) {
					super.handleMessage(msg);
					return;
				}
				switch (msg.what) {
				case msg_onStatus:
					listener4cb.onStatus(msg.arg1);
					break;
				case msg_onError:
					listener4cb.onError(msg.arg1);
					break;
				// The id passed to the callback is m_roomId, the trimmed id, not the string given
				// to obtain.
				case msg_onRoomJoinResult: {
					if (joinroom_cb != null) {
						joinroom_cb.onRoomJoinResult(m_roomId, msg.arg1);
						joinroom_cb = null;
					} else {
						Tlog.i(TAG,
								"handleMessage, joinroom_cb is null when onRoomJoinResult: roomid="
										+ m_roomId + ",ret="
										+ msg.arg1);
					}

				}

					break;
				default:
					break;
				}
				super.handleMessage(msg);
			}
		};
		return true;
	}

	/**
	 * Inner class, so each call reads the owning instance's current listenerHandler; it only posts
	 * Messages with the value in arg1 and leaves dispatch to the Handler.
	 */
	private class SDKListener implements Listener {
		public SDKListener() {
		}

		public void onStatus(int event) {
			if (listenerHandler == null)
				return;

			Message msg = Message.obtain(listenerHandler, msg_onStatus, event,
					0);
			listenerHandler.sendMessage(msg);
		}

		public void onJoinResult(int code) {
			if (listenerHandler == null)
				return;

			Message msg = Message.obtain(listenerHandler, msg_onRoomJoinResult,
					code, 0);
			listenerHandler.sendMessage(msg);
		}

		public void onError(int error) {
			if (listenerHandler == null)
				return;

			Message msg = Message.obtain(listenerHandler, msg_onError, error, 0);
			listenerHandler.sendMessage(msg);
		}
	}

	/**
	 * me must not be null, since the log line calls me.toString() first; cb is stored only if
	 * nativejoin returns 0, so a failed join never reports through cb.
	 */
	public int join(final User me, final RoomJoinResultListener cb) {
		Tlog.i(TAG, "join, user:" + me.toString() + ",joinresult:" + cb + "this="
				+ this + ",nativeobj=" + nativeobj + ",nativeListener="
				+ nativeListener);
		// setListener(null) registers the native listener but leaves listener4cb null. Status and
		// error events are then dropped until a Listener is set.
		if (0 == nativeListener) {
			setListener(null);
		}
		int ret = nativejoin(me);
		if (ret == 0) {
			joinroom_cb = cb;
		}
		Tlog.i(TAG, "join, out:");
		return ret;
	}

	public String getRoomId() {
		return m_roomId;
	}

	public boolean isWorking() {
		return nativeisWorking();
	}

	/**
	 * This and the next two input methods pass their arguments straight to native code and return
	 * its result code unchanged.
	 */
	public int audio_inputPCMFrame(long handle, int flags, int timestamp,
			byte[] pcmData, int pcmLength) {
		return nativeinputPCMFrame(handle, flags, timestamp, pcmData, pcmLength);
	}

	public int audio_inputAACFrame(long handle, int flags, int timestamp,
			byte[] aacData, int aacOffset, int aacLength) {
		return nativeinputAACFrame(handle, flags, timestamp, aacData, aacOffset,
				aacLength);
	}

	public int video_input264Frame(long handle, int flags, int timestamp,
			byte[] view264data, int view264Length) {
		return nativeinput264Frame(handle, flags, timestamp, view264data,
				view264Length);
	}

	public int video_inputRAWFrame(long handle, int width, int height,
			byte[] rawData, int rawOffset, int rawLength, boolean isKeyFrame,
			FakeVideoCapturer.FourccType formatOut) {
		// H264 output is refused with 1009 before any native call; otherwise the format crosses as
		// its ordinal, so reordering the FourccType constants changes the number native code
		// receives.
		if (FakeVideoCapturer.FourccType.ft_H264 == formatOut) {
			return 1009;
		}
		return nativeinputRAWFrame(handle,
				formatOut.ordinal(),
				width, height, rawData, rawOffset, rawLength, isKeyFrame);
	}

	public int enableAudio(boolean enableAudio) {
		return nativeenableAudio(enableAudio);
	}

	public int enableVideo(boolean enableVideo) {
		return nativeenableVideo(enableVideo);
	}

	/**
	 * Each call replaces listener4cb, including with null, which silences status and error events;
	 * the native listener is created and registered only on the first call, and dispose frees it.
	 */
	public int setListener(Listener listener) {
		Tlog.d(TAG, "setListener, nativeRoom:" + nativeobj
				+ ",listener:" + listener);
		this.listener4cb = listener;
		if (0 == nativeListener) {
			nativeListener = nativeCreateListener((Listener) listener4native);
			nativesetListener(nativeListener);
		}
		Tlog.v(TAG, "setListener, out:");
		return 0;
	}


	private native int nativejoin(User user);

	private native boolean nativeisWorking();

	private native int nativeinputPCMFrame(long handle, int flags,
			int timestamp, byte[] pcmData, int pcmLength);

	private native int nativeinputAACFrame(long handle, int flags,
			int timestamp, byte[] aacData, int aacOffset, int aacLength);

	private native int nativeinput264Frame(long handle, int flags,
			int timestamp, byte[] view264Data, int view264Length);

	private native int nativeinputRAWFrame(long handle, int rawFmt, int width,
			int height, byte[] rawData, int rawOffset, int rawLength,
			boolean isKeyFrame);

	private native int nativeenableAudio(boolean enable);

	private native int nativeenableVideo(boolean video);

	private native int nativesetListener(long nativelistener);

	private static native int nativeinitEngine(
			EngineInitResultListener callback, String severuri, String appkey,
			String appsecret);

	private static native int nativeuninitEngine();

	private static native boolean nativeisEngineWorking();

	private static native long nativeobtain(String roomid);

	private static native void nativerelease(long native0);

	private static native long nativeCreateListener(Listener listener);

	private static native void nativeFreeListener(long uptr);

	public static String getErrorMessage(int ret) {
		return AVDEngine.getErrorMessage(ret);
	}

	public static int setLogParams(String logdir, String prefix) {
		return AVDEngine.instance().setLogParams(logdir, prefix);
	}

	/**
	 * Disposes every cached instance before nativeuninitEngine, then drops the static engine
	 * references so a later initEngine builds a fresh Handler and SDKEngineListener.
	 */
	public static int uninitEngine() {
		Tlog.i(TAG, "uninitEngine,");
		clearImporters();
		int ret = nativeuninitEngine();
		appcontext = null;

		engine_cb = null;
		engine_listenerHandler = null;
		engine_listener4native = null;
		Tlog.i(TAG, "uninitEngine, end.");
		return ret;
	}
}
