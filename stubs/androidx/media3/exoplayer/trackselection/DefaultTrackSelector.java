// Stand-in for androidx.media3:media3-exoplayer's DefaultTrackSelector: holds the selection Parameters (renderers
// disabled, per-renderer selection overrides) that decide which tracks play.
package androidx.media3.exoplayer.trackselection;

import android.content.Context;

import androidx.media3.exoplayer.source.TrackGroupArray;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class DefaultTrackSelector extends MappedTrackSelector {

    /** Plays the given tracks of the group at groupIndex. */
    public static final class SelectionOverride {
        public final int groupIndex;
        public final int[] tracks;

        public SelectionOverride(int groupIndex, int... tracks) {
            this.groupIndex = groupIndex;
            this.tracks = tracks.clone();
        }
    }

    public static final class Parameters {
        final Set<Integer> disabledRenderers;
        final Map<Integer, Map<TrackGroupArray, SelectionOverride>> selectionOverrides;

        Parameters(Set<Integer> disabledRenderers, Map<Integer, Map<TrackGroupArray, SelectionOverride>> selectionOverrides) {
            this.disabledRenderers = new HashSet<>(disabledRenderers);
            this.selectionOverrides = new HashMap<>();
            for (Map.Entry<Integer, Map<TrackGroupArray, SelectionOverride>> entry : selectionOverrides.entrySet()) {
                this.selectionOverrides.put(entry.getKey(), new HashMap<>(entry.getValue()));
            }
        }

        public boolean getRendererDisabled(int rendererIndex) {
            return disabledRenderers.contains(rendererIndex);
        }

        public SelectionOverride getSelectionOverride(int rendererIndex, TrackGroupArray groups) {
            Map<TrackGroupArray, SelectionOverride> overrides = selectionOverrides.get(rendererIndex);
            return overrides == null ? null : overrides.get(groups);
        }

        public ParametersBuilder buildUpon() {
            return new ParametersBuilder(this);
        }
    }

    public static final class ParametersBuilder {
        private final Set<Integer> disabledRenderers = new HashSet<>();
        private final Map<Integer, Map<TrackGroupArray, SelectionOverride>> selectionOverrides = new HashMap<>();

        /**
         * The context is ignored, so built Parameters carry only empty disabled and override sets;
         * media3 also takes viewport and caption preferences from it.
         */
        public ParametersBuilder(Context context) {
        }

        ParametersBuilder(Parameters parameters) {
            disabledRenderers.addAll(parameters.disabledRenderers);
            for (Map.Entry<Integer, Map<TrackGroupArray, SelectionOverride>> entry : parameters.selectionOverrides.entrySet()) {
                selectionOverrides.put(entry.getKey(), new HashMap<>(entry.getValue()));
            }
        }

        public ParametersBuilder setRendererDisabled(int rendererIndex, boolean disabled) {
            if (disabled) {
                disabledRenderers.add(rendererIndex);
            } else {
                disabledRenderers.remove(rendererIndex);
            }
            return this;
        }

        /**
         * Overrides are keyed by the TrackGroupArray instance, since this stub compares arrays by
         * identity, so a later lookup must pass that same array.
         */
        public ParametersBuilder setSelectionOverride(int rendererIndex, TrackGroupArray groups, SelectionOverride override) {
            Map<TrackGroupArray, SelectionOverride> overrides = selectionOverrides.get(rendererIndex);
            if (overrides == null) {
                overrides = new HashMap<>();
                selectionOverrides.put(rendererIndex, overrides);
            }
            overrides.put(groups, override);
            return this;
        }

        public ParametersBuilder clearSelectionOverrides(int rendererIndex) {
            selectionOverrides.remove(rendererIndex);
            return this;
        }

        public Parameters build() {
            return new Parameters(disabledRenderers, selectionOverrides);
        }
    }

    /**
     * Stored but never used, as this stub makes no track selections.
     */
    private final ExoTrackSelection.Factory trackSelectionFactory;
    private Parameters parameters;

    public DefaultTrackSelector(Context context) {
        this(context, new AdaptiveTrackSelection.Factory());
    }

    public DefaultTrackSelector(Context context, ExoTrackSelection.Factory trackSelectionFactory) {
        this.trackSelectionFactory = trackSelectionFactory;
        this.parameters = new ParametersBuilder(context).build();
    }

    public Parameters getParameters() {
        return parameters;
    }

    /**
     * Only stores the parameters; media3 also invalidates the current selection so the player
     * selects tracks again.
     */
    public void setParameters(Parameters parameters) {
        this.parameters = parameters;
    }

    public void setParameters(ParametersBuilder parametersBuilder) {
        setParameters(parametersBuilder.build());
    }
}
