// Stand-in for the Queue-it Android SDK (com.queue-it.androidsdk:library-androidx): Error.
package com.queue_it.androidsdk;

public enum Error {
    NETWORK_ERROR, SSL_ERROR
}
