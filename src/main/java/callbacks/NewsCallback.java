package callbacks;

import com.selraren.telugulivenews.beans.NotificationDataList;

/**
 * Receives the notifications feed, or the failure's message.
 */
public interface NewsCallback {
    void onDataLoaded(NotificationDataList newsDataList);

    void onError(String msg);
}
