/*
 * Send-card dialog that also shows a bulleted list of coffee-reward places from
 * DateNightCoffeeRewardViewModel. The companion puts the gift card into the arguments, sets the
 * style and shows the dialog under a fixed tag. onViewCreated lets the parent class build the view
 * first, then fills the places view once a list arrives.
 */
package io.wondrous.sns.nextdate.datenight.sendcard

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import io.wondrous.sns.data.model.nextdate.SnsDateNightGiftCard
import io.wondrous.sns.util.extensions.setVisible
import com.aa.swipe.R

class DateNightCoffeeRewardCardDialog : DateNightSendCardDialog() {
    private val viewModel: DateNightCoffeeRewardViewModel by viewModels { viewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val placesToVisitView = view.findViewById<TextView>(R.id.sns_dn_send_card_places_to_visit)

        val bullet = getString(R.string.sns_date_night_coffee_reward_gift_card_list_bullet)

        // The observer reads the current value instead of its argument and removes itself after
        // the first non-null list, so the text is set only once for each view.
        viewModel.places.observe(
            viewLifecycleOwner,
            object : Observer<List<String>> {
                override fun onChanged(t: List<String>?) {
                    viewModel.places.value?.let {
                        viewModel.places.removeObserver(this)
                        placesToVisitView.setVisible(true)
                        // The bullet comes before the first place and after each newline, so
                        // places [A, B] give bullet A, newline, bullet B.
                        placesToVisitView.text = it.joinToString(separator = "\n$bullet", prefix = bullet)
                    }
                }
            }
        )
    }

    companion object {

        @JvmStatic
        fun newInstance(card: SnsDateNightGiftCard): DateNightCoffeeRewardCardDialog {
            return DateNightCoffeeRewardCardDialog().apply {
                arguments = Bundle().apply {
                    // Fragment arguments survive recreation, so the card stays with the dialog
                    // under "card_data".
                    putParcelable("card_data", card)
                }
            }
        }

        @JvmStatic
        fun show(fragmentManager: FragmentManager, card: SnsDateNightGiftCard) {
            newInstance(card).apply {
                // The style is set before show, so it is in place when the dialog is created.
                setStyle(T(), R.id.sns_request_date_night_send_card_dialog)
            }.show(fragmentManager, "DateNightCoffeeRewardCardDialog")
        }
    }
}
