/*
 * Robolectric tests for the XMapStart activity. They check that it switches between an input
 * screen and a web view showing the map, and what the back key does on each screen. They also
 * cover the logo's view intent and the about dialog opened from the options menu.
 */
package co.zendavo.xmap;

import static android.view.View.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.view.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class XMapStartTest {
/**
 * JUnit makes a new test instance for each test method, so every test gets a freshly created and
 * resumed activity.
 */
XMapStart start = Robolectric.buildActivity(XMapStart.class).setup().get();

/**
 * The input value is checked on both the text field and the button, and the map value on the web
 * view.
 */
void assertScreen(int input, int map) {
assertEquals(input, start.txtXmapNum.getVisibility());
assertEquals(input, start.btnXmapView.getVisibility());
assertEquals(map, start.wvMain.getVisibility());
}

@Test public void startShowsInput() {
assertScreen(VISIBLE, GONE);
}

@Test public void viewLoadsMap() {
start.txtXmapNum.setText("12 34");
start.btnXmapView.performClick();
assertScreen(GONE, VISIBLE);
assertTrue(start.wvMain.getSettings().getJavaScriptEnabled());
// The space in "12 34" appears as %20 in the query string.
assertEquals("http://map-service.example/android_xmap_show.php?x=12%2034", shadowOf(start.wvMain).getLastLoadedUrl());
// A progress callback is fired by hand so the activity updates its title, which shows the typed
// text unencoded.
shadowOf(start.wvMain).getWebChromeClient().onProgressChanged(start.wvMain, 50);
assertEquals("XMap:12 34", start.getTitle().toString());
}

@Test public void backReturnsToInput() {
start.btnXmapView.performClick();
// While the map is showing, the first back press is consumed and returns to the input screen. A
// second back, sent as key down then key up, finishes the activity.
assertTrue(start.onKeyDown(KeyEvent.KEYCODE_BACK, null));
assertScreen(VISIBLE, GONE);
for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) start.dispatchKeyEvent(new KeyEvent(action, KeyEvent.KEYCODE_BACK));
assertTrue(start.isFinishing());
}

@Test public void logoOpensMapService() {
start.imgxmapco.performClick();
Intent intent = shadowOf(start).getNextStartedActivity();
assertEquals(Intent.ACTION_VIEW, intent.getAction());
assertEquals("http://map-service.example", intent.getDataString());
}

@Test public void aboutShowsDialog() {
Menu menu = new RoboMenu(start);
start.onCreateOptionsMenu(menu);
// The about item is looked up by the id Menu.FIRST.
MenuItem about = menu.findItem(Menu.FIRST);
assertNotNull(about.getIcon());
start.onOptionsItemSelected(about);
AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
assertEquals("About V3.0", shadowOf(dialog).getTitle());
assertEquals("GTUG Jeddah \n Hackathon day", shadowOf(dialog).getMessage());
assertEquals("OK", dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getText());
}
}
