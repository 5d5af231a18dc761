package com.easy.stro.clean;

import java.io.IOException;

public interface HttpCall extends Cloneable {
    HttpRequest request();
    HttpResponse execute() throws IOException;
    void enqueue(Callback responseCallback);
}
