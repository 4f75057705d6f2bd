package com.peltenor.project.okhttp;

/** Body of a list request; Http sends it as OO3-encoded JSON. */
public class BaseGetRequest {
}
