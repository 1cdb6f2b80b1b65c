package lib.app.core.model;

/**
 * Marker of the models that a list adapter shows as rows.
 */
public interface ChatItem {
}
