/*
 * Lets a test show one fragment inside a real activity lifecycle. hostFragment builds a themed
 * activity, swaps the fragment into its content area and runs pending main-looper work.
 */
package com.midevan.apiserver

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.midevan.wsnb.R
import org.robolectric.Robolectric

/** Hosts a fragment under test, as the main activity hosts its tabs. */
class TestHostActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so views inflate with the app theme.
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
    }
}

fun hostFragment(fragment: Fragment): TestHostActivity {
    val activity = Robolectric.buildActivity(TestHostActivity::class.java).setup().get()
    activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()
    idle()
    return activity
}
