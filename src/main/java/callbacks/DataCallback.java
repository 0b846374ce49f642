package callbacks;

import com.selraren.telugulivenews.beans.FestivalsList;

/**
 * Receives the festivals feed, or the failure's message.
 */
public interface DataCallback {
    void onFailure(String error);

    void onFestivalsDownload(FestivalsList festivalsList);
}
