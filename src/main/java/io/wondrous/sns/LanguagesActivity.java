/*
 * Lists the languages passed in the start intent, sorted by name, with those passed as selected
 * already marked, and returns the selection when the save item is chosen. createIntent packs both
 * arrays as extras. onCreate sets the layout and calls loadLanguages, which puts a
 * LanguagesAdapter on the recycler view. The save handler reads the adapter's selected set back
 * into the result intent.
 */
package io.wondrous.sns;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.recyclerview.widget.RecyclerView;

import androidx.collection.ArraySet;

import lib.live.streaming.adapter.LanguagesAdapter;
import io.wondrous.sns.util.Language;
import com.aa.swipe.R;
import lib.live.streaming.res.Layouts;
import lib.live.streaming.res.Menus;

import io.wondrous.sns.fragment.SnsActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class LanguagesActivity extends SnsActivity {

    public LanguagesAdapter adapter;

    private static String LANGUAGES_EXTRA = "languages";
    private static String SELECTED_LANGUAGES_EXTRA = "selected_languages";

    /**
     * Both arrays travel as Serializable extras, and loadLanguages reads them back as Object
     * arrays.
     */
    public static Intent createIntent(Context context, Language[] languages, Language[] selectedLanguages) {
        Intent intent = new Intent(context, LanguagesActivity.class);
        intent.putExtra(LANGUAGES_EXTRA, languages);
        intent.putExtra(SELECTED_LANGUAGES_EXTRA, selectedLanguages);
        return intent;
    }

    public final void loadLanguages() {
        r().r(true);
        Bundle extras = getIntent().getExtras();

        // A missing or wrongly typed language list fails at once with an exception.
        if (extras == null || !(extras.getSerializable(LANGUAGES_EXTRA) instanceof Object[])) {
            throw new IllegalStateException("No Languages.");
        }

        Object[] languagesObj = (Object[]) extras.getSerializable(LANGUAGES_EXTRA);
        List<Language> languages = new ArrayList<>(languagesObj.length);
        // Elements that are not Language instances are skipped, so the list may be shorter than
        // the array.
        for (Object obj : languagesObj) {
            if (obj instanceof Language) {
                languages.add((Language) obj);
            }
        }

        // String.compareTo is case-sensitive, so a name starting with an uppercase letter sorts
        // before one starting in lowercase, e.g. Zulu before arabic.
        Collections.sort(languages, (o1, o2) -> o1.getName().compareTo(o2.getName()));

        Set<Language> selected = new ArraySet<>();
        Object[] selectedObj = (Object[]) extras.getSerializable(SELECTED_LANGUAGES_EXTRA);
        // A null or empty selection leaves every language unselected; duplicates collapse in the
        // set.
        if (selectedObj != null && selectedObj.length > 0) {
            for (Object obj : selectedObj) {
                if (obj instanceof Language) {
                    selected.add((Language) obj);
                }
            }
        }

        adapter = new LanguagesAdapter(languages, selected);

        ((RecyclerView) findViewById(R.id.sns_live_languages_recycler_view)).setAdapter(adapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before loadLanguages, which looks up the recycler view in it.
        setContentView(Layouts.sns_activity_languages);
        loadLanguages();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(Menus.sns_languages_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (itemId == R.id.menu_save) {
            Intent resultIntent = new Intent();
            Set<Language> languages = adapter.getSelectedLanguages();
            // Returned under the same extra key the selection came in on, as a Language array.
            resultIntent.putExtra(SELECTED_LANGUAGES_EXTRA, (Serializable) languages.toArray(new Language[languages.size()]));
            setResult(RESULT_OK, resultIntent);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
