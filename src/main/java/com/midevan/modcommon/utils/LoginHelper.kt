/*
 * checkLogin evaluates its default argument on every call, so it reflects the token as stored at
 * that moment. Passing isLogin explicitly overrides the stored state in either direction.
 */
package com.midevan.modcommon.utils

import com.midevan.libroute.RouteHelper
import com.midevan.modcommon.sp.UserInfoManager

/**
 * Stand-in for the sign-in service: the signed-in state is UserInfoManager's token. When nobody is
 * signed in (or the caller says the sign-in is gone), the login page is opened instead of [action].
 */
object LoginHelper {
    fun checkLogin(isLogin: Boolean = UserInfoManager.isLogin(), action: () -> Unit) {
        if (isLogin) action() else RouteHelper.toLoginActivity()
    }
}
