/*
 * Receives an API call's outcome: a completion signal, a typed success body, or a failure code
 * with its message.
 */
package com.valrira.physicalsc.callback;

import com.valrira.physicalsc.baseclass.BaseResponse;

public interface APICallback<T extends BaseResponse> {
    void onCompleted();

    void onSuccess(T data);

    void onFailure(int code, String msg);
}
