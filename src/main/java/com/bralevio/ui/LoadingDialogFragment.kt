/*
 * Shows one loading dialog at a time, with an optional message. Each dialog is found again by a
 * fragment tag: the class's simple name. showWithMessageIn either updates the message of the
 * dialog already under that tag or, if the fragment state is not yet saved, creates a new one. The
 * message travels in the fragment arguments and is read in onCreateDialog. dismiss looks up the
 * same tag to close the dialog.
 */
package com.bralevio.ui

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.bralevio.demo.R

/**
 * 通用的加载动画弹窗
 */
class LoadingDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = true

        val contentView = (layoutInflater.inflate(
            R.layout.printsupport_dialog_loading, null
        ))
        val tvMessage = contentView.findViewById<TextView>(R.id.tvMessage)
        // Without a message argument, the text falls back to the loading string resource.
        val message = arguments?.getString(ARG_MESSAGE) ?: getString(R.string.loading)
        tvMessage?.text = message
        return Dialog(requireContext(), R.style.LoadingDialog).apply {
            setContentView(contentView)
            setCancelable(true)
            setCanceledOnTouchOutside(true)
            // A transparent window background leaves only the inflated layout visible.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    /**
     * 静默更新提示文案（如果当前没有加载框则不会自动创建）
     */
    fun setMessage(message: CharSequence) {
        // Until the fragment is attached, the dialog may not exist, so the call does nothing.
        if (!isAdded) return

        (dialog?.findViewById<TextView?>(R.id.tvMessage))?.text = message
    }


    companion object {
        fun show(act: AppCompatActivity) {
            showWithMessageIn(act.supportFragmentManager, act.getString(R.string.loading))
        }

        /**
         * dismissAllowingStateLoss lets this run even after the state is saved. If no fragment has
         * the tag, nothing happens.
         */
        fun dismiss(fm: FragmentManager) {
            (fm.findFragmentByTag(
                LoadingDialogFragment::class.java.simpleName,
            ) as? LoadingDialogFragment)?.dismissAllowingStateLoss()
        }

        /**
         * 显示加载弹窗（带文案提示）
         */
        fun showWithMessage(act: AppCompatActivity, message: CharSequence) {
            showWithMessageIn(act.supportFragmentManager, message)
        }

        fun showWithMessageIn(fm: FragmentManager, message: CharSequence) {
            val existed = fm.findFragmentByTag(
                LoadingDialogFragment::class.java.simpleName,
            ) as? LoadingDialogFragment

            // Reusing the existing dialog keeps repeated calls from stacking several dialogs.
            if (existed != null) {
                existed.setMessage(message)
                return
            }

            // 避免在 onSaveInstanceState 之后提交 Fragment
            if (fm.isStateSaved) return

            // The message is stored as a String in the arguments, so it survives when the fragment
            // is recreated.
            LoadingDialogFragment().apply {
                arguments = bundleOf(
                    ARG_MESSAGE to message.toString(),
                )
            }.show(
                fm, LoadingDialogFragment::class.java.simpleName,
            )
        }

        private const val ARG_MESSAGE = "arg_message"
    }

}
