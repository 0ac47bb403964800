package com.midevan.modcommon.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.midevan.modcommon.utils.EventBusUtils

abstract class BaseFragment : Fragment() {

    lateinit var contentView: View
        private set

    lateinit var rootView: ViewGroup
        private set

    lateinit var mContext: Context
        private set

    abstract fun getLayoutId(): Int

    abstract fun initView()

    abstract fun initData()

    open fun registerObserver() {}

    open fun isEventBus(): Boolean = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    /** True once initView, registerObserver and initData have run for the content view. */
    private var setUp = false

    /** The content view lasts as long as the fragment: a page that comes back gets the view it had. */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (::rootView.isInitialized) return rootView
        rootView = FrameLayout(inflater.context)
        contentView = inflater.inflate(getLayoutId(), rootView, false)
        rootView.addView(contentView)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isEventBus()) EventBusUtils.register(this)
        if (setUp) return
        setUp = true
        initView()
        registerObserver()
        initData()
    }

    override fun onDestroyView() {
        if (isEventBus()) EventBusUtils.unregister(this)
        super.onDestroyView()
    }

    fun startActivity(clazz: Class<*>) {
        startActivity(Intent(mContext, clazz))
    }

    class BaseThemeFragment() : BaseFragment() {

        constructor(@LayoutRes layoutId: Int) : this() {
            arguments = Bundle().apply { putInt(KEY_LAYOUT, layoutId) }
        }

        override fun getLayoutId(): Int = requireArguments().getInt(KEY_LAYOUT)

        override fun initView() {}

        override fun initData() {}

        private companion object {
            const val KEY_LAYOUT = "layoutId"
        }
    }
}
