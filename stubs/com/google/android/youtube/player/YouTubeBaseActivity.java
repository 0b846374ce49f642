/* Stand-in for the YouTube Android Player API, which no registry serves: only the members the app calls. */
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}
