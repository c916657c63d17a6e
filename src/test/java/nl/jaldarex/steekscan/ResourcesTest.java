/*
 * Robolectric checks on the compiled resource table. Each generated R id must map back to its own
 * type and entry name. Selected strings, integers, colours and splash-theme attributes must
 * resolve to expected values. The bundled raw font must begin with the TrueType signature.
 */
package nl.jaldarex.steekscan;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import android.content.res.TypedArray;
import java.io.InputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

  private final Resources res = RuntimeEnvironment.getApplication().getResources();

  @Test
  public void everyIdOfRNamesItsResource() throws Exception {
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getDeclaredFields()) {
        int id = field.getInt(null);
        // Style entries keep their dots in the resource table while R fields use underscores, so
        // Theme_App_SplashScreen is compared as Theme.App.SplashScreen; other types use the field
        // name unchanged.
        String name = type == R.style.class ? field.getName().replace('_', '.') : field.getName();
        // The nested R class name, such as string or style, must equal the type name the table
        // reports for the id.
        assertEquals(name, type.getSimpleName(), res.getResourceTypeName(id));
        assertEquals(name, res.getResourceEntryName(id));
      }
    }
  }

  @Test
  public void valuesAndThemes() {
    assertEquals("Steekscan", res.getString(R.string.app_name));
    assertEquals("localhost", res.getString(R.string.react_native_dev_server_ip));
    assertEquals(8081, res.getInteger(R.integer.react_native_dev_server_port));
    // 0xff023c69 is an opaque ARGB colour; as a Java int literal it is negative, matching the
    // signed int getColor returns.
    assertEquals(0xff023c69, res.getColor(R.color.colorPrimary, null));
    Resources.Theme theme = res.newTheme();
    theme.applyStyle(R.style.Theme_App_SplashScreen, true);
    // Indexes in the returned TypedArray follow this array's order, so index 0 is windowNoTitle
    // and index 4 the animated splash icon.
    TypedArray a = theme.obtainStyledAttributes(new int[] {android.R.attr.windowNoTitle,
        android.R.attr.editTextBackground, android.R.attr.colorPrimary,
        android.R.attr.windowSplashScreenBackground, android.R.attr.windowSplashScreenAnimatedIcon});
    assertEquals(true, a.getBoolean(0, false));
    assertEquals(R.drawable.rn_edit_text_material, a.getResourceId(1, 0));
    assertEquals(R.color.colorPrimary, a.getResourceId(2, 0));
    assertEquals(R.color.splashscreen_background, a.getResourceId(3, 0));
    assertEquals(R.drawable.splashscreen_logo, a.getResourceId(4, 0));
  }

  @Test
  public void rawFontIsTrueType() throws Exception {
    try (InputStream in = res.openRawResource(R.raw.node_modules_expogooglefonts_inter_400regular_inter_400regular)) {
      // TrueType fonts start with sfnt version 0x00010000, so the first four bytes must be 0, 1,
      // 0, 0; a shorter stream returns fewer bytes and fails the comparison.
      assertArrayEquals(new byte[] {0, 1, 0, 0}, in.readNBytes(4));
    }
  }
}
