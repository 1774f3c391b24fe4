/*
 * The button's handler stores the seen flag through SpotlightBadgeManager, puts the same user
 * parcel under EXTRA_USER in a RESULT_OK intent and finishes. Leaving any other way sets no
 * result, so the caller gets RESULT_CANCELED and the seen flag is not stored. The screen has no
 * view models, so it reacts to no MVI state or commands.
 */
package com.aa.swipe.spotlight.notesintro.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.spotlight.SpotlightBadgeManager
import com.aa.swipe.R
import com.aa.swipe.model.User
import com.aa.swipe.mvi.vm.MviViewModel
import javax.inject.Inject

/**
 * The notes intro shown before a member's first note. No file held it; written from its callers
 * (NotesIntroInterstitialHiltActivity, SwiperCommand.ShowNotesIntro, SwiperAction.ReturnedFromNotesInterstitial)
 * and SpotlightBadgeManager's intro flag: its button marks the intro seen and returns the member the note is for.
 */
class NotesIntroInterstitialActivity : NotesIntroInterstitialHiltActivity() {
    override val TAG: String = "NotesIntroInterstitialActivity"

    @Inject
    lateinit var notesSpotlightConfigRepository: SpotlightBadgeManager

    override fun onRegisterViewModels(): List<MviViewModel<*>> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // May be null; the title then formats an empty name and the result intent carries a null
        // user.
        val user = intent.getParcelableExtra<User>(EXTRA_USER)
        setContent {
            Column(modifier = Modifier.fillMaxWidth().padding(24.dp)) {
                Text(text = stringResource(R.string.notes_intro_title, user?.name ?: ""))
                // setResult runs before finish so the result is delivered to the caller.
                Button(onClick = {
                    notesSpotlightConfigRepository.setNotesIntroSeen(true)
                    setResult(RESULT_OK, Intent().putExtra(EXTRA_USER, user))
                    finish()
                }, modifier = Modifier.fillMaxWidth()) {
                    Text(text = stringResource(R.string.got_it))
                }
            }
        }
    }

    companion object {
        /**
         * Public so the caller can read the user from the result intent with the same key
         * createIntent used.
         */
        const val EXTRA_USER = "EXTRA_USER"

        fun createIntent(context: Context, user: User): Intent =
            Intent(context, NotesIntroInterstitialActivity::class.java).putExtra(EXTRA_USER, user)
    }
}
