package com.welrovan.samsungclub.commons.fragment

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.View
import androidx.fragment.app.Fragment
import uy.moonideas.samsungclub.R

/** The active network, or null when there is none. */
fun getNetworkState(context: Context): NetworkInfo? =
    (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo

fun View.visible() = ViewExtensionsKt.visible(this)

fun View.invisible() = ViewExtensionsKt.invisible(this)

/**
 * The application context outlives the fragment, so keeping it holds no activity. requireContext
 * throws if the fragment is not attached.
 */
fun getAppContext(fragment: Fragment): Context = fragment.requireContext().applicationContext

/** The host activity's fragment container, where snack bars are shown. */
fun getViewContainer(fragment: Fragment): View = fragment.requireActivity().findViewById(R.id.fragmentContainer)
