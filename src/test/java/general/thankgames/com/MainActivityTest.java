/*
 * Robolectric tests of how MainActivity starts up: its theme and dark root layout, the Cordova
 * start page read from config, orientation chosen by screen size, the optional start in the
 * background, and a WebView that loads the start page after a delay in immersive mode. Every test
 * builds a fresh activity through launch, so whatever class the manifest names as launcher is
 * exercised.
 */
package general.thankgames.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.time.Duration;

import org.apache.cordova.Config;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final String START_PAGE = "file:///android_asset/www/index.html";

    // Creates the activity that the manifest's launcher intent names, as Android's launcher does.
    static MainActivity launch(Bundle extras) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (extras != null) {
            intent.putExtras(extras);
        }
        // asSubclass throws if the launcher component is not a MainActivity; create() runs only
        // onCreate, not start or resume.
        Class<? extends MainActivity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(MainActivity.class);
        return Robolectric.buildActivity(launcher, intent).create().get();
    }

    @Test
    public void launchSetsThemeAndDarkLayoutAndStartsCordovaFromConfig() throws Exception {
        // The recording handler is installed before launch so that the later call proves the
        // default handler left in place after onCreate still passes uncaught errors through to
        // this one.
        Error crash = new Error();
        Throwable[] seen = {null};
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> seen[0] = e);
        MainActivity activity = launch(null);
        assertEquals(R.style.MyTheme, activity.getThemeResId());
        View layout = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // Opaque dark grey in ARGB form; the cast fails if the background is not a plain colour.
        assertEquals(0xff202020, ((ColorDrawable) layout.getBackground()).getColor());
        assertEquals(START_PAGE, Config.getStartUrl());
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(null, crash);
        assertEquals(crash, seen[0]);
    }

    @Test
    public void tabletsLockToLandscapeAndPhonesToPortrait() throws Exception {
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, launch(null).getRequestedOrientation());
        // The first launch ran with default phone qualifiers; only launches after this line see a
        // large screen.
        RuntimeEnvironment.setQualifiers("large");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, launch(null).getRequestedOrientation());
    }

    @Test
    public void startsInBackgroundOnlyWhenAsked() throws Exception {
        Bundle extras = new Bundle();
        assertFalse(shadowOf(launch(null)).isTaskMovedToBack());
        // An extras bundle without the flag must not send the task to the back.
        assertFalse(shadowOf(launch(extras)).isTaskMovedToBack());
        extras.putBoolean("cdvStartInBackground", true);
        assertTrue(shadowOf(launch(extras)).isTaskMovedToBack());
    }

    @Test
    public void startPageLoadsImmersiveAbout100msAfterOnCreate() throws Exception {
        MainActivity activity = launch(null);
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Waits until onCreate's thread has posted the deferred start.
        for (int wait = 0; wait < 5000 && looper.getNextScheduledTaskTime().isZero(); wait++) {
            Thread.sleep(1);
        }
        // After 99 ms the view with id 100 must still be absent, and one more millisecond must
        // bring it, which pins the delay to exactly 100 ms.
        looper.idleFor(Duration.ofMillis(99));
        assertNull(activity.findViewById(100));
        looper.idleFor(Duration.ofMillis(1));
        assertEquals(START_PAGE, shadowOf((WebView) activity.findViewById(100)).getLastLoadedUrl());
        int immersive = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        // Masking checks that both flags are set and ignores any other visibility bits.
        assertEquals(immersive, activity.getWindow().getDecorView().getSystemUiVisibility() & immersive);
    }
}
