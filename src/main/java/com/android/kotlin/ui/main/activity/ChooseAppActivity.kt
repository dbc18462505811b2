/*
 * Shows the installed non-system apps with a switch each, and keeps the switched-on set saved in
 * AppPrefs as a comma-joined package list. initData starts collectApps on an IO thread; its list
 * reaches the main thread, replaces apps and is handed to the adapter. selectedApps mirrors the
 * switched-on items: collectApps seeds it from the saved list, each toggle adds or removes an
 * item, and updateSelectedPackages writes it back. Every toggle is also posted on the "white_app"
 * LiveEventBus channel.
 */
package com.android.kotlin.ui.main.activity

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RecyclerBinding
import app.storage.AppPrefs
import com.android.kotlin.base.APP
import com.android.kotlin.base.BaseActivity
import com.android.kotlin.logic.model.AppBean
import com.android.kotlin.ui.main.adapter.SmartNoSpeedAdapter
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.DebouncingUtils
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.xn.xfjsqrj.R
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class ChooseAppActivity : BaseActivity<RecyclerBinding>(R.layout.activity_choose_app) {

    private var apps: MutableList<AppBean> = ArrayList()

    /**
     * Newest selection first; this order is the order saved to AppPrefs.
     */
    private var selectedApps = mutableListOf<AppBean>()

    /**
     * Subscription of the app-list load, kept so onDestroy can cancel it.
     */
    private var disposable: Disposable? = null

    private val adapter: SmartNoSpeedAdapter by lazy {
        SmartNoSpeedAdapter(apps).apply {
            animationEnable = false
            addChildClickViewIds(R.id.iv_switch)
            setOnItemChildClickListener(::onItemChildClick)
        }
    }

    private fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        // Clicks on the same view within 1000 ms of the last accepted one are dropped, so a double
        // tap doesn't flip the switch straight back.
        if (!DebouncingUtils.isValid(view, 1000)) return
        val item = (adapter as SmartNoSpeedAdapter).data[position]
        when (view.id) {
            R.id.iv_switch -> {
                item.check = !item.check
                // Delivered 100 ms later on the UI thread; by then the item already holds the
                // flipped check value.
                ThreadUtils.runOnUiThreadDelayed({ postAppBean(item) }, 100)
                if (item.check) selectedApps.add(0, item) else {
                    // Matches by package name because entries seeded by collectApps are separate
                    // AppBean objects from the adapter's items.
                    val iterator = selectedApps.iterator()
                    while (iterator.hasNext()) {
                        if (iterator.next().packageName == item.packageName) iterator.remove()
                    }
                }
            }
        }
        updateSelectedPackages()
        adapter.notifyDataSetChanged()
    }

    private fun postAppBean(appBean: AppBean) {
        LiveEventBus.get<AppBean>("white_app").post(appBean)
        LogUtils.e("post(appBean)", appBean.toString())
    }

    private fun loadAppList() {
        showDialog()
        Observable
            .create(::collectApps)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<MutableList<AppBean>> {
                override fun onSubscribe(d: Disposable) {
                    disposable = d
                }

                override fun onComplete() {}

                override fun onError(e: Throwable) {
                    hideDialog()
                }

                override fun onNext(newApps: MutableList<AppBean>) {
                    apps = newApps
                    adapter.setList(apps)
                    hideDialog()
                }

            })
    }

    private fun collectApps(emitter: ObservableEmitter<MutableList<AppBean>>) {
        // A list of its own: this runs off the main thread, while the adapter shows the field's list.
        val apps = ArrayList<AppBean>()
        val installApps = AppUtils.getAppsInfo()
        val speedPackages = AppPrefs.getSpeedAllowedPackages()
        val disallowedPackages = AppPrefs.getSpeedDisallowedPackages()
        val initBean = AppPrefs.getInitBean()
        val blackPackages = initBean.black_bundle
        // Wrapping both the list and the probe in commas makes this an exact match: with a saved
        // list "com.ab" the text ",com.ab," does not contain ",com.a,", although a bare contains
        // would find "com.a". An empty saved list gives ",,", which matches no package.
        val allowedList = ",${speedPackages},"
        // Apps neither saved as allowed nor named in the disallowed, blacklist or fixed entries
        // here are listed unchecked; excluded apps are not shown at all.
        val excludedList = "," + disallowedPackages + "," + blackPackages + ",com.xn.xfjsqrj,"
        val uncheckedApps = ArrayList<AppBean>()
        selectedApps.clear()
        installApps.forEach {
            if (!it.isSystem) {
                if (allowedList.contains(",${it.packageName},")) {
                    apps.add(AppBean(it.icon, it.name, it.packageName, true))
                    selectedApps.add(AppBean(it.icon, it.name, it.packageName, true))
                } else if (!excludedList.contains(",${it.packageName},")) {
                    apps.add(AppBean(it.icon, it.name, it.packageName, false))
                    uncheckedApps.add(AppBean(it.icon, it.name, it.packageName, false))
                }
            }
        }
        emitter.onNext(apps)
        emitter.onComplete()
    }

    private fun updateSelectedPackages() {
        val packageNames = ArrayList<String>()
        selectedApps.forEach {
            packageNames.add(it.packageName)
        }
        // Persists on every toggle, so no separate save step is needed when leaving the screen.
        AppPrefs.setSpeedAllowedPackages(packageNames.joinToString(","))
    }

    override fun initView() {
        BarUtils.addMarginTopEqualStatusBarHeight(binding.titleBinding.titleTopLayout)
        binding.titleBinding.titleText.text = "快捷启动项目"
        binding.titleBinding.backImage.setOnClickListener { finish() }
        //设置布局管理器
        binding.recyclerView.layoutManager = LinearLayoutManager(APP.context)
        val itemAnimator = binding.recyclerView.itemAnimator
        if (itemAnimator != null) {
            itemAnimator.changeDuration = 0
        }
        // With no animator, notifyDataSetChanged redraws the switches at once, without a change
        // animation.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = adapter
    }

    override fun initData() {
        loadAppList()
    }

    override fun onDestroy() {
        // Disposed before super so a list still loading is not delivered to this destroyed
        // activity.
        disposable?.dispose()
        super.onDestroy()
    }
}
