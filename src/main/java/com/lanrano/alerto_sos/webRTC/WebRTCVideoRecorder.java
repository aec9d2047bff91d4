/*
 * Declares a public class in this package with no fields or methods.
 */
package com.lanrano.alerto_sos.webRTC;

public class WebRTCVideoRecorder {

}
