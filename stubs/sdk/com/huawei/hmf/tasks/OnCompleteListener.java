// Stand-in for Huawei's HMF tasks (com.huawei.hmf.tasks), which are not served: the listener told
// when a Task completes.
package com.huawei.hmf.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
