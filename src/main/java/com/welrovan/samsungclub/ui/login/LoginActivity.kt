package com.welrovan.samsungclub.ui.login

import android.content.Context
import android.content.Intent
import com.welrovan.samsungclub.commons.activity.BaseActivity

/**
 * Sign-in screen.
 */
class LoginActivity : BaseActivity() {

    /**
     * A new LoginFragment on each call.
     */
    override fun fragment() = LoginFragment()

    companion object {
        /** Starts in a new task, clearing the existing one. */
        fun intentInstance(context: Context): Intent =
            Intent(context, LoginActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    }
}
