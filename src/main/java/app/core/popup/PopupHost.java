package app.core.popup;

import app.picture.select.ActivityProvider;

/**
 * A screen the photo popup can be opened on.
 */
public interface PopupHost extends ActivityProvider {
}
