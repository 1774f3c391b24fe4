/*
 * Lets the user pick languages from a list passed in the launching intent and returns the picks as
 * an activity result. The intent carries the full Language array and an optional preselection;
 * initUi reads both, sorts the list and hands both to LanguagesAdapter, which holds the selection.
 * Saving from the menu puts the adapter's selection back under the same key and finishes with
 * RESULT_OK, while Up goes back without a result.
 */
package io.wondrous.sns.live.filters

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.recyclerview.widget.RecyclerView
import io.wondrous.sns.fragment.SnsActivity
import io.wondrous.sns.ui.LanguagesAdapter
import io.wondrous.sns.util.Language
import com.aa.swipe.R

class LanguagesActivity : SnsActivity() {
    private lateinit var mAdapter: LanguagesAdapter

    private fun initUi() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Missing extras fail at once, and EXTRA_LANGUAGES must hold an Array of Language or the
        // casts below throw.
        val intent = intent.extras ?: throw IllegalArgumentException("Required value was null.")

        // Sorting uses String.compareTo on displayName, so the order is case-sensitive: "Zulu"
        // comes before "english".
        val languages: List<Language> = (intent.getSerializable(Const.EXTRA_LANGUAGES) as Array<*>)
            .map { it as Language }
            .toMutableList()
            .apply {
                // Soft sort for ease of use
                sortWith(Comparator { language1, language2 -> language1.displayName.compareTo(language2.displayName) })
            }

        // No initial selection is allowed by createIntent
        val selectedLanguages = (intent.get(Const.EXTRA_SELECTED_LANGUAGES) as Array<*>?)
            ?.map { it as Language }
            ?.toMutableSet() ?: mutableSetOf()

        // A null or absent selection extra becomes an empty set, so nothing starts selected.
        mAdapter = LanguagesAdapter(languages, selectedLanguages)

        findViewById<RecyclerView>(R.id.sns_live_languages_recycler_view)!!.adapter = mAdapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.sns_activity_languages)
        initUi()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.sns_languages_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when {
            item.itemId == android.R.id.home -> {
                // No result is set on this path, so the caller receives RESULT_CANCELED.
                onBackPressed()
                true
            }
            item.itemId == R.id.menu_save -> {
                val selected = mAdapter.getSelectedLanguages()
                // Reusing EXTRA_SELECTED_LANGUAGES lets the caller pass this array straight back
                // as initialSelectedItems on the next launch.
                val result = Intent().putExtra(Const.EXTRA_SELECTED_LANGUAGES, selected.toTypedArray())
                setResult(Activity.RESULT_OK, result)
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    object Const {
        const val EXTRA_LANGUAGES = "languages"
        const val EXTRA_SELECTED_LANGUAGES = "selected_languages"
    }

    companion object {

        @JvmStatic
        fun createIntent(
            context: Context,
            languages: Array<Language>,
            initialSelectedItems: Array<Language>?
        ) =
            Intent(context, LanguagesActivity::class.java).apply {
                putExtra(Const.EXTRA_LANGUAGES, languages)
                putExtra(Const.EXTRA_SELECTED_LANGUAGES, initialSelectedItems)
            }
    }
}
