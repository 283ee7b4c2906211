/*
 * A section callback that ignores every selection.
 */
package app.sections

object NoOpSectionHandler : SectionCallback {
    override fun onSectionSelected(sectionType: PageSection): Unit = Unit
}
