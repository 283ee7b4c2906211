package app.events;

import app.checkout.state.OrderEventListener;

/**
 * There is one method per OrderEventListener nested type, and each accepts only its own type.
 * An object implementing several types must be added once per type.
 */
public interface OrderDetailListenerRegistry {
    void onLoadingChanged(OrderEventListener.Loading state);
    void onEmpty(OrderEventListener.Empty state);
    void onContentShown(OrderEventListener.ContentShown state);
    void onMessage(OrderEventListener.Message state);
    void onSyncRequested(OrderEventListener.SyncRequested state);
    void onEditOptionsRequested(OrderEventListener.EditOptions state);
    void onAddToBag(OrderEventListener.AddToBag state);
    void onRecommendationsCleared(OrderEventListener.NoRecommendations state);
    void onRecommendationsRefresh(OrderEventListener.RecommendationsRefresh state);
    void onRecommendationsLoaded(OrderEventListener.Recommendations state);
    void onDelivery(OrderEventListener.Delivery state);
}
