// Stand-in for Play Core's in-app review token (com.google.android.play.core.review.ReviewInfo).
package com.google.android.play.core.review;

public abstract class ReviewInfo {
}
