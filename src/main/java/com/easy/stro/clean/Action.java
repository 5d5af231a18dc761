package com.easy.stro.clean;

/** One step of an ImageRequest, run in turn from the request's queue by QueueDrainRunnable. */
public interface Action {
    /** Names the step to the request's RequestListener. */
    String getTag();

    void execute(ImageRequest request) throws Exception;
}
