package com.easy.stro.clean;

public final class QueueDrainRunnable implements Runnable {
    public final ImageRequest service;
    public QueueDrainRunnable(ImageRequest request) {
        service = request;
    }

    @Override
    public final void run() {
        try {
            while (true) {
                this.service.getClass();
                Action action = (Action) this.service.pendingActions.poll();
                if (action == null) {
                    this.service.getClass();
                    return;
                }
                RequestListener listener = this.service.transformation;
                if (listener != null) {
                    listener.onStart(action.getTag(), this.service);
                }
                action.execute(this.service);
                RequestListener listener1 = this.service.transformation;
                if (listener1 != null) {
                    listener1.onFinish(action.getTag(), this.service);
                }
            }
        } catch (Throwable e) {
            ImageRequest request = this.service;
            String message = e.getMessage();
            request.getClass();
            new RequestError(2000, message, e).report(request);
            request.pendingActions.clear();
            ImageRequest request1 = this.service;
            RequestListener listener = request1.transformation;
            if (listener != null) {
                listener.onFinish("exception", request1);
            }
        }
    }
}
