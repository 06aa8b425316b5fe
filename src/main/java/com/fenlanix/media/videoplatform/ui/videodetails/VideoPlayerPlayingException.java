/*
 * Checked exception that carries only a message, with no cause or extra fields.
 */
package com.fenlanix.media.videoplatform.ui.videodetails;

public class VideoPlayerPlayingException extends Exception {
        public VideoPlayerPlayingException(String message) {
            super(message);
        }
    }
