package com.peltenor.project.okhttp;

/** Body of a post request; Http sends it as OO3-encoded JSON. */
public class BasePostRequest {
}
