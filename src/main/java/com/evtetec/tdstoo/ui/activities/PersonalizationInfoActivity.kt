/*
 * Shows, in a vertical list, the personalization attributes passed in through the launching
 * Intent. createIntent stores the attribute list and the product name as extras. onPostCreate
 * reads the title resource id, falling back to a default, and reads the attributes, dropping any
 * whose id is "OG02". It then gives the rest to PersonalizationInfoAdapter. The binding inflated
 * in createContentView must exist before the toolbar getters or onPostCreate use it.
 */
package com.evtetec.tdstoo.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager

import com.evtetec.tdstoo.R
import com.evtetec.tdstoo.network.models.request.PersonalizationAttribute
import com.evtetec.tdstoo.ui.adapters.PersonalizationInfoAdapter

import app.ui.binding.ActivityPersonalizationInfoBinding

/**
 * Activity to display the personalization info
 */
class PersonalizationInfoActivity: BaseActivity() {

    private lateinit var binding: ActivityPersonalizationInfoBinding

    override fun getToolbar(): Toolbar {
        return binding.toolbarLayout.toolbar
    }

    override fun getBackButton(): ImageView {
        return binding.toolbarLayout.backButton
    }

    override fun createContentView(): View {
        binding = ActivityPersonalizationInfoBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        val intent = intent
        // The extra holds a string resource id; createIntent does not set it, so
        // R.string.personalization is used unless a caller adds it.
        val toolBarTitle = getString(intent.getIntExtra(EXTRA_INTENT_TITLE, R.string.personalization))
        setToolbarTitle(toolBarTitle)

        val personalizationFields = getPersonalizationFields(intent)

        setupRecyclerView(personalizationFields)
    }

    @Suppress("UNCHECKED_CAST")
    private fun getPersonalizationFields(intent: Intent): ArrayList<PersonalizationAttribute> {
        // A missing extra becomes null, and filterAttributes then returns an empty ArrayList, so
        // the outer cast still succeeds.
        return filterAttributes(intent.getSerializableExtra(EXTRA_PERSONALIZATION_FIELDS) as ArrayList<PersonalizationAttribute>?) as ArrayList<PersonalizationAttribute>
    }

    private fun filterAttributes(personalizationFields: List<PersonalizationAttribute>?): MutableList<PersonalizationAttribute> {
        val options = ArrayList<PersonalizationAttribute>()

        // A null list gives an empty result; the kept attributes stay in their original order.
        personalizationFields?.forEach { field ->
            if (field.id != "OG02") {
                options.add(field)
            }
        }

        return options
    }

    /**
     * Sets up the recycler view with a provided list of attributes.
     *
     * @param options the list of attributes
     */
    private fun setupRecyclerView(options: ArrayList<PersonalizationAttribute>) {
        with(binding.recyclerView) {
            // Marks the list's size as fixed, which lets RecyclerView skip layout passes when
            // items change.
            setHasFixedSize(true)
            adapter = PersonalizationInfoAdapter(options)
            layoutManager = LinearLayoutManager(this@PersonalizationInfoActivity)
        }
    }

    private fun setToolbarTitle(title: String) {
        binding.toolbarLayout.title.text = title
    }

    companion object {
        private const val EXTRA_PERSONALIZATION_FIELDS = "personalization_fields"
        private const val EXTRA_PRODUCT_NAME = "product_name"
        private const val EXTRA_INTENT_TITLE = "title"

        fun createIntent(context: Context?, personalizationAttributes: ArrayList<PersonalizationAttribute>?,
                         productName: String?): Intent {
            return Intent(context, PersonalizationInfoActivity::class.java).apply {
                // Stored as a Serializable extra; getPersonalizationFields reads it back with the
                // same key.
                putExtra(EXTRA_PERSONALIZATION_FIELDS, personalizationAttributes)
                putExtra(EXTRA_PRODUCT_NAME, productName)
            }
        }
    }
}
