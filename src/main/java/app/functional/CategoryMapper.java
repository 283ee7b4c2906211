package app.functional;

/**
 * Maps one value to another: the mappers of categories, refinements, cart and wish list items.
 */
public interface CategoryMapper<I, O> {
    O apply(I input);
}
