package callbacks;

import com.selraren.telugulivenews.beans.RasiDataList;

/**
 * Receives the rasi feed, or the failure's message.
 */
public interface RasiCallback {
    void onDataLoaded(RasiDataList rasiList);

    void onError(String msg);
}
