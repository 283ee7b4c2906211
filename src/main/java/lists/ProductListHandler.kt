package lists

import app.loading.LoadingState

/**
 * Shows the loading of the saved-for-later list's requests.
 */
interface ProductListHandler : LoadingState
