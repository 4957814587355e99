package android.support.v7.app;

import android.app.Activity;

/**
 * Stand-in for the support library's AppCompatActivity, which is not served here: MainActivity
 * calls only members of Activity.
 */
public class AppCompatActivity extends Activity {
}
