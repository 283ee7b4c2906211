// Stand-in for the Evergage (Marketing Cloud Personalization) Android SDK: com.evergage.android.promote.Item.
package com.evergage.android.promote;

public abstract class Item {
    public final String id;

    protected Item(String id) {
        this.id = id;
    }
}
