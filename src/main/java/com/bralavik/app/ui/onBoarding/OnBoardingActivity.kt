/*
 * Runs a three-page onboarding flow. currentIx picks each page's animation, title and description.
 * Each Continue press either moves to the next page through updateUI or, on the last page, records
 * completion in prefs and hands over to MainActivity. Tapping a special word in the text view
 * opens the privacy page or the EULA in another app. Hilt injects prefs, which is used only when
 * onboarding finishes.
 */
package com.bralavik.app.ui.onBoarding

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.bralavik.app.MainActivity
import com.bralavik.app.R
import com.bralavik.app.databinding.ActivityOnBoardingBinding
import com.bralavik.app.utils.Prefs
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(AppCompatActivity::class)
class OnBoardingActivity : Hilt_OnBoardingActivity() {
    @Inject
    lateinit var prefs: Prefs
    private lateinit var binding: ActivityOnBoardingBinding
    /**
     * Page index from 0 to 2. Only the Continue button changes it.
     */
    private var currentIx: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOnBoardingBinding.inflate(layoutInflater)
        // Index 0 opens the privacy page and index 1 opens the EULA. Any other index is ignored.
        binding.textView.addOnSpecialWordClickListener { index ->
            when (index) {
                0 -> {
                    openUrl("https://app.example/privacy.html")
                }
                1 -> {
                    openUrl("https://app.example/eula.html")
                }
            }
        }
        setOnClickListeners()
        setContentView(binding.root)
    }

    fun openUrl(url: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        // startActivity throws ActivityNotFoundException if no installed app can view the URL.
        startActivity(intent)
    }

    override fun onDestroy() {
        super.onDestroy()

        binding.animationView?.playAnimation()
        setOnClickListeners()
    }

    override fun onResume() {
        super.onResume()

        binding.animationView?.playAnimation()
        // Setting the listener again replaces the old one, so presses are never handled twice.
        setOnClickListeners()
    }

    private fun setOnClickListeners() {
        binding.bContinue.setOnClickListener {
            // Starting from 0, the first two presses move to pages 1 and 2, and the third press
            // ends onboarding.
            if (currentIx == 2) {
                finishOnBoarding()
            } else {
                currentIx++
                updateUI()
            }
        }
    }

    private fun updateUI() {

        // The else branch covers page 2, so any index above 1 shows the last animation.
        binding.animationView?.setAnimation(when (currentIx) {
            0 -> R.raw.tanitim_01
            1 -> R.raw.tanitim_02
            else -> R.raw.tanitim_03
        })
        binding.animationView?.playAnimation()

        binding.tTitle.text = when (currentIx) {
            0 -> getString(R.string.gercek_zamanli_konum_bul)
            1 -> getString(R.string.anlik_konum_bildirimleri)
            else -> getString(R.string.konum_gecmisini_gor)
        }

        binding.tDescription.text = when (currentIx) {
            0 -> getString(R.string.sevdiklerinizin_gercek_zamanli_konumlarini)
            1 -> getString(R.string.arkadaslarinizin_ya_da_sevdiklerinizin)
            else -> getString(R.string.cevrenizdekilerin_gunluk)
        }
    }

    private fun finishOnBoarding() {
        // The flag is saved before MainActivity starts, and finish takes onboarding off the back
        // stack so Back cannot return to it.
        prefs.isOnboardingFinish = true
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }
}
