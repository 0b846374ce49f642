/*
 * Callback through which a finished live-news load hands back its NewsDataList.
 */
package com.selraren.telugulivenews.listeners;

import com.selraren.telugulivenews.beans.NewsDataList;

public interface LiveNewsCallBack {
    void onNewsLoaded(NewsDataList newsDataList);
}
