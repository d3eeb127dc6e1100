/*
 * Shows a dialog that the user cannot cancel, with a title, a message and a single OK button, and
 * reports the OK press to a target fragment. newInstance packs the code, message and title into
 * the arguments Bundle and sets the target. onCreate unpacks these into fields, and onViewCreated
 * writes them into the inflated views. The OK handler calls the target's popupClickPressed, if
 * there is a target, and then dismisses the dialog.
 */
package com.welrovan.samsungclub.ui.popup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment


import uy.moonideas.samsungclub.R

class PopupFragment : DialogFragment() {
    companion object {
        /**
         * newInstance writes with these Bundle keys and onCreate reads with them. Renaming only
         * one side would leave the fields at their defaults.
         */
        const val popupCode = "PopupCode"
        const val popupMessageCode = "PopupMessage"
        const val popupTitleCode = "PopupTitle"

        fun newInstance(
            code: Int,
            popupMessage: String,
            popupTitle: String,
            targetFragment: Fragment?
        ): PopupFragment {
            val args = Bundle()
            val popupFragment = PopupFragment()
            args.apply {
                putInt(popupCode, code)
                putString(popupMessageCode, popupMessage)
                putString(popupTitleCode, popupTitle)
            }
            // The target is set with request code 0. A null target leaves the dialog with no
            // listener.
            popupFragment.setTargetFragment(targetFragment, 0)
            popupFragment.arguments = args
            return popupFragment
        }
    }

    private var popupType: Int = 0
    private var popupMessage: String = ""
    private var popupTitle: String = ""
    private var onClickAction: PopupListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments survive recreation, so reading them here restores the values after a
        // configuration change. A missing key gives 0 for the code and an empty string for each
        // text.
        if (arguments != null) {
            popupType = arguments?.getInt(
                popupCode
            )!!
            popupMessage = arguments?.getString(popupMessageCode) ?: ""
            popupTitle = arguments?.getString(popupTitleCode) ?: ""
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_fragment_popup, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The target must implement PopupListener, or the cast throws ClassCastException.
        if (targetFragment != null)
            onClickAction = targetFragment as PopupListener
        // Back presses and outside taps do not close the dialog, so the OK button is the user's
        // only way to close it.
        isCancelable = false

        val textView: TextView = requireView().findViewById(R.id.titleText)
        textView.text = popupTitle
        val textMessageView: TextView = requireView().findViewById(R.id.messageText)
        textMessageView.text = popupMessage
        val buttonView: Button = requireView().findViewById(R.id.okButton)

        buttonView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // The listener runs before dismiss. With no target, the press only closes the
                // dialog.
                onClickAction?.let { it.popupClickPressed() }
                dismiss()
            }
        })
    }
}
