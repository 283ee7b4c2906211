package com.evtetec.wdpro.support.bottombar

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import com.evtetec.wdpro.aligator.IntentNavigationEntry
import com.evtetec.wdpro.commons.BaseFragment
import com.evtetec.wdpro.commons.navigation.NavigationExecutor
import com.evtetec.wdpro.commons.utils.GlueTextUtil
import com.evtetec.wdpro.support.R
import com.evtetec.wdpro.support.databinding.BottomNavigationLayoutBinding
import com.evtetec.wdpro.support.views.BottomBarImageView
import com.evtetec.wdpro.support.views.DebouncedOnClickListener
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject
import javax.inject.Named

/**
 * UI component for the bottom navigation bar.
 */
class BottomNavigationFragment : BaseFragment() {

    companion object {
        /**
         * Position of the tab to be selected as a Fragment argument.
         */
        const val TAB_POSITION = "TAB_POSITION"

        /**
         * Whether or not to animate the Lottie icons.
         */
        const val ANIMATE_ITEMS = "ANIMATE_ITEMS"

        /**
         * Whether the badge is suppressed while its tab is selected.
         */
        const val SUPPRESS_BADGE_IF_SELECTED = "SUPPRESS_BADGE_IF_SELECTED"

        /**
         * Tab positions available in the bottom bar
         */
        const val TAB_HOME = 0
        const val TAB_FINDER = 1
        const val TAB_ACTION_SHEET = 2
        const val TAB_SEARCH = 3
        const val TAB_MORE = 4

        /**
         * Debounce interval in milliseconds for tab clicks.
         */
        const val DOUBLE_TAP_PROTECTION = 700L
        private const val STATE_VIEWMODEL = "BottomBarViewModelState"

        @JvmStatic
        var currentTabPosition = TAB_HOME

        /** Return a Fragment with arguments for [position] as the tab to select passing [animateItems] as well.
         * @param position: current tab position to select on startup
         * @param animateItems: should the animation be played for the Lottie item
         * @param suppressBadgeIfSelected: should the badge be suppressed if the item is selected
         */
        @JvmOverloads
        fun newInstance(
            position: Int = currentTabPosition,
            animateItems: Boolean = false,
            suppressBadgeIfSelected: Boolean = false
        ): BottomNavigationFragment {
            val fragment = BottomNavigationFragment()
            val args = Bundle()
            args.putInt(TAB_POSITION, position)
            args.putBoolean(ANIMATE_ITEMS, animateItems)
            args.putBoolean(SUPPRESS_BADGE_IF_SELECTED, suppressBadgeIfSelected)
            fragment.arguments = args
            return fragment
        }
    }

    @Inject
    lateinit var glueTextUtil: GlueTextUtil

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    @Named("ioDispatcher")
    lateinit var ioDispatcher: CoroutineDispatcher

    internal lateinit var viewModel: BottomBarViewModel

    private var shouldAnimateItems = false
    private var suppressBadgeIfSelected = false
    private var binding: BottomNavigationLayoutBinding? = null

    private var navigator: Navigator = DefaultNavigator()

    fun setNavigator(navigator: Navigator) {
        this.navigator = navigator
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel = ViewModelProviders.of(requireActivity(), viewModelFactory).get(BottomBarViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = BottomNavigationLayoutBinding.inflate(inflater, container, false)
        return binding?.root ?: inflater.inflate(R.layout.bottom_navigation_layout, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.let { binding ->
            viewModel.items()
                .observe(viewLifecycleOwner) {
                    val currentTab = binding.bottomTabBar.selectedTabPosition
                    binding.bottomTabBar.removeAllTabs()
                    it?.forEachIndexed { index, item ->
                        binding.bottomTabBar.addTab(binding.bottomTabBar.newTab(), currentTab == index)
                        binding.bottomTabBar.getTabAt(index)?.customView = getTabView(index, item, it.size)
                        binding.bottomTabBar.getTabAt(index)?.view?.apply {
                            post {
                                visibility = if (item.isTabVisible) VISIBLE else GONE
                                val layoutParams = this.layoutParams as ViewGroup.LayoutParams
                                layoutParams.width = if (item.isTabVisible) {
                                    view.context.resources.getDimensionPixelSize(R.dimen.default_tab_icon_size)
                                } else 0
                                this.layoutParams = layoutParams
                            }
                        }
                    }

                    badgeListener()
                }
            viewModel.tabBarItemSelected().observe(viewLifecycleOwner) {
                val bottomTabBar = binding.bottomTabBar
                val oldSelectedTabPosition = currentTabPosition
                val oldSelectedTab = bottomTabBar.getTabAt(oldSelectedTabPosition)

                // Deselect previous tab
                oldSelectedTab?.customView?.isSelected = false

                // Select next tab
                currentTabPosition = it.first
                val newSelectedTab = bottomTabBar.getTabAt(currentTabPosition)
                newSelectedTab?.customView?.isSelected = true
            }
        }

        viewModel.navigateToSelectedItem().observe(viewLifecycleOwner) {
            if (it.first == TAB_ACTION_SHEET) {
                DefaultNavigator().navigateToTab(it)
            } else {
                navigator.navigateToTab(it)
            }
        }

        shouldAnimateItems = arguments?.getBoolean(ANIMATE_ITEMS, false) ?: false
        suppressBadgeIfSelected = arguments?.getBoolean(SUPPRESS_BADGE_IF_SELECTED, false) ?: false

        if (savedInstanceState == null) {
            viewModel.setSelectedTabPosition(arguments?.getInt(TAB_POSITION, TAB_HOME) ?: currentTabPosition, false)
        } else {
            val state = savedInstanceState.getBundle(STATE_VIEWMODEL)
            if (state != null) {
                viewModel.restoreState(state)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBundle(STATE_VIEWMODEL, viewModel.saveState())
    }

    override fun getAnalyticsPageName(): String {
        return "ignore"
    }

    fun getTab(position: Int): View? = binding?.bottomTabBar?.getTabAt(position)?.customView

    fun setSelected(position: Int) {
        resetTabStates()
        binding?.let {
            it.bottomTabBar.getTabAt(position)?.customView?.isSelected = true
        }

        viewModel.setSelectedTabPosition(position, false)
    }

    private fun resetTabStates() {
        for (tabIndex in TAB_HOME..TAB_FINDER) {
            binding?.bottomTabBar?.getTabAt(tabIndex)?.customView?.isSelected = false
        }
        for (tabIndex in TAB_SEARCH..TAB_MORE) {
            binding?.bottomTabBar?.getTabAt(tabIndex)?.customView?.isSelected = false
        }
    }

    internal fun getTabView(index: Int, item: BottomTabBarItem, itemCount: Int): View {
        val view = getView(item, requireContext(), index, itemCount)
        view.setOnClickListener(object : DebouncedOnClickListener(DOUBLE_TAP_PROTECTION) {
            override fun onDebouncedClick(v: View) {
                if (!item.animationAsset.isNullOrEmpty() && v is LottieAnimationView) {
                    v.cancelAnimation()
                }

                viewModel.setSelectedTabPosition(index, true)
            }
        })

        return view
    }

    @SuppressLint("InflateParams")
    private fun getView(item: BottomTabBarItem, context: Context, index: Int, itemCount: Int): View {
        return if (item.animationAsset.isNullOrEmpty()) {
            val view = BottomBarImageView(context)
            view.suppressBadgeIfSelected = suppressBadgeIfSelected
            view.id = R.id.tab_icon
            view.setImageResource(item.icon)
            view.visibility = if (item.isTabVisible) VISIBLE else GONE

            if (index == TAB_MORE) {
                lifecycleScope.launch(ioDispatcher) {
                    val message = getBadgeMessageForAccessibility()
                    withContext(lifecycleScope.coroutineContext) {
                        view.setContentDescription(index, item, itemCount, message)
                        wasBadgeSet.value = true
                    }
                }
            } else {
                view.setContentDescription(index, item, itemCount)
            }

            view
        } else {
            val view = LayoutInflater.from(context).inflate(R.layout.tab_animated_item_bottom, null)
            val animatedView = view.findViewById<LottieAnimationView>(R.id.tab_animated_icon)!!
            animatedView.setAnimation(item.animationAsset)
            animatedView.scaleType = ImageView.ScaleType.FIT_CENTER

            if (shouldAnimateItems) {
                animatedView.postDelayed({
                    animatedView.playAnimation()
                }, item.animationDelay)
            }

            val accessibilityNameFormat = view.context.getString(R.string.accessibility_bottombar_format)
            val accessibilityText = String.format(
                accessibilityNameFormat, glueTextUtil.getString(view.context.getString(item.textResource())),
                view.context.getString(R.string.accessibility_tab_suffix), index + 1,
                view.context.getString(R.string.accessibility_of_suffix), itemCount
            )
            view.contentDescription =
                if (item.accessibilityHint != -1) {
                    "$accessibilityText, ${view.context.getString(item.accessibilityHint)}"
                } else {
                    accessibilityText
                }
            view.visibility = if (item.isTabVisible) VISIBLE else GONE
            view
        }
    }

    internal val wasBadgeSet = MutableStateFlow(false)
    private var badgeJob: Job? = null
    internal fun badgeListener() {
        viewModel.badgeInBottomBar().removeObservers(viewLifecycleOwner)
        viewModel.badgeInBottomBar().observe(viewLifecycleOwner) { showBadge ->
            val view = binding?.bottomTabBar?.getTabAt(TAB_MORE)?.customView
            val shouldShowBadge = showBadge == true

            badgeJob?.cancel()
            if (view != null) {
                badgeJob = viewLifecycleOwner.lifecycleScope.launch(ioDispatcher) {
                    if (view !is BottomBarImageView) return@launch
                    wasBadgeSet.collect { wasBadgeSet ->
                        if (wasBadgeSet) {
                            launch(lifecycleScope.coroutineContext) {
                                if (!shouldShowBadge || view.isSelected) {
                                    view.setBadged(shouldShowBadge)
                                } else {
                                    view.announceForAccessibility(getBadgeMessageForAccessibility())
                                    viewModel.trackNotificationBadgeImpression()
                                    view.setBadged(shouldShowBadge)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    internal suspend fun getBadgeMessageForAccessibility(): String {
        val liveChat = viewModel.getMessages("BADGE_IN_ASYNC_MESSAGES_LIVE_PERSON").firstOrNull() ?: 0
        val messageCenter = viewModel.getMessages("BADGE_IN_VPW").firstOrNull() ?: 0
        val vpw = viewModel.getMessages("BADGE_IN_NOTIFICATION_CENTER").firstOrNull() ?: 0
        val totalUnreadMessages = liveChat + messageCenter + vpw

        return if (totalUnreadMessages > 0) {
            val accessibilityCountAnnouncement = resources.getString(R.string.badge_accessibility_text)
            val pluralString = resources.getQuantityString(R.plurals.new_notification, totalUnreadMessages)
            String.format(accessibilityCountAnnouncement, totalUnreadMessages, pluralString)
        } else {
            ""
        }
    }

    interface Navigator {
        fun navigateToTab(item: Pair<Int, BottomTabBarItem>)
    }

    inner class DefaultNavigator : Navigator {
        override fun navigateToTab(item: Pair<Int, BottomTabBarItem>) {
            val position = item.first
            val entry = item.second.navigationEntry

            if (entry is IntentNavigationEntry) {
                (entry.target as Intent).putExtra(TAB_POSITION, position)
            }

            val executor = activity as? NavigationExecutor
            executor?.navigate(null, entry)
        }
    }
}
