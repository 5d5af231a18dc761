/*
 * Drains an ImageRequest's pending action queue until it is empty, running each action between
 * listener start and finish notifications. A failure anywhere reports a RequestError with code
 * 2000, discards the remaining actions and sends one finish notification tagged exception.
 */
package com.easy.stro.clean;

public final class QueueDrainRunnable implements Runnable {
    public final ImageRequest request;
    public QueueDrainRunnable(ImageRequest request) {
        this.request = request;
    }

    @Override
    public final void run() {
        try {
            while (true) {
                this.request.getClass();
                Action action = (Action) this.request.pendingActions.poll();
                if (action == null) {
                    this.request.getClass();
                    return;
                }
                // The listener is read again before and after each action, so a listener swapped
                // in by an action takes effect at once.
                RequestListener startListener = this.request.listener;
                if (startListener != null) {
                    startListener.onStart(action.getTag(), this.request);
                }
                action.execute(this.request);
                RequestListener finishListener = this.request.listener;
                if (finishListener != null) {
                    finishListener.onFinish(action.getTag(), this.request);
                }
            }
        } catch (Throwable e) {
            ImageRequest request = this.request;
            String message = e.getMessage();
            request.getClass();
            new RequestError(2000, message, e).report(request);
            request.pendingActions.clear();
            ImageRequest request1 = this.request;
            RequestListener listener = request1.listener;
            if (listener != null) {
                listener.onFinish("exception", request1);
            }
        }
    }
}
