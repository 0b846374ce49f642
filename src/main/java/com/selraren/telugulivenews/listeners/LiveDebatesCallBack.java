/*
 * Callback through which a finished debates load hands back its NewsDebatesList.
 */
package com.selraren.telugulivenews.listeners;

import com.selraren.telugulivenews.beans.NewsDebatesList;

public interface LiveDebatesCallBack {
    void onDebatesLoaded(NewsDebatesList newsDataList);
}
