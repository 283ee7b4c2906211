/*
 * Holds a fixed, in-memory catalog of five franchise entries, each pairing an id with
 * accessibility text, a drawable and a display label. Callers read the whole list, filter it by
 * display label, or map an id to a lowercase short label through a separate table keyed by the
 * same ids. Both collections are built once per instance.
 */
package franchise

import com.evtetec.tdstoo.data.local.model.FranchiseItem
import app.resources.DrawableResources
import app.resources.StringResources

/**
 * Each id appears in both collections, so a new franchise needs an entry in each.
 */
private const val FRANCHISE_DISNEY = "franchise-disney"
private const val FRANCHISE_PIXAR = "franchise-pixar"
private const val FRANCHISE_MARVEL = "franchise-marvel"
private const val FRANCHISE_STAR_WARS = "franchise-star-wars"
private const val FRANCHISE_NATIONAL_GEOGRAPHIC = "franchise-national-geographic"

class FranchiseCatalog {

    /**
     * Callers of getFranchises receive the entries in this order.
     */
    private val franchises: List<FranchiseItem> = listOf(
        FranchiseItem(
            id = FRANCHISE_DISNEY,
            accessibilityTextRes = StringResources.disney,
            imageDrawable = DrawableResources.disney,
            label = "Disney"
        ),
        FranchiseItem(
            id = FRANCHISE_PIXAR,
            accessibilityTextRes = StringResources.pixar,
            imageDrawable = DrawableResources.pixar,
            label = "PIXAR"
        ),
        FranchiseItem(
            id = FRANCHISE_MARVEL,
            accessibilityTextRes = StringResources.marvel,
            imageDrawable = DrawableResources.marvel,
            label = "Marvel"
        ),
        FranchiseItem(
            id = FRANCHISE_STAR_WARS,
            accessibilityTextRes = StringResources.star_wars,
            imageDrawable = DrawableResources.starwars,
            label = "Star Wars"
        ),
        FranchiseItem(
            id = FRANCHISE_NATIONAL_GEOGRAPHIC,
            accessibilityTextRes = StringResources.national_geographic,
            imageDrawable = DrawableResources.natgeo,
            label = "National Geographic"
        )
    )

    private val labelsById = hashMapOf(
        FRANCHISE_DISNEY to "disney",
        FRANCHISE_PIXAR to "pixar",
        FRANCHISE_MARVEL to "marvel",
        FRANCHISE_STAR_WARS to "starwars",
        FRANCHISE_NATIONAL_GEOGRAPHIC to "natgeo"
    )

    fun getFranchises(): List<FranchiseItem> = franchises

    /**
     * Matching is exact and case-sensitive against label, so "Pixar" misses the "PIXAR" entry;
     * duplicate inputs change nothing, and the result keeps catalog order.
     */
    fun filterByLabels(labelValues: List<String>): List<FranchiseItem> =
        franchises.filter { item -> labelValues.contains(item.label) }

    /**
     * An unknown id returns null; for example, "franchise-star-wars" gives "starwars".
     */
    fun getLabelById(franchiseId: String): String? = labelsById[franchiseId]
}
