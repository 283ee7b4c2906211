/*
 * Renders one review as a vertical card. Each section appears only when the review has data for
 * it: star rating with relative submission time, title, nickname, badges, body text with a
 * read-more toggle, photo thumbnails, secondary ratings, feedback controls and syndication source.
 * Data flows one way from the review into child composables, and the only paths back out are the
 * onPhotoClick and onFeedback callbacks. Expansion of the body text is the only local state. Each
 * shown section carries its own trailing spacer, so a hidden section leaves no gap.
 */
package reviews.badge

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import app.extensions.toTimeAgo
import app.resources.StringResources
import com.evtetec.tdstoo.compose.ui.theme.AppTheme
import com.evtetec.tdstoo.network.models.FeedbackType
import com.evtetec.tdstoo.network.models.ReviewFeedbackUIState
import com.evtetec.tdstoo.network.models.Vote
import com.evtetec.tdstoo.network.models.dtssmodels.DTSSReview
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.toUpperCase

/**
 * When feedbackState is null, RecommendSection gets a fresh state built from the review's stored
 * feedback counts with Vote.None. A caller that tracks votes passes its own state instead.
 */
@Composable
fun ReviewItem(
    review: DTSSReview,
    modifier: Modifier = Modifier,
    showPhotos: Boolean = true,
    onPhotoClick: (DTSSReview, Int) -> Unit = { _, _ -> },
    onFeedback: (String, FeedbackType, Vote, Int, Int) -> Unit = { _, _, _, _, _ -> },
    feedbackState: ReviewFeedbackUIState? = null
) {
    // animateContentSize animates the card's height when the body text expands or collapses, or
    // when any other section changes size.
    Column(
        modifier = modifier.fillMaxWidth().animateContentSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The rating number is formatted into the accessibility string, so screen readers
            // announce the score rather than the drawn stars.
            val ratingDescription = stringResource(StringResources.rating_star_accessibility, review.rating)
            StoreRatingBar(
                modifier = Modifier
                    .semantics {
                        contentDescription = ratingDescription
                    },
                rating = review.rating.toFloat()
            )
            Spacer(modifier = Modifier.width(AppTheme.dimensions.medium10))
            // Null or empty submission times skip the label, so toTimeAgo only ever receives a
            // non-empty string.
            if (!review.submissionTime.isNullOrEmpty()) {
                Text(
                    text = review.submissionTime.toTimeAgo().toUpperCase(LocaleList.current),
                    color = AppTheme.colors.charcoalGray,
                    fontSize = AppTheme.dimensions.textSize10,
                    style = AppTheme.typography.inspireTWDCRoman
                )
            }
        }
        Spacer(modifier = Modifier.height(AppTheme.dimensions.small8))
        if (!review.title.isNullOrEmpty()) {
            Text(
                text = review.title,
                fontSize = AppTheme.dimensions.textSize16,
                style = AppTheme.typography.inspireTWDCHeavy
            )
            Spacer(modifier = Modifier.height(AppTheme.dimensions.small8))
        }
        if (!review.userNickname.isNullOrEmpty()) {
            Text(
                text = review.userNickname.toUpperCase(LocaleList.current),
                color = AppTheme.colors.charcoalGray,
                fontSize = AppTheme.dimensions.textSize10,
                style = AppTheme.typography.inspireTWDCMedium
            )
            Spacer(modifier = Modifier.height(AppTheme.dimensions.small8))
        }

        // BadgeSection and its spacer are skipped for an empty badge list.
        if (review.badges.isNotEmpty()) {
            BadgeSection(badges = review.badges)
            Spacer(modifier = Modifier.height(AppTheme.dimensions.small8))
        }

        if (!review.reviewText.isNullOrEmpty()) {
            // isExpanded uses rememberSaveable, so it survives configuration changes.
            // isTextOverflow uses plain remember, because the next layout pass recomputes it
            // anyway.
            var isExpanded by rememberSaveable { mutableStateOf(false) }
            var isTextOverflow by remember { mutableStateOf(false) }
            Text(
                text = review.reviewText,
                fontSize = AppTheme.dimensions.textSize16,
                overflow = TextOverflow.Ellipsis,
                maxLines = if (isExpanded) Int.MAX_VALUE else 6,
                onTextLayout = { textLayoutResult ->
                    if (isExpanded.not()) {
                        // Overflow is measured only while collapsed. For example, a ten-line
                        // review clipped at six lines sets the flag to true. Expanding it keeps
                        // the flag at true, so the toggle is still there when the text is
                        // collapsed again.
                        isTextOverflow = textLayoutResult.hasVisualOverflow
                    }
                },
                style = AppTheme.typography.inspireTWDCMedium
            )
            // A review that fits within six lines never sets the overflow flag and gets no button.
            // An expanded review always shows the button, so it can be collapsed.
            if (isTextOverflow || isExpanded) {
                Spacer(modifier = Modifier.height(AppTheme.dimensions.small4))
                val buttonText = if (isExpanded) stringResource(StringResources.read_less_text)
                else stringResource(StringResources.read_more_text)
                Text(
                    text = buttonText,
                    modifier = Modifier.clickable {
                        // Flipping the flag switches maxLines between 6 and Int.MAX_VALUE, which
                        // triggers a new text layout.
                        isExpanded = !isExpanded
                    }
                        .padding(top = AppTheme.dimensions.small4),
                    color = AppTheme.colors.darkBlue,
                    fontSize = AppTheme.dimensions.textSize16,
                    style = AppTheme.typography.inspireTWDCMedium
                )
            }
            Spacer(modifier = Modifier.height(AppTheme.dimensions.small8))
        }

        if (showPhotos) {
            // Only photos with a non-null "thumbnail" url are kept. The index reported by the
            // gallery and forwarded to onPhotoClick is therefore a position in this filtered list.
            // It can differ from the position in review.photos when some photos are dropped.
            val photos = review.photos.mapNotNull { it.sizes["thumbnail"]?.url }
            if (photos.isNotEmpty()) {
                customerPhotosGallery(showHeader = false, photoUrls = photos, onPhotoIndexed = { index, _ ->
                    onPhotoClick(review, index)
                })
                Spacer(modifier = Modifier.height(AppTheme.dimensions.small8))
            }
        }

        // Both the ratings and the order list must be non-empty. If either is empty, the whole
        // tinted box is omitted.
        if (review.secondaryRatings.isNotEmpty() && review.secondaryRatingsAveragesOrder.isNotEmpty()) {
            // The first padding leaves a margin outside the rounded background. The second padding
            // insets the content inside it.
            Column(
                modifier = Modifier.fillMaxWidth()
                    .padding(vertical = AppTheme.dimensions.small8)
                    .background(
                        AppTheme.colors.reviewsSnapshotBackground,
                        RoundedCornerShape(AppTheme.dimensions.small6)
                    )
                    .padding(AppTheme.dimensions.medium16),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                SecondaryRatingsSection(
                    secondaryOrder = review.secondaryRatingsAveragesOrder,
                    secondaryRatings = review.secondaryRatings
                )
                Spacer(modifier = Modifier.height(AppTheme.dimensions.small8))
            }
        }

        // Feedback controls show for recommended reviews and for every non-syndicated review. Only
        // a syndicated review that is not recommended goes without them.
        if (review.isRecommended || review.isSyndicated.not()) {
            RecommendSection(
                review = review,
                feedbackUIState = feedbackState ?: ReviewFeedbackUIState(
                    review.id.orEmpty(),
                    review.totalPositiveFeedbackCount,
                    review.totalNegativeFeedbackCount,
                    false,
                    Vote.None,
                    false
                ),
                onFeedback = onFeedback
            )
            Spacer(modifier = Modifier.height(AppTheme.dimensions.small8))
        }

        // Syndication details need both the flag and a source. A syndicated review with a null
        // source shows nothing here.
        if (review.isSyndicated && review.syndicationSource != null) {
            SyndicationSection(
                syndicationSource = review.syndicationSource,
                modifier = Modifier.padding(top = AppTheme.dimensions.small8)
            )
            Spacer(modifier = Modifier.height(AppTheme.dimensions.small8))
        }

        // Every card ends with this fixed bottom gap, whichever sections were shown.
        Spacer(modifier = Modifier.height(AppTheme.dimensions.medium16))
    }
}
