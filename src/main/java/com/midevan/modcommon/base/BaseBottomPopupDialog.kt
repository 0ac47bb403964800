package com.midevan.modcommon.base

import android.content.Context
import com.lxj.xpopup.core.BottomPopupView

/** The app's bottom sheet popups: an XPopup BottomPopupView whose content is its last child. */
open class BaseBottomPopupDialog(context: Context) : BottomPopupView(context)
