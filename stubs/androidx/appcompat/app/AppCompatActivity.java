// Stand-in for AndroidX AppCompat's AppCompatActivity: a FragmentActivity (lifecycle, back
// dispatcher, result launchers, supportFragmentManager) on the framework's own theme.
package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {}
