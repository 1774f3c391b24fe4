/*
 * Hosts one GameQuestionsFragment. newIntent stores the game id as an extra, and onCreate reads it
 * back, falls back to a placeholder id when it is missing, and places the fragment in the
 * container. Back presses are passed to the fragment.
 */
package com.aa.swipe.game.questions.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.aa.swipe.R
import dagger.hilt.android.AndroidEntryPoint
import com.aa.swipe.databinding.ActivityGameQuestionsBinding
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview

/***
 * Activity for viewing Game Questions
 */
@AndroidEntryPoint
@ExperimentalCoroutinesApi
@FlowPreview
class GameQuestionsActivity : Hilt_GameQuestionsActivity() {
    private val TAG = "GameQuestionsActivity"

    /**
     * Assigned in onCreate, so reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var gameQuestionsFragment: GameQuestionsFragment

    override val screenName: String
        get() = TAG

    /**
     * The first access sets the content view, which happens at the lifecycleOwner line in
     * onCreate.
     */
    val binding: ActivityGameQuestionsBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_game_questions)
    }

    companion object {
        fun newIntent(context: Context, gameId: String?): Intent {
            val intent = Intent(context, GameQuestionsActivity::class.java)
            // The key must match the one read in onCreate.
            intent.putExtra("GAME_ID", gameId)
            return intent
        }
    }

    override fun onBackPressed() {
        // super is not called, so the fragment decides whether the activity closes.
        gameQuestionsFragment.handleBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lifecycleOwner = this

        val gameId: String? = intent.getStringExtra("GAME_ID")
        gameQuestionsFragment = GameQuestionsFragment.newInstance(gameId ?: "TEST_GAME_ID")

        supportFragmentManager.beginTransaction()
            .replace(R.id.container, gameQuestionsFragment)
            .commit()
    }
}
