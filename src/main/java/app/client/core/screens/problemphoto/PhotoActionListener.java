package app.client.core.screens.problemphoto;

/**
 * Marks the screen whose photos the problem photo adapters show; the grid's click listeners act on
 * that screen.
 */
public interface PhotoActionListener {
}
