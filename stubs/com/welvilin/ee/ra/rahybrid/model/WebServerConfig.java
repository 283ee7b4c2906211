// Stand-in for the hybrid web SDK (com.welvilin.ee.ra.rahybrid; not served by Maven Central): the
// settings of the local server that hosts a web content bundle for the WebView.
package com.welvilin.ee.ra.rahybrid.model;

/** Where a hosted content bundle is served from. */
public class WebServerConfig {
}
