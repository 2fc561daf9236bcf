// Stand-in for AgentWeb (com.just.agentweb): the WebViewClient callers subclass; a plain android.webkit.WebViewClient.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
