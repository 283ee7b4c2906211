package app.queue

/**
 * Posted on the EventBus once a freshly downloaded remote configuration has been stored.
 */
class RemoteConfigUpdatedEvent
