/*
 * Usable wherever a (String) -> Unit is expected. Each call puts the id into the dialog's
 * arguments and shows it under the tag "buyNote". Because the dialog reads its message from the
 * arguments, it keeps the message when the system recreates it.
 */
package com.midevan.modorder.adapter

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/** Shows the purchase-notes dialog for a sub-order; its message is the sub-order id. */
class BuyNoteAction(private val fragmentManager: FragmentManager) : (String) -> Unit {
    override fun invoke(subOrderId: String) {
        BuyNoteDialog().apply { arguments = android.os.Bundle().apply { putString("subOrderId", subOrderId) } }
            .show(fragmentManager, "buyNote")
    }

    /**
     * The dialog is a public nested class with a no-argument constructor, which the fragment
     * manager needs in order to recreate it.
     */
    class BuyNoteDialog : DialogFragment() {
        override fun onCreateDialog(savedInstanceState: android.os.Bundle?) =
            AlertDialog.Builder(requireContext()).setTitle("购买须知")
                .setMessage(requireArguments().getString("subOrderId")).setPositiveButton("知道了", null).create()
    }
}
