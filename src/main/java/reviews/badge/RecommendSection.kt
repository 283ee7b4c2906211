/*
 * Renders one review's footer row: a recommended badge on the left when the review is recommended
 * and, unless the review is syndicated, a helpfulness block with thumbs-up, thumbs-down and report
 * actions. Everything shown is read from the DTSSReview and the ReviewFeedbackUIState passed in,
 * and the composable keeps no state of its own. A tap does not change the display by itself: it
 * calls onFeedback with the review id, feedback type, vote and current counts, and the row changes
 * only when the caller supplies a new ReviewFeedbackUIState. hasUserVotedThumbs gates both thumb
 * buttons together, while hasUserReported gates only the report link.
 */
package reviews.badge

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.ui.interaction.DeviceUtils2
import app.resources.DrawableResources
import app.resources.StringResources
import androidx.compose.foundation.Image
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import com.evtetec.tdstoo.compose.ui.theme.AppTheme
import com.evtetec.tdstoo.network.models.FeedbackType
import com.evtetec.tdstoo.network.models.ReviewFeedbackUIState
import com.evtetec.tdstoo.network.models.Vote
import com.evtetec.tdstoo.network.models.dtssmodels.DTSSReview
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.Arrangement

/**
 * Displays the recommended status of the review and, for reviews that are not syndicated,
 * the helpfulness votes and the report action.
 * @param review: The review to display.
 * @param feedbackUIState: The UI state of the feedback.
 * @param onFeedback: A function to handle feedback actions.
 */
@Composable
fun RecommendSection(
    review: DTSSReview,
    feedbackUIState: ReviewFeedbackUIState,
    onFeedback: (String, FeedbackType, Vote, Int, Int) -> Unit = { _, _, _, _, _ -> }
) {
    // For a syndicated review only the badge can appear, so it is placed at the start. Otherwise
    // SpaceBetween puts the first child at the left edge and the helpfulness block at the right
    // edge. If the review is both syndicated and not recommended, the row has no children.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = if (review.isSyndicated) Arrangement.Start else Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (review.isRecommended) {
            // The inner Row keeps the icon and its label together as one child of the outer Row.
            // This lets SpaceBetween treat the badge as a single item.
            Row(verticalAlignment = Alignment.CenterVertically) {
                Image(
                    painter = painterResource(DrawableResources.recommend_icon),
                    contentDescription = null,
                    modifier = Modifier.size(AppTheme.dimensions.medium24)
                )

                // The negative x offset moves the label left by small6 toward the icon without
                // changing the space the Row reserves for it.
                Text(
                    text = stringResource(StringResources.recommend_text),
                    modifier = Modifier.offset(x = -(AppTheme.dimensions.small6)),
                    fontSize = AppTheme.dimensions.textSize10,
                    style = AppTheme.typography.inspireTWDCHeavy
                )
            }
        } else if (!review.isSyndicated) {
            // When no badge is shown, this zero-width Spacer is still the first child. Because of
            // it, SpaceBetween pushes the helpfulness block to the right edge instead of leaving
            // it at the start.
            Spacer(
                modifier = Modifier.height(AppTheme.dimensions.small1)
            )
        }

        // The helpfulness and report controls exist only for reviews that are not syndicated, so a
        // syndicated review offers no way to send feedback from this row.
        if (!review.isSyndicated) {
            Row(
                horizontalArrangement = getSpaceByDimensions(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(StringResources.helpful_text),
                    fontSize = AppTheme.dimensions.textSize12,
                    style = AppTheme.typography.inspireTWDCMedium
                )

                // Once hasUserVotedThumbs is true, the plain Modifier makes the thumbs-up row
                // inert. Each user therefore gets one thumbs vote, unless the caller clears the
                // flag.
                val thumbsUpClickable = if (!feedbackUIState.hasUserVotedThumbs) {
                    Modifier.clickable {
                        // A review with a null id renders normally, but tapping it calls nothing.
                        // The counts passed to onFeedback are the ones before this vote, e.g. 5
                        // and 2, not 6 and 2.
                        review.id?.let { id ->
                            onFeedback(
                                id,
                                FeedbackType.Helpfulness,
                                Vote.Positive,
                                feedbackUIState.thumbsUpCount,
                                feedbackUIState.thumbsDownCount
                            )
                        }
                    }
                } else {
                    Modifier
                }

                // The click target covers the whole Row, so tapping either the icon or the "(n)"
                // count sends the vote.
                Row(
                    modifier = thumbsUpClickable,
                    horizontalArrangement = Arrangement.spacedBy(AppTheme.dimensions.small4),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The active and inactive string resources are both formatted with the count.
                    // Screen readers therefore hear the number and whether the button can still be
                    // used.
                    val thumbsUpCntDesc = if (!feedbackUIState.hasUserVotedThumbs) {
                        stringResource(
                            StringResources.thumbs_up_accessibility_active,
                            feedbackUIState.thumbsUpCount
                        )
                    } else {
                        stringResource(
                            StringResources.thumbs_up_accessibility_inactive,
                            feedbackUIState.thumbsUpCount
                        )
                    }
                    // The filled icon shows which way the user voted, while the tint shows only
                    // whether any vote was cast. So after a negative vote this icon is outlined
                    // but tinted with Color.Gray.
                    Icon(
                        painter = painterResource(
                            if (feedbackUIState.userThumbsVote == Vote.Positive) {
                                // The filled icon appears only when userThumbsVote is
                                // Vote.Positive. With Vote.Negative or Vote.None the outline is
                                // drawn.
                                DrawableResources.mickey_thumb_up_filled
                            } else {
                                DrawableResources.mickey_thumb_up
                            }
                        ),
                        contentDescription = null,
                        modifier = Modifier
                            .size(AppTheme.dimensions.medium16)
                            .semantics { contentDescription = thumbsUpCntDesc },
                        tint = if (!feedbackUIState.hasUserVotedThumbs) {
                            // The tint depends on hasUserVotedThumbs, not on userThumbsVote. After
                            // any vote, both thumbs turn gray together.
                            AppTheme.colors.darkBlue
                        } else {
                            Color.Gray
                        }
                    )

                    // Shows the count in brackets, e.g. thumbsUpCount 5 gives "(5)". The colour
                    // follows the same hasUserVotedThumbs rule as the icon tint.
                    Text(
                        text = "(${feedbackUIState.thumbsUpCount})",
                        modifier = Modifier.clearAndSetSemantics
                            {
                                // Left empty: the count is hidden from accessibility services,
                                // the icon's content description already announces it.
                            },
                        color = if (!feedbackUIState.hasUserVotedThumbs) {
                            AppTheme.colors.darkBlue
                        } else {
                            Color.Gray
                        },
                        fontSize = AppTheme.dimensions.textSize12,
                        style = AppTheme.typography.inspireTWDCMedium
                    )
                }

                // This mirrors the thumbs-up click handler but sends Vote.Negative. It is disabled
                // by the same shared hasUserVotedThumbs flag, so voting on either thumb disables
                // both.
                val thumbsDownClickable = if (!feedbackUIState.hasUserVotedThumbs) {
                    Modifier.clickable {
                        review.id?.let { id ->
                            onFeedback(
                                id,
                                FeedbackType.Helpfulness,
                                Vote.Negative,
                                feedbackUIState.thumbsUpCount,
                                feedbackUIState.thumbsDownCount
                            )
                        }
                    }
                } else {
                    Modifier
                }

                Row(
                    modifier = thumbsDownClickable,
                    horizontalArrangement = Arrangement.spacedBy(AppTheme.dimensions.small4),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // This mirrors the thumbs-up description, using the down-vote strings and
                    // thumbsDownCount.
                    val thumbsDownCntDesc = if (!feedbackUIState.hasUserVotedThumbs) {
                        stringResource(
                            StringResources.thumbs_down_accessibility_active,
                            feedbackUIState.thumbsDownCount
                        )
                    } else {
                        stringResource(
                            StringResources.thumbs_down_accessibility_inactive,
                            feedbackUIState.thumbsDownCount
                        )
                    }
                    // The filled icon appears only for Vote.Negative. As with thumbs up, the gray
                    // tint follows hasUserVotedThumbs, not the direction of the vote.
                    Icon(
                        painter = painterResource(
                            if (feedbackUIState.userThumbsVote == Vote.Negative) {
                                DrawableResources.mickey_thumb_down_filled
                            } else {
                                DrawableResources.mickey_thumb_down
                            }
                        ),
                        contentDescription = null,
                        modifier = Modifier
                            .size(AppTheme.dimensions.medium16)
                            .semantics { contentDescription = thumbsDownCntDesc },
                        tint = if (!feedbackUIState.hasUserVotedThumbs) {
                            AppTheme.colors.darkBlue
                        } else {
                            Color.Gray
                        }
                    )
                    Text(
                        text = "(${feedbackUIState.thumbsDownCount})",
                        modifier = Modifier.clearAndSetSemantics { }, //See clearAndSetSemantics for thumbs up count text
                        color = if (!feedbackUIState.hasUserVotedThumbs) {
                            AppTheme.colors.darkBlue
                        } else {
                            Color.Gray
                        },
                        fontSize = AppTheme.dimensions.textSize12,
                        style = AppTheme.typography.inspireTWDCMedium
                    )
                }

                // Reporting has its own flag, independent of the thumbs vote: a user who has voted
                // can still report, and the reverse. The report is sent as
                // FeedbackType.Inappropriate with Vote.None, plus the unchanged counts.
                val reportClickable = if (!feedbackUIState.hasUserReported) {
                    Modifier.clickable {
                        review.id?.let { id ->
                            onFeedback(
                                id,
                                FeedbackType.Inappropriate,
                                Vote.None,
                                feedbackUIState.thumbsUpCount,
                                feedbackUIState.thumbsDownCount
                            )
                        }
                    }
                } else {
                    Modifier
                }

                Text(
                    text = stringResource(StringResources.report_cta),
                    modifier = reportClickable,
                    color = if (feedbackUIState.hasUserReported) {
                        Color.Gray
                    } else {
                        AppTheme.colors.darkBlue
                    },
                    fontSize = AppTheme.dimensions.textSize12,
                    style = AppTheme.typography.inspireTWDCMedium
                )
            }
        }
    }
}

@Composable
private fun getSpaceByDimensions(): Arrangement.HorizontalOrVertical =
    if (DeviceUtils2.isCompactDevice()) {
        Arrangement.spacedBy(AppTheme.dimensions.medium10)
    } else {
        Arrangement.spacedBy(AppTheme.dimensions.medium12)
    }
