package com.evtetec.tdstoo.ui.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.loading.LoadContext
import app.ui.binding.SplashBinding
import com.evtetec.tdstoo.AndroidApplication
import com.evtetec.tdstoo.managers.account.SessionValuesStore
import com.evtetec.tdstoo.managers.account.UserSettingsStore
import com.evtetec.tdstoo.managers.termsconditions.TermsConditionsManager
import javax.inject.Inject

/**
 * The launcher: shows the splash logo, runs the app's start-up load, then opens MainActivity on
 * its first tab and finishes. activities/SplashActivityInjector fills the fields.
 */
class SplashActivity : AppCompatActivity() {

    @Inject
    lateinit var loadContext: LoadContext

    @Inject
    lateinit var sessionValuesStore: SessionValuesStore

    @Inject
    lateinit var userSettingsStore: UserSettingsStore

    @Inject
    lateinit var termsConditionsManager: TermsConditionsManager

    lateinit var binding: SplashBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidApplication.applicationComponent.inject(this)
        super.onCreate(savedInstanceState)
        binding = SplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onResume() {
        super.onResume()
        loadContext.load { openMain() }
    }

    private fun openMain() {
        if (isFinishing) return
        startActivity(MainActivity.Navigator.intentFor(this, intent?.getStringExtra(MainActivity.SELECTED_TAB)))
        finish()
    }
}
