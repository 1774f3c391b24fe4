/*
 * Shows one prompt string in a recycler row with a close control and an optional swipe hint.
 */
package io.wondrous.sns.nextdate.streamer

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.aa.swipe.R
import com.meetme.util.android.Views
import io.wondrous.sns.util.extensions.inflate
import app.ui.res.ViewUtils
import io.wondrous.sns.ui.adapters.BaseRecyclerViewHolder

class PromptViewHolder(parent: ViewGroup,  private val clickListener: OnItemClickListener) :
    BaseRecyclerViewHolder<String, View>(parent.inflate(R.layout.sns_next_date_prompt_view, false)) {

    val promptTextView: TextView = itemView.findViewById(R.id.sns_next_date_prompt_text_view)!!
    val swipeHintView: TextView = itemView.findViewById(R.id.sns_next_date_prompt_hint_swipe_left)!!
    val closeView = itemView.findViewById<View>(R.id.sns_next_date_prompt_close)

    /**
     * Close taps are forwarded only while the holder has an adapter position, so taps on a row
     * that is unbound or being removed are dropped; the listener gets the view, not the position.
     */
    init {
        ViewUtils.setOnClickListener(closeView) { v ->
            adapterPosition
                .takeIf { it != RecyclerView.NO_POSITION }
                ?.run {
                    clickListener.onCloseClicked(v)
                }
        }
    }

    fun bind(prompt: String, position: Int, showHint: Boolean) {
        super.bind(prompt, position)

        promptTextView.text = prompt
        // The hint appears only on the row at position 1 and only when showHint is true; position
        // 0 or any later row hides it.
        Views.setVisibilityFromBoolean(position == 1 && showHint, swipeHintView)
    }
}
