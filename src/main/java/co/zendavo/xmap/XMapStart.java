/*
 * Swaps one screen between an input form (text field and button) and a WebView that shows a map
 * page for the entered value. The button hides the form, shows the WebView and loads the page. The
 * Back key reverses that swap while the map is visible. Page load progress goes to the window's
 * progress bar, and the title shows the entered value. The logo button opens the site in an
 * outside browser, and the menu offers an About dialog.
 */
package co.zendavo.xmap;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

public class XMapStart extends Activity {
// elements in the xml file
EditText txtXmapNum;
WebView wvMain;
Button btnXmapView;
ImageButton imgxmapco;
// normal variables
int XmapNum;
public void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
// Window features must be requested before setContentView, or Android throws.
getWindow().requestFeature(Window.FEATURE_PROGRESS);
setContentView(R.layout.main);
// initialising elements
getWindow().setFeatureInt(Window.FEATURE_PROGRESS,
Window.PROGRESS_VISIBILITY_ON);
txtXmapNum = findViewById(R.id.txtXmapNum);
btnXmapView = findViewById(R.id.btnXmapView);
wvMain = findViewById(R.id.wvMain);
imgxmapco = findViewById(R.id.imgxmapco);
// to allow Javascript inside mobile web page.
wvMain.getSettings().setJavaScriptEnabled(true);
// button click event
btnXmapView.setOnClickListener(new View.OnClickListener() {
public void onClick(View v) {
if (txtXmapNum.getText() != null) {
txtXmapNum.setVisibility(View.GONE);
btnXmapView.setVisibility(View.GONE);
wvMain.setVisibility(View.VISIBLE);
// Uri.encode escapes the typed text so spaces or ampersands cannot break the query, for example "a
// b" is sent as "a%20b".
wvMain.loadUrl("http://map-service.example/android_xmap_show.php?x=" + Uri.encode(txtXmapNum.getText().toString()));
}
}
});
imgxmapco.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View view) {
Uri uriUrl = Uri.parse("http://map-service.example");
Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
startActivity(launchBrowser);
}
});
// Held as a final local so the anonymous client below can reach this Activity.
final Activity start= this;
wvMain.setWebChromeClient(new WebChromeClient() {
public void onProgressChanged(WebView view, int progress) {
start.setTitle("XMap:" + txtXmapNum.getText());
// The Activity progress scale runs 0 to 10000, while the client reports 0 to 100, so 50 becomes
// 5000.
start.setProgress(progress * 100);
}
});
}
// create a new menu
public boolean onCreateOptionsMenu(Menu menu){
menu.add(Menu.FIRST,Menu.FIRST,Menu.NONE,"About").setIcon(R.drawable.about);
return true;
}
public boolean onOptionsItemSelected(MenuItem item){
switch(item.getItemId()){
// Menu.FIRST is both the group and the id of the single item added in onCreateOptionsMenu.
case Menu.FIRST:
String txtabout= "GTUG Jeddah \n Hackathon day";
new AlertDialog.Builder(this)
.setTitle("About V3.0")
.setMessage(txtabout)
.setIcon(R.drawable.about)
.setNeutralButton("OK",null)
.show();
return true;
}
return super.onOptionsItemSelected(item);
}
public boolean onKeyDown(int keyCode, KeyEvent event) {
// Back is only taken over while the map shows, and then it switches views instead of going back in
// WebView history. Otherwise the default handling applies.
if ((keyCode == KeyEvent.KEYCODE_BACK) && wvMain.isShown()) {
// if we are on map go to input screen
wvMain.setVisibility(View.GONE);
txtXmapNum.setVisibility(View.VISIBLE);
btnXmapView.setVisibility(View.VISIBLE);
return true;
}
return super.onKeyDown(keyCode, event);
}
}
