/*
 * Hosts the levels info fragment full-screen and passes it a theme attribute taken from the launch
 * intent. The up button acts like back.
 */
package io.wondrous.sns.levels.info

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import androidx.annotation.AttrRes

import com.meetme.util.android.BundleBuilder
import com.meetme.util.android.FragmentBuilder

import io.wondrous.sns.fragment.SnsActivity

class LevelsInfoActivity : SnsActivity() {

    companion object {
        @JvmStatic
        fun createIntent(context: Context, @AttrRes levelsInfoStyleAttr: Int): Intent {
            return Intent(context, LevelsInfoActivity::class.java)
                    .putExtra("LevelsInfo.extra.attr", levelsInfoStyleAttr)
        }
    }

    private var fragment: LevelsInfoFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // A missing extra reads as 0, and then the activity closes without showing anything.
        val attr = BundleBuilder.getInt(intent.extras, "LevelsInfo.extra.attr", 0)
        if (attr == 0) {
            finish()
        } else {
            // findOrAdd reuses a fragment already in the content container, so a recreated
            // activity keeps its existing fragment.
            fragment = FragmentBuilder.builder(this)
                    .withActivity(this)
                    .withFragment(LevelsInfoFragment.newInstance(attr))
                    .findOrAdd(android.R.id.content) as LevelsInfoFragment
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
