// Stand-in for the support library's AppCompatActivity, which Maven Central does not serve:
// a plain Activity and nothing more.
package android.support.v7.app;

import android.app.Activity;

/**
 * Unlike the support library class, this adds nothing to Activity.
 */
public class AppCompatActivity extends Activity {
}
