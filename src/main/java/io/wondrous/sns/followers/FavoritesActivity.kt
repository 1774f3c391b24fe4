/*
 * Hosts FavoritesFragment in android.R.id.content, with an up button in the action bar.
 * createIntent packs the optional tab into the intent extras through
 * FavoritesFragment.argumentsFor. onCreate then passes those same extras to the fragment as its
 * arguments, so the chosen tab reaches the fragment unchanged.
 */
package io.wondrous.sns.followers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import com.meetme.util.android.FragmentBuilder
import io.wondrous.sns.fragment.SnsActivity

class FavoritesActivity : SnsActivity() {

    companion object {
        @JvmStatic
        fun createIntent(context: Context, tab: FavoritesTab?): Intent {
                return Intent(context, FavoritesActivity::class.java).apply {
                    putExtras(FavoritesFragment.argumentsFor(tab))
                }
            }
    }
    private lateinit var fragment: FavoritesFragment

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        fragment = FragmentBuilder.builder(this)
                .activity(this)
                .add(FavoritesFragment.newInstance().apply {
                    arguments = intent.extras
                })
                .findOrAdd<FavoritesFragment>(android.R.id.content)
    }

    /**
     * The up arrow acts like the back button, closing this screen instead of navigating to a
     * parent activity.
     */
    override fun onOptionsItemSelected(item: MenuItem) = when(item.itemId) {
        android.R.id.home -> {
            super.onBackPressed()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }
}
