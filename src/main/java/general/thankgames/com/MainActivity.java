/*
 * Hosts the Cordova web app in one activity. It first applies the app theme and shows a dark
 * full-screen layout, then runs Cordova's setup and locks the orientation by screen size. It may
 * send the task to the background, and it loads the launch URL on the main thread after a short
 * delay.
 */
package general.thankgames.com;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;

import org.apache.cordova.CordovaActivity;

public class MainActivity extends CordovaActivity {

    /**
     * Masks the size bits of screenLayout, so LARGE and XLARGE screens return true and SMALL or
     * NORMAL ones return false.
     */
    private boolean isTablet(Context context) {
        // Screen size class LARGE or bigger counts as a tablet
        if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
            return true;
        }
        return false;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Each uncaught exception is passed unchanged to the default handler that was set before
        // this one.
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                previous.uncaughtException(t, e);
            }
        });


        this.setTheme(R.style.MyTheme);
        this.getApplication().setTheme(R.style.MyTheme);
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT)
        );
        linearLayout.setBackgroundColor(Color.parseColor("#202020"));
        setContentView(linearLayout);

        super.onCreate(bundle);

        // Tablets are locked to landscape and phones to portrait.
        if (isTablet(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }



        Bundle extras = this.getIntent().getExtras();
        // If the extra is absent it defaults to false; when it is true, the whole task moves
        // behind other tasks.
        if (extras != null && extras.getBoolean("cdvStartInBackground", false)) {
            moveTaskToBack(true);
        }


        // The worker thread only posts the work. loadUrl and setImmersiveUiVisibility run on the
        // UI thread about 100 ms later.
        new Thread(new Runnable() {
            public void run() {
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadUrl(launchUrl);
                        setImmersiveUiVisibility();
                    }
                }, 100);
            }}).start();

    }
}
