/*
 * Acts as the main screen and gates entry to it: creation opens the subscription screen when the
 * user is not subscribed, then hands off to language selection or onboarding and finishes if
 * either is incomplete. Otherwise it builds one fragment per MainTab in a single transaction,
 * hides all but the selected one and passes them to MainNavigationListener. The selected tab's
 * ordinal is saved on state save and read back when fragments are restored by tag. A referral
 * session starts on each start and is reinitialised on new intents.
 */
package yoga.face.fitness.activities.main

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import analytics.AppConfig
import app.dialog.MainNavigationListener
import app.dialog.MainTab
import dagger.hilt.android.AndroidEntryPoint
import referral.BranchReferralInitListener
import referral.BranchReferralResult
import referral.BranchSessionBuilder
import java.util.UUID
import org.json.JSONObject
import yoga.face.fitness.R
import yoga.face.fitness.activities.language.LanguageActivity
import yoga.face.fitness.activities.onboarding.OnboardingActivity
import yoga.face.fitness.activities.subscription.winter.WinterSubscriptionActivity
import yoga.face.fitness.databinding.ActivityMainBinding

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    private val viewModel: MainActivityViewModel by viewModels()

    private lateinit var binding: ActivityMainBinding
    private lateinit var bottomNavigator: MainNavigationListener

    private val branchReferralInitListener: BranchReferralInitListener =
        BranchReferralInitListener { referringParams: JSONObject?, result: BranchReferralResult? ->

        }


    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so it applies to the views inflated below.
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        // This branch does not finish or return, so the language and onboarding checks still run
        // after the subscription screen is launched.
        if (!viewModel.isSubscribed()) {
            startActivity(Intent(this, WinterSubscriptionActivity::class.java))
        }

        if (!viewModel.isLanguageResolved()) {
            startActivity(
                Intent(this, LanguageActivity::class.java).putExtra(
                    ":app:launch:main", true,
                )
            )
            // Finishing and returning here skips setupBottomNavigationView, leaving
            // bottomNavigator uninitialised, which onDestroy guards against.
            finish()
            return
        }

        if (!viewModel.isOnboardingPassed()) {
            startActivity(Intent(this, OnboardingActivity::class.java))
            finish()
            return
        }

        setupBottomNavigationView(savedInstanceState)

        if (shouldRequestNotificationPermission()) {
            // Each call registers under a fresh UUID key, and the grant result is passed to
            // onCreateCallback.
            activityResultRegistry.register(
                UUID.randomUUID().toString(), ActivityResultContracts.RequestPermission()
            ) { isGranted -> onCreateCallback(isGranted) }.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The share item sends AppConfig.SHARE_URL as plain text through a chooser, and any
        // exception from launching it is swallowed. Every item, shared or not, still goes on to
        // super.
        if (item.itemId == R.id.shareApp) {
            try {
                val sharingIntent = Intent(Intent.ACTION_SEND)
                sharingIntent.type = "text/plain"
                sharingIntent.putExtra(
                    Intent.EXTRA_TEXT, AppConfig.SHARE_URL
                )
                val ShareIntent =
                    Intent.createChooser(sharingIntent, viewModel.getString(R.string.action_share))
                startActivity(ShareIntent)
            } catch (e: Exception) {
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_action_bar_main, menu)
        return super.onCreateOptionsMenu(menu)
    }

    private fun shouldRequestNotificationPermission(): Boolean {

        // POST_NOTIFICATIONS is a runtime permission only from API 33 (Tiramisu), so older
        // versions never request it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return false
        }

        val notificationPermission = Manifest.permission.POST_NOTIFICATIONS
        // A request is made only when the permission is not yet granted and the second check also
        // returns true.
        return ContextCompat.checkSelfPermission(
            this, notificationPermission
        ) != PackageManager.PERMISSION_GRANTED && io.sentry.android.core.internal.gestures.f.n(this)

    }

    override fun onDestroy() {
        // Early returns in onCreate can leave bottomNavigator unset, so its disposables are
        // released only if it was created.
        if (::bottomNavigator.isInitialized) {
            bottomNavigator.disposables.dispose()
        }
        super.onDestroy()
    }

    private fun onBottomItemReselected(item: MenuItem) {
    }

    private fun setupBottomNavigationView(savedInstanceState: Bundle?) {
        // This placeholder stays selected if no tab fragment matches the saved index.
        var selectedFragment: Fragment = Fragment()
        val fragments = mutableListOf<Fragment>()
        val fragmentTransaction = supportFragmentManager.beginTransaction()

        MainTab.values().forEach { mainTab ->
            val fragment = supportFragmentManager.findFragmentByTag(mainTab.tag)

            if (fragment == null) {
                val newFragment = mainTab.fragmentClass.newInstance()
                fragmentTransaction.add(R.id.fragment_container, newFragment, mainTab.tag)

                // On a fresh launch the MAIN tab is shown and every other new fragment is hidden.
                // After restoration, a tab whose fragment is missing is added hidden.
                if (savedInstanceState == null && mainTab == MainTab.MAIN) {
                    selectedFragment = newFragment
                } else {
                    fragmentTransaction.hide(newFragment)
                }

                fragments.add(newFragment)
            } else {
                // A fragment found by tag means state was restored. The saved ordinal selects a
                // MainTab, and the fragment becomes selected if it is an instance of that tab's
                // fragmentClass. For example, a saved value of 1 picks MainTab.values()[1].
                if (MainTab.values()[savedInstanceState!!.getInt(SAVED_FRAGMENT_ID)].fragmentClass.isInstance(
                        fragment
                    )
                ) {
                    selectedFragment = fragment
                }
                fragments.add(fragment)
            }
        }

        // The transaction is committed before the navigator is built, so the fragments it receives
        // have already been added.
        fragmentTransaction.commit()

        bottomNavigator = MainNavigationListener(
            this, supportFragmentManager, selectedFragment, fragments, viewModel
        )

        // The main tab gets the highlighted background and other tabs get the default one.
        // Selection is then delegated to the navigator, and returning true marks the item as
        // selected.
        binding.navigationView.setOnNavigationItemSelectedListener { item ->
            if (item.itemId == R.id.mainFragment) {
                binding.navigationView.setItemBackgroundResource(R.drawable.selected_item_bg)

            } else {
                binding.navigationView.setItemBackgroundResource(R.drawable.bottom_bar_background)

            }
            bottomNavigator.onNavigationItemSelected(item)
            true
        }

        binding.navigationView.setOnNavigationItemReselectedListener { item ->
            onBottomItemReselected(item)
        }
    }

    override fun onStart() {
        super.onStart()

        // Each start builds a new session using the data URI of the current intent.
        val builder: BranchSessionBuilder = BranchSessionBuilder(this)
        builder.callback = branchReferralInitListener
        builder.uri = intent?.data

        builder.init()

    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later calls to intent, including the one in onStart, see this new
        // intent.
        setIntent(intent)

        val builder: BranchSessionBuilder = BranchSessionBuilder(this)
        builder.callback = branchReferralInitListener
        builder.reInitializing = true
        builder.init()

    }


    private fun onCreateCallback(value: Boolean?) {

    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The ordinal of the tab whose itemId matches the selected item is stored and read back in
        // setupBottomNavigationView.
        val selectedTabIndex = MainTab.values()
            .indexOfFirst { it.itemId == binding.navigationView.selectedItemId }
        outState.putInt(SAVED_FRAGMENT_ID, selectedTabIndex)
        super.onSaveInstanceState(outState)
    }

    companion object {
        const val PARAM_FROM_ONBOARDING = ":param:from:onboarding"

        private const val SAVED_FRAGMENT_ID = ":saved:fragment:id"
    }
}
