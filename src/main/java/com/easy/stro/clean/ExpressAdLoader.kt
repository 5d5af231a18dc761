package com.easy.stro.clean

/** Loader side of an express ad; [eventReceived] is set once the ad reported an event. */
class ExpressAdLoader {
    var eventReceived = false
}
