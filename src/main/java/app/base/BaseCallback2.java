package app.base;

import app.net.base.BaseCallback;
import app.net.callback.CallHandle;
import retrofit2.Call;

/**
 * A BaseCallback that holds its call: execute enqueues it with this callback.
 */
public abstract class BaseCallback2<T> extends BaseCallback<T> {

    private final Call<T> call;

    public BaseCallback2(CallHandle handle, Call<T> call, Object req) {
        this(handle, call, req, null);
    }

    public BaseCallback2(CallHandle handle, Call<T> call, Object req, String tag) {
        super(handle, req, tag);
        this.call = call;
    }

    public void execute() {
        call.enqueue(this);
    }
}
