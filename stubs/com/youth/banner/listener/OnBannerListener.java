// Stand-in for Banner v1 (com.youth.banner): only the members this app calls.
package com.youth.banner.listener;

public interface OnBannerListener {

    void OnBannerClick(int position);
}
