package app.log

/**
 * Events posted through LogHelper (EventBus); each carries nothing but its type.
 */

/** The user logged in. */
class LogEvent

/** A payment went through. */
class PaySuccessEvent

/** Saved widgets changed; the widget list reloads. */
class RefreshEvent

/** A popup was saved or deleted. */
class PopupChangedEvent

/** Text origins were synced from the server. */
class TextOriginSynced

/** A newer app version was found and its info stored. */
class UpdateAvailableEvent

/** The stored .wpg files changed; the list reloads. */
class ListRefreshEvent
