/*
 * A Serializable list entry that exposes an id, a title, a subtitle and a quantity that can be
 * changed.
 */
package app.model2;

import java.io.Serializable;

public interface ListItem extends Serializable
{
    String getId();
    String getTitle();
    String getSubtitle();
    int getQuantity();
    void setQuantity(int newValue);
}
