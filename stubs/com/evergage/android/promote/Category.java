// Stand-in for the Evergage (Marketing Cloud Personalization) Android SDK: com.evergage.android.promote.Category.
package com.evergage.android.promote;

public class Category extends Item {
    public Category(String id) {
        super(id);
    }
}
