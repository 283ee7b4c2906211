/*
 * Abstract type with no members; it can be extended but not instantiated.
 */
package com.evtetec.wdpro.support.video;

public abstract class VideoPlayerBase {

}
