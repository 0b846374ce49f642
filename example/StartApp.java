/*
 * The README's start command: starts the app as Android would, here under Robolectric (not a test).
 * It serves a feed folder with the stand-in, points the app at it, does the host's part (the
 * application, the manifest's content providers, the main looper), starts SplashActivity or the
 * activity and string extras named, follows each activity that a screen starts, then prints the
 * screen shown and saves a PNG of it under target/.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.provider.FirebaseInitProvider;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import feedserver.FeedServer;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        // The first word names the activity and each later word is a key=value string extra. For
        // example "MainActivity tab=2" launches MainActivity with extra tab "2". An unset or blank
        // property splits to [""], so args[0].isEmpty() picks SplashActivity.
        String[] args = System.getProperty("start.args", "").trim().split("\\s+");
        FeedServer feedServer = new FeedServer(new File(System.getProperty("start.feeds", "stubs/feedserver/sample")));
        // start() returns the server's address, which is published under the property before the
        // application exists.
        System.setProperty("telugulivenews.server", feedServer.start());
        try {
            Application app = RuntimeEnvironment.getApplication();
            // The manifest's providers are created by hand, each under an authority built from the
            // package name plus its fixed suffix.
            Robolectric.setupContentProvider(PicassoProvider.class, app.getPackageName() + ".com.squareup.picasso");
            Robolectric.setupContentProvider(FirebaseInitProvider.class, app.getPackageName() + ".firebaseinitprovider");
            // Drains work that the application and providers posted to the main looper before any
            // screen starts.
            settle();
            Intent intent = new Intent().setClassName(app, activityNamed(app, args[0].isEmpty() ? "SplashActivity" : args[0]));
            for (int i = 1; i < args.length; i++) {
                // Each extra is split at its first '=', so "k=a=b" gives key "k" and value "a=b".
                // A word with no '=' makes indexOf return -1, and substring(0, -1) throws.
                intent.putExtra(args[i].substring(0, args[i].indexOf('=')), args[i].substring(args[i].indexOf('=') + 1));
            }
            Activity activity = launch(intent);
            // Follows at most ten hops, so a screen that keeps starting others still ends.
            // peekNextStartedActivity looks without consuming, and getNextStartedActivity then
            // takes that same intent. The walk stops on no intent, an implicit intent, or a
            // component in another package.
            for (int hops = 0; hops < 10; hops++) {
                settle();
                Intent next = shadowOf(activity).peekNextStartedActivity();
                if (next == null || next.getComponent() == null || !app.getPackageName().equals(next.getComponent().getPackageName())) {
                    break;
                }
                activity = launch(shadowOf(activity).getNextStartedActivity());
            }
            System.out.println("Screen: " + activity.getClass().getName());
            printTexts(activity.getWindow().getDecorView());
            View decor = activity.getWindow().getDecorView();
            // The decor's width and height come from the layout pass that setup() ran.
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            // The file is named after the last screen's simple class name, and target/ must
            // already exist for FileOutputStream to open it.
            File png = new File("target/" + activity.getClass().getSimpleName() + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Picture: " + png.getPath());
        } finally {
            // Stops the server even when launching or drawing throws.
            feedServer.stop();
        }
    }

    /**
     * Accepts the exact class name or any name ending in "." plus it, so "SplashActivity" finds
     * its fully qualified entry. The first match in the manifest's order wins, and no match
     * throws.
     */
    private static String activityNamed(Application app, String name) throws PackageManager.NameNotFoundException {
        for (ActivityInfo info : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            if (info.name.equals(name) || info.name.endsWith("." + name)) {
                return info.name;
            }
        }
        throw new IllegalArgumentException("no activity " + name);
    }

    @SuppressWarnings("unchecked")
    private static Activity launch(Intent intent) throws ClassNotFoundException {
        // The cast is unchecked because forName yields Class<?>. setup() drives the activity
        // through create, start and resume, as a launch would.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs the main looper for five seconds of its clock, letting the replies come in meanwhile. */
    private static void settle() throws InterruptedException {
        // 100 rounds of 50 ms advance the looper's clock 5 s. The 20 ms real sleep in each round,
        // 2 s in all, gives background threads time to post their replies.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    /**
     * Depth-first walk printing each non-empty text, indented two spaces. isShown also checks
     * ancestors, so a hidden view skips its whole subtree.
     */
    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
