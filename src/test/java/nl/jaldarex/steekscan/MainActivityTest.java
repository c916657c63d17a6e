/*
 * Robolectric test of the launcher entry. It checks that the package's launcher intent resolves to
 * MainActivity with the splash theme and launcher icon. It then checks that the created activity
 * runs under the app theme with the app title.
 */
package nl.jaldarex.steekscan;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

  @Test
  public void launcherStartsMainActivityInAppTheme() {
    Application app = RuntimeEnvironment.getApplication();
    // Limiting the launcher query to this package means only this app's launcher activity can
    // match.
    Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setPackage(app.getPackageName());
    ActivityInfo info = app.getPackageManager().resolveActivity(launch, 0).activityInfo;
    assertEquals(MainActivity.class.getName(), info.name);
    assertEquals(R.style.Theme_App_SplashScreen, info.theme);
    assertEquals(R.mipmap.ic_launcher, info.getIconResource());

    // setup drives create, start and resume, so the theme read afterwards is the one set in
    // onCreate, not the splash theme declared for launch.
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    assertEquals(R.style.AppTheme, activity.getThemeResId());
    assertEquals("Steekscan", activity.getTitle().toString());
  }
}
