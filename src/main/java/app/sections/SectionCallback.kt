package app.sections

/**
 * Told when the user opens a section of the product details stack.
 */
interface SectionCallback {
    fun onSectionSelected(sectionType: PageSection)
}
