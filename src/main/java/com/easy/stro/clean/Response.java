package com.easy.stro.clean;

/** The result of one ImageRequest load, handed to the request's Callback (see NetworkResponse). */
public interface Response {
}
