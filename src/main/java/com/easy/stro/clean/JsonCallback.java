package com.easy.stro.clean;

import java.io.IOException;

/** Receives the outcome of BaseRequest.executeAsync. */
public interface JsonCallback {
    void onFailure(BaseRequest request, IOException error);

    void onResponse(BaseRequest request, JsonResponse response);
}
