package com.evtetec.tdstoo.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.extensions.bindWithTabHistory
import app.fragments.NavigationListener
import app.resources.ViewIds
import app.ui.binding.ActivityMainBinding
import app.ui.interaction.IntHistory
import com.evtetec.tdstoo.ui.wedgits.ShopDisneyLoader
import com.evtetec.tdstoo.ui.wedgits.bottomdrawer.BaseBottomDrawer
import com.evtetec.tdstoo.ui.wedgits.bottomdrawer.BottomDrawerListener
import com.evtetec.tdstoo.ui.wedgits.toolbar.MainToolBar

/**
 * The main screen: the tabs of main_nav_graph in main_nav_host_fragment, switched by the bottom
 * navigation. It opens on the home tab, or on the tab named by the SELECTED_TAB extra
 * (MainActivityNavigator.openMainTab); madePurchase marks a return from a finished purchase.
 * It hosts the tab fragments: they show loading and messages through it (BaseActivity), set the
 * toolbar's properties and use its bottom drawer.
 */
class MainActivity : BaseActivity(), BottomDrawerListener, MainToolBar.PropertiesListener,
    NavigationListener {

    lateinit var binding: ActivityMainBinding

    lateinit var navController: NavController

    val tabHistory = IntHistory(ViewIds.homeTab)

    var madePurchase = false
        private set

    private var drawer: BaseBottomDrawer? = null

    override fun createContentView(): View {
        binding = ActivityMainBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun getErrorPopUp(): View = binding.errorMessage.container

    override fun getErrorMsgButton(): Button = binding.errorMessage.closeButton

    override fun getProgressContainer(): View = binding.progress.layout

    override fun getShopDisneyLoader(): ShopDisneyLoader = binding.progress.loader

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val navHost = supportFragmentManager.findFragmentById(ViewIds.main_nav_host_fragment) as NavHostFragment
        navController = navHost.navController
        binding.bottomNavigationView.bindWithTabHistory(navController, tabHistory)
        handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleIntent(intent)
    }

    private fun handleIntent(intent: Intent?) {
        madePurchase = intent?.getBooleanExtra(MADE_PURCHASE, false) ?: false
        tabIdFor(intent?.getStringExtra(SELECTED_TAB))?.let { tab ->
            if (tab != binding.bottomNavigationView.selectedItemId) {
                binding.bottomNavigationView.selectedItemId = tab
            }
        }
    }

    override fun onPropertiesChanged(properties: MainToolBar.ToolbarProperties) {
        binding.toolbar.setProperties(properties)
    }

    /** The drawer a fragment showed, or else the notification drawer of the layout. */
    override fun setDrawer(drawer: BaseBottomDrawer) {
        this.drawer = drawer
    }

    override fun dismiss() {
        (drawer ?: binding.notificationBottomDrawer).dismiss()
        drawer = null
    }

    /** A full-screen page left: the bottom navigation shows again. */
    override fun onBack() {
        binding.bottomNavigationView.visibility = View.VISIBLE
    }

    /** A full-screen page opened: the bottom navigation hides. */
    override fun onRetry() {
        binding.bottomNavigationView.visibility = View.GONE
    }

    private fun tabIdFor(tab: String?): Int? = when (tab) {
        TAB_FEATURE -> ViewIds.homeTab
        else -> null
    }

    object Navigator {
        fun intentFor(context: Context, tab: String? = null): Intent =
            Intent(context, MainActivity::class.java).apply {
                if (!tab.isNullOrEmpty()) putExtra(SELECTED_TAB, tab)
            }
    }

    companion object {
        const val SELECTED_TAB = "SELECTED_TAB"
        const val MADE_PURCHASE = "madePurchase"
        const val TAB_FEATURE = "tab.feature"
    }
}
