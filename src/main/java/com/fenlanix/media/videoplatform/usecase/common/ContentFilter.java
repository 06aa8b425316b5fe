/*
 * Enum of three content filter values: ALL, VIDEOS and GAMES.
 */
package com.fenlanix.media.videoplatform.usecase.common;

public enum ContentFilter {
    ALL, VIDEOS, GAMES
}
