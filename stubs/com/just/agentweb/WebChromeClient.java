// Stand-in for AgentWeb (com.just.agentweb): the WebChromeClient callers subclass; a plain android.webkit.WebChromeClient.
package com.just.agentweb;

public class WebChromeClient extends android.webkit.WebChromeClient {
}
