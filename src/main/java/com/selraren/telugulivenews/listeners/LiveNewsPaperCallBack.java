/*
 * Callback through which a finished newspaper load hands back its NewsPaperDataList.
 */
package com.selraren.telugulivenews.listeners;

import com.selraren.telugulivenews.beans.NewsPaperDataList;

public interface LiveNewsPaperCallBack {
    void onNewsPaperLoaded(NewsPaperDataList newsPaperDataList);
}
