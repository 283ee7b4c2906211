/*
 * Shows images and animations in a frame with four child views: a static image, a GIF, a Lottie
 * animation and a cropping video view. The public setters hide some or all of the other children,
 * choose a path (from an explicit type, from the URL extension via AnimationType, or from the
 * setter itself) and load through Glide, Lottie or the video view. Options carries repeat, crop,
 * placeholder, duration and listener settings into each path. Each path reports back through the
 * optional AnimatedImageViewListener, which can veto a start in onBeforeStartAnimation. The video
 * repeat counter is instance state kept across calls, and a single static HTTP client is shared by
 * all instances.
 */
package com.evtetec.wdpro.support.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.evtetec.wdpro.dlog.DLog;
import com.evtetec.wdpro.httpclient.HttpApiClient;
import com.evtetec.wdpro.httpclient.HttpUrlConnectionClientAdapter;
import com.evtetec.wdpro.support.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.request.target.Target;

import java.io.FileReader;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.bumptech.glide.load.DataSource;

import com.bumptech.glide.load.engine.GlideException;

import com.bumptech.glide.load.resource.gif.GifDrawable;

public class AnimatedImageView extends FrameLayout {

    /**
     * Connect and read timeouts in milliseconds, applied by the connection adapter at the end of
     * the class.
     */
    private static final int CONNECT_TIME_OUT = 15000;
    private static final int DEFAULT_DURATION_ANIMATION = 2000;
    /**
     * -1 is the same value as ValueAnimator.INFINITE, so new Options loop forever unless
     * setRepeatCount changes it.
     */
    private static final int DEFAULT_REPEATING_ANIMATION_COUNT = -1;
    private static final int READ_TIME_OUT = 20000;
    /**
     * Static, so the first instance whose init runs creates it and later instances reuse it.
     */
    private static HttpApiClient httpApiClient;

    private ImageView gifImageView;
    private LottieAnimationView lottieAnimationView;
    private ImageView staticImageView;
    private CroppableVideoView videoView;
    /**
     * Number of extra video plays already done under a finite repeat count; shouldRepeatVideo
     * raises it and resets it to 0 once the count is used up.
     */
    private int repeatCounter = 0;
    /**
     * Kept so the previous Lottie listener can be removed before a new one is added, which stops
     * start and end callbacks from earlier calls firing again.
     */
    private AnimatorListenerAdapter lottieAnimatorListener;

    public AnimatedImageView(Context context) {
        super(context);
        init();
    }

    public AnimatedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * This constructor and the single-argument one inflate the layout, so the child view fields
     * are set only when construction goes through one of them.
     */
    public AnimatedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Maps repeatCount to a GifDrawable loop count, which counts total plays: -1 stays -1 (loop
     * forever), while repeatCount 2 gives 3, the first run plus two repeats.
     */
    private int getGIFRepeatCount(Options options) {
        return shouldLoop(options)
                ? -1
                : options.getRepeatCount() + 1;
    }

    private boolean shouldLoop(Options options) {
        return options.getRepeatCount() == -1;
    }

    /**
     * True while fewer repeats than requested have been done; with repeatCount 0 it is never true.
     */
    private boolean shouldRepeat(Options options) {
        return repeatCounter < options.getRepeatCount();
    }

    /**
     * Called on each video completion. With repeatCount 2: counter 0 gives true and counter 1; 1
     * gives true and counter 2; 2 gives false and a reset to 0, so three plays in total and the
     * next video starts fresh. In loop mode the counter is left untouched.
     */
    private boolean shouldRepeatVideo(Options options) {
        if (shouldLoop(options)) {
            return true;
        } else {
            boolean shouldRepeat = shouldRepeat(options);
            if (shouldRepeat) {
                repeatCounter++;
            } else {
                repeatCounter = 0;
            }
            return shouldRepeat;
        }
    }

    /**
     * Glide callback for GIF loads that applies the repeat count, lets the listener veto the start
     * and hides the GIF view when the animation ends.
     */
    private class GifRequest implements RequestListener<GifDrawable> {
        private final Options options;

        private GifRequest(Options options) {
            this.options = options;
        }

        @Override
        public boolean onLoadFailed(@androidx.annotation.Nullable GlideException e, Object model, Target<GifDrawable> target,
                                    boolean isFirstResource) {
            exception(options.getAnimatedImageViewListener());
            // Returning false lets Glide carry on with its own failure handling after the listener
            // is told.
            return false;
        }

        @Override
        public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource,
                                       boolean isFirstResource) {
            AnimatedImageViewListener listener = options.getAnimatedImageViewListener();
            // The listener sees the configured duration here, not the GIF's own length.
            if (listener != null && !listener.onBeforeStartAnimation(options.duration)) {
                // Returning true tells Glide the resource was handled, so the GIF is never set on
                // the view and does not play.
                return true;
            } else {
                // The loop count is set before returning false, after which Glide places the
                // drawable on the view.
                resource.setLoopCount(getGIFRepeatCount(options));
                animationStarted(options.getAnimatedImageViewListener());

                // The end callback fires only for a finite loop count; with -1 the GIF keeps
                // playing and no end is reported.
                resource.registerAnimationCallback(new androidx.vectordrawable.graphics.drawable.Animatable2Compat.AnimationCallback() {
                    @Override
                    public void onAnimationEnd(Drawable drawable) {
                        super.onAnimationEnd(drawable);
                        gifImageView.setVisibility(GONE);
                        animationEnded(options.getAnimatedImageViewListener());
                    }
                });
                return false;
            }
        }
    }

    private void init() {
        // In a layout editor preview nothing is inflated, so all child view fields stay null.
        if (!isInEditMode()) {
            LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
            layoutInflater.inflate(R.layout.animated_view_layout, this, true);
            staticImageView = findViewById(R.id.animated_view_static_image_view);
            gifImageView = findViewById(R.id.animated_view_gif_image_view);
            lottieAnimationView = findViewById(R.id.animated_view_lottie_view);
            videoView = findViewById(R.id.animated_view_video_view);
            initHttpApiClient();
        }
    }

    private void initHttpApiClient() {
        // Only the first init creates the client, and the adapter it receives is an inner object
        // tied to that first view.
        if (httpApiClient == null) {
            httpApiClient = new HttpApiClient(new HttpUrlConnectionAnimatedImageViewAdapter(), java.util.ArrayList::new, null, null);
        }
    }

    /**
     * Returns true once setup is queued; playback itself starts later in the prepare callback, and
     * every caller in this class ignores the return value.
     */
    private boolean setUpAndStartVideo(String filePath, final Options options) {
        videoView.setVisibility(VISIBLE);
        try {
            videoView.setDataSource(getContext(), Uri.parse(filePath));
            // This looping flag follows the repeat count; the prepare callback below then sets
            // looping again from options.isLooping().
            videoView.setLooping(shouldLoop(options));
            videoView.setOnCompletionListener(mediaPlayer -> {
                // On a non-looping finish, shouldRepeatVideo decides on a restart; the end is
                // reported and the view hidden only if the player is then not playing.
                if (!mediaPlayer.isLooping() && shouldRepeatVideo(options)) {
                    mediaPlayer.seekTo(0);
                    mediaPlayer.start();
                }
                if (!mediaPlayer.isPlaying()) {
                    videoView.setVisibility(GONE);
                    animationEnded(options.getAnimatedImageViewListener());
                }
            });
            videoView.setOnErrorListener((mediaPlayer, i, i1) -> {
                videoView.setVisibility(GONE);

                exception(options.getAnimatedImageViewListener());
                return false;
            });

            videoView.setCenterCrop(options.isCenterCrop());

            videoView.prepareAsync(mediaPlayer -> {
                AnimatedImageViewListener listener = options.getAnimatedImageViewListener();
                // A veto leaves the prepared player idle and sends no start or end callbacks;
                // unlike the GIF path, the listener receives the real media duration here.
                if (listener == null || listener.onBeforeStartAnimation(mediaPlayer.getDuration())) {
                    mediaPlayer.setLooping(options.isLooping());
                    mediaPlayer.start();
                    animationStarted(options.getAnimatedImageViewListener(), mediaPlayer.getDuration());
                }
            });
            return true;
        } catch (Exception e) {
            videoView.setVisibility(GONE);
            exception(options.getAnimatedImageViewListener());
            return false;
        }
    }

    /**
     * Exposes a child view so callers can adjust it directly; it is null if init skipped
     * inflation.
     */
    public LottieAnimationView getLottieAnimationView() {
        return lottieAnimationView;
    }

    public ImageView getStaticImageView() {
        return staticImageView;
    }

    /**
     * A placeholder id of 0, the default, means no placeholder is set; crop is only added when
     * requested.
     */
    private RequestOptions createGlideRequestOptions(Options options) {
        RequestOptions requestOptions = new RequestOptions();
        if (options.getPlaceholderImage() != 0) {
            requestOptions.placeholder(options.getPlaceholderImage());
        }
        if (options.isCenterCrop()) {
            requestOptions.centerCrop();
        }
        return requestOptions;
    }

    private void setGifAnimation(String urlImage, Options options) {
        // Cancel previous Glide request and clean the last resource of the view
        Glide.with(getContext()).clear(gifImageView);
        // Clearing the drawable as well keeps the old GIF from showing while the new one loads.
        gifImageView.setImageDrawable(null);
        gifImageView.setVisibility(VISIBLE);
        // Build the Glide request to download the GIF
        Glide.with(getContext()).asGif()
            .load(urlImage)
            .listener(new GifRequest(options))
            .into(gifImageView);
    }

    private void setLottieAnimation(final String lottieUrl, final Options options) {
        // Anything not starting with http is read as a local file path and parsed as JSON, then
        // handed to Lottie as a string.
        if (lottieUrl.startsWith("http") || lottieUrl.startsWith("https")) {
            lottieAnimationView.setAnimationFromUrl(lottieUrl);
        } else {
            JsonParser jsonParser = new JsonParser();
            try (FileReader fileReader = new FileReader(lottieUrl)) {
                JsonElement jsonElement = jsonParser.parse(fileReader);
                lottieAnimationView.setAnimationFromJson(jsonElement.toString(), null);
            } catch (Exception e) {
                // Read or parse errors are only logged; onException is not called and the code
                // below still tries to play.
                DLog.e("Error parsing lottie file", e);
            }
        }

        // The reported duration is capped at options.duration: a 3000 ms animation with the
        // default 2000 gives 2000, while a 1500 ms one stays 1500.
        long duration = lottieAnimationView.getDuration();
        if (duration > options.duration) {
            duration = options.duration;
        }
        AnimatedImageViewListener listener = options.getAnimatedImageViewListener();
        if (listener == null || listener.onBeforeStartAnimation(duration)) {
            lottieAnimationView.setVisibility(VISIBLE);
            // Lottie counts repeats after the first play, with -1 meaning forever, so the value is
            // passed as is, unlike the GIF path, which adds one.
            lottieAnimationView.setRepeatCount(options.repeatCount);
            if (lottieAnimatorListener != null) {
                lottieAnimationView.removeAnimatorListener(lottieAnimatorListener);
            }
            lottieAnimationView.playAnimation();
            long finalLottieDuration = duration;
            lottieAnimatorListener = new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // With showViewAfterAnimation the last frame stays on screen; otherwise the
                    // view is hidden when the animation ends.
                    if (!options.showViewAfterAnimation) {
                        lottieAnimationView.setVisibility(GONE);
                    }
                    animationEnded(options.getAnimatedImageViewListener());
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    animationStarted(options.getAnimatedImageViewListener(), finalLottieDuration);
                }
            };
            lottieAnimationView.addAnimatorListener(lottieAnimatorListener);
        }
    }

    /**
     * Dispatches on a type the caller already knows; STATIC loads through Glide into the static
     * view, and UNKNOWN leaves every child hidden.
     */
    public void setContentFromUrl(String imageUrl, Options options, AnimationType animationType) {
        // By default hide all animation views and only show the one needed
        lottieAnimationView.setVisibility(GONE);
        gifImageView.setVisibility(GONE);
        videoView.setVisibility(GONE);
        staticImageView.setVisibility(GONE);

        switch (animationType) {
            case LOTTIE:
                setLottieAnimation(imageUrl, options);
                break;
            case GIF:
                setGifAnimation(imageUrl, options);
                break;
            case VIDEO:
                setUpAndStartVideo(imageUrl, options);
                break;
            case STATIC:
                setImage(imageUrl, options);
                break;
            case UNKNOWN:
                DLog.i("Unknown animation, no-op");
                break;
            default:
                // no-op
                break;
        }
    }

    /**
     * Uses default Options: no placeholder, no crop and no listener.
     */
    public void setImage(String imageUrl) {
        setImage(imageUrl, new Options());
    }

    /**
     * Only makes the static view visible; the other children keep their current visibility.
     */
    public void setImage(String imageUrl, final Options options) {
        staticImageView.setVisibility(VISIBLE);
        Glide.with(getContext()).load(imageUrl).apply(createGlideRequestOptions(options)).into(staticImageView);
    }

    public void setImage(int resourceId) {
        setImage(resourceId, new Options());
    }

    public void setImage(int resourceId, final Options options) {
        staticImageView.setVisibility(VISIBLE);
        Glide.with(getContext()).asDrawable().load(resourceId).apply(createGlideRequestOptions(options)).into(staticImageView);
    }

    public void setAnimationUrl(String imageUrl) {
        setAnimationUrl(imageUrl, new Options());
    }

    /**
     * The type comes from the URL extension alone, so a png or any other unlisted extension maps
     * to UNKNOWN and nothing is shown.
     */
    public void setAnimationUrl(String imageUrl, final Options options) {
        // By default hide all animation views and only show the one needed
        lottieAnimationView.setVisibility(GONE);
        gifImageView.setVisibility(GONE);
        videoView.setVisibility(GONE);
        // Checks the type of the provided file
        AnimationType animationType = AnimationType.getFromUrl(imageUrl);
        setContentFromUrl(imageUrl, options, animationType);
    }

    public void setAnimationGif(int gifResourceId) {
        setAnimationGif(gifResourceId, new Options());
    }

    /**
     * Plays a GIF from a resource; unlike the URL path, it applies the placeholder and crop
     * options and leaves the static view's visibility as it is.
     */
    public void setAnimationGif(int gifResourceId, final Options options) {
        // Cancel previous Glide request and clean the last resource of the view
        Glide.with(getContext()).clear(gifImageView);
        gifImageView.setImageDrawable(null);
        // By default hide all animation views and only show the one needed
        videoView.setVisibility(GONE);
        lottieAnimationView.setVisibility(GONE);
        gifImageView.setVisibility(VISIBLE);

        Glide.with(getContext()).asGif()
            .apply(createGlideRequestOptions(options))
            .load(gifResourceId)
            .listener(new GifRequest(options))
            .into(gifImageView);
    }

    public void setAnimationVideo(String fileLocation) {
        setAnimationVideo(fileLocation, new Options());
    }

    /**
     * Video from a path or URI string; the static view's visibility is not changed here.
     */
    public void setAnimationVideo(String fileLocation, final Options options) {
        lottieAnimationView.setVisibility(GONE);
        gifImageView.setVisibility(GONE);
        // By default hide all animation views and only show the one needed
        setUpAndStartVideo(fileLocation, options);
    }

    public void setAnimationVideo(int fileLocationId) {
        setAnimationVideo(fileLocationId, new Options());
    }

    public void setAnimationVideo(int fileLocationId, final Options options) {
        lottieAnimationView.setVisibility(GONE);
        gifImageView.setVisibility(GONE);
        String filePath = String.format("android.resource://%s/%d", getContext().getPackageName(), fileLocationId);
        setUpAndStartVideo(filePath, options);
    }

    /**
     * Delegates to the video view; this method itself neither hides the view nor notifies the
     * listener.
     */
    public void stopVideo() {
        videoView.stop();
    }

    /**
     * These helpers make every listener callback a no-op when Options has no listener.
     */
    private void animationStarted(final AnimatedImageViewListener listener) {
        if (listener != null) {
            listener.onAnimationStarted();
        }
    }

    private void animationStarted(final AnimatedImageViewListener listener, long duration) {
        if (listener != null) {
            listener.onAnimationStarted(duration);
        }
    }

    private void exception(final AnimatedImageViewListener listener) {
        if (listener != null) {
            listener.onException();
        }
    }

    private void animationEnded(final AnimatedImageViewListener listener) {
        if (listener != null) {
            listener.onAnimationEnded();
        }
    }

    /**
     * Only onBeforeStartAnimation must be implemented, and the other methods default to no-ops.
     * The GIF path calls the no-argument onAnimationStarted, while the video and Lottie paths call
     * the one with a duration.
     */
    public static abstract class AnimatedImageViewListener {
        /**
         * Sent when the animation is about to start to allow the developer to manually trigger it.
         * Return false, to stop onAnimationStarted and the animation itself.
         */
        public abstract boolean onBeforeStartAnimation(final long duration);

        /**
         * Called with the media duration for video or the capped duration for Lottie.
         */
        public void onAnimationStarted(final long duration) {
        }

        /**
         * Sent when the animation started.
         */
        public void onAnimationStarted() {
        }

        /**
         * Sent when the animation finished.
         */
        public void onAnimationEnded() {
        }

        /**
         * Called on a GIF load failure or on a video setup or playback error; Lottie file errors
         * are only logged.
         */
        public void onException() {
        }
    }

    /**
     * Builder-style settings read by the loading paths; each mutator returns this so calls can be
     * chained.
     */
    public static class Options {
        /**
         * Read only when a video is prepared, where it sets MediaPlayer looping.
         */
        private boolean looping;
        private int repeatCount = DEFAULT_REPEATING_ANIMATION_COUNT;
        private boolean centerCrop;
        private AnimatedImageViewListener animatedImageViewListener;
        private int placeholderImage;
        /**
         * Milliseconds; passed to the listener as the GIF duration and used as the upper bound on
         * the Lottie duration.
         */
        private int duration = DEFAULT_DURATION_ANIMATION;
        /**
         * Used only by the Lottie path, to keep the view visible after the animation ends.
         */
        private boolean showViewAfterAnimation;

        public Options withLooping(final boolean isLooping) {
            this.looping = isLooping;
            return this;
        }

        public Options withDuration(final int duration) {
            this.duration = duration;
            return this;
        }

        public Options setRepeatCount(final int repeatCount) {
            // -1 means loop forever and 0 plays once; anything lower is rejected.
            if (repeatCount < -1) {
                throw new IllegalArgumentException(
                        "repeatCount must be greater than or equal to" + " ValueAnimator.INFINITE");
            }

            this.repeatCount = repeatCount;
            return this;
        }

        public Options centerCrop() {
            this.centerCrop = true;
            return this;
        }

        public Options withListener(final AnimatedImageViewListener animatedImageViewListener) {
            this.animatedImageViewListener = animatedImageViewListener;
            return this;
        }

        public Options withPlaceholder(final int placeholderImage) {
            this.placeholderImage = placeholderImage;
            return this;
        }

        public boolean isCenterCrop() {
            return centerCrop;
        }

        public AnimatedImageViewListener getAnimatedImageViewListener() {
            return animatedImageViewListener;
        }

        public int getPlaceholderImage() {
            return placeholderImage;
        }

        public boolean isLooping() {
            return looping;
        }

        public int getRepeatCount() {
            return repeatCount;
        }

        public Options showViewAfterAnimation() {
            showViewAfterAnimation = true;
            return this;
        }

    }

    public enum AnimationType {
        LOTTIE, GIF, VIDEO, STATIC, UNKNOWN;

        /**
         * Matches a dot and then 3 or 4 word characters that end the string or are followed by
         * '?'. find() takes the first match, so in a/b.gif?x=c.mp4 the gif wins, and two-letter
         * extensions never match.
         */
        private static final Pattern extensionPattern = Pattern.compile("\\.(\\w{3,4})($|\\?)", Pattern.CASE_INSENSITIVE);
        /**
         * Only these three extensions are recognised, so getFromUrl never returns STATIC.
         */
        private static final Map<String, AnimationType> fileTypes = new HashMap<>();

        static {
            fileTypes.put("gif", GIF);
            fileTypes.put("json", LOTTIE);
            fileTypes.put("mp4", VIDEO);
        }

        public static AnimationType getFromUrl(String url) {
            if (!TextUtils.isEmpty(url)) {
                Matcher matcher = extensionPattern.matcher(url);
                if (matcher.find()) {
                    if (matcher.groupCount() >= 1) {
                        String fileExtension = matcher.group(1).toLowerCase();
                        if (fileTypes.containsKey(fileExtension)) {
                            return fileTypes.get(fileExtension);
                        }
                    }
                }
            }
            return UNKNOWN;
        }
    }

    /**
     * Opens each client connection through an instrumentation wrapper and sets the 15 s connect
     * and 20 s read timeouts.
     */
    @Instrumented
    private class HttpUrlConnectionAnimatedImageViewAdapter extends HttpUrlConnectionClientAdapter {
        @Override
        protected HttpURLConnection openUrlConnection(URL url) throws IOException {
            HttpURLConnection httpURLConnection = (HttpURLConnection) URLConnectionInstrumentation.openConnection(url.openConnection());
            httpURLConnection.setConnectTimeout(CONNECT_TIME_OUT);
            httpURLConnection.setReadTimeout(READ_TIME_OUT);
            return httpURLConnection;
        }

    }
}
